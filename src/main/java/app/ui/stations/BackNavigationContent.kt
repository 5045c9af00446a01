/*
 * Draws a back button, either alone or inside a top app bar, as chosen by variant. invoke runs
 * Content through invokeComposable with the passed composer and changed flags. Every shape calls
 * the same onClick. The bar variants nest a new BackNavigationContent for their navigation icon
 * and take their title from ScreenContent.
 */
package app.ui.stations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.view.invokeComposable

/**
 * variant is fixed at construction, so one instance always draws the same shape; only Content
 * reads it.
 */
internal class BackNavigationContent(private val variant: Int, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
fun Content() {
    // Variants 0, 1, 2, 3 and 5 are the same back button. Variant 4 and any other value wrap that
    // button in a top bar.
    when (variant) {
        0 -> {
            // contentDescription is null, so accessibility services get no label for this button.
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        1 -> {
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        2 -> {
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        3 -> {
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        // Uses variant 3 as the navigation icon, with ScreenContent.settingsScreen as the title.
        4 -> {
            TopAppBar(
                title = { ScreenContent.settingsScreen.drawContent() },
                navigationIcon = { BackNavigationContent(3, onClick).Content() },
            )
        }
        // This is the variant the default bar nests, and it draws exactly as 0 to 3 do.
        5 -> {
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        else -> {
            // The container is transparent, so content behind the bar shows through. Variant 5
            // supplies the back button.
            TopAppBar(
                title = { ScreenContent.upgradeScreen.drawContent() },
                navigationIcon = { BackNavigationContent(5, onClick).Content() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
    }
}
}
