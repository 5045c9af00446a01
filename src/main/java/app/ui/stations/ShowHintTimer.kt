/*
 * Sets visibleState to true after 500 ms, then calls onDismiss 2500 ms later; cancelling the
 * coroutine skips the remaining steps.
 */
package app.ui.stations

import kotlinx.coroutines.delay

suspend fun ShowHintTimer(
    onDismiss: () -> Unit,
    visibleState: androidx.compose.runtime.MutableState<Boolean>
) {
    delay(500)
    visibleState.value = true
    delay(2500)
    onDismiss()
}
