/*
 * On invocation, cancels the waiter's owner on the semaphore; any mode other than 0 first stores
 * that owner through Semaphore.waiterUpdater.
 */
package semaphore

class SemaphoreCancelAction (
    private val semaphore: Semaphore,
    private val waiter: SemaphoreWaiter,
    private val mode: Int
) : (Throwable?) -> Unit {

        override fun invoke(cause: Throwable?) {
            when (mode) {
                0 -> semaphore.cancelWaiter(waiter.owner)
                else -> {
                    Semaphore.waiterUpdater.set(semaphore, waiter.owner)
                    semaphore.cancelWaiter(waiter.owner)
                }
            }

        }


}
