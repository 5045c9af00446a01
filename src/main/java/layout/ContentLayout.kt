package layout

import android.view.ViewGroup

/** activity-compose's layout parameters for an activity's content view (private in the library). */
object ContentLayout {
    val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
