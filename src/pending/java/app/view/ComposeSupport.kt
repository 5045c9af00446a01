package app.view

import F.P0_2
import F.r_2
import N.a_2
import R.o_2
import X.s_2
import androidx.media3.common.util.Log
import g2.c_2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.utils.io.charsets.decodeUtf8Result
import io.ktor.utils.io.core.internal.failLongToIntConversion
import io.ktor.utils.io.core.prematureEndOfStream
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.I_2
import kotlin.jvm.internal.v_2
import m0.i_2
import z3.l_2

/**
 * Any value outside 1 to 3 returns the text "null", not a null reference.
 */
fun overridableToString(i: Int): String {
    if (i != 1) {
        if (i != 2) {
            if (i != 3) {
                return "null"
            }
            return "CONFLICT"
        }
        return "INCOMPATIBLE"
    }
    return "OVERRIDABLE"
}

/**
 * Values 1 to 5 map in order from Measuring to Idle. Any other value returns the text "null".
 */
fun layoutStateToString(i: Int): String {
    if (i != 1) {
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return "null"
                    }
                    return "Idle"
                }
                return "LookaheadLayingOut"
            }
            return "LayingOut"
        }
        return "LookaheadMeasuring"
    }
    return "Measuring"
}

fun orientationToString(i: Int): String {
    if (i != 1) {
        if (i != 2) {
            return "null"
        }
        return "Vertical"
    }
    return "Horizontal"
}

fun sizeModeToString(i: Int): String {
    if (i != 1) {
        if (i != 2) {
            return "null"
        }
        return "Expand"
    }
    return "Wrap"
}

/**
 * The result is (hash + offset) * factor, and Int overflow wraps. For example, 1.0f hashes to
 * 1065353216.
 */
inline fun hashFloat(value: Float, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

/**
 * Long.hashCode folds the high and low 32 bits: (v xor (v ushr 32)).toInt().
 */
inline fun hashLong(value: Long, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

/**
 * true hashes to 1231 and false to 1237. For example, hashBoolean(true, 0, 31) = 38161.
 */
inline fun hashBoolean(value: Boolean, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

// Steps the buffer back by the consumed bytes before packing the decode result.
fun ByteBuffer.decodeUtf8Position(consumed: Int, limit: Int, startBytePosition: Int, prefixChars: Int): Long {
    (this as Buffer).position(position() - consumed)
    return decodeUtf8Result(limit - startBytePosition, prefixChars)
}

fun prematureEnd(size: Int): c_2 {
    prematureEndOfStream(size)
    return c_2(0)
}

fun failLongToInt(value: Long, forParameter: String): c_2 {
    failLongToIntConversion(value, forParameter)
    return c_2(0)
}

/**
 * The URL is set before block runs, so block can override any part of it.
 */
fun buildRequestWithUrl(input: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply {
        url(input)
        block()
    }
}

fun buildRequest(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply(block)
}

fun r_2.writeAndGet(value: Boolean, previous: Int): Any? {
    t(value)
    Z(previous)
    return P()
}

/**
 * The Int is appended as decimal text. For example, ("id=", 5, ";") gives "id=5;".
 */
fun concatWithInt(prefix: String, value: Int, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * The builder is changed in place, and its full contents are also returned.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun builderWithTwoInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

fun builderWithStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun reflectProperty(owner: Class<*>, name: String, signature: String, flags: Int, factory: I_2): l_2 {
    return factory.f(v_2(owner, name, signature, flags))
}

fun convertKeyCodes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    androidx.compose.ui.input.key.a_2.a(first)
    androidx.compose.ui.input.key.a_2.a(second)
    androidx.compose.ui.input.key.a_2.a(third)
    androidx.compose.ui.input.key.a_2.a(fourth)
    androidx.compose.ui.input.key.a_2.a(fifth)
}

fun updateComposer(first: Int, composer: r_2, second: Int, value: i_2) {
    composer.l0(first)
    composer.c(second, value)
}

/**
 * content runs before composer.Z(end). Keep this order.
 */
fun invokeContent(changed: Int, content: a_2, updater: P0_2, composer: r_2, end: Int) {
    content.invoke(updater, composer, changed)
    composer.Z(end)
}

fun appendValueAndText(value: Long, builder: StringBuilder, text: String) {
    builder.append(s_2.j(value) as Any?)
    builder.append(text)
}

fun invokeContentWithUpdater(composer: r_2, content: a_2, target: r_2, changed: Int?, end: Int) {
    content.invoke(P0_2(composer), target, changed)
    composer.Z(end)
}

fun r_2.writeBooleans(v1: Boolean, v2: Boolean, v3: Boolean, v4: Boolean) {
    t(v1); t(v2); t(v3); t(v4)
}

/**
 * This always throws, whatever value is passed.
 */
fun throwClassCast(value: o_2) {
    throw ClassCastException()
}

fun HttpRequestBuilder.takeUrlFrom(source: Url, block: HttpRequestBuilder.() -> Unit, target: HttpRequestBuilder) {
    url.takeFrom(source)
    target.block()
}

/**
 * For example, message "count=", value 3 and tag "T" log "count=3" under T.
 */
fun logWarning(message: String, value: Int, tag: String) {
    Log.w(tag, StringBuilder(message).append(value).toString())
}

// Moves the buffer to an absolute array index before packing the decode result.
fun ByteBuffer.decodeUtf8AtOffset(prefix: Int, limit: Int, startBytePosition: Int, prefixChars: Int): Long {
    (this as Buffer).position(prefix - arrayOffset())
    // prefix is an index into the backing array, and position is relative to arrayOffset. For
    // example, with offset 4 and prefix 10 the position becomes 6.
    return decodeUtf8Result(limit - startBytePosition, prefixChars)
}
