/*
 * Lays out the Pro screen body inside the PaddingValues it is invoked with: a rounded card whose
 * contents depend on isPro, followed for free users by a full-width donate button. Both branches
 * read the same isPro State, so one change swaps the card and shows or hides the button together.
 * Colours arrive as Long and become Color through toULong, so each Long must hold a packed Compose
 * Color value, as from Color.value, not an 0xAARRGGBB literal.
 */
package app.ui.stations

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.view.invokeComposable
import com.galnelia.radio.data.SubscriptionManager
import kotlinx.coroutines.CoroutineScope

/** Where the donate button leads; no purchase page is named in the code. */
const val DONATE_URL = "https://example.com/donate"

/**
 * The Pro screen's body: for a free user the activation-code card and the donate button, for a Pro user
 * the activated card, whose button opens the unbind dialog.
 */
class UnlockContentLambda(
    private val accentColor: Long,
    private val proColor: Long,
    private val isPro: State<Boolean>,
    private val context: Context,
    private val codeState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val activatedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val subscriptionManager: SubscriptionManager,
    private val showUnbindDialog: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The PaddingValues go to Content, and the Composer and flags go to invokeComposable.
     */
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) = invokeComposable(p2, p3) { Content(p1) }

    @Composable
    fun Content(padding: PaddingValues) {
        // The outer padding comes before verticalScroll, so those insets stay fixed. The 20 dp
        // padding after it is applied to the scrolled content and moves with it.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = MaterialTheme.colorScheme.surface,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (isPro.value) {
                        // The enclosing ColumnScope is passed as this, so the card's parts are
                        // placed by this centred column.
                        PremiumStatusCardLambda(Color(proColor.toULong()), showUnbindDialog).invoke(this)
                    } else {
                        // It receives the very MutableState objects given to the constructor, so
                        // any value it writes into them reaches every other holder of those
                        // states.
                        ActivationCardContent(
                            Color(accentColor.toULong()), codeState, scope, subscriptionManager, loadingState,
                            activatedState, messageState
                        )
                    }
                }
            }
            // This is a second read of isPro, so the donate button shows only in the free-user
            // case.
            if (!isPro.value) {
                Button(
                    onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DONATE_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(proColor.toULong())),
                    content = DONATE_BUTTON,
                )
            }
        }
    }
}
