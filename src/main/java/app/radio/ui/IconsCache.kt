package app.radio.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons the station screens draw; each icon is built once, on first use, and cached. */
object IconsCache {
    fun closeIcon(): ImageVector = Icons.Filled.Close

    /** The unbind-device icon. */
    fun connectedIcon(): ImageVector = Icons.Filled.LinkOff

    fun backButtonIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    fun arrowIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
