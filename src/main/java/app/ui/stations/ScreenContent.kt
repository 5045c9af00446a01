/*
 * Provides small composable fragments: hint texts, icons, titles and one full row. Each fragment
 * is an instance of one class that has the (Composer, Int) -> Unit shape and so can be passed
 * where a composable lambda is expected. Invoking an instance hands the call to invokeComposable
 * with drawContent as the block, and drawContent chooses the fragment by the stored index.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/**
 * Small composable bodies shared by the station screens; [index] picks which one is drawn.
 */
class ScreenContent(val index: Int) : (Composer, Int) -> Unit {
    /**
     * Passes the Composer and the Int unchanged to invokeComposable, together with drawContent as
     * the block to run.
     */
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { drawContent() }

    /**
     * Holds one shared instance for each index from 0 to 13. An instance stores only its index, so
     * the same object can be reused wherever that fragment is needed.
     */
    companion object {
        @JvmField val searchHintScreen: ScreenContent = ScreenContent(0)

        @JvmField val searchIconScreen: ScreenContent = ScreenContent(1)

        @JvmField val backIconScreen: ScreenContent = ScreenContent(2)

        @JvmField val connectedScreen: ScreenContent = ScreenContent(3)

        @JvmField val unbindScreen: ScreenContent = ScreenContent(4)

        @JvmField val settingsScreen: ScreenContent = ScreenContent(5)

        @JvmField val backButtonScreen: ScreenContent = ScreenContent(6)

        @JvmField val closeScreen: ScreenContent = ScreenContent(7)

        @JvmField val unlockScreen: ScreenContent = ScreenContent(8)

        @JvmField val deviceCardScreen: ScreenContent = ScreenContent(9)

        @JvmField val upgradeScreen: ScreenContent = ScreenContent(10)

        @JvmField val doneIconScreen: ScreenContent = ScreenContent(11)

        @JvmField val activationScreen: ScreenContent = ScreenContent(12)

        @JvmField val defaultScreen: ScreenContent = ScreenContent(13)
    }
    @Composable
    fun drawContent() {
        // Any index outside 0 to 12 falls to the else branch. That branch draws a centered white
        // 32dp Done icon, and defaultScreen (13) is drawn this way.
        when (index) {
            0 -> Text("Search 300+ stations...")
            1 -> Icon(Icons.Filled.Search, null)
            2 -> Icon(Icons.Filled.Close, null)
            // Indexes 3 and 8 draw the same error-tinted LinkOff icon.
            3 -> Icons.Filled.LinkOff
                .let { vi -> Icon(vi, null, tint = MaterialTheme.colorScheme.error) }
            // Indexes 4 and 9 draw the same plain text.
            4 -> Text("解绑当前设备")
            5 -> Text("设置", fontWeight = FontWeight.Bold)
            // Only indexes 6 and 11 give their icon a content description, so accessibility
            // services announce them. The other icons pass null.
            6 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
            // Index 7 is the only full row: a leading icon, a text column and a trailing arrow.
            7 -> Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.LinkOff, null, tint = MaterialTheme.colorScheme.error)
                Spacer(Modifier.width(16.dp))
                // weight(1f) gives the text column all the width left after the two icons and the
                // spacer, which pushes the arrow to the far end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "解绑当前设备",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        "更换手机时解绑，释放绑定名额",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The arrow uses the error color at half alpha, so it looks fainter than the
                // leading icon.
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    null,
                    tint = MaterialTheme.colorScheme.error.copy(alpha = 0.5f)
                )
            }
            8 -> Icons.Filled.LinkOff
                .let { vi -> Icon(vi, null, tint = MaterialTheme.colorScheme.error) }
            9 -> Text("解绑当前设备")
            10 -> Text("解锁高级版", fontWeight = FontWeight.Bold)
            11 -> Icon(Icons.Filled.Close, "关闭")
            12 -> Text("激活码（如：RETUNE-XXXX）")
            else -> Box(contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Filled.Done,
                    null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
        }
    }
}
