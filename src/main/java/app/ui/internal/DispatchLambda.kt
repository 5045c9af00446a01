/*
 * Packs several unrelated zero-argument bodies into one class: invoke switches on kind and casts
 * its three untyped slots to the types that branch expects. Kinds 0 to 2 and 6 compute their
 * result inline. Kinds 3 to 5 call invokeAction, which switches on kind again and returns Unit.
 * Any other kind goes to cleanedCertificates, which switches a third time. The slots are fixed at
 * construction, so each kind must be paired with objects of the matching types, or the first cast
 * throws ClassCastException.
 */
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
     * The arguments are stored in a different order from how they are passed: enabled becomes
     * first, dispatch becomes second and toggled becomes third. Kind is fixed at 5.
     */
    constructor(
        dispatch: () -> Any?,
        enabled: State<*>,
        toggled: MutableState<*>,
    ) : this(enabled, dispatch, toggled, 5)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // first is read through State.value on every call, so each call sees the current
                // interval content rather than the content present at construction.
                val intervalContent = (first as State<*>).value as LazyListIntervalContent
                val state = second as LazyListState
                // The key-index map is built from the range that LibraryInternals.nearestRange
                // derives from the list state, together with the same interval content that the
                // provider receives.
                val keyIndexMap = NearestRangeKeyIndexMap(LibraryInternals.nearestRange(state), intervalContent)
                return LazyListItemProviderImpl(state, intervalContent, third as LazyItemScopeImpl, keyIndexMap)
            }

            1 -> {
                val node = first as BringIntoViewResponderNode
                // This stays null whenever localRect returns no rect.
                var result: Rect? = null
                // third is passed on as the provider of the rect to bring into view. localRect
                // relates it to the coordinates in second.
                val rect = node.localRect(second as LayoutCoordinates, third as () -> Rect?)
                if (rect != null) {
                    val responder = node.responder as ContentInViewNode
                    // Throws IllegalStateException with this message when responder.viewportSize
                    // is IntSize.Zero.
                    check(responder.viewportSize != IntSize.Zero) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = responder.computeDestination(rect, responder.viewportSize)
                    // The destination offset is subtracted, so the rect moves the opposite way.
                    // For example, a rect with top 300 and an offset of (0, 200) comes back with
                    // top 100.
                    result = rect.translate(Offset(-offset.x, -offset.y))
                }
                return result
            }

            2 -> {
                val state = first as SheetState
                val confirmValueChange = LibraryInternals.confirmValueChange(state)
                // The sheet's own confirmation callback is asked about Expanded before anything
                // changes. Its result must be a Boolean, or the cast fails.
                val confirmed = confirmValueChange.invoke(SheetValue.Expanded) as Boolean
                // expand is a suspend call, so it runs in a new coroutine in the scope from
                // second. This branch returns before the sheet has finished expanding.
                if (confirmed) {
                    (second as CoroutineScope).launch {
                        (third as SheetState).expand()
                    }
                }
                // Returns true even when the callback returned false and launch was skipped.
                return true
            }

            // Kinds 3, 4 and 5 share this code, and invokeAction tells them apart by switching on
            // kind again. Kind 5 runs that method's else branch.
            3 -> {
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
                val field = third as FieldSpec
                // The message is returned, not thrown. first and second are formatted with their
                // string forms, so a null value appears as the text null.
                return "Attempting to assign conflicting values '$first' and '$second' to field '${field.name}'"
            }

            else -> return cleanedCertificates()
        }
    }

    /**
     * Kind 7 falls back to the unchanged list when cleaner is null. Every other kind throws
     * NullPointerException at cleaner!!.
     */
    fun cleanedCertificates(): List<*> {
        when (kind) {
            7 -> {
                val pinner = first as CertificatePinner
                // When the pinner has no cleaner, the certificates in second are used unchanged.
                val cleaner = LibraryInternals.certificateChainCleaner(pinner)
                val chain: Iterable<*> =
                    if (cleaner != null) {
                        val certificates = second as List<Certificate>
                        // third supplies the host name that clean receives with the list.
                        cleaner.clean(
                            certificates,
                            third as String
                        )
                    } else {
                        second as List<Certificate>
                    }
                // Every element is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException here.
                return (chain as Iterable<Certificate>).map { it as X509Certificate }
            }

            else -> {
                val cleaner = LibraryInternals.certificateChainCleaner(first as CertificatePinner)!!
                // Kinds other than 7 take their chain from the handshake in second and the host
                // from the address in third.
                val list = (second as Handshake).peerCertificates
                return cleaner.clean(list, (third as Address).url.host)
            }
        }
    }

    /**
     * Kind 3 places a node's children and marks those left unplaced. Kind 4 detaches two listeners
     * from a view. Any other kind either toggles a flag or dispatches.
     */
    fun invokeAction() {
        when (kind) {
            3 -> {
                val delegate = first as MeasurePassDelegate
                val layoutDelegate = delegate.layoutDelegate
                // i is used only by the second loop over the children, which runs after placement.
                var i = 0
                // The place-order counter restarts at 0 before any child is placed in this pass.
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
                        // Only a usageByParent of exactly 2 is rewritten to 3; other values are
                        // kept.
                        if (child.usageByParent == 2) {
                            child.usageByParent = 3
                        }
                    } while (++index < count)
                }
                // clearUsed runs on every child alignment-lines owner before placement, and
                // saveUsed runs after the marking loop, so the two calls bracket placeChildren.
                delegate.forEachChildAlignmentLinesOwner(AlignmentLinesBlocks.clearUsed)
                val lookahead = delegate.innerCoordinator.lookaheadDelegate
                if (lookahead != null) {
                    // Each child's lookahead delegate takes on the parent's isPlacingForAlignment
                    // flag before placement. Children without a lookahead delegate are skipped.
                    val placing = lookahead.isPlacingForAlignment
                    val list = (third as LayoutNodeLayoutDelegate).layoutNode.children
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placing
                        }
                    }
                }
                (second as NodeCoordinator).measureResult.placeChildren()
                // lookaheadDelegate is read again here because placeChildren() ran in between.
                if (delegate.innerCoordinator.lookaheadDelegate != null) {
                    val list = (third as LayoutNodeLayoutDelegate).layoutNode.children
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            // After placement the flag is cleared on the same children, whatever
                            // value it was given before.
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
                        // For example, a child with previousPlaceOrder 2 whose placeOrder is still
                        // Int.MAX_VALUE was not placed this time and is marked. A child that was
                        // already at Int.MAX_VALUE in both fields is left alone.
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
                val view: View = first as AbstractComposeView
                // The attach listener is removed first, then poolingListener is taken out of the view's
                // pooling container listeners.
                view.removeOnAttachStateChangeListener(second as View.OnAttachStateChangeListener)
                val poolingListener = third as PoolingContainerListener
                view.removePoolingContainerListener(poolingListener)
            }

            else -> {
                // first must hold a Boolean. When it is true, the flag in third is flipped, so
                // false becomes true, and dispatch is not called.
                val enabled = (first as State<*>).value as Boolean
                if (enabled) {
                    val toggled = third as MutableState<Any?>
                    val current = toggled.value as Boolean
                    toggled.value = !current
                } else {
                    // When the state is false, the function in second is called and its result is
                    // dropped. The toggled state stays as it is.
                    val dispatch = second as () -> Any?
                    dispatch.invoke()
                }
            }
        }
    }
}
