/*
 * Top-level helpers for Java callers under the ComposeSupport class name: code-to-name mappers,
 * hash steps, UTF-8 decode and failure helpers, HTTP request builders, Composer group steps and
 * string shortcuts. The material3 wrappers take each Dp as a plain Float and each Color as its
 * packed Long, and turn them back with dp and the private color helper. They accept composable
 * lambdas typed as returning Any?, which lambda casts to the Unit types Compose takes. The
 * Composer helpers depend on call order, because groups open and close by position in the slot
 * table.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeSupport")

package app.view

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.unit.dp

/**
 * Codes 1, 2 and 3 map to OVERRIDABLE, INCOMPATIBLE and CONFLICT; any other code, such as 0, gives
 * the four-letter string "null", not a null reference.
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
 * Codes 1 to 5 map in order to Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut and
 * Idle. For example, 4 passes the first three checks and returns LookaheadLayingOut, while 0 or 6
 * give "null".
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

/**
 * 1 is Horizontal and 2 is Vertical; anything else, including 0, yields the text "null".
 */
fun orientationToString(i: Int): String {
    if (i != 1) {
        if (i != 2) {
            return "null"
        }
        return "Vertical"
    }
    return "Horizontal"
}

/**
 * 1 is Wrap and 2 is Expand; other codes yield "null".
 */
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
 * One step of a running hash: add offset to the value's hash, then multiply by factor, with Int
 * overflow wrapping silently. For a float hash h, offset 7 and factor 31 give (h + 7) * 31.
 */
