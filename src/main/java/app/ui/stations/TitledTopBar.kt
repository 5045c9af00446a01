/*
 * Builds a top app bar: variant 0 gives a centered bar and any other value a start-aligned one.
 * The same variant is passed to the title text and to BackNavigationContent, so both children
 * follow the chosen style.
 */
package app.ui.stations

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class TitledTopBar(private val variant: Int, private val title: String, private val onNavigationClick: () -> Unit) {
    /**
     * Both app bar composables are experimental in Material 3, which is why the opt-in is
     * required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
fun Content() {
    when (variant) {
        0 -> {
            CenterAlignedTopAppBar(
                title = { StationTitleText(0, title).Content() },
                navigationIcon = { BackNavigationContent(0, onNavigationClick).Content() },
            )
        }
        else -> {
            TopAppBar(
                title = { StationTitleText(1, title).Content() },
                navigationIcon = { BackNavigationContent(1, onNavigationClick).Content() },
            )
        }
    }
}
}
