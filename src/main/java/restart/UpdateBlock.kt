/*
 * Composes one of two settings composables again, using the three arguments captured at
 * construction and cast to the types that composable takes.
 */
package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.stations.SettingsComponentsKt
import app.ui.stations.SettingsScreensKt

/** Restart block: kind 9 composes SettingsRow again, any other kind InfoHeader, with the same arguments. */
class UpdateBlock(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // p2 is ignored. The captured flags are passed with their lowest bit set, and
            // arguments of the wrong type fail the cast.
            9 -> SettingsComponentsKt.SettingsRow(first as String, second as ImageVector, third as Function0<*>, p1, changed or 1)
            else -> SettingsScreensKt.InfoHeader(first as ImageVector, second as String, third as String, p1, changed or 1)
        }
    }
}
