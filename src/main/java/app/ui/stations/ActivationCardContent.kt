/*
 * Renders the code-entry card: a title, a text field bound to inputCode, an optional status banner
 * and an Activate button. The caller owns every state and passes it in, so this composable only
 * reads and writes it. A tap sets isLoading and clears errorMessage at once, then launches
 * ActivateCodeAction in the given scope. That action later clears isLoading and fills isActivated
 * and errorMessage, which recomposes this card.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galnelia.radio.data.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Internal activation card content.
 */
@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.ActivationCardContent(
    accentColor: Color,
    inputCode: MutableState<String>,
    scope: CoroutineScope,
    subscriptionManager: SubscriptionManager,
    isLoading: MutableState<Boolean>,
    isActivated: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "输入激活码",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each edit is trimmed, so leading or trailing spaces never reach the request, and
        // clearing errorMessage hides a stale result as soon as the user types. The field is
        // disabled while loading because the action reads inputCode again after the network call
        // and stores that value as the activated code.
        OutlinedTextField(
            value = inputCode.value,
            onValueChange = {
                inputCode.value = it.trim()
                errorMessage.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading.value,
            label = { Text("激活码") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Status message
        errorMessage.value?.let { msg ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = if (isActivated.value) accentColor.copy(alpha = 0.12f)
                else MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f)
            ) {
                // One message slot serves both outcomes: when isActivated is true the banner uses
                // accent-tinted colors, otherwise the error container with the default text color.
                Text(
                    text = msg,
                    color = if (isActivated.value) accentColor else Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }

        // Loading is set before the coroutine starts, so the next recomposition already disables
        // the button and field, and a quick second tap cannot start a parallel activation. The
        // button also stays disabled while the trimmed code is blank.
        Button(
            onClick = {
                    isLoading.value = true
                    errorMessage.value = null
                    scope.launch {
                        // A new action is built per tap but shares these exact state objects, so
                        // its writes drive this card's recomposition.
                        ActivateCodeAction(subscriptionManager, inputCode, isLoading, isActivated, errorMessage)()
                    }
                },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = !isLoading.value && !inputCode.value.isBlank(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = accentColor
            )
        ) {
            Box(contentAlignment = Alignment.Center) {
                // The spinner is drawn only while a request is in flight.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text("激活 (Activate)")
            }
        }
    }
}
