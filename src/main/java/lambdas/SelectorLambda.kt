package lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.stations.MinutesLabelContent
import com.galnelia.radio.MainActivity

/**
 * Content lambda chosen by [kind]. Kind 11 is MainActivity's content: the theme follows the
 * activity's darkThemeState around the app root.
 */
class SelectorLambda(private val kind: Int, private val receiver: Any?) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        val activity = receiver as MainActivity
        MaterialTheme(colorScheme = if (activity.darkThemeState.value) darkColorScheme() else lightColorScheme()) {
            MinutesLabelContent(0, 0)()
        }
    }

    // A composable lambda runs as a (Composer, Int) function once compiled.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
