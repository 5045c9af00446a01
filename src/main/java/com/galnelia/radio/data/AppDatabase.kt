/*
 * Builds one Room database per process on first request and exposes the station DAO from it.
 */
package com.galnelia.radio.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    
    abstract fun stationDao(): StationDao
    
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        
        fun getDatabase(context: Context): AppDatabase {
            // The volatile read skips the lock once the database exists. The second check inside
            // the lock stops two threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // 数据库名称不能为空
                if ("radio432_database".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // The application context is used so the long-lived singleton does not hold on to
                // an activity.
                val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "radio432_database")
                // When no migration path is provided for a schema change, tables are dropped and
                // recreated, so stored stations are lost.
                builder.fallbackToDestructiveMigration()
                val instance = builder.build()
                INSTANCE = instance
                instance
            }
        }
    }
}
