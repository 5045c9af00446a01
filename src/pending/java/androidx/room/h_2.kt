package androidx.room

import F.N_2
import F.O_2
import F.h0_2
import L4.l0_2
import W1.E_2
import W1.m_2
import W1.o_2
import W1.r_2
import android.content.Context
import android.os.CancellationSignal
import androidx.lifecycle.u_2
import app.ui.stations.StateHolder
import java.util.Locale
import kotlin.jvm.internal.Lambda
import p.Q_2

// Several merged one-argument lambdas; [kind] selects the body that runs.
class h_2(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 0, 4 and any other value except 1, 2 and 3 all go through invoke(Throwable?) and
     * return Unit. An argument of the wrong type fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            1 -> return createDisposableEffect(p1 as O_2)
            2 -> return createDisposableEffect(p1 as O_2)
            3 -> {
                val text = p1 as String
                val upperState = receiver as h0_2<String?>
                // Locale.ROOT keeps the result the same on every device locale. Default-locale
                // casing changes some letters, such as the Turkish dotted i.
                val upper = text.uppercase(Locale.ROOT)
                upperState.value = upper
                (payload as h0_2<String?>).value = null
                return unit
            }

            4 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            else -> {
                invoke(p1 as Throwable?)
                return unit
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // The signal may be null. The job in payload is cancelled either way, with no
                // cause.
                val signal = receiver as CancellationSignal?
                signal?.cancel()
                (payload as l0_2).cancel(null)
                return
            }
            4 -> {
                (receiver as M4.d_2).q.removeCallbacks(payload as Runnable)
                return
            }
            else -> {
                (receiver as U4.d_2).f(payload)
                return
            }
        }
    }

    fun createDisposableEffect(scope: O_2): N_2 {
        when (kind) {
            1 -> {
                val context = payload as Context?
                val observer = o_2(2, context)
                val owner = receiver as u_2
                owner.f().a(observer)
                // The returned Q_2 holds the same owner and observer that were just registered.
                return Q_2(owner, 10, observer)
            }

            else -> {
                val currentRoute = payload as h0_2<String?>
                val listener = StateHolder(currentRoute)
                val controller: r_2 = receiver as E_2
                // The listener is added before the top entry is read, so route changes after this
                // point reach it.
                controller.q.add(listener)
                val backQueue = controller.g
                // With an empty back queue, currentRoute keeps its previous value until the
                // listener reports one.
                if (!backQueue.isEmpty()) {
                    // Report the route of the entry currently on top right away.
                    val entry = backQueue.last() as m_2
                    val destination = entry.r
                    entry.g()
                    currentRoute.value = destination.x
                }
                return Q_2(controller, 11, listener)
            }
        }
    }
}
