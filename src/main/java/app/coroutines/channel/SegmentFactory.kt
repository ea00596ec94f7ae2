package app.coroutines.channel

/**
 * Each new segment links to prev and always passes 0 last; throws NullPointerException when prev.g
 * is null.
 */
internal object SegmentFactory : Function2<Long, ChannelSegment, ChannelSegment> {
  override fun invoke(
    index: Long,
    prev: ChannelSegment,
  ): ChannelSegment = ChannelSegment(index, prev, prev.g!!, 0)
}
