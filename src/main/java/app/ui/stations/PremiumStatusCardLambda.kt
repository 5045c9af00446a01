/*
 * Renders a centred membership card body: a star in a 64dp circle of the given container colour, a
 * title, a dimmed message and an error-coloured button. Pressing the button writes true into the
 * shared activatedState. That is the only state this composable changes, and any composable
 * reading that state recomposes after the write.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Card content shown once the premium membership is active. */
internal class PremiumStatusCardLambda(
    private val containerColor: Color,
    private val activatedState: MutableState<Boolean>,
) {

    /**
     * Invoked as a composable with the caller's ColumnScope as an argument, and lays its content
     * out in a new Column nested inside the caller's.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            /* Icon */
            Surface(
                modifier = Modifier.size(64.dp),
                shape = CircleShape,
                color = containerColor,
            ) {
                // 16dp padding inside the 64dp circle leaves a 32dp star. The null content
                // description marks the icon as decorative, so accessibility services skip it.
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.then(Modifier.height(16.dp)))
            Text(
                text = "高级会员已激活",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.then(Modifier.height(6.dp)))
            Text(
                text = "感谢支持，尽情享受疗愈电台 🎵",
                modifier = Modifier.alpha(0.75f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.then(Modifier.height(24.dp)))
            // remember keeps one click lambda across recompositions, so the Button receives the
            // same callback instance rather than a new one on each pass.
            val onButtonClick = remember { { activatedState.value = true } }
            // The button container uses the theme's error colour, not the containerColor given to
            // this card.
            Button(
                onClick = onButtonClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) {
                Text("确认激活")
            }
        }
    }
}
