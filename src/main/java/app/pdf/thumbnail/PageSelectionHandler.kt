/*
 * Acts as a two-argument callback whose kind picks both the job and the type that owner must have.
 * Kind 0 updates page selection in an ImageListAdapter and refreshes the range summary. Kind 1
 * forwards a value together with a list. Kind 2 shifts a MultiTouchHandler's matrix. Any other
 * kind checks one element of an emitting coroutine's context against a collector's context and
 * returns a running count. A kind that does not match its owner or argument types throws
 * ClassCastException.
 */
package app.pdf.thumbnail

import com.dranoren.digitalsignaturemaker.R
import app.imagelist.ImageListAdapter
import app.split.ExtractAction
import app.split.PageItem
import app.split.SplitItemListener
import com.facebook.internal.J_2
import app.brush.touch.MultiTouchHandler
import flowinternal.CheckedCollector
import flowinternal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class PageSelectionHandler(
    private val owner: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any = when (kind) {
        // Here a is the new checked state and b is the row position. The page list stays sorted
        // and free of duplicates: for example, [2, 5] with page 3 selected becomes [2, 3, 5], and
        // deselecting 5 then gives [2, 3].
        0 -> {
            val selected = a as Boolean
            val position = b as Int
            val adapter = owner as ImageListAdapter

            val entry = adapter.items[position] as PageItem
            entry.isSelected = selected
            val pageValue = entry.pageNumber
            @Suppress("UNCHECKED_CAST")
            val pages = adapter.selection as MutableList<Int>

            when (selected) {
                true -> {
                    // This check stops a repeated select of the same page from adding it twice.
                    if (pageValue !in pages) {
                        pages += pageValue
                    }
                }
                else -> pages -= pageValue
            }
            pages.sort()
            adapter.notifyItemChanged(position)

            adapter.folderName?.let { listener ->
                val range = adapter.buildPageRangeText()
                val splitListener = listener as SplitItemListener
                val activity = splitListener.activity
                when (splitListener.kind) {
                    0 -> {
                        // With 10 pages, a range such as "2-4" differs from "1-10", so the mode
                        // switches to SelectPages and both labels are marked selected. The full
                        // range leaves the mode and labels unchanged, but the summary text is
                        // updated in every case.
                        if (range != "1-" + activity.totalPages) {
                            activity.extractMode = ExtractAction.SelectPages
                            activity.binding.startLabel.background =
                                activity.getDrawable(R.drawable.page_range_start_selected)
                            activity.binding.endLabel.background =
                                activity.getDrawable(R.drawable.page_range_end_selected)
                        }
                        activity.pageSummaryView!!.setTextValue(range)
                    }
                    else -> {
                        activity.pageSummaryView!!.setTextValue(range)
                    }
                }
            }
            Unit
        }

        1 -> {
            val tag = a as String
            val value = b as Int?
            val owner = owner as List<*>
            // Only b and the owner list are passed on, along with the constant 2, and the branch
            // always returns Unit.
            J_2.M(com.facebook.appevents.l_2(2, value, owner))
            Unit
        }

        2 -> {
            val dx = (a as Number).toFloat()
            val dy = (b as Number).toFloat()
            val handler = owner as MultiTouchHandler
            // postTranslate applies the shift after the matrix's existing transform, so calls add
            // up: (3, 4) followed by (-1, 2) gives a net shift of (2, 6).
            handler.transformMatrix.postTranslate(dx, dy)
            Unit
        }

        else -> {
            // Here a is the count so far and b is one element of the emitting coroutine's context,
            // which is looked up by its key in the collector's context.
            val index = (a as Number).toInt()
            val element = b as CoroutineContext.Element
            val key = element.key
            val observed = owner as CheckedCollector
            val expected = observed.collectContext.get(key)

            if (key == Job) {
                val collectElement = expected as Job?
                // Walks up the parent chain of the emitting element until it leaves the wrapped scopes.
                val foundDispatcher = run {
                    var current: Job? = element as Job
                    var candidate: Job? = null
                    while (current != null) {
                        // Stops at the collector's own element or at the first element that is not
                        // a ScopeCoroutine. The result is null if the parent chain runs out.
                        if (current === collectElement || current !is ScopeCoroutine) {
                            candidate = current
                            break
                        }
                        // A scope coroutine's parent is the job of the context it runs in.
                        current = (current as ScopeCoroutine).context[Job]
                    }
                    candidate
                }
                // An emission whose nearest non-scope ancestor is not the collector's Job fails
                // here with IllegalStateException.
                if (foundDispatcher != collectElement) {
                    error(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            foundDispatcher + ", expected child of " + collectElement +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The Job adds to the count only when the collector's context has a Job.
                if (collectElement != null) index + 1 else index
            } else {
                // Any other element must be the very same instance the collector holds. A mismatch
                // returns Integer.MIN_VALUE, and if that is fed back as a, it stays far below zero
                // after later additions of 1.
                if (element !== expected) Integer.MIN_VALUE else index + 1
            }
        }
    }
}
