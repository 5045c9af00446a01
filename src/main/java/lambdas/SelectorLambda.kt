package lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import app.ui.stations.MinutesLabelContent
import app.view.invokeComposable
import com.galnelia.radio.MainActivity

/**
 * MainActivity's content (kind 11, the only kind it is built with): the theme follows the
 * activity's darkThemeState around the app root.
 */
class SelectorLambda(private val kind: Int, private val receiver: Any?) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        val activity = receiver as MainActivity
        MaterialTheme(colorScheme = if (activity.darkThemeState.value) darkColorScheme() else lightColorScheme()) {
            MinutesLabelContent(0, 0)()
        }
    }
}
