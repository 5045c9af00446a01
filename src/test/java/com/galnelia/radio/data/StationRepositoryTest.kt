/*
 * Tests StationRepository on Robolectric's application context, calling its suspend functions
 * inside runBlocking. Each test builds stations with the station helper and checks the
 * repository's ordering and deduplication rules by comparing ids or names. Favorites, recently
 * played and custom stations are each covered by one test.
 */
package com.galnelia.radio.data

import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.RadioStationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StationRepositoryTest {
    private val repo = StationRepository(ApplicationProvider.getApplicationContext())

    /**
     * Station i gets id "s<i>", its own stream URL and an empty country, and the tests compare
     * only these ids.
     */
    private fun station(i: Int) = RadioStationData(id = "s$i", name = "Station $i", streamUrl = "http://x/$i", country = "")

    @Test
    fun favoritesAreAddedOnceInOrderAndRemoved() = runBlocking {
        repo.addFavorite(station(1))
        repo.addFavorite(station(2))
        // Adding s1 a second time must neither duplicate it nor move it, since the next line still
        // expects s1 before s2.
        repo.addFavorite(station(1))
        assertEquals(listOf("s1", "s2"), repo.getFavorites().map { it.id })
        assertTrue(repo.getFavorites().all { it.isFavorite })
        assertTrue(repo.isFavorite("s2"))
        repo.removeFavorite("s1")
        assertFalse(repo.isFavorite("s1"))
        assertEquals(listOf("s2"), repo.getFavorites().map { it.id })
    }

    @Test
    fun recentlyPlayedIsNewestFirstDedupedAndKeepsTwenty() = runBlocking {
        // Twenty-two plays marked favorite go past the cap of twenty, so s1 and s2, the oldest,
        // must be dropped. The line checking isFavorite expects entries to come back with that
        // flag false.
        for (i in 1..22) repo.addRecentlyPlayed(station(i).copy(isFavorite = true))
        // Replaying s10 moves it to the front instead of adding a copy, giving s10, s22, s21 with
        // s10 counted once.
        repo.addRecentlyPlayed(station(10))
        val recent = repo.getRecentlyPlayed().map { it.id }
        assertEquals(20, recent.size)
        assertEquals(listOf("s10", "s22", "s21"), recent.take(3))
        assertEquals(1, recent.count { it == "s10" })
        assertFalse("s1" in recent || "s2" in recent)
        assertTrue(repo.getRecentlyPlayed().none { it.isFavorite })
    }

    @Test
    fun customStationsAreTrimmedStoredAndRemoved() = runBlocking {
        // The name and URL are padded and the logo is blank, so the stored station should have
        // trimmed values and a null logoUrl.
        repo.addCustomStation("  My FM ", " http://host/stream ", "  ")
        repo.addCustomStation("Other", "http://host/other", "http://host/logo.png")
        val custom = repo.getCustomStations()
        assertEquals(listOf("My FM", "Other"), custom.map { it.name })
        assertEquals("http://host/stream", custom[0].streamUrl)
        assertNull(custom[0].logoUrl)
        assertTrue(custom.all { it.id.startsWith("custom_") && it.isCustom })
        repo.removeCustomStation(custom[0].id)
        assertEquals(listOf("Other"), repo.getCustomStations().map { it.name })
    }
}
