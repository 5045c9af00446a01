/*
 * Exercises the Room AppDatabase and its station DAO through insert, update, the ordered list
 * queries, lookups, deletion and clearing. It then opens database files made with plain SQLite,
 * where Room must accept a matching stations table and reject one whose name column differs.
 */
package com.galnelia.radio.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).stationDao()

    /**
     * Names are zero-padded, so "Station 01" sorts before "Station 10". lastPlayed drives the
     * recents order.
     */
    private fun station(i: Int, lastPlayed: Long, favorite: Boolean = false) =
        StationEntity("s$i", "Station %02d".format(i), "http://x/$i", "jazz", "NL", "", null, favorite, lastPlayed)

    @Test
    fun stationsAreStoredListedFoundAndRemoved() = runBlocking {
        for (i in 1..22) dao.insertStation(station(i, lastPlayed = i * 1000L))
        dao.insertStation(station(23, lastPlayed = 0))
        dao.updateStation(station(5, lastPlayed = 99_000, favorite = true))
        // Inserting s7 again replaces the row, so the count stays at 23, and the new name sorts it
        // first.
        dao.insertStation(station(7, lastPlayed = 7000, favorite = true).copy(name = "A station", logoUrl = "http://x/logo"))
        val all = dao.getAllStations().first()
        assertEquals(23, all.size)
        assertEquals(listOf("A station", "Station 01"), all.take(2).map { it.name })
        // s7 before s5 follows name order. lastPlayed order would put s5 (99000) first.
        assertEquals(listOf("s7", "s5"), dao.getFavoriteStations().first().map { it.id })
        val recent = dao.getRecentlyPlayedStations().first().map { it.id }
        assertEquals(listOf("s5", "s22", "s21"), recent.take(3))
        // Descending lastPlayed gives s5, then s22 down to s6 (18 entries including s7 at 7000),
        // then s4 and s3. A cap of 20 leaves out s2, s1 and s23 at 0.
        assertEquals(20, recent.size)
        assertEquals(listOf("s4", "s3"), recent.takeLast(2))
        assertEquals(station(5, 99_000, true), dao.findStationById("s5"))
        assertEquals("http://x/logo", dao.getStationById("s7").first()?.logoUrl)
        assertNull(dao.getStationById("none").first())
        dao.deleteStation("s5")
        assertNull(dao.findStationById("s5"))
        assertEquals(22, dao.getAllStations().first().size)
        dao.clearAllStations()
        assertEquals(emptyList<StationEntity>(), dao.getAllStations().first())
    }

    /** A database file made without Room is checked against the stations schema when Room first opens it. */
    private fun openExisting(name: String, nameColumn: String): List<StationEntity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file is made at the path Room uses for this name. mkdirs covers a databases
        // directory that does not exist yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE stations (id TEXT NOT NULL, $nameColumn, streamUrl TEXT NOT NULL, category TEXT NOT NULL, country TEXT NOT NULL, description TEXT NOT NULL, logoUrl TEXT, isFavorite INTEGER NOT NULL, lastPlayed INTEGER NOT NULL, PRIMARY KEY(id))")
            it.execSQL("INSERT INTO stations VALUES ('a', 'A', 'http://x/a', 'jazz', '', '', NULL, 1, 5)")
        }
        // Room checks the table on first access. The finally block closes the database even when
        // that check throws.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, name).build()
        try {
            return runBlocking { db.stationDao().getFavoriteStations().first() }
        } finally {
            db.close()
        }
    }

    @Test
    fun anExistingTableOpensOnlyWhenItMatchesTheSchema() {
        assertEquals(listOf("A"), openExisting("matching.db", "name TEXT NOT NULL").map { it.name })
        // A nullable name column fails the check, and the message lists the schema Room found.
        val error = assertThrows(IllegalStateException::class.java) { openExisting("drifted.db", "name TEXT") }
        assertTrue(error.message!!.contains("Found:"))
    }
}
