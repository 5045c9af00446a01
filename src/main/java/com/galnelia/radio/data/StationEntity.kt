/*
 * Stored form of a station, with a lastPlayed number that the in-memory model lacks.
 */
package com.galnelia.radio.data

data class StationEntity(
    val id: String,
    val name: String,
    val streamUrl: String,
    val category: String,
    val country: String,
    val description: String,
    val logoUrl: String?,
    val isFavorite: Boolean,
    val lastPlayed: Long
)
