/*
 * Posts an activation code and a device id to a configurable server and maps its JSON answer to a
 * result. activate and unbind both go through send, which reads serverUrl on every call, so a new
 * value applies to the next request. Exceptions from the request or from reading the answer are
 * caught: activate turns them into Error and unbind into false.
 */
package com.galnelia.radio.data

import app.serialization.JsonConfigurator
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Client of the activation server. A code binds up to 3 devices; unbinding frees this device's place.
 */
object ActivationRepository {

    /**
     * The server's address is a setting: the system property activation.server.url, or this machine.
     */
    @Volatile
    @JvmStatic
    var serverUrl: String = System.getProperty("activation.server.url", "http://127.0.0.1:8432")

    private val client = HttpClient(OkHttp) {
        // Answers outside the 2xx range are still read, so an error body such as {"error":
        // "invalid_code"} still maps to its result.
        expectSuccess = false
        install(ContentNegotiation, JsonConfigurator(6))
    }

    sealed class ActivationResult {
        data class Success(val boundCount: Int) : ActivationResult()
        object AlreadyBound : ActivationResult()
        object InvalidCode : ActivationResult()
        object LimitReached : ActivationResult()
        data class Error(val message: String) : ActivationResult()
    }

    private suspend fun send(path: String, code: String, deviceId: String): JsonObject =
        client.post("$serverUrl/$path") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                // Trimming and upper-casing make " abc1 " and "ABC1" send the same code. The
                // device id is sent unchanged.
                put("code", code.trim().uppercase())
                put("device_id", deviceId)
            })
        }.body()

    /**
     * The server answers {"status": "activated", "bound_count": n}, {"status": "already_bound"} or
     * {"error": "invalid_code" | "limit_reached" | message}.
     */
    suspend fun activate(code: String, deviceId: String): ActivationResult = try {
        val answer = send("activate", code, deviceId)
        val error = answer["error"]?.jsonPrimitive?.content
        // Order matters here. Any error field wins over status, so {"error": "x", "status":
        // "activated"} gives Error("x").
        when {
            error == "invalid_code" -> ActivationResult.InvalidCode
            error == "limit_reached" -> ActivationResult.LimitReached
            error != null -> ActivationResult.Error(error)
            answer["status"]?.jsonPrimitive?.content == "already_bound" -> ActivationResult.AlreadyBound
            // A missing bound_count gives Success(1). A non-integer one throws and ends as Error.
            answer["status"]?.jsonPrimitive?.content == "activated" ->
                ActivationResult.Success(answer["bound_count"]?.jsonPrimitive?.int ?: 1)
            else -> ActivationResult.Error(answer.toString())
        }
    } catch (e: Exception) {
        // A failure with no message is reported by the exception's simple class name.
        ActivationResult.Error(e.message ?: e.javaClass.simpleName)
    }

    /**
     * True only when the server confirms {"status": "unbound"}; any failure is false.
     */
    suspend fun unbind(code: String, deviceId: String): Boolean = try {
        // A missing status, any other status, or a non-primitive status all give false; the
        // non-primitive case makes jsonPrimitive throw.
        send("unbind", code, deviceId)["status"]?.jsonPrimitive?.content == "unbound"
    } catch (e: Exception) {
        false
    }
}
