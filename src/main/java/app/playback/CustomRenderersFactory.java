/*
 * A renderer factory for the player that replaces the default audio sink with one whose only audio
 * processor is the service's SoundTouchProcessor.
 */
package app.playback;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.galnelia.radio.player.MusicPlayerService;

public final class CustomRenderersFactory extends DefaultRenderersFactory {

    public final MusicPlayerService service;

    public CustomRenderersFactory(MusicPlayerService musicPlayerService) {
        super(musicPlayerService);
        this.service = musicPlayerService;
    }

    @Override
    public final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The processor is read from the service each time a sink is built, so audio passes
        // through whichever processor the service holds at that moment.
        return new DefaultAudioSink.Builder(context).setAudioProcessors(new SoundTouchProcessor[]{this.service.soundTouchProcessor}).build();
    }
}
