/*
 * Gson model of an iTunes search reply; the count defaults to 0 and the results to empty.
 */
package com.galnelia.radio.player

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ITunesResponse(
    @SerializedName("resultCount") val resultCount: Int = 0,
    @SerializedName("results") val results: List<ITunesResult> = emptyList()
)