inline fun hashFloat(value: Float, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

/**
 * Long.hashCode xors the high and low 32 bits together, so 1L and 1L shl 32 both hash to 1 before
 * offset and factor apply.
 */
inline fun hashLong(value: Long, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

/**
 * Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) is 1231 * 31 =
 * 38161.
 */
inline fun hashBoolean(value: Boolean, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

// Steps the buffer back by the consumed bytes before packing the decode result.
fun ByteBuffer.decodeUtf8Position(consumed: Int, limit: Int, startBytePosition: Int, prefixChars: Int): Long {
    (this as Buffer).position(position() - consumed)
    // The step before hands consumed bytes back, so position 12 with consumed 3 becomes 9. Then
    // limit 10, startBytePosition 4 and prefixChars 2 pack as 6 shl 32 or 2 = 25769803778.
    return decodeUtf8Result(limit - startBytePosition, prefixChars)
}

/**
 * Always throws through prematureEndOfStream; the Nothing type lets callers use it as an
 * expression, such as after an elvis operator.
 */
fun prematureEnd(size: Int): Nothing {
    prematureEndOfStream(size)
}

/**
 * Always throws an IllegalArgumentException naming value and forParameter, through
 * failLongToIntConversion.
 */
fun failLongToInt(value: Long, forParameter: String): Nothing {
    failLongToIntConversion(value, forParameter)
}

/**
 * The URL is applied before block runs, so anything block sets on the URL wins over input.
 */
fun buildRequestWithUrl(input: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply {
        url(input)
        block()
    }
}

/**
 * Each call gets a fresh builder, configured only by block, with no URL preset.
 */
fun buildRequest(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply(block)
}

/** Ends the current group (a node when isNode), starts the replaceable group key and returns its remembered value. */
fun Composer.rememberedInNextGroup(isNode: Boolean, key: Int): Any? {
    // The current group is closed first, so the next key opens a sibling of it rather than a
    // child.
    end(isNode)
    startReplaceableGroup(key)
    // The value is read after startReplaceableGroup, so it comes from the new group's slot;
    // Compose gives Composer.Empty when nothing has been remembered there yet.
    return rememberedValue()
}

/**
 * For example, ("id=", 5, ";") gives "id=5;".
 */
fun concatWithInt(prefix: String, value: Int, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Writes into the caller's builder and returns all of its text, not just the appended part: a
 * builder holding "x=" with 1.5f and ';' returns "x=1.5;".
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

/**
 * Same as appendFloatAndChar for an Int: a builder holding "n=" with 3 and ')' returns "n=3)".
 */
fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

/**
 * Returns the builder unfinished, so the caller can keep appending before calling toString.
 */
fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * For example, ("(", 3, ", ", 4, ")") holds "(3, 4)".
 */
fun builderWithTwoInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

fun builderWithStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

/**
 * Builds a one-receiver property reference from owner, name and the JVM getter signature, and lets
 * factory turn it into the KProperty1 that is returned; flags pass through unchanged.
 */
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

/** A layout node's composite key hash: remembered, and set on the node through setKeyHash. */
fun updateCompositeKeyHash(keyHash: Int, composer: Composer, appliedKeyHash: Int, setKeyHash: (Nothing, Int) -> Unit) {
    // keyHash goes into the current remembered slot, while appliedKeyHash is the value that
    // reaches the node.
    composer.updateRememberedValue(keyHash)
    // Composer.apply only schedules setKeyHash. It runs against the current node with
    // appliedKeyHash when the composer applies its changes, not during this call.
    composer.apply(appliedKeyHash, setKeyHash)
}

/**
 * content runs before composer.startReplaceableGroup(groupKey). Keep this order.
 */
@JvmName("invokeWithIndex")
fun invokeWithIndex(changed: Int, content: ComposableLambda, updater: SkippableUpdater<*>, composer: Composer, groupKey: Int) {
    // The groups that content opens are recorded before groupKey's group, so they sit ahead of it
    // rather than inside it.
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(groupKey)
}

fun appendValueAndText(value: Long, builder: StringBuilder, text: String) {
    // toULong keeps all 64 bits, so the Long is read back as the same packed Color, and its
    // toString text is appended before text.
    builder.append(Color(value.toULong()).toString())
    builder.append(text)
}

/** Runs a layout node's modifier materializer (LayoutKt.modifierMaterializerOf) for Java, then starts group [groupKey]. */
fun invokeContentWithUpdater(composer: Composer, content: (SkippableUpdater<*>, Composer, Int) -> Unit, target: Composer, changed: Int, groupKey: Int) {
    // The updater wraps composer, while content receives target as its Composer argument and
    // changed as its flags. As in invokeWithIndex, content runs before groupKey's group starts.
    content.invoke(SkippableUpdater<Any>(composer), target, changed)
    composer.startReplaceableGroup(groupKey)
}

/** Ends four groups in turn; each flag tells whether that group is a node. */
fun Composer.endGroups(isNode1: Boolean, isNode2: Boolean, isNode3: Boolean, isNode4: Boolean) {
    // Each end closes the innermost open group, so isNode1 describes the group opened last and
    // isNode4 the outermost of the four.
    end(isNode1); end(isNode2); end(isNode3); end(isNode4)
}

fun throwClassCast(value: Any?) {
    // Always throws a ClassCastException without a message, whatever value holds.
    throw ClassCastException()
}

fun HttpRequestBuilder.takeUrlFrom(source: Url, block: HttpRequestBuilder.() -> Unit, target: HttpRequestBuilder) {
    // Copies source's parts into this builder's URL. block then runs with target as its receiver,
    // and target may be a different builder from this one.
    url.takeFrom(source)
    target.block()
}

fun logWarning(message: String, value: Int, tag: String) {
    // The number follows the message with no separator, so ("retries=", 3) logs "retries=3" under
    // tag.
    Log.w(tag, StringBuilder(message).append(value).toString())
}

// Moves the buffer to an absolute array index before packing the decode result.
fun ByteBuffer.decodeUtf8AtOffset(prefix: Int, limit: Int, startBytePosition: Int, prefixChars: Int): Long {
    (this as Buffer).position(prefix - arrayOffset())
    // The step before turns prefix, an index into the backing array, into a buffer position: with
    // arrayOffset 16, prefix 20 gives position 4. The result is packed as in decodeUtf8Position.
    return decodeUtf8Result(limit - startBytePosition, prefixChars)
}

// Ends a node group when isNode, else a replaceable group (ComposerImpl's private end(isNode)).
private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

// ktor-io's internal helpers (ktor 3 keeps only failLongToIntConversion, still internal). A decode result holds the
// decoded char count in its high 32 bits and the bytes still needed in its low 32 bits.
private fun decodeUtf8Result(numberOfChars: Int, requireBytes: Int): Long =
    numberOfChars.toLong() shl 32 or (requireBytes.toLong() and 0xffffffffL)

/**
 * For example, size 8 throws an EOFException reading "Premature end of stream: expected 8 bytes".
 */
private fun prematureEndOfStream(size: Int): Nothing =
    throw EOFException("Premature end of stream: expected $size bytes")

/**
 * For example, value 3000000000, which is beyond Int.MAX_VALUE 2147483647, with name "length"
 * gives "Long value 3000000000 of length doesn't fit into 32-bit integer".
 */
private fun failLongToIntConversion(value: Long, name: String): Nothing =
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")

/** Runs a composable body for a class that Java hands to Compose as a compiled (Composer, Int) lambda. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** Java's composable lambdas (typed as giving Any?) as the Unit lambdas Compose takes; only the type changes. */
@Suppress("UNCHECKED_CAST")
private fun <T> lambda(block: Any?): T = block as T

/** A packed colour (as Java holds it) back to a Color. */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Color.value is a ULong and toLong keeps its bits, so the private color helper restores the same
 * Color. An opaque sRGB colour has its alpha in the top byte, so its Long is negative.
 */
fun surfaceColor(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/**
 * Uses the same bit-for-bit packing as surfaceColor, for the colour of content drawn on the
 * surface; the two functions below work the same way.
 */
fun onSurfaceColor(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

fun onSurfaceVariantColor(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

fun backgroundColor(scheme: ColorScheme): Long = scheme.background.value.toLong()

/** RoundedCornerShape(size.dp). */
fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/**
 * Both numbers are dp: horizontal pads start and end, and vertical pads top and bottom, so (16f,
 * 8f) gives 16.dp and 8.dp.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * One value sets both width and height, so 24f makes a 24.dp square.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/**
 * Sets only the width; the height stays as measured.
 */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/**
 * Uses clickable's defaults, so the element is enabled with no click label or role, and onClick
 * runs on each click.
 */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** Updater.set for Java: writes the value to the node when it is new or changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** material3 Surface for Java, as [ModalBottomSheet] takes it. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(color(color)).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Any?,
) = androidx.compose.material3.Surface(
    modifier, shape, color(color), color(contentColor), tonalElevation.dp, shadowElevation.dp, border, lambda(content)
)

/** material3 Scaffold for Java; the floating button keeps its default place (no screen sets one). */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Any? = {},
    bottomBar: @Composable () -> Any? = {},
    snackbarHost: @Composable () -> Any? = {},
    floatingActionButton: @Composable () -> Any? = {},
    floatingActionButtonPosition: Int = 0,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(color(containerColor)).value.toLong(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Any?,
) = androidx.compose.material3.Scaffold(
    modifier, lambda(topBar), lambda(bottomBar), lambda(snackbarHost), lambda(floatingActionButton),
    containerColor = color(containerColor), contentColor = color(contentColor), contentWindowInsets = contentWindowInsets,
    content = lambda(content)
)

/** material3 AlertDialog for Java. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Any?,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Any?)? = null,
    icon: @Composable (() -> Any?)? = null,
    title: @Composable (() -> Any?)? = null,
    text: @Composable (() -> Any?)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
    iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
    titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
    textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: DialogProperties = DialogProperties(),
) = androidx.compose.material3.AlertDialog(
    onDismissRequest, lambda(confirmButton), modifier, lambda(dismissButton), lambda(icon), lambda(title), lambda(text),
    shape, color(containerColor), color(iconContentColor), color(titleContentColor), color(textContentColor),
    tonalElevation.dp, properties
)

/**
 * material3 Text for Java. Font size, style, letter spacing, alignment, line height and overflow stay
 * at their defaults (no Java caller sets them).
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 0,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color(color), fontWeight = fontWeight, fontFamily = fontFamily, textDecoration = textDecoration,
    softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style
)

/** infiniteRepeatable for Java, starting at once. */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

/** A corner of [size] dp, for Java. */
fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

/**
 * material3 ModalBottomSheet for Java: Dp as Float, Color as packed Long, composable lambdas of any result
 * (as Java's ComposableLambda is typed), the same defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Float = BottomSheetDefaults.SheetMaxWidth.value,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Long = BottomSheetDefaults.ContainerColor.value.toLong(),
    contentColor: Long = contentColorFor(color(containerColor)).value.toLong(),
    tonalElevation: Float = 0f,
    scrimColor: Long = BottomSheetDefaults.ScrimColor.value.toLong(),
    dragHandle: @Composable (() -> Any?)? = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable ColumnScope.() -> Any?,
) = androidx.compose.material3.ModalBottomSheet(
    onDismissRequest, modifier, sheetState, sheetMaxWidth.dp, shape, color(containerColor), color(contentColor),
    tonalElevation.dp, color(scrimColor), lambda(dragHandle), contentWindowInsets, properties, lambda(content)
)
