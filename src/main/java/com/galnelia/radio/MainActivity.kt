/*
 * Sets up the app's Compose screen. On creation it reads the saved dark-theme flag from private
 * preferences into observable state and registers a preference listener built with this activity.
 * It then installs a Compose content block. If the window's content area already holds a
 * ComposeView, that view is reused. Otherwise a new one is created, the decor view is given this
 * activity as any missing lifecycle, view-model-store or saved-state owner, and the view becomes
 * the content.
 */
package com.galnelia.radio

import androidx.activity.ComponentActivity
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import composition.ComposableBlock
import lambdas.SelectorLambda
import layout.ContentLayout
import androidx.compose.ui.platform.ComposeView
import app.ui.stations.PreferencesListener
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class MainActivity : ComponentActivity() {
    
    /**
     * Starts false until onCreate loads the stored value. Under structural equality, assigning a
     * value equal to the current one does not count as a change, so it causes no recomposition.
     */
    @JvmField
    val darkThemeState: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    // SharedPreferences holds its listeners weakly; this reference keeps the listener alive.
    private var preferencesListener: PreferencesListener? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("432Radio", "MainActivity onCreate - START")
        Log.d("432Radio", "China Release Market Initialized (No Ads, No Google Play)")
        
        // 加载主题偏好
        val prefs = getSharedPreferences("retune432_settings", MODE_PRIVATE)
        // An absent key yields false, which matches the state's initial value.
        val isDarkTheme = prefs.getBoolean("dark_theme", false)
        darkThemeState.value = isDarkTheme
        Log.d("432Radio", "Initial dark theme: ${darkThemeState.value}")
        
        // 注册偏好设置变化监听器
        prefs.registerOnSharedPreferenceChangeListener(PreferencesListener(this).also { preferencesListener = it })
        
        val content = ComposableBlock(-1707945040, SelectorLambda(11, this), true)
        // 复用已有的 Compose 视图，否则新建并挂到窗口上
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView
        if (existingView != null) {
            // A null parent lets the view find its recomposer through the window instead of
            // joining an enclosing composition.
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val newView = ComposeView(this)
            newView.setParentCompositionContext(null)
            newView.setContent(content)
            val decorView = window.decorView
            // The ComposeView looks these owners up on the view tree when it attaches, so they
            // must be set before setContentView. Owners that are already present are kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(newView, ContentLayout.defaultParams)
        }
    }
}
