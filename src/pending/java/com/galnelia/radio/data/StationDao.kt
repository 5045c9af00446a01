package com.galnelia.radio.data

import stream.DataStream

interface StationDao {
    /**
     * The four getters return streams. Findstationbyid below is a single suspending lookup.
     */
    fun getAllStations(): DataStream
    
    fun getFavoriteStations(): DataStream
    
    fun getRecentlyPlayedStations(): DataStream
    
    fun getStationById(stationId: String): DataStream
    
    /**
     * Returns null when no station has this id.
     */
    suspend fun findStationById(stationId: String): StationEntity?
    
    suspend fun insertStation(station: StationEntity)
    
    suspend fun updateStation(station: StationEntity)
    
    suspend fun deleteStation(stationId: String)
    
    suspend fun clearAllStations()
}
