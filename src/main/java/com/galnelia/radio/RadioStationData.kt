/*
 * Holds one radio station in memory. Every field except id, name, streamUrl and country has a
 * default, and only isFavorite can be changed after construction.
 */
package com.galnelia.radio

data class RadioStationData(
    val id: String,
    val name: String,
    val streamUrl: String,
    val category: String = "",
    val country: String,
    val description: String = "",
    val logoUrl: String? = null,
    val isFree: Boolean = false,
    var isFavorite: Boolean = false,
    val countryCode: String? = null,
    val language: String? = null,
    val isCustom: Boolean = false,
    val city: String? = null
)
