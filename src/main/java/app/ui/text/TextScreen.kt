package app.ui.text

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.stations.HeaderContent
import app.ui.stations.TitledTopBar

/** A titled page of long text (privacy policy, terms) with a back button. */
@Composable
fun TextScreen(title: String, text: String, onBack: () -> Unit) {
    Scaffold(topBar = { TitledTopBar(1, title, onBack).Content() }) { padding ->
        HeaderContent(text, 0).drawContent(padding)
    }
}
