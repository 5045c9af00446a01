package M4

import android.os.Handler

// The part of kotlinx-coroutines' Android dispatcher (HandlerContext) that androidx.room.h_2 kind 4
// uses: its handler.
abstract class d_2 {
    abstract val q: Handler
}
