/*
 * Shows the app name centred on the background colour and fades it in. A single effect, started on
 * first composition, hands onStart and the visibility flag to ShowHintTimer, which drives both the
 * fade and moving on.
 */
package app.ui.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.stations.ShowHintTimer
import com.galnelia.radio.R

/** The start route: the app name fades in, then onStart leads on (after 3 s, see ShowHintTimer). */
@Composable
fun SplashScreen(onStart: () -> Unit) {
    // Starts false, so the name is hidden on the first frame; AnimatedVisibility fades it in once
    // this turns true.
    val visible = remember { mutableStateOf(false) }
    // Keyed on Unit, so the timer starts once for this composition and is cancelled if the splash
    // leaves composition.
    LaunchedEffect(Unit) { ShowHintTimer(onStart, visible) }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
        AnimatedVisibility(visible = visible.value, enter = fadeIn()) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.primary)
        }
    }
}
