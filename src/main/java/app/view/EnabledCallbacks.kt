package app.view

/**
 * androidx.activity's OnBackPressedDispatcher as EnabledCallbacksUpdater sees it: there updateEnabledCallbacks is
 * private, so this names only the method the reference calls.
 */
interface EnabledCallbacks {
    fun updateEnabledCallbacks()
}
