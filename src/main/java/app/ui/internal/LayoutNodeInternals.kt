package app.ui.internal

import androidx.compose.ui.layout.MeasureResult

// compose-ui's layout-node internals, with the members DispatchLambda kind 3 (MeasurePassDelegate's
// layoutChildren block) uses.

interface LayoutNode {
    val layoutDelegate: LayoutNodeLayoutDelegate
    val nodes: NodeChain

    /** The children, as a vector whose content holds size of them. */
    val _children: ChildVector

    val children: List<LayoutNode>
}

interface ChildVector {
    val size: Int
    val content: Array<Any?>
}

interface LayoutNodeLayoutDelegate {
    val layoutNode: LayoutNode
    var nextChildPlaceOrder: Int
    val measurePassDelegate: MeasurePassDelegate?
}

interface MeasurePassDelegate {
    val layoutDelegate: LayoutNodeLayoutDelegate
    var previousPlaceOrder: Int
    var placeOrder: Int

    /** The UsageByParent ordinal: 2 is InLayoutBlock, 3 NotUsed. */
    var usageByParent: Int
    val innerCoordinator: NodeCoordinator

    fun forEachChildAlignmentLinesOwner(block: (AlignmentLinesOwner) -> Unit)

    fun markSubtreeAsNotPlaced()
}

interface NodeChain {
    val outerCoordinator: NodeCoordinator
}

interface NodeCoordinator {
    val lookaheadDelegate: LookaheadDelegate?
    val measureResult: MeasureResult
}

interface LookaheadDelegate {
    var isPlacingForAlignment: Boolean
}

interface AlignmentLinesOwner {
    val alignmentLines: AlignmentLines
}

interface AlignmentLines {
    var usedDuringParentLayout: Boolean
    var previousUsedDuringParentLayout: Boolean
}

/** The two blocks layoutChildren runs over the children's alignment lines, before and after placing them. */
object AlignmentLinesBlocks {
    val clearUsed: (AlignmentLinesOwner) -> Unit = { it.alignmentLines.usedDuringParentLayout = false }
    val saveUsed: (AlignmentLinesOwner) -> Unit = {
        it.alignmentLines.previousUsedDuringParentLayout = it.alignmentLines.usedDuringParentLayout
    }
}
