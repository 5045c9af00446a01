@file:JvmName("SharedFunctions")

package app.ui.stations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shown below the nav host on every route but splash: the upgrade card, for free users only. */
@Composable
fun AppContent(isPro: Boolean) {
    if (!isPro) {
        Card(modifier = Modifier.fillMaxWidth(), content = PRO_UPGRADE_CARD)
    }
}
