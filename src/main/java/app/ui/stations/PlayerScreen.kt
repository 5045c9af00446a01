/*
 * Builds the scrolling content of a radio player screen: a turning disc that shows a cover or a
 * logo, the station and track text, two tuning toggles, and a control row with a sleep-timer menu,
 * play/pause and a favourite heart. The class holds every state holder, the scope, the repository
 * and two colours packed as Long, and on each call it turns the colours into Color and hands
 * everything to the private builder function. The builder returns a composable lambda that is
 * applied to the Scaffold padding straight away. The layout only reads state, so it recomposes
 * when the state changes, while click handlers write back to the same holders or call the nullable
 * service.
 */
package app.ui.stations

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.view.invokeComposable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The player screen's Scaffold content as the class PlayerDetailScreenKt builds; its colours come as packed values. */
class PlayerScreen(
  private val accentColor: Long,
  private val colorScheme: ColorScheme,
  private val rotation: MutableState<Float>,
  private val secondaryColor: Long,
  private val coverUrl: MutableState<Any?>,
  private val isBuffering: MutableState<Boolean>,
  private val stationName: MutableState<String>,
  private val trackTitle: MutableState<String>,
  private val is432: MutableState<Boolean>,
  private val player: MutableState<MusicPlayerService?>,
  private val toneMode: MutableIntState,
  private val isUnlocked: State<Boolean>,
  private val onLockedClick: () -> Unit,
  private val menuExpanded: MutableState<Boolean>,
  private val timerMillis: MutableLongState,
  private val isPlaying: MutableState<Boolean>,
  private val currentStation: MutableState<String?>,
  private val scope: CoroutineScope,
  private val repository: StationRepository,
  private val isFavorite: MutableState<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {
  /**
   * Each Long is turned into the ULong that holds a Color's packed bits, so a value must keep
   * exactly the bits of the colour it came from. Nothing is kept between calls: the builder runs
   * again on every invoke.
   */
  override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
    // The builder returns a lambda rather than drawing anything, so the trailing (padding) call is
    // what actually emits the layout into the current composition.
    PlayerScreen(
      Color(accentColor.toULong()), colorScheme, rotation, Color(secondaryColor.toULong()), coverUrl, isBuffering, stationName,
      trackTitle, is432, player, toneMode, isUnlocked, onLockedClick, menuExpanded, timerMillis, isPlaying, currentStation,
      scope, repository, isFavorite
    )(padding)
  }
}

