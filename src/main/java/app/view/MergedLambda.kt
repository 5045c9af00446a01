/*
 * One function class stands in for several callbacks, and kind fixes what receiver and payload
 * hold. Kinds 1 and 2 build DisposableEffect results, and kind 3 handles text input. Every other
 * kind takes a Throwable and releases something.
 */
package app.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.ui.stations.AppBackgroundObserver
import app.ui.stations.ListenerDisposable
import androidx.navigation.NavController
import android.content.Context
import android.os.CancellationSignal
import androidx.lifecycle.LifecycleOwner
import app.ui.stations.StateHolder
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Mutex
import app.channels.HandlerContext

// Several merged one-argument lambdas; [kind] selects the body that runs.
class MergedLambda(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            // Kinds 1 and 2 share createDisposableEffect, which switches on kind again: 1
            // registers a lifecycle observer and 2 registers a navigation listener.
            1 -> return createDisposableEffect(p1 as DisposableEffectScope)
            2 -> return createDisposableEffect(p1 as DisposableEffectScope)
            3 -> {
                val text = p1 as String
                val upperState = receiver as MutableState<String?>
                // Locale.ROOT keeps the result the same on every device; under a Turkish locale,
                // "i" would become "İ" instead of "I".
                val upper = text.uppercase(Locale.ROOT)
                upperState.value = upper
                (payload as MutableState<String?>).value = null
                return Unit
            }

            4 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable?) {
        // Kind 0 cancels a signal and a job, and kind 4 drops a posted Runnable. Any other kind
        // unlocks receiver as a Mutex with payload as the owner, which throws
        // IllegalStateException if the mutex is unlocked or held by another owner.
        when (kind) {
            0 -> {
                // A null signal is skipped, but the job is cancelled in every case; a null cause
                // means the default CancellationException.
                val signal = receiver as CancellationSignal?
                signal?.cancel()
                (payload as Job).cancel(null)
                return
            }
            // A posted callback that has not run yet is removed from the handler's queue and never
            // runs.
            4 -> {
                (receiver as HandlerContext).handler.removeCallbacks(payload as Runnable)
                return
            }
            else -> {
                (receiver as Mutex).unlock(payload)
                return
            }
        }
    }

    fun createDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            1 -> {
                val context = payload as Context?
                val observer = AppBackgroundObserver(context)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned ListenerDisposable holds the same owner and observer that were just registered.
                return ListenerDisposable(owner, 10, observer)
            }

            else -> {
                val currentRoute = payload as MutableState<String?>
                val listener = StateHolder(currentRoute)
                val controller: NavController = receiver as NavHostController
                controller.addOnDestinationChangedListener(listener)
                val backQueue = controller.currentBackStack.value
                // With an empty back stack, currentRoute is left as it is.
                if (!backQueue.isEmpty()) {
                    // Report the route of the entry currently on top right away.
                    val entry = backQueue.last() as NavBackStackEntry
                    val destination = entry.destination
                    entry.arguments
                    // The route can be null, and then the state is set to null.
                    currentRoute.value = destination.route
                }
                return ListenerDisposable(controller, 11, listener)
            }
        }
    }
}
