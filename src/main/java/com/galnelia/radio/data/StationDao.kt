/*
 * Declares station storage access: observable reads of all, favourite and recently played stations
 * or a single station, plus suspending lookup, insert, update, delete-by-id and clear-all calls.
 */
package com.galnelia.radio.data

import kotlinx.coroutines.flow.Flow

interface StationDao {
    /**
     * The four getters return streams. findStationById below is a single suspending lookup.
     */
    fun getAllStations(): Flow<List<StationEntity>>
    
    fun getFavoriteStations(): Flow<List<StationEntity>>
    
    fun getRecentlyPlayedStations(): Flow<List<StationEntity>>
    
    /**
     * The nullable element covers an id that matches no station.
     */
    fun getStationById(stationId: String): Flow<StationEntity?>
    
    suspend fun findStationById(stationId: String): StationEntity?
    
    suspend fun insertStation(station: StationEntity)
    
    suspend fun updateStation(station: StationEntity)
    
    suspend fun deleteStation(stationId: String)
    
    suspend fun clearAllStations()
}
