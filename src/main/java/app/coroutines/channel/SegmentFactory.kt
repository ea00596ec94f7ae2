@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.channel

import kotlinx.coroutines.channels.ChannelSegment

/**
 * Each new segment links to prev and always passes 0 last; throws NullPointerException when prev.channel
 * is null.
 */
internal object SegmentFactory : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
  override fun invoke(
    index: Long,
    prev: ChannelSegment<Any?>,
  ): ChannelSegment<Any?> = ChannelSegment(index, prev, prev.channel, 0)
}
