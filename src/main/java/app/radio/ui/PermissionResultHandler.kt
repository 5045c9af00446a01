/*
 * Routes one argument into a shared MutableState chosen by variant: a list, a copied
 * Configuration, true after logging permission results, or a string for unlisted variants. Variant
 * 6 instead reads the state as a graphics layer's alpha. Variant 2 returns an empty dispose
 * result; every other variant returns Unit.
 */
package app.radio.ui

import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

class PermissionResultHandler(val state: MutableState<Any?>, val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun updateText(text: String) {
        state.value = text
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> state.value = p1 as List<*>
            1 -> state.value = Configuration(p1 as Configuration)
            2 -> return (p1 as DisposableEffectScope).onDispose { }
            5 -> {
                val results = p1 as Map<*, *>
                Log.d("432Radio", "Permission results: $results")
                state.value = true
            }
            // The state must hold a Number here, or the cast throws.
            6 -> (p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            else -> updateText(p1 as String)
        }
        return Unit
    }
}
