/*
 * Builds the segment that follows prev and shares its channel; prev must be non-null.
 */
package app.channels

@JvmField val CREATE_SEGMENT: (Long, ChannelSegment<Any?>?) -> ChannelSegment<Any?> = { id, prev -> ChannelSegment(id, prev, prev!!.channel, 0) }
