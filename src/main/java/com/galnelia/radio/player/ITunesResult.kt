/*
 * Gson model of one iTunes result, holding only its nullable artworkUrl100.
 */
package com.galnelia.radio.player

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ITunesResult(
    @SerializedName("artworkUrl100") val artworkUrl100: String? = null
)
