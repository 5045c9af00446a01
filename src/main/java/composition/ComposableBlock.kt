package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The composable lambda instance that activity-compose's setContent wraps around an activity's
 * content: [block] is a (Composer, Int) function, restartable under [key].
 */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { lambda(currentComposer, 0) }
}
