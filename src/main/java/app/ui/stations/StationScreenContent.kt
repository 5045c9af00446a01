/*
 * Holds ready-made Compose content lambdas as @JvmField values, so each is a single lambda
 * instance a caller can pass straight into a content slot. The receiver type of each one decides
 * where it fits: RowScope ones go inside buttons or rows, LazyItemScope ones become lazy-list
 * items, ColumnScope ones fill cards, and AnimatedVisibilityScope ones are shown by
 * AnimatedVisibility. The three banners share a full-width, 12dp rounded Surface and differ only
 * in background colour and the SettingsComposable preview content they wrap. The JvmName
 * annotation sets the Java facade class, so Java code reads these as static fields of
 * StationScreenContent.
 */
@file:JvmName("StationScreenContent")

package app.ui.stations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Rounded banner backgrounds shown through AnimatedVisibility
@JvmField val FADE_TINTED_BACKGROUND: @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFF14532D).copy(alpha = 0.12f),
        content = SettingsComposable.SuccessPreview.content
    )
}

/**
 * The background is the theme's errorContainer at 50% alpha, so it follows the active colour
 * scheme, unlike the fixed colour used by the banner above.
 */
@JvmField val FADE_PRIMARY_ALPHA: @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f),
        content = SettingsComposable.ErrorPreview.content
    )
}

/**
 * The surfaceVariant background is drawn at full opacity, so this is the only banner whose colour
 * is not blended with what lies behind it.
 */
@JvmField val FADE_PLAIN_SURFACE: @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        content = SettingsComposable.InfoPreview.content
    )
}

/**
 * The icon has a null contentDescription, so accessibility services read only the "Save Station"
 * label.
 */
@JvmField val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Save, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Save Station", fontWeight = FontWeight.Bold)
}

/**
 * fillParentMaxSize is only available on LazyItemScope, which is why this lambda takes that
 * receiver. It sizes the Box to the list's viewport, so the message sits centred in the visible
 * area instead of hugging its own text.
 */
@JvmField val EMPTY_STATIONS_ITEM: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "No stations in this category",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The icon is 16dp and the gap 4dp, smaller than in SAVE_BUTTON, to suit a compact labelLarge
 * text.
 */
@JvmField val ADD_BUTTON: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Add", style = MaterialTheme.typography.labelLarge)
}

@JvmField val PRO_UPGRADE_CARD: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The star is tinted with the theme's primary colour, so it follows the active scheme.
        Icon(Icons.Filled.Star, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        // The inner Column stacks the title above the subtitle, to the right of the star.
        Column {
            Text(text = "Upgrade to Pro", style = MaterialTheme.typography.titleMedium)
            Text(text = "Enjoy background and lock-screen playback", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Only top and bottom padding are set, so the heading keeps the list's horizontal alignment.
 */
@JvmField val SEARCH_RESULTS_ITEM: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Search Results",
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    )
}

/**
 * This shows text only, with no icon or spacer.
 */
@JvmField val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
    Text("取消")
}

@JvmField val TUNING_INFO_CARD: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "为什么是 432Hz？",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        // The fixed 18sp lineHeight overrides the one in bodySmall, keeping the multi-line
        // paragraph evenly spaced.
        Text(
            text = "与标准 440Hz 调音不同，432Hz 在数学上与宇宙的自然规律保持一致。许多人认为它通过与心轮和自然有机频率的共鸣，促进身心的疗愈。",
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * This renders the same text as CANCEL_BUTTON but is a separate field and lambda instance.
 */
@JvmField val CANCEL_BUTTON_ALT: @Composable RowScope.() -> Unit = {
    Text("取消")
}

/**
 * The icon and text are forced to white, so they are readable only when the caller's button has a
 * dark or saturated container colour.
 */
@JvmField val DONATE_BUTTON: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.OpenInBrowser, contentDescription = null, tint = Color.White)
    Spacer(Modifier.width(10.dp))
    Text(
        "前往爱发电购买（支持微信 / 支付宝）",
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * This follows the same white icon-and-label pattern as DONATE_BUTTON, with an 8dp gap instead of
 * 10dp.
 */
@JvmField val UNBIND_BUTTON: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.LinkOff, contentDescription = null, tint = Color.White)
    Spacer(Modifier.width(8.dp))
    Text("解绑当前设备", color = Color.White, fontWeight = FontWeight.Bold)
}