/** Scaffold content of the player screen. */
private fun PlayerScreen(
  accentColor: Color,
  colorScheme: ColorScheme,
  rotation: MutableState<Float>,
  secondaryColor: Color,
  coverUrl: MutableState<Any?>,
  isBuffering: MutableState<Boolean>,
  stationName: MutableState<String>,
  trackTitle: MutableState<String>,
  is432: MutableState<Boolean>,
  player: MutableState<MusicPlayerService?>,
  toneMode: MutableIntState,
  isUnlocked: State<Boolean>,
  onLockedClick: () -> Unit,
  menuExpanded: MutableState<Boolean>,
  timerMillis: MutableLongState,
  isPlaying: MutableState<Boolean>,
  currentStation: MutableState<String?>,
  scope: CoroutineScope,
  repository: StationRepository,
  isFavorite: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { padding ->
  Column(
    Modifier
      .fillMaxSize()
      .padding(padding)
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(Modifier.height(24.dp))
    // Children of this Box paint in order: glow, turning disc, fixed shine, spindle, and then the
    // buffering ring. Each later child covers the earlier ones, so moving a block changes what
    // shows on top.
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier.size(280.dp)
    ) {
      // Outer glow
      Canvas(Modifier.size(340.dp)) {
        drawCircle(brush = Brush.radialGradient(listOf(Color.White.copy(alpha = 0.12f), Color.Transparent)))
      }
      // Turning disc: rotation carries the angle that RotationAnimationLoop writes
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .size(280.dp)
          .graphicsLayer {
            // The angle is read inside the graphicsLayer block rather than in the composable body,
            // so a change in rotation only updates the layer and does not recompose the disc's
            // children.
            rotationZ = rotation.value
          }
      ) {
        // The sweep runs accent, secondary, accent, so the colour at the end of the turn matches
        // the start and the ring shows no hard seam while it spins. The blur softens the 3dp
        // stroke into a glow.
        Canvas(Modifier.size(290.dp).blur(2.dp)) {
          drawCircle(
            brush = Brush.sweepGradient(listOf(accentColor, secondaryColor, accentColor)),
            style = Stroke(width = 3.dp.toPx())
          )
        }
        Canvas(Modifier.size(280.dp)) {
          // This opaque dark fill is the disc's body. It is drawn after the blurred ring, so it
          // covers the inner half of that blur.
          drawCircle(color = Color(0xFF101010))
        }
        Canvas(Modifier.size(280.dp)) {
          // A faint 1dp rim drawn over the body so the disc edge stays visible against a dark
          // background.
          drawCircle(color = Color.White.copy(alpha = 0.06f), style = Stroke(width = 1.dp.toPx()))
        }
        // Label area behind the cover
        Box(
          Modifier
            .size(104.dp)
            .clip(CircleShape)
            .background(colorScheme.background)
            .border(1.dp, Color.Black.copy(alpha = 0.1f), CircleShape)
        )
        val isAppleCover = coverUrl.value is String && (coverUrl.value as String).contains("itunes")
        // The context is read here, in composable scope, because the ImageRequest builder below
        // needs it and CompositionLocals cannot be read inside ordinary lambdas.
        val context = LocalContext.current
        Box(
          contentAlignment = Alignment.Center,
          modifier = Modifier.size(100.dp).clip(CircleShape)
        ) {
          val url = coverUrl.value
          // Only null or an empty String counts as having no cover. Any other model, a non-empty
          // String or any other type, is passed to Coil as is. For example, "" gives false and the
          // logo shows.
          val hasCover = !(url == null || url is String && url.isEmpty())
          // The cover is hidden while buffering, so a cover left over from an earlier track never
          // shows during a station switch.
          if (hasCover && !isBuffering.value) {
            AsyncImage(
              model = ImageRequest.Builder(context)
                .data(coverUrl.value)
                .crossfade(true)
                .build(),
              contentDescription = "Cover",
              modifier = Modifier.fillMaxSize().clip(CircleShape),
              contentScale = ContentScale.Crop
            )
          }
          // This condition is the exact opposite of the cover check above, so at any moment
          // exactly one of the cover or the logo is in the centre circle.
          if (isBuffering.value || !hasCover) {
            // App logo drawable
            Image(
              painter = painterResource(2131165185),
              contentDescription = "Logo",
              modifier = Modifier.fillMaxSize().padding(16.dp).clip(CircleShape),
              contentScale = ContentScale.Fit
            )
          }
        }
      }
      // Light reflections sweeping around the disc
      val shine = Brush.sweepGradient(
        0f to Color.White.copy(alpha = 0f),
        0.1f to Color.White.copy(alpha = 0.1f),
        0.115f to Color.White.copy(alpha = 0.3f),
        0.125f to Color.White.copy(alpha = 0.7f),
        0.135f to Color.White.copy(alpha = 0.3f),
        0.15f to Color.White.copy(alpha = 0.1f),
        0.25f to Color.White.copy(alpha = 0f),
        0.5f to Color.White.copy(alpha = 0f),
        0.6f to Color.White.copy(alpha = 0.1f),
        0.615f to Color.White.copy(alpha = 0.3f),
        0.625f to Color.White.copy(alpha = 0.7f),
        0.635f to Color.White.copy(alpha = 0.3f),
        0.65f to Color.White.copy(alpha = 0.1f),
        0.75f to Color.White.copy(alpha = 0f),
        1f to Color.White.copy(alpha = 0f)
      )
      // The shine has two identical bands half a turn apart. Each fades in from 0.1, peaks at
      // alpha 0.7 at 0.125 or 0.625, and is gone again by 0.25 or 0.75. The shine sits outside the
      // rotating Box, so the highlights stay still while the disc turns beneath them.
      Canvas(Modifier.size(280.dp).clip(CircleShape)) {
        drawCircle(brush = shine)
      }
      // Spindle
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .size(14.dp)
          .clip(CircleShape)
          .background(colorScheme.onSurface.copy(alpha = 0.6f))
      ) {
        // The 6dp dot in the background colour, inside the 14dp tinted circle, makes the spindle
        // look like a hole through the disc.
        Box(
          Modifier
            .size(6.dp)
            .clip(CircleShape)
            .background(colorScheme.background)
        )
      }
      // The ring is the last child, so while buffering it is drawn over the whole disc, shine
      // included.
      if (isBuffering.value) {
        CircularProgressIndicator(
          modifier = Modifier.size(280.dp),
          color = accentColor,
          strokeWidth = 3.dp
        )
      }
    }

    Spacer(Modifier.height(32.dp))
    Text(
      text = stationName.value,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.titleLarge.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    )
    Spacer(Modifier.height(6.dp))
    Text(
      text = trackTitle.value,
      modifier = Modifier.alpha(0.85f),
      color = accentColor,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium.copy(fontSize = 17.sp, fontWeight = FontWeight.Medium)
    )
    Spacer(Modifier.height(24.dp))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The third argument is true when the first label is selected. The first lambda handles the
      // first label and the second lambda handles the other. weight(1f) on both toggles splits the
      // row width evenly.
      PlayerDetailScreenKt.SegmentedToggle(
        "432 Hz",
        "440 Hz",
        is432.value,
        {
          // The flag is written before the service call, so the toggle shows the choice at once,
          // whatever the service does.
          is432.value = true
          // The service shifts the pitch by 432/440 in SoundTouch. With no service the flag is
          // still set but no pitch is applied.
          player.value?.set432HzEnabled(true)
        },
        {
          is432.value = false
          // No shift restores the stream's own tuning.
          player.value?.set432HzEnabled(false)
        },
        Modifier.weight(1f), currentComposer, 0, 0
      )
      // Only mode 2 shows Crystal as selected. Any other value, including 1 or a value never set,
      // shows Warm.
      PlayerDetailScreenKt.SegmentedToggle(
        "Crystal",
        "Warm",
        toneMode.intValue == 2,
        {
          toneMode.intValue = 2
          // The same number goes to the state and to the service, so the selected toggle and the
          // service mode stay in step. With no service, only the state changes.
          applyToneMode(player.value, 2)
        },
        {
          toneMode.intValue = 1
          applyToneMode(player.value, 1)
        },
        Modifier.weight(1f), currentComposer, 0, 0
      )
    }
    Spacer(Modifier.height(28.dp))

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The fixed 56dp width matches the favourite button's width. With SpaceEvenly this keeps the
      // play button centred, and the DropdownMenu is placed relative to this Box.
      Box(contentAlignment = Alignment.Center, modifier = Modifier.width(56.dp)) {
        // A locked user gets onLockedClick and the menu stays closed. Only an unlocked user can
        // open the timer entries.
        IconButton(onClick = {
          if (isUnlocked.value) menuExpanded.value = true else onLockedClick()
        }) {
          // The tint changes to primary while timerMillis is above zero. This is the only sign in
          // the row that a sleep timer is running.
          Icon(
            Icons.Filled.MoreVert,
            contentDescription = null,
            tint = if (timerMillis.longValue > 0L) colorScheme.primary else colorScheme.onBackground
          )
        }
        // The menu is composed only while expanded. Dismissing it sets the flag to false, which
        // removes it from the tree.
        if (menuExpanded.value) {
          DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            modifier = Modifier
              .background(colorScheme.surfaceVariant)
              .clip(RoundedCornerShape(12.dp))
          ) {
            TimerMenuItems(player, menuExpanded, timerMillis)
          }
        }
      }
      // Play / pause
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .size(80.dp)
          .background(Color.White.copy(alpha = 0.08f), CircleShape)
          .border(0.5.dp, Color.White.copy(alpha = 0.15f), CircleShape)
          .clip(CircleShape)
          .clickable {
            // With no player the tap does nothing. isPlaying decides whether to pause or resume.
            player.value?.let { if (isPlaying.value) it.pause() else it.play() }
          }
      ) {
        // The 64dp gradient disk sits inside the 80dp translucent ring. The click is on the outer
        // Box, so the whole 80dp circle is the tap target.
        Box(
          contentAlignment = Alignment.Center,
          modifier = Modifier
            .size(64.dp)
            .background(Brush.linearGradient(listOf(accentColor, Color(0xFF00796B))), CircleShape)
        ) {
          // While buffering the spinner takes the icon's place, but taps still reach the outer
          // clickable and toggle playback.
          if (isBuffering.value) {
            CircularProgressIndicator(
              modifier = Modifier.size(24.dp),
              color = Color.White,
              strokeWidth = 2.dp
            )
          } else {
            Icon(
              if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
              contentDescription = "Play/Pause",
              modifier = Modifier.size(28.dp),
              tint = Color.White
            )
          }
        }
      }
      // The station is read when the tap happens, outside the coroutine, so a later change to
      // currentStation does not change which station gets toggled.
      IconButton(
        onClick = {
          val station = currentStation.value
          scope.launch {
            // A null station leaves isFavorite unchanged. Otherwise ToggleFavorite flips the heart.
            if (station != null) ToggleFavorite(repository, station, isFavorite, player)
          }
        },
        modifier = Modifier.width(56.dp)
      ) {
        // A filled heart in secondaryColor marks a favourite. Otherwise the heart is an outline in
        // onBackground.
        Icon(
          if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
          contentDescription = null,
          tint = if (isFavorite.value) secondaryColor else colorScheme.onBackground
        )
      }
    }

    // The bottom gap is 40dp when unlocked and 90dp when locked. The rest of the layout stays the
    // same in both states.
    Spacer(Modifier.height(if (isUnlocked.value) 40.dp else 90.dp))
  }
}

