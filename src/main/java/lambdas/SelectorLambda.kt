package lambdas

import androidx.compose.runtime.Composer

/**
 * Merged composable lambdas; [kind] selects the body. Kind 11 is MainActivity's content: the theme,
 * following darkThemeState, around the app root (SplashScreen.Content). The root joins it once the
 * screens build; until then the content is empty.
 */
class SelectorLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
