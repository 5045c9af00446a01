package com.galnelia.radio.data

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

object DeviceIdManager {

    /**
     * The system's ANDROID_ID, or a random id kept in the activation preferences where there is none.
     */
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrBlank()) return androidId
        val prefs = context.getSharedPreferences("retune432_china_activation", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }

    /**
     * SHA-256 of the device id in hex: stored after an activation, it only matches on the same device.
     */
    fun computeActivationHash(deviceId: String): String =
        MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray()).joinToString("") { "%02x".format(it) }
}
