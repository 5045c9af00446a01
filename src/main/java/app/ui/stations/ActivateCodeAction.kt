/*
 * Runs one activation attempt for the code in codeState, using the device id from
 * SubscriptionManager, then reports the outcome through the caller's shared Compose states. The
 * caller sets loadingState to true before launching. This action clears it once the repository
 * answers. On Success or AlreadyBound it stores the code as activated and sets successState true,
 * otherwise false. messageState carries the text shown to the user.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.ActivationRepository
import com.galnelia.radio.data.SubscriptionManager

class ActivateCodeAction(
    private val subscriptionManager: SubscriptionManager,
    private val codeState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val messageState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val deviceId = subscriptionManager.deviceId
        val activationResult = ActivationRepository.activate(codeState.value, deviceId)
        // Cleared before branching, so every answered result re-enables the card's field and
        // button, including any result type the when ignores.
        loadingState.value = false

        when (activationResult) {
            is ActivationRepository.ActivationResult.Success -> {
                subscriptionManager.setActivated(codeState.value)
                successState.value = true
                messageState.value = "🎉 激活成功！已绑定您家庭的第 ${activationResult.boundCount} 台设备（最多可支持 3 台设备同时使用）"
            }
            is ActivationRepository.ActivationResult.AlreadyBound -> {
                subscriptionManager.setActivated(codeState.value)
                successState.value = true
                messageState.value = "✅ 此设备已激活，高级功能已恢复"
            }
            is ActivationRepository.ActivationResult.InvalidCode -> {
                successState.value = false
                messageState.value = "激活码无效，请检查后重试"
            }
            is ActivationRepository.ActivationResult.LimitReached -> {
                successState.value = false
                messageState.value = "该激活码已绑定 3 台设备，已达上限。如需更换设备，请在旧设备上点击解绑"
            }
            is ActivationRepository.ActivationResult.Error -> {
                successState.value = false
                messageState.value = "网络错误，请稍后重试：${activationResult.message}"
            }
            else -> {}
        }
    }
}
