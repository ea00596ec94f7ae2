/*
 * Orders integers largest first by returning b minus a, so (2, 5) gives 3.
 */
package app.crop

class DescendingComparator : Function2<Int, Int, Int> {

    override fun invoke(a: Int, b: Int): Int {
        return b - a
    }

    companion object {
        @JvmField val DESCENDING = DescendingComparator()
    }
}
