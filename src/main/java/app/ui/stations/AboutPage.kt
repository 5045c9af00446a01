/*
 * Builds the settings screen's scrolling column as a (PaddingValues, Composer, Int) function, the
 * shape of a scaffold content lambda. invoke hands the composer and changed flags to
 * invokeComposable, which runs Content with the padding. The two switches show MutableState values
 * and write them back through a PreferenceToggleSetter holding the SharedPreferences. The rows,
 * the unbind card body and the tuning card come from shared components.
 */
package app.ui.stations

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/**
 * The settings screen's body: the default 432 Hz and dark theme switches, the Privacy Policy and Terms
 * rows, the unbind card for Pro users and the "why 432 Hz" card.
 */
class AboutPage(
    private val accentColor: Long,
    private val onPrivacyClick: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val isPro: State<Boolean>,
    private val showUnbindDialog: MutableState<Boolean>,
    private val default432: MutableState<Boolean>,
    private val preferences: SharedPreferences,
    private val darkTheme: MutableState<Boolean>,
    private val context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) = invokeComposable(p2, p3) { Content(p1) }

    @Composable
    fun Content(padding: PaddingValues) {
        // The scaffold padding comes before verticalScroll and the 16 dp after it, so the bars'
        // insets stay fixed while the inner margin scrolls with the content.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each switch gets its own PreferenceToggleSetter over its own state, with 0 here and
            // 1 for the theme row. A changed mask of 0 leaves the row to compare its arguments
            // itself.
            SettingsComponentsKt.SwitchSettingsRow(
                "默认 432Hz", "播放时默认将音高降至 432Hz", Icons.Filled.GraphicEq, default432.value,
                PreferenceToggleSetter(preferences, default432, 0), currentComposer, 0
            )
            SettingsComponentsKt.SwitchSettingsRow(
                "深色模式", "使用深色主题", Icons.Filled.DarkMode, darkTheme.value,
                PreferenceToggleSetter(preferences, darkTheme, 1), currentComposer, 0
            )
            SettingsComponentsKt.SettingsRow("隐私政策", Icons.Filled.PrivacyTip, onPrivacyClick, currentComposer, 0)
            SettingsComponentsKt.SettingsRow("服务条款", Icons.Filled.Description, onTermsClick, currentComposer, 0)
            // The unbind card is composed only while isPro holds true, and reading the state here
            // recomposes the column when it changes. A tap only sets showUnbindDialog to true.
            if (isPro.value) {
                Surface(
                    onClick = { showUnbindDialog.value = true },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surface,
                ) {
                    ScreenContent.closeScreen.drawContent()
                }
            }
            // accentColor holds a packed Color as a Long; toULong gives back the Color's ULong
            // bits, and alpha 0.08 turns it into a faint tint behind the tuning card.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color(accentColor.toULong()).copy(alpha = 0.08f),
            ) {
                Column { TUNING_INFO_CARD() }
            }
        }
    }
}
