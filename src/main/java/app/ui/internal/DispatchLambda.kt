package app.ui.internal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import android.view.View
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

/** Several small lambda bodies in one class; [kind] selects the body that runs. */
@OptIn(ExperimentalMaterial3Api::class)
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The arguments are stored in a different order from how they are passed: inProgress becomes
     * first, dispatch becomes second and onDataAvail becomes third. Kind is fixed at 5.
     */
    constructor(
        dispatch: () -> Any?,
        inProgress: State<*>,
        onDataAvail: MutableState<*>,
    ) : this(inProgress, dispatch, onDataAvail, 5)

    /**
     * Kinds 0 to 6 are handled here. Any other kind goes to cleanedCertificates.
     */
    override fun invoke(): Any? {
        val q = kind
        val t1 = third
        val s = second
        val r1 = first
        when (q) {
            0 -> {
                val f = (r1 as State<*>).value as LazyListIntervalContent
                val s = s as LazyListState
                val exprs = NearestRangeKeyIndexMap(LibraryInternals.nearestRange(s), f)
                return LazyListItemProviderImpl(s, f, t1 as LazyItemScopeImpl, exprs)
            }

            1 -> {
                val layer = r1 as BringIntoViewResponderNode
                // This stays null whenever localRect returns no rect.
                var result: Rect? = null
                val rect = layer.localRect(s as LayoutCoordinates, t1 as () -> Rect?)
                if (rect != null) {
                    val coordinates = layer.responder as ContentInViewNode
                    // Throws IllegalStateException with this message when coordinates.viewportSize
                    // is IntSize.Zero.
                    check(coordinates.viewportSize != IntSize.Zero) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = coordinates.computeDestination(rect, coordinates.viewportSize)
                    // The offset is negated on both axes before it is applied to rect.
                    result = rect.translate(Offset(-offset.x, -offset.y))
                }
                return result
            }

            2 -> {
                val state = r1 as SheetState
                val onExpandedChange = LibraryInternals.confirmValueChange(state)
                // The callback's result must be a Boolean, or the cast throws.
                val c = onExpandedChange.invoke(SheetValue.Expanded) as Boolean
                if (c) {
                    (s as CoroutineScope).launch {
                        (t1 as SheetState).expand()
                    }
                }
                // Returns true even when the callback returned false and launch was skipped.
                return true
            }

            3 -> {
                // Kinds 3, 4 and 5 are handled again by invokeAction, which switches on the same
                // kind.
                invokeAction()
                return Unit
            }

            4 -> {
                invokeAction()
                return Unit
            }

            5 -> {
                invokeAction()
                return Unit
            }

            6 -> {
                val a = r1
                val c = s
                val text = t1 as FieldSpec
                // This only builds the message text. A null value prints as "null".
                return "Attempting to assign conflicting values '$a' and '$c' to field '${text.name}'"
            }

            else -> return cleanedCertificates()
        }
    }

    /**
     * Kind 7 falls back to the unchanged list when b is null. Every other kind throws
     * NullPointerException at b!!.
     */
    fun cleanedCertificates(): List<*> {
        val q = kind
        val t1 = third
        val s = second
        val r1 = first
        when (q) {
            7 -> {
                val c = r1 as CertificatePinner
                val b = LibraryInternals.certificateChainCleaner(c)
                val chain: Iterable<*> =
                    if (b != null) {
                        val p = s as List<Certificate>
                        b.clean(
                            p,
                            t1 as String
                        )
                    } else {
                        s as List<Certificate>
                    }
                // The result is a new list. It throws ClassCastException if any element is not an
                // X509Certificate.
                return (chain as Iterable<Certificate>).map { it as X509Certificate }
            }

            else -> {
                val b = LibraryInternals.certificateChainCleaner(r1 as CertificatePinner)!!
                val list = (s as Handshake).peerCertificates
                return b.clean(list, (t1 as Address).url.host)
            }
        }
    }

    fun invokeAction() {
        val q = kind
        val s = second
        val t1 = third
        val r1 = first
        when (q) {
            3 -> {
                val delegate = r1 as MeasurePassDelegate
                val layoutDelegate = delegate.layoutDelegate
                var i = 0
                // The counter is reset before children are marked for the new pass.
                layoutDelegate.nextChildPlaceOrder = 0
                val children = layoutDelegate.layoutNode._children
                val count = children.size
                if (count > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        // The last value of placeOrder is saved in previousPlaceOrder. Then placeOrder is
                        // set to Int.MAX_VALUE, which means not yet placed in this pass.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usageByParent == 2) {
                            child.usageByParent = 3
                        }
                    } while (++index < count)
                }
                delegate.forEachChildAlignmentLinesOwner(AlignmentLinesBlocks.clearUsed)
                val lookahead = delegate.innerCoordinator.lookaheadDelegate
                if (lookahead != null) {
                    val placing = lookahead.isPlacingForAlignment
                    val list = (t1 as LayoutNodeLayoutDelegate).layoutNode.children
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placing
                        }
                    }
                }
                (s as NodeCoordinator).measureResult.placeChildren()
                // lookaheadDelegate is read again here because placeChildren() ran in between.
                if (delegate.innerCoordinator.lookaheadDelegate != null) {
                    val list = (t1 as LayoutNodeLayoutDelegate).layoutNode.children
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                val placedChildren = delegate.layoutDelegate.layoutNode._children
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    do {
                        // Throws if a child has no measurePassDelegate.
                        val child = (content[i] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        val previous = child.previousPlaceOrder
                        val current = child.placeOrder
                        // Children that were placed before but not in this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.markSubtreeAsNotPlaced()
                        }
                    } while (++i < placedCount)
                }
                delegate.forEachChildAlignmentLinesOwner(AlignmentLinesBlocks.saveUsed)
            }

            4 -> {
                val view: View = r1 as AbstractComposeView
                // The listener is removed first, then clipToBounds is taken out of the view's
                // pooling container listeners.
                view.removeOnAttachStateChangeListener(s as View.OnAttachStateChangeListener)
                val clipToBounds = t1 as PoolingContainerListener
                view.removePoolingContainerListener(clipToBounds)
            }

            else -> {
                // When enabled, the Boolean in third is toggled. Otherwise dispatch runs and its
                // result is discarded.
                val enabled = (r1 as State<*>).value as Boolean
                if (enabled) {
                    val clipToBounds = t1 as MutableState<Any?>
                    val disabledText = clipToBounds.value as Boolean
                    clipToBounds.value = !disabledText
                } else {
                    val r = s as () -> Any?
                    r.invoke()
                }
            }
        }
    }
}
