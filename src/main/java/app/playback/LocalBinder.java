/*
 * A Binder that gives clients binding in-process a direct reference to the MusicPlayerService.
 */
package app.playback;

import android.os.Binder;

import com.galnelia.radio.player.MusicPlayerService;

public final class LocalBinder extends Binder {

    public final MusicPlayerService service;

    public LocalBinder(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }
}
