/*
 * Holds a header title and draws it in one of two forms. drawContent shows the plain title as
 * scrollable body text inside the caller's padding. drawItem renders it as a large title inside a
 * lazy list item and swaps in a label from StationListUi.categoryLabels when one exists.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class HeaderContent(val title: String, val index: Int) {
    @Composable
    fun drawContent(padding: PaddingValues) {
        // The caller's padding is applied outside the scroll region, so the scrolling area stays
        // inside it. The 16dp padding applied after verticalScroll belongs to the content, so it
        // scrolls along with the text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(
                title,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            // Leaves 32dp of blank space below the title at the end of the scrolled column.
            Spacer(Modifier.height(32.dp))
        }
    }

    /**
     * This is a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.drawItem() {
        // Falls back to the raw category key when no label is known
        Text(
            StationListUi.categoryLabels[title] ?: title,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
