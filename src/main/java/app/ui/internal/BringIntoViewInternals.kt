package app.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// foundation's bring-into-view nodes (internal there), with the members DispatchLambda kind 1 uses.

/** A node that brings a child's rect into view through its responder. */
interface BringIntoViewResponderNode {
    val responder: Any

    /** The rect that boundsProvider gives for childCoordinates, in this node's coordinates; null when detached. */
    fun localRect(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?): Rect?
}

/** The responder of a scrollable container. */
interface ContentInViewNode {
    val viewportSize: IntSize

    /** How far the container scrolls to show childBounds in a viewport of containerSize. */
    fun computeDestination(childBounds: Rect, containerSize: IntSize): Offset
}
