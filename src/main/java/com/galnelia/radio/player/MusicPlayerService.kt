/*
 * Plays internet radio streams as an Android service, using an ExoPlayer fed by an OkHttp data
 * source and a custom renderers factory, with a SoundTouch processor whose pitch follows the 432Hz
 * switch. Commands arrive as intents in onStartCommand, through media-session callbacks, or as
 * direct calls from bound clients, and they all go through play, resume, pause or stopPlayback.
 * Each of these updates the shared fields (isPlaying, streamUrl, title, stationId, artwork) and
 * then pushes them to the media session, the notification and the registered listeners. In this
 * class every listener callback is posted onto the main-thread handler. onCreate has to run before
 * any command, because it builds the player, the session, the focus listener and the notification
 * channel that later calls use.
 */
package com.galnelia.radio.player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.galnelia.radio.MainActivity
import com.galnelia.radio.R
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.data.SubscriptionManager
import android.content.pm.ServiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.playback.ArtworkLoader
import app.playback.ArtworkResolver
import app.playback.AudioFocusListener
import app.playback.CustomRenderersFactory
import app.playback.LocalBinder
import app.playback.PauseOnNoiseReceiver
import app.playback.PlaybackListener
import app.playback.ExoPlayerListener
import app.playback.RecentlyPlayedSaver
import app.playback.RefererInterceptor
import app.playback.ServiceTicker
import app.playback.SoundTouchProcessor
import java.util.concurrent.TimeUnit

class MusicPlayerService : Service() {

    companion object {
        /**
         * These intent actions are handled in onStartCommand, and ACTION_PLAY, ACTION_PAUSE and
         * ACTION_STOP are also what the notification buttons built by createActionIntent send.
         */
        const val ACTION_PLAY = "com.galnelia.radio.action.PLAY"
        const val ACTION_PAUSE = "com.galnelia.radio.action.PAUSE"
        const val ACTION_STOP = "com.galnelia.radio.action.STOP"
        const val ACTION_TOGGLE_432HZ = "com.galnelia.radio.action.TOGGLE_432HZ"
        const val ACTION_APP_BACKGROUNDED = "com.galnelia.radio.action.APP_BACKGROUNDED"
        const val ACTION_SET_SLEEP_TIMER = "com.galnelia.radio.action.SET_SLEEP_TIMER"

        /**
         * Both startForeground and notify use this one id, so the playing and paused notifications
         * replace each other instead of piling up.
         */
        const val DEFAULT_NOTIFICATION_ID = 432
        private const val DEFAULT_CHANNEL_ID = "432radio_channel"
    }

    private val binder = LocalBinder(this)
    var stationRepository: StationRepository? = null
    /**
     * Read inside handler posts, so callbacks run on the main thread; addListener skips
     * duplicates.
     */
    @JvmField val listeners = mutableListOf<PlaybackListener>()
    /**
     * The SupervisorJob keeps one failed launch, such as saving recents or loading artwork, from
     * cancelling the others, and onDestroy cancels the whole scope.
     */
    val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    @JvmField var audioManager: AudioManager? = null
    @JvmField var audioFocusRequest: AudioFocusRequest? = null
    
    @JvmField var player: ExoPlayer? = null
    var mediaSession: MediaSessionCompat? = null
    private var notificationManager: NotificationManager? = null
    @JvmField val artworkResolver = ArtworkResolver()
    private var audioFocusListener: AudioFocusListener? = null

    // SoundTouch配置
    @JvmField val soundTouchProcessor = SoundTouchProcessor()
    /**
     * Mirrors the last value passed to setAlgorithmMode, and the processor keeps its own copy of
     * it.
     */
    @JvmField var algorithmMode = 1

    // 睡眠定时器
    var sleepTimerMillis: Long = 0
    /**
     * The tickers and all listener callbacks are posted to this one main-looper handler.
     */
    val handler = Handler(Looper.getMainLooper())
    private val sleepTimerTask = ServiceTicker(this, 1)

    // Subscription Manager
    lateinit var subscriptionManager: SubscriptionManager

