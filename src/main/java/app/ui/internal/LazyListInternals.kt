package app.ui.internal

import androidx.compose.foundation.lazy.LazyListState

// foundation's lazy-list item provider parts (internal or private there), as DispatchLambda kind 0 builds them.

/** The items and item contents a LazyListScope block declared. */
class LazyListIntervalContent

/** The scope the item contents run in. */
class LazyItemScopeImpl

/** The keys of the items in range, from intervalContent, by index. */
class NearestRangeKeyIndexMap(val range: IntRange, val intervalContent: LazyListIntervalContent)

/** The item provider of a lazy list. */
class LazyListItemProviderImpl(
    val state: LazyListState,
    val intervalContent: LazyListIntervalContent,
    val itemScope: LazyItemScopeImpl,
    val keyIndexMap: NearestRangeKeyIndexMap,
)
