/*
 * Stores three lists of radio stations (favourites, recently played and user-added stations) as
 * JSON files in app-private storage, using Gson. Every public method switches to the IO
 * dispatcher. Each change reads the whole list, edits it in memory and rewrites the whole file. A
 * failed read gives an empty list and a failed write is only logged, so file errors never reach
 * callers.
 */
package com.galnelia.radio.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnelia.radio.RadioStationData
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationRepository(private val context: Context) {

    private val gson = Gson()
    private val FAVORITES_FILE = "favorite_stations.json"
    private val RECENTLY_PLAYED_FILE = "recently_played_stations.json"
    private val CUSTOM_STATIONS_FILE = "custom_stations_v1.json"
    private val MAX_RECENTLY_PLAYED = 20

    /**
     * Returns an empty list in three cases: the file does not exist yet, Gson yields null (as for
     * an empty file), or parsing fails. Only the last case is logged.
     */
    private fun readStationsFromFile(filename: String): List<RadioStationData> {
        return try {
            context.openFileInput(filename).use { fis ->
                InputStreamReader(fis).use { reader ->
                    val type = object : TypeToken<List<RadioStationData>>() {}.type
                    gson.fromJson(reader, type) ?: emptyList()
                }
            }
        } catch (e: FileNotFoundException) {
            emptyList()
        } catch (e: Exception) {
            Log.e("StationRepository", "Error reading $filename: ${e.message}")
            emptyList()
        }
    }

    private fun writeStationsToFile(filename: String, stations: List<RadioStationData>) {
        try {
            // MODE_PRIVATE replaces the file's previous contents, so each write stores exactly the
            // list passed in.
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { fos ->
                OutputStreamWriter(fos).use { writer ->
                    gson.toJson(stations, writer)
                }
            }
        } catch (e: Exception) {
            Log.e("StationRepository", "Error writing $filename: ${e.message}")
        }
    }

    suspend fun getCustomStations(): List<RadioStationData> = withContext(Dispatchers.IO) {
        readStationsFromFile(CUSTOM_STATIONS_FILE)
    }

    suspend fun addCustomStation(name: String, streamUrl: String, logoUrl: String?) = withContext(Dispatchers.IO) {
        // The custom list is read and rewritten whole, and the new station is appended at the end.
        val custList = getCustomStations().toMutableList()
        val newStation = RadioStationData(
            id = "custom_${UUID.randomUUID()}",
            name = name.trim(),
            streamUrl = streamUrl.trim(),
            countryCode = "custom",
            country = "",
            language = "",
            logoUrl = logoUrl?.trim()?.ifEmpty { null },
            isCustom = true,
            isFavorite = false
        )
        custList.add(newStation)
        writeStationsToFile(CUSTOM_STATIONS_FILE, custList)
    }

    suspend fun removeCustomStation(stationId: String) = withContext(Dispatchers.IO) {
        // Removing an unknown id leaves the list unchanged, but the file is still rewritten.
        val custList = getCustomStations().filter { it.id != stationId }
        writeStationsToFile(CUSTOM_STATIONS_FILE, custList)
    }

    suspend fun getFavorites(): List<RadioStationData> = withContext(Dispatchers.IO) {
        readStationsFromFile(FAVORITES_FILE)
    }

    suspend fun addFavorite(station: RadioStationData) = withContext(Dispatchers.IO) {
        val currentFavorites = getFavorites().toMutableList()
        // Stations are matched by id, so adding an existing favourite writes nothing. The stored
        // copy is flagged isFavorite = true.
        if (currentFavorites.none { it.id == station.id }) {
            currentFavorites.add(station.copy(isFavorite = true))
            writeStationsToFile(FAVORITES_FILE, currentFavorites)
        }
    }

    suspend fun removeFavorite(stationId: String) = withContext(Dispatchers.IO) {
        val currentFavorites = getFavorites().filter { it.id != stationId }
        writeStationsToFile(FAVORITES_FILE, currentFavorites)
    }

    suspend fun isFavorite(stationId: String): Boolean = withContext(Dispatchers.IO) {
        getFavorites().any { it.id == stationId }
    }

    /** Adds the station to the favourites, or removes it if it is there; returns whether it is now a favourite. */
    suspend fun toggleFavorite(station: RadioStationData): Boolean = withContext(Dispatchers.IO) {
        // The result comes from a fresh read after the change, not from which branch was taken.
        // This method can read the file up to three times.
        if (isFavorite(station.id)) removeFavorite(station.id) else addFavorite(station)
        isFavorite(station.id)
    }

    suspend fun getRecentlyPlayed(): List<RadioStationData> = withContext(Dispatchers.IO) {
        readStationsFromFile(RECENTLY_PLAYED_FILE)
    }

    suspend fun addRecentlyPlayed(station: RadioStationData) = withContext(Dispatchers.IO) {
        val currentRecent = getRecentlyPlayed().toMutableList()
        currentRecent.removeAll { it.id == station.id } // Remove if already exists
        // Example: with stored ids [A, B, C], playing B gives [B, A, C]. Stored copies always
        // carry isFavorite = false.
        currentRecent.add(0, station.copy(isFavorite = false)) // Add to top
        // Only the newest 20 entries are kept, so the 21st distinct play drops the oldest one.
        writeStationsToFile(RECENTLY_PLAYED_FILE, currentRecent.take(MAX_RECENTLY_PLAYED))
    }
}
