@file:JvmMultifileClass
@file:JvmName("ComposeSupport")

package app.view

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.graphics.Color
import androidx.media3.common.util.Log
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import java.io.EOFException
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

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

fun prematureEnd(size: Int): Nothing {
    prematureEndOfStream(size)
}

fun failLongToInt(value: Long, forParameter: String): Nothing {
    failLongToIntConversion(value, forParameter)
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

fun Composer.writeAndGet(value: Boolean, previous: Int): Any? {
    end(value)
    startReplaceableGroup(previous)
    return rememberedValue()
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

fun reflectProperty(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
    return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
}

fun convertKeyCodes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Key(first)
    Key(second)
    Key(third)
    Key(fourth)
    Key(fifth)
}

fun startAndInvoke(first: Int, composer: Composer, second: Int, value: (Nothing, Int) -> Unit) {
    composer.updateRememberedValue(first)
    composer.apply(second, value)
}

/**
 * content runs before composer.startReplaceableGroup(end). Keep this order.
 */
@JvmName("invokeWithIndex")
fun invokeWithIndex(changed: Int, content: ComposableLambda, updater: SkippableUpdater<*>, composer: Composer, end: Int) {
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(end)
}

fun appendValueAndText(value: Long, builder: StringBuilder, text: String) {
    builder.append(Color(value.toULong()).toString() as Any?)
    builder.append(text)
}

fun invokeContentWithUpdater(composer: Composer, content: ComposableLambda, target: Composer, changed: Int, end: Int) {
    content.invoke(SkippableUpdater<Any>(composer), target, changed)
    composer.startReplaceableGroup(end)
}

fun Composer.writeBooleans(v1: Boolean, v2: Boolean, v3: Boolean, v4: Boolean) {
    end(v1); end(v2); end(v3); end(v4)
}

/**
 * This always throws, whatever value is passed.
 */
fun throwClassCast(value: Any?) {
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

// Ends a node group when isNode, else a replaceable group (ComposerImpl's private end(isNode)).
private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

// ktor-io's internal helpers (ktor 3 keeps only failLongToIntConversion, still internal). A decode result holds the
// decoded char count in its high 32 bits and the bytes still needed in its low 32 bits.
private fun decodeUtf8Result(numberOfChars: Int, requireBytes: Int): Long =
    numberOfChars.toLong() shl 32 or (requireBytes.toLong() and 0xffffffffL)

private fun prematureEndOfStream(size: Int): Nothing =
    throw EOFException("Premature end of stream: expected $size bytes")

private fun failLongToIntConversion(value: Long, name: String): Nothing =
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")
