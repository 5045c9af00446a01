package app.channels

import kotlinx.coroutines.channels.Channel

/**
 * The segment of kotlinx.coroutines' BufferedChannel (internal there), with only what CREATE_SEGMENT uses: a new
 * segment is made from its id, the previous segment, the channel and the pointer count.
 */
class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, val channel: Channel<E>?, pointers: Int)
