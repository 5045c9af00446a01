package app.ui.stations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galnelia.radio.RadioStationData

/** Shared content lambda for the station list items (cases 1-4) and button contents (other cases). */
internal class StationListLambda(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) {

    /**
     * The case index sets both the scope type and what state holds: 0 a StationCheckState, 1–2 a nullable
     * RadioStationData, 3–4 a String, and any other index a Boolean. A mismatch throws
     * ClassCastException at the cast.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            1, 2, 3, 4 -> renderItem(scope as LazyItemScope)
            else -> renderButton(scope as RowScope)
        }
    }

    /**
     * This is only reached for indices 1–4, so the final branch here serves index 4 alone.
     */
    @Composable
    private fun renderItem(scope: LazyItemScope) {
        when (caseIndex) {
            // Cases 1 and 2 draw the same spacer: 100dp for any non-null station, 16dp for null.
            1 -> {
                // Extra bottom space while a station is playing
                Spacer(modifier = Modifier.then(Modifier.height(if ((state.value as RadioStationData?) != null) 100.dp else 16.dp)))
            }
            2 -> {
                // Extra bottom space while a station is playing
                Spacer(modifier = Modifier.then(Modifier.height(if ((state.value as RadioStationData?) != null) 100.dp else 16.dp)))
            }
            3 -> {
                // Search bar bound to the query state
                val query = state.value as String
                // Remembered once per call site, so every edit is written straight into state with
                // no trimming or length limit.
                val onQueryChange = remember { { v: String -> state.value = v } }
                OutlinedTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    placeholder = { Text("Search by name, genre, country, or frequency...") },
                    leadingIcon = { Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Search",
                    )
                    },
                    trailingIcon = {
                        if ((state.value as String).isNotEmpty()) {
                            // Clearing writes an empty string, which hides this icon on the next
                            // recomposition because the icon only shows for a non-empty query.
                            IconButton(onClick = { state.value = "" }) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "Clear",
                                )
                            }
                        }
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                    ),
                )
            }
            else -> {
                // No-results message for the current query
                val query = state.value as String
                // The query is shown as typed inside the quotes, with any surrounding spaces kept.
                Box(
                    modifier = Modifier
                        .then(Modifier.fillMaxWidth())
                        .then(
                            Modifier.padding(top = 40.dp)
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "No stations found for '$query'",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }

    @Composable
    private fun renderButton(scope: RowScope) {
        when (caseIndex) {
            // Only TESTING shows the spinner. Every other StationCheckState value shows the idle icon and
            // label.
            0 -> {
                // Test connection button content
                if (state.value as StationCheckState == StationCheckState.TESTING) {
                    CircularProgressIndicator(
                        modifier = Modifier.then(Modifier.size(20.dp)),
                        strokeWidth = 2.dp,
                    )
                    Spacer(modifier = Modifier.then(Modifier.width(8.dp)))
                    Text(
                        text = "Testing...",
                        fontWeight = FontWeight.Medium,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.PlayCircleOutline,
                        contentDescription = null,
                        modifier = Modifier.then(Modifier.size(20.dp)),
                    )
                    Spacer(modifier = Modifier.then(Modifier.width(8.dp)))
                    Text(
                        text = "Test Connection",
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // Indices 5 and 6 render the same: true replaces the label with a 16dp white spinner.
            5 -> {
                // Unbind button content, spinner while in progress
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("确认解绑")
                }
            }
            6 -> {
                // Unbind button content, spinner while in progress
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("确认解绑")
                }
            }
            else -> {
                // Activate button content, spinner while in progress
                if (state.value as Boolean) {
                    // Every index other than 0, 5 and 6 lands here, negatives included. True swaps
                    // the label for a 20dp spinner.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = "确认激活",
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
