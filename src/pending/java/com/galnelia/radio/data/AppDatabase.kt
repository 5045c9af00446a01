package com.galnelia.radio.data

import android.content.Context
import androidx.room.B
import androidx.room.D_2
import text.StringChecks

abstract class AppDatabase : D_2() {
    
    abstract fun stationDao(): StationDao
    
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // 数据库名称不能为空
                if (StringChecks.isBlank("radio432_database")) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // The application context keeps the cached singleton from holding an Activity.
                val builder = B(context.applicationContext)
                builder.j = false
                builder.k_3 = true
                val instance = builder.a() as AppDatabase
                // Cached so that later calls return this instance without building another.
                INSTANCE = instance
                instance
            }
        }
    }
}
