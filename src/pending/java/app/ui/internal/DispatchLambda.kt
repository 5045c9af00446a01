package app.ui.internal

import D.a2_2
import D.b2_2
import D.f1_2
import F.h0_2
import F.p1_2
import android.view.View
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/** Several small lambda bodies in one class; [kind] selects the body that runs. */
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
        inProgress: p1_2,
        onDataAvail: h0_2,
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
                val f = (r1 as p1_2).value as u.g_2
                val s = s as app.ui.internal.G_2
                val exprs = v.N_2(s.c.e.value as y3.g_2, f)
                return u.m_2(s, f, t1 as u.b_2, exprs)
            }

            1 -> {
                val layer = r1 as w.m_2
                // This stays null whenever E0 returns no rect.
                var result: W.d_2? = null
                val rect = w.m_2.E0(layer, s as k0.t_2, t1 as () -> Any?)
                if (rect != null) {
                    val coordinates = layer.F_3 as r.s_2
                    // Throws IllegalStateException with this message when F0.k_2.a(coordinates.M,
                    // 0L) holds.
                    check(!F0.k_2.a(coordinates.M, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = coordinates.H0(coordinates.M, rect)
                    // The offset is negated on both axes before it is applied to rect.
                    result = rect.f(F.t_2.e(-W.c_2.d(offset), -W.c_2.e(offset)))
                }
                return result
            }

            2 -> {
                val state = r1 as a2_2
                val onExpandedChange = state.c.c
                // The callback's result must be a Boolean, or the cast throws.
                val c = onExpandedChange.invoke(b2_2.Expanded) as Boolean
                if (c) {
                    x4.c_2.s0(
                        s as L4.E_2,
                        null,
                        null,
                        f1_2(t1 as a2_2, null),
                        3
                    )
                }
                // Returns true even when the callback returned false and s0 was skipped.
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
                val text = t1 as a5.a_2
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
                val c = r1 as c5.g_2
                val b = c.b
                val chain: Iterable<*> =
                    if (b != null) {
                        val p = s as List<Certificate>
                        b.E(
                            t1 as String,
                            p
                        )
                    } else {
                        s as List<Certificate>
                    }
                // The result is a new list. It throws ClassCastException if any element is not an
                // X509Certificate.
                return (chain as Iterable<Certificate>).map { it as X509Certificate }
            }

            else -> {
                val b = (r1 as c5.g_2).b!!
                val list = (s as c5.p_2).a()
                return b.E((t1 as c5.a_2).i.d, list)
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
                val delegate = r1 as m0.K_2
                val layoutDelegate = delegate.M
                var i = 0
                // The counter is reset before children are marked for the new pass.
                layoutDelegate.j = 0
                val children = layoutDelegate.a.t()
                val count = children.s
                if (count > 0) {
                    val content = children.q
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).M.p!!
                        // The last value of x is saved in w. Then x is set to Int.MAX_VALUE, which
                        // means not yet placed in this pass.
                        child.w = child.x
                        child.x = Int.MAX_VALUE
                        if (child.y == 2) {
                            child.y = 3
                        }
                    } while (++index < count)
                }
                delegate.G(m0.f_2.s)
                val lookahead = delegate.l().X_3
                if (lookahead != null) {
                    val placing = lookahead.w
                    val list = (t1 as m0.N_2).a.m()
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as androidx.compose.ui.node.a_2).L.c.F0()
                        if (childLookahead != null) {
                            childLookahead.w = placing
                        }
                    }
                }
                (s as m0.S_2).m0().e()
                // X_3 is read again here because e() ran in between.
                if (delegate.l().X_3 != null) {
                    val list = (t1 as m0.N_2).a.m()
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as androidx.compose.ui.node.a_2).L.c.F0()
                        if (childLookahead != null) {
                            childLookahead.w = false
                        }
                    }
                }
                val placedChildren = delegate.M.a.t()
                val placedCount = placedChildren.s
                if (placedCount > 0) {
                    val content = placedChildren.q
                    do {
                        // Throws if a child has no p.
                        val child = (content[i] as androidx.compose.ui.node.a_2).M.p!!
                        val previous = child.w
                        val current = child.x
                        // Children that were placed before but not in this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.i0()
                        }
                    } while (++i < placedCount)
                }
                delegate.G(m0.f_2.t)
            }

            4 -> {
                val view: View = r1 as n0.a_2
                // The listener is removed first, then clipToBounds is taken out of the parent's
                // collection.
                view.removeOnAttachStateChangeListener(s as n0.B)
                val clipToBounds = t1 as n0.W0_2
                val parent = A2.d_2.k0(view)
                parent.a.remove(clipToBounds)
            }

            else -> {
                // When enabled, the Boolean in third is toggled. Otherwise dispatch runs and its
                // result is discarded.
                val enabled = (r1 as p1_2).value as Boolean
                if (enabled) {
                    val clipToBounds = t1 as h0_2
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
