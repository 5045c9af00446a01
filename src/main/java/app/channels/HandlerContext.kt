package app.channels

import android.os.Handler

// The part of kotlinx-coroutines' Android dispatcher (HandlerContext, internal there) that MergedLambda
// kind 4 uses: its handler.
abstract class HandlerContext {
    abstract val handler: Handler
}
