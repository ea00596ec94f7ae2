/*
 * Makes SemaphoreSegment(id, prev, 0) for each call; FACTORY holds one shared instance.
 */
package semaphore

class SegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

    companion object {
        val FACTORY = SegmentCreator()
    }
}
