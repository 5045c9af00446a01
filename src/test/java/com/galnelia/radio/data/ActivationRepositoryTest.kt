/*
 * Checks ActivationRepository against a local ActivationServerStub that refuses codes or, once
 * closed, cannot be reached. Also checks that DeviceIdManager hashes are tied to a device and that
 * device ids are stable. serverUrl is shared, so each server test sets it first.
 */
package com.galnelia.radio.data

import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.data.ActivationRepository.ActivationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ActivationServerStub

@RunWith(RobolectricTestRunner::class)
class ActivationRepositoryTest {
    private val server = ActivationServerStub()

    @After
    fun stop() = server.close()

    @Test
    fun theServerRefusesAndTheUserStaysFree() = runBlocking {
        ActivationRepository.serverUrl = server.url()
        // A padded, lower-case code still reaches the stub and comes back as InvalidCode.
        assertEquals(ActivationResult.InvalidCode, ActivationRepository.activate(" abc-123 ", "device"))
        assertFalse(ActivationRepository.unbind("ABC-123", "device"))
        // One request for activate and one for unbind.
        assertEquals(2, server.requests)
        val manager = SubscriptionManager.getInstance(ApplicationProvider.getApplicationContext())
        assertFalse(manager.isPro())
        assertFalse(manager.checkLocalActivation())
    }

    @Test
    fun noReachableServerIsAnErrorAndUnbindFails() = runBlocking {
        ActivationRepository.serverUrl = server.url()
        server.close()
        // An unreachable server gives Error rather than InvalidCode, and unbind reports false.
        assertTrue(ActivationRepository.activate("ABC", "device") is ActivationResult.Error)
        assertFalse(ActivationRepository.unbind("ABC", "device"))
    }

    @Test
    fun anActivationHashOnlyMatchesItsDevice() {
        // The same id gives the same hash, and another id gives a different one.
        val hash = DeviceIdManager.computeActivationHash("device-a")
        assertEquals(hash, DeviceIdManager.computeActivationHash("device-a"))
        assertFalse(hash == DeviceIdManager.computeActivationHash("device-b"))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(DeviceIdManager.getDeviceId(context), DeviceIdManager.getDeviceId(context))
    }
}
