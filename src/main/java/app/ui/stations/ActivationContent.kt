/*
 * Draws one of three small pieces of UI, chosen by mode, from a single shared MutableState whose
 * expected type depends on that mode: a Boolean for mode 0, a String for mode 1 and a nullable
 * String for any other value. The object itself is a (Composer, Int) -> Unit, so it can be passed
 * wherever a composable lambda is expected. Its invoke hands the composer and flags to
 * invokeComposable, which runs renderContent.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import app.radio.ui.PlayerControlLambda
import androidx.compose.material.icons.filled.Favorite
import app.view.invokeComposable

class ActivationContent(
    private val valueState: MutableState<*>,
    private val mode: Int
) : (Composer, Int) -> Unit {
    /**
     * renderContent runs inside invokeComposable with the composer and changed flags passed in
     * here, not on its own.
     */
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { renderContent() }

    @Composable
    fun renderContent() {
        when (mode) {
            // Favorite icon, filled and tinted while the station is a favorite
            0 -> {
                // This cast fails at runtime unless the state holds a non-null Boolean, so mode 0
                // must be paired with a Boolean state.
                val isFavorite = valueState.value as Boolean
                val icon = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
                // When the station is not a favorite, the icon keeps the surrounding content color
                // rather than a fixed grey.
                val tint = if (isFavorite) Color.Red
                else LocalContentColor.current
                Icon(
                    imageVector = icon,
                    contentDescription = "Favorite", tint = tint
                )
            }

            // Button shown only while the text is not empty
            1 -> {
                val text = valueState.value as String
                if (text.length > 0) {
                    // remember has no keys, so the handler is built once per call site, with this
                    // state and mode 5, and reused on later recompositions.
                    val onClear = remember { PlayerControlLambda(valueState, 5) } as () -> Unit
                    IconButton(onClick = onClear, content = { ScreenContent.backIconScreen.drawContent() })
                }
            }

            else -> {
                // The two fixed texts always show. The third line and its spacer appear only for a
                // non-null value, and an empty string still adds the 10 dp spacer.
                Column {
                    Text(
                        text = "解绑后，此设备将失去高级版权限，您的激活码可以用于绑定新设备。"
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "\u6ce8\u610f\uff1a\u5982\u9700\u518d\u6b21\u4f7f\u7528\uff0c\u9700\u91cd\u65b0\u8f93\u5165\u6fc0\u6d3b\u7801\u3002",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    (valueState.value as String?)?.let { code ->
                        Spacer(Modifier.height(10.dp))
                        // Drawn in the error color, below the two fixed texts.
                        Text(
                            text = code,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
