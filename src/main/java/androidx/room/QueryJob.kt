package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job CoroutinesRoom.execute launches on the query dispatcher: runs the query and resumes the
 * suspended caller with its result or its failure.
 */
class QueryJob<R>(private val callable: Callable<R>, private val continuation: CancellableContinuation<R>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val result = callable.call()
            continuation.resume(result)
        } catch (exception: Throwable) {
            continuation.resumeWithException(exception)
        }
    }
}
