/*
 * A Runnable that tells every registered listener to refresh: run walks the service's listeners
 * collection in iteration order and calls onUpdate on each, passing no arguments.
 */
package app.playback;

import com.galnelia.radio.player.MusicPlayerService;

import java.util.Iterator;

public final class ListenerNotifier implements Runnable {
    public final MusicPlayerService service;

    public ListenerNotifier(MusicPlayerService musicPlayerService, long position, long duration) {
        this.service = musicPlayerService;
    }

    @Override
    public final void run() {
        MusicPlayerService musicPlayerService = this.service;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicPlayerService, "this$0");
        Iterator it = musicPlayerService.listeners.iterator();
        while (it.hasNext()) {
            ((PlaybackListener) it.next()).onUpdate();
        }
    }
}
