package app.view

import android.view.View
import android.view.ViewParent
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda

// Merged one-argument lambdas over a view; [kind] selects the body that runs.
class ViewLookup(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val parentViewFinder = ViewLookup(0)
        @JvmField
        val taggedViewFinder = ViewLookup(1)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as View
                // The topmost view's parent is a ViewParent that is not a View. In that case the
                // result is null.
                val parent: ViewParent? = view.parent
                return if (parent is View) parent else null
            }
            else -> {
                val view = p1 as View
                // Only a SavedStateRegistryOwner is returned. A missing tag or a tag of any other type gives
                // null.
                val tag = view.getTag(2131296420)
                return if (tag is SavedStateRegistryOwner) tag else null
            }
        }
    }
}