/** The Crystal / Warm tone is the service's SoundTouch algorithm mode (2 / 1). */
private fun applyToneMode(service: MusicPlayerService?, mode: Int) {
  // With a null service this does nothing, so only the tone state records the choice.
  service?.setAlgorithmMode(mode)
}

/** Sleep-timer entries: each sets the service's timer and closes the menu. A running timer can be turned off. */
@Composable
private fun TimerMenuItems(player: MutableState<MusicPlayerService?>, menuExpanded: MutableState<Boolean>, timerMillis: MutableLongState) {
  // There are four fixed durations. Each entry passes its minute count straight to the service and
  // closes the menu, whether or not a service is present.
  for (minutes in listOf(15, 30, 60, 90)) {
    DropdownMenuItem(text = { MinutesLabelContent(minutes, 1)() }, onClick = {
      player.value?.setSleepTimer(minutes)
      menuExpanded.value = false
    })
  }
  // The off entry is shown only while timerMillis is above zero. It sends 0 to setSleepTimer.
  if (timerMillis.longValue > 0L) {
    @Suppress("UNCHECKED_CAST")
    DropdownMenuItem(text = BorderTokens.turnOffLabel as @Composable () -> Unit, onClick = {
      player.value?.setSleepTimer(0)
      menuExpanded.value = false
    })
  }
}