    // 播放状态
    @JvmField var isPlaying = false
    /**
     * This default is overwritten in onCreate by the saved preference.
     */
    @JvmField var is432HzEnabled = true
    @JvmField var streamUrl: String? = null
    @JvmField var title = "Unknown Song"
    @JvmField var artist = "Unknown Artist"
    @JvmField var logoUrl: String? = null
    @JvmField var stationId: String? = null
    /**
     * play stores the logo URL string here, and updateMetadata and updateNotification branch on
     * whether it holds a ByteArray or a String.
     */
    @JvmField var artwork: Any? = null // ByteArray or logo URL

    /**
     * Only this task is cancelled by stopPlayback. The sleep timer task is cancelled by
     * setSleepTimer. onDestroy cancels both.
     */
    val updateTicker = ServiceTicker(this, 0)

    override fun onCreate() {
        super.onCreate()

        stationRepository = StationRepository(applicationContext)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        subscriptionManager = SubscriptionManager.getInstance(this)

        // Load saved 432Hz preference
        val sharedPrefs = getSharedPreferences("retune432_settings", Context.MODE_PRIVATE)
        // If the key is missing, 432Hz stays on.
        is432HzEnabled = sharedPrefs.getBoolean("default_432hz", true)

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create Notification Channel
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            "432Radio Music",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "ReTune 432 Music Notification"
            // With no sound, lights or vibration, plus IMPORTANCE_LOW, the ongoing playback
            // notification updates silently without popping up.
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
        }
        // Creating a channel whose id already exists does not fail, so this can run on every
        // onCreate.
        notificationManager?.createNotificationChannel(channel)

        // OkHttp Client
        val userAgent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36"
        // Retries failed connections and runs RefererInterceptor on each request; no connect
        // timeout is set here, so OkHttp's default applies.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(RefererInterceptor())
            .build()

