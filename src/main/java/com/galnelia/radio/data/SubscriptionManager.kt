/*
 * Tracks whether this device holds a pro activation, storing a device-bound hash and the entered
 * code in shared preferences and exposing both as state flows. One instance is obtained through
 * getInstance, and at construction the stored hash is compared against one recomputed from the
 * device id. setActivated writes the hash and code and updates the flows. unbindDevice asks
 * ActivationRepository to release the code on a main-dispatcher scope, then clears local state.
 * The pro flag sets the station limit.
 */
package com.galnelia.radio.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SubscriptionManager private constructor(private val context: Context) {

    /**
     * This preferences file holds "activation_hash" and "activation_code"; setActivated writes
     * both together and clearLocal removes both together.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("retune432_china_activation", Context.MODE_PRIVATE)
    private val scope = CoroutineScope(Dispatchers.Main)

    // Must be declared before _isProUser, whose initializer reads it via checkLocalActivation().
    internal val deviceId: String by lazy { DeviceIdManager.getDeviceId(context) }

    /**
     * Seeded once from the stored hash; afterwards only setActivated, clearLocal or setProStatus
     * change it.
     */
    private val _isProUser = MutableStateFlow(checkLocalActivation())

    val isProUser: StateFlow<Boolean> = _isProUser

    private val _activationCode = MutableStateFlow(prefs.getString("activation_code", "") ?: "")
    val activationCode: StateFlow<String> = _activationCode

    private val _productDetails = MutableStateFlow<List<Any>>(emptyList())

    val productDetails: StateFlow<List<Any>> = _productDetails

    companion object {
        @Volatile private var instance: SubscriptionManager? = null
        fun getInstance(context: Context): SubscriptionManager {
            return instance ?: synchronized(this) {
                SubscriptionManager(context.applicationContext).also { instance = it }
            }
        }
    }

    fun isPro(): Boolean = _isProUser.value

    fun checkLocalActivation(): Boolean {
        // A missing hash means not activated, and a stored hash counts only when it equals the one
        // computed for this device's id.
        val hash = prefs.getString("activation_hash", null) ?: return false
        return hash == DeviceIdManager.computeActivationHash(deviceId)
    }

    fun setActivated(code: String) {
        val hash = DeviceIdManager.computeActivationHash(deviceId)
        prefs.edit()
            .putString("activation_hash", hash)
            .putString("activation_code", code.trim().uppercase())
            .apply()
        _isProUser.value = true
        _activationCode.value = code.trim().uppercase()
    }

    fun unbindDevice(onComplete: (Boolean) -> Unit) {
        val code = _activationCode.value
        // With no code stored there is nothing to release remotely, so local state is cleared and
        // success is reported at once.
        if (code.isEmpty()) {
            clearLocal()
            onComplete(true)
            return
        }
        scope.launch {
            val ok = ActivationRepository.unbind(code, deviceId)
            // Local activation is cleared even when the remote unbind returns false; ok only
            // reaches the callback.
            clearLocal()
            onComplete(ok)
        }
    }

    private fun clearLocal() {
        prefs.edit().remove("activation_hash").remove("activation_code").apply()
        _isProUser.value = false
        _activationCode.value = ""
    }

    /**
     * Pro users get 9999 stations and everyone else gets 5.
     */
    fun getStationLimit(): Int = if (isPro()) 9999 else 5

    // 432 Hz is available to every user.
    fun canAccess432Hz(): Boolean = true

    // Purchases are not handled in this build.
    fun launchPurchaseFlow(activity: Activity, productId: String) {
    }

    fun queryProducts() {
    }

    fun checkActivePurchases() {
    }

    /**
     * This changes the flag in memory only; preferences are untouched, so a new instance
     * recomputes the flag from the stored hash.
     */
    fun setProStatus(isActive: Boolean) {
        _isProUser.value = isActive
    }
}
