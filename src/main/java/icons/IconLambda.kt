/*
 * Draws a 24 dp icon in the theme's surface colour, centred in a box that fills its parent. invoke
 * passes the composer and the change flags, together with Content, to invokeComposable.
 */
package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/** InfoHeader's icon box content (kind 13): the icon centred in the box. */
class IconLambda(private val kind: Int, private val icon: ImageVector) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.surface)
        }
    }
}
