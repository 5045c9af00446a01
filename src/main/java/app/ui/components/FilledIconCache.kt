package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** Filled material icons, each built once on first use. */
object FilledIconCache {
    fun favoriteIcon(): ImageVector = Icons.Filled.Favorite
}