        // DefaultDataSource sends http(s) URIs to the OkHttp factory and handles local schemes
        // such as file and content by itself.
        val dataSourceFactory = DefaultDataSource.Factory(
            this,
            OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
        )
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        // Turns off AudioTrack-level playback parameters, and applyPitch also pins the player's
        // own parameters to 1x, so pitch changes come from the SoundTouch processor.
        val renderersFactory = CustomRenderersFactory(this).apply {
            setEnableAudioTrackPlaybackParams(false)
        }

        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory)
            .setRenderersFactory(renderersFactory)
            .build()
            .apply {
                volume = 1.0f
                addListener(ExoPlayerListener(this@MusicPlayerService))
            }

        mediaSession = MediaSessionCompat(this, "MusicPlayerService").apply {
            // Transport controls go through the same resume, pause and stopPlayback paths as
            // intents and notification buttons, so the state fields stay consistent.
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() = resume()
                override fun onPause() = pause()
                override fun onStop() = stopPlayback()
            })
            isActive = true
        }
        
        // Must exist before the first requestAudioFocus, which dereferences it with !!.
        audioFocusListener = AudioFocusListener(this)

        val filter = IntentFilter().apply {
            addAction("android.media.AUDIO_BECOMING_NOISY")
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // noisyReceiver is declared further down, but property initializers run when the object is
        // constructed, so it already exists here; onDestroy unregisters it.
        registerReceiver(noisyReceiver, filter)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * A null intent, which is what a sticky restart delivers, or an unknown action only refreshes
     * the notification; START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_APP_BACKGROUNDED -> {
                // Only free users are paused when the app is backgrounded, and Pro users keep
                // playing.
                if (!subscriptionManager.isPro() && isPlaying) {
                    Log.d("MusicPlayerService", "App backgrounded for free user, pausing...")
                    pause()
                }
            }
            ACTION_PLAY -> {
                val path = intent.getStringExtra("music_path")
                val title = intent.getStringExtra("music_title")
                val id = intent.getStringExtra("music_id")
                val logo = intent.getStringExtra("music_logo_url")
                val category = intent.getStringExtra("music_category")
                val country = intent.getStringExtra("music_country")

                // Title and logo may be missing, but path, id, category and country are required;
                // if any of those four is null the intent becomes a plain resume, which is the
                // case for the notification's Play button because its intent carries no extras.
                if (path != null && id != null && category != null && country != null) {
                    val station = RadioStationData(
                        id = id,
                        name = title ?: "",
                        streamUrl = path,
                        category = category,
                        country = country,
                        city = "",
                        logoUrl = logo
                    )
                    play(station)
                } else {
                    resume()
                }
            }
            ACTION_PAUSE -> pause()
            ACTION_STOP -> stopPlayback()
            ACTION_TOGGLE_432HZ -> {
                // Without an "enabled" extra, the current setting is flipped.
                val enabled = intent.getBooleanExtra("enabled", !is432HzEnabled)
                set432HzEnabled(enabled)
            }
            ACTION_SET_SLEEP_TIMER -> {
                // A missing "minutes" extra reads as 0, which cancels the timer.
                val minutes = intent.getIntExtra("minutes", 0)
                setSleepTimer(minutes)
            }
        }

        // Runs after every command; while playing, this calls startForeground again with the
        // current notification.
        updateNotification()
        return START_STICKY
    }

    /**
     * Removing the app from recents stops playback and the service, whatever the subscription.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopPlayback()
        stopSelf()
    }

    /**
     * Rebuilds a station from the current fields, or returns null once stopPlayback has cleared
     * stationId; category and city come back empty, and the artist field is put into country.
     */
    fun buildStation() = stationId?.let {
        RadioStationData(
            id = it,
            name = title,
            streamUrl = streamUrl ?: "",
            category = "",
            country = artist,
            city = "",
            logoUrl = logoUrl
        )
    }

    /**
     * Nothing changes if audio focus is refused. Only a different stream URL stops and clears the
     * player first, but setMediaItem and prepare run every time, so the same URL is reloaded too.
     */
    fun play(station: RadioStationData) {
        if (!requestAudioFocus()) return
        val shouldPrepare = streamUrl != station.streamUrl
        if (shouldPrepare) {
            player?.stop()
            player?.clearMediaItems()
        }

        streamUrl = station.streamUrl
        title = station.name
        artist = ""
        logoUrl = station.logoUrl
        stationId = station.id
        artwork = station.logoUrl

        // Launched on the main scope, so saving to recently played runs later and does not hold up
        // the start of playback.
        serviceScope.launch { RecentlyPlayedSaver(this@MusicPlayerService, station).save() }

        val mediaItem = MediaItem.fromUri(Uri.parse(station.streamUrl))
        player?.setMediaItem(mediaItem)
        player?.prepare()

        // Pitch is set before playWhenReady so the stream starts at the selected tuning.
        applyPitch()
        player?.playWhenReady = true
        isPlaying = true

        updateMetadata()
        updatePlaybackState()
        updateNotification()
        // The extra arguments are stream URL, name, country and id, in that order; pause and
        // resume send the state alone.
        broadcastState("playing", station.streamUrl, station.name, station.country, station.id)
    }

    /** Without a station, play resumes the current one. */
    fun play() = resume()

    fun pause() {
        player?.playWhenReady = false
        isPlaying = false

        updatePlaybackState()
        updateNotification()
        broadcastState("paused")
        // DETACH drops foreground status but leaves the paused notification on screen, so playback
        // can still be resumed from it.
        stopForeground(STOP_FOREGROUND_DETACH)
    }

    fun resume() {
        // Does nothing when no item is loaded, for example after stopPlayback, or when focus is
        // refused.
        if (player?.currentMediaItem != null) {
            if (requestAudioFocus()) {
                applyPitch()
                player?.playWhenReady = true
                isPlaying = true
                updatePlaybackState()
                updateNotification()
                broadcastState("playing")
            }
        }
    }

    fun stopPlayback() {
        player?.stop()
        player?.clearMediaItems()
        isPlaying = false
        // With streamUrl cleared, the next play of any station counts as a new URL and stops and
        // clears the player; buildStation returns null until then.
        streamUrl = null
        stationId = null

        updatePlaybackState()
        handler.removeCallbacks(updateTicker)
        updateNotification()
        broadcastState("stopped")
        // Unlike pause, asks for the foreground notification to be removed as well.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Not written to preferences here, and the saved default is read only in onCreate.
     */
    fun set432HzEnabled(enabled: Boolean) {
        is432HzEnabled = enabled
        applyPitch()
        updateNotification()
        handler.post({
            listeners.forEach {
                it.on432HzChanged(enabled)
            }
        })
    }
    
    fun setAlgorithmMode(mode: Int) {
        algorithmMode = mode
        // Locks on the processor, the same monitor applyPitch uses, so a mode change and a pitch
        // change never interleave on it.
        synchronized(soundTouchProcessor) {
            soundTouchProcessor.algorithmMode = mode
            soundTouchProcessor.soundTouch?.setAlgorithm(mode)
            Log.d(soundTouchProcessor.tag, "Algorithm mode switched to $mode")
        }

        // 通知UI
        handler.post {
            listeners.forEach { listener ->
                listener.onAlgorithmModeChanged(mode)
            }
        }
    }

    fun applyPitch() {
        // 432/440 is about 0.98182, so a 440 Hz tone comes out at 432 Hz; with the switch off the
        // ratio is 1.
        var pitch = if (is432HzEnabled) 432f / 440f else 1f
        
        synchronized(soundTouchProcessor) {
            val current = soundTouchProcessor.pitch
            // Skips values that are effectively unchanged, so the repeated calls from play and
            // resume leave the native object alone; switching from 1 to 0.98182 differs by about
            // 0.018 and is applied.
            if (Math.abs(current - pitch) > 0.0001f) {
                soundTouchProcessor.pitch = pitch
                soundTouchProcessor.soundTouch?.setPitch(pitch)
                Log.d(soundTouchProcessor.tag, "Pitch updated to $pitch (Native)")
            }
        }

        player?.let {
            // Speed and pitch are kept at 1 on the player, so the only pitch shift is the
            // processor's.
            it.playbackParameters = PlaybackParameters(1f, 1f)
            Log.d("MusicPlayerService", "432Hz Applied: targetPitch=$pitch (via Native SoundTouch)")
        }
    }

    /**
     * Any earlier timer is removed first, so a new call replaces it rather than adding another.
     * Minutes of 0 or less only cancel. Listeners always receive the new value, which is 0 after a
     * cancel.
     */
    fun setSleepTimer(minutes: Int) {
        handler.removeCallbacks(sleepTimerTask)
        if (minutes <= 0) {
            sleepTimerMillis = 0
        } else {
            // Minutes are widened to Long before multiplying, for example 90 gives 5400000 ms.
            sleepTimerMillis = minutes.toLong() * 60 * 1000
            handler.post(sleepTimerTask)
        }
        handler.post({ listeners.forEach { it.onSleepTimerChanged(sleepTimerMillis) } })
    }

    fun updateMetadata() {
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
        // When the player does not know the duration it reports C.TIME_UNSET, which is passed on
        // as is; only a null player gives 0.
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player?.duration ?: 0L)

        // 1x1 黑色占位封面
        try {
            // A black 1x1 bitmap goes in first so the session always has some album art, and a
            // decoded ByteArray below replaces it.
            val placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            placeholder.eraseColor(android.graphics.Color.BLACK)
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, placeholder)
        } catch (_: Exception) {}

        when (val img = artwork) {
            is ByteArray -> {
                try {
                    val bmp = BitmapFactory.decodeByteArray(img, 0, img.size)
                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bmp)
                } catch (_: Exception) {}
            }
            is String -> {
                // A non-empty URL string is handed to ArtworkLoader on the IO dispatcher together
                // with this builder, and the metadata below is set before that job runs.
                if (img.isNotEmpty()) {
                    serviceScope.launch(
                        Dispatchers.IO
                    ) { ArtworkLoader(this@MusicPlayerService, img, metadataBuilder).load(this) }
                }
            }
        }

        mediaSession?.setMetadata(metadataBuilder.build())
    }

    fun updatePlaybackState() {
        // Only two states are reported, so a stopped player also shows as paused because isPlaying
        // is false.
        val state = if (isPlaying)
            PlaybackStateCompat.STATE_PLAYING
        else
            PlaybackStateCompat.STATE_PAUSED
        // The position is stamped with elapsedRealtime at speed 1 so controllers can work out
        // progress between updates.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY
            )
            .setState(
                state,
                player?.currentPosition ?: 0L,
                1.0f,
                SystemClock.elapsedRealtime()
            )
        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    fun addListener(listener: PlaybackListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Builds a new request on each call and keeps it in audioFocusRequest, so onDestroy abandons
     * the most recent one.
     */
    fun requestAudioFocus(): Boolean {
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener(audioFocusListener!!)
            .build()

        // Delayed or failed requests return false.
        return audioManager?.requestAudioFocus(audioFocusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Listeners run later on the main thread, in the order the calls were posted, even when this
     * is called from the main thread.
     */
    fun broadcastState(state: String, vararg args: Any?) {
        handler.post({
            listeners.forEach {
                it.onPlaybackStateChanged(state, *args)
            }
        })
    }

    private val noisyReceiver = PauseOnNoiseReceiver(this)

    override fun onDestroy() {
        super.onDestroy()
        // Both tickers are removed and the scope is cancelled before the player is released, so
        // pending ticks and launched jobs stop first.
        handler.removeCallbacks(updateTicker)
        handler.removeCallbacks(sleepTimerTask)
        serviceScope.cancel()
        
        // Unregistering a receiver that is not registered throws; that case is ignored here.
        try {
            unregisterReceiver(noisyReceiver)
        } catch (e: Exception) {
            // 忽略异常
        }

        // Abandon audio focus
        if (audioFocusRequest != null) {
            audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
        }

        player?.apply {
            stop()
            release()
        }
        // With player and session set to null, later ?. calls do nothing instead of reaching
        // released objects.
        player = null

        mediaSession?.release()
        mediaSession = null
    }

    /**
     * Builds the notification from the current fields. While playing, it makes the service a
     * foreground service; otherwise it only posts or replaces the notification under the same id.
     */
    fun updateNotification() {
        val contentIntent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity instead of stacking
            // a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("from_notification", true)
        }
        val contentPendingIntent = PendingIntent.getActivity(
            this,
            0,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Play and pause share request code 1 and differ only by action, while Stop uses 2.
        val playPauseAction = if (isPlaying) {
            NotificationCompat.Action(
                R.drawable.rm_pause,
                "Pause",
                createActionIntent(1, ACTION_PAUSE)
            )
        } else {
            NotificationCompat.Action(
                R.drawable.rm_play,
                "Play",
                createActionIntent(1, ACTION_PLAY)
            )
        }

        val stopAction = NotificationCompat.Action(
            R.drawable.rm_stop,
            "Stop",
            createActionIntent(2, ACTION_STOP)
        )

        val hasArtwork = artwork is ByteArray

        val notification = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.rm_notification_icon)
            .setLargeIcon(null as Bitmap?)
            .setContentTitle(title)
            .setContentText(artist)
            .setSubText("Heart, Settled.")
            .setContentIntent(contentPendingIntent)
            .setOngoing(isPlaying)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setColor(0xFF1A1A1A.toInt())
            .setShowWhen(false)
            .setColorized(true)
            .apply {
                // Stop is added first and play/pause second, which makes them indices 0 and 1 in
                // setShowActionsInCompactView.
                addAction(stopAction)
                
                addAction(playPauseAction)

                setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession?.sessionToken)
                        .setShowActionsInCompactView(0, 1)

                )
            }
            .build()

        if (isPlaying) {
            // From Android Q on, the media-playback service type is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(DEFAULT_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(DEFAULT_NOTIFICATION_ID, notification)
            }
        } else {
            notificationManager?.notify(DEFAULT_NOTIFICATION_ID, notification)
        }
    }

    /**
     * PendingIntents are matched by request code and intent action among other things, so play and
     * pause under code 1 stay separate; FLAG_IMMUTABLE keeps whoever sends them from changing the
     * intent.
     */
    fun createActionIntent(
        requestCode: Int,
        action: String
    ): PendingIntent {
        val intent = Intent(this, MusicPlayerService::class.java).apply {
            this.action = action
        }
        return PendingIntent.getService(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
