/*
 * Routes callbacks from many screens and coroutine helpers through one function object whose
 * integer kind, fixed at construction, picks both the branch and the type that target is cast to.
 * invoke is the entry point. Most kinds act inline on target and the incoming value. Kinds 9 and
 * 10 forward to onBitmapLoaded, 12 and 14 to onTextRecognized, and unmatched kinds to
 * onCompletion, each of which switches on kind again. A kind paired with the wrong target fails
 * with a ClassCastException at the cast.
 */
package app.datastore

import adapters.ItemsAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.m_2
import com.canhub.cropper.CropImageActivity
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.OfficeReaderFragment
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity
import com.dranoren.digitalsignaturemaker.cardscanner.SaveCardActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.raed.rasmview.RasmView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import diskcache.DiskCache
import app.documents.DocumentWithPages as ScannedDocument
import gestures.TransformState
import navfragment.EntryLifecycleObserver
import navfragment.EntryNavigator
import navgraph.BackStackEntry
import navgraph.DeepLinkPattern
import app.pdf.handlers.PdfPagesAdapter as PageRangeAdapter
import pager.PageChangeCallback
import kotlinx.coroutines.sync.Semaphore
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.Text.TextBlock
import viewmodels.FlagViewModel
import androidx.core.view.ViewCompat
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// One callback type shared by many call sites; kind selects the behaviour.
@Suppress("UNCHECKED_CAST")
class CallbackHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 12 checks a card scan and every other kind fills a text-processing screen; invoke
     * reaches this for kinds 12 and 14.
     */
    fun onTextRecognized(visionText: Text) {
        when (kind) {
            12 -> {
                val blocks = visionText.textBlocks
                // Only the first recognized block is examined; an empty block list and a first
                // block without lines both show the same rescan toast.
                if (Collections.unmodifiableList(blocks).size > 0) {
                    val block = Collections.unmodifiableList(blocks)[0] as TextBlock
                    val lines = synchronized(block) { block.lines }
                    // One line is enough to count as success: the save screen is started, the
                    // scanner is finished, and the toast is shown afterwards.
                    if (lines.size > 0) {
                        Intent()
                        val activity = target as CardScannerActivity
                        activity.startActivity(Intent(activity, SaveCardActivity::class.java))
                        activity.finish()
                        Toast.makeText(activity, "text found", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(target as CardScannerActivity, "No text found please rescan", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(target as CardScannerActivity, "No text found please rescan", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val activity = target as TextProcessorActivity
                activity.binding.loadingAnimation.visibility = View.GONE
                activity.binding.previewImage.visibility = View.GONE
                activity.binding.resultText.visibility = View.VISIBLE
                activity.binding.previewImage.visibility = View.GONE
                val text = visionText.text
                // Empty recognized text leaves whatever the result view already held.
                if (text.length > 0) {
                    activity.binding.resultText.setText(visionText.text)
                }
            }
        }
    }

    /**
     * Kind 9 targets the image watermark screen and any other kind the PDF one; bitmap must be
     * non-null or the !! throws.
     */
    fun onBitmapLoaded(bitmap: Bitmap?) {
        when (kind) {
            9 -> {
                val activity = target as ImageWatermarkActivity
                // Drops results from an older render: only the handler stored as the activity's
                // latestRender may update the preview and the bitmap to save.
                if (activity.latestRender !== this) {
                    return
                }
                activity.bitmapToSave = bitmap!!
                activity.binding.previewImage.setImageBitmap(bitmap)
            }
            else -> {
                val activity = target as PdfWatermarkActivity
                activity.imageWatermark = bitmap!!
                activity.binding.pdfPreview.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Reacts to a completion cause, where null means normal completion; invoke calls this for
     * every kind it does not match itself.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                // A failure moves the store into a FinalState carrying the cause, so later reads
                // rethrow it; on normal completion the state is left unchanged.
                if (cause != null) {
                    (target as FileDataStore).downstreamFlow.value = FinalState(cause)
                }
                val store = target as FileDataStore
                // In both cases the file's absolute path is removed from activeFiles under the
                // shared lock, so the path is no longer recorded as active.
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            5 -> {
                val future = target as m_2
                if (cause == null) {
                    require(future.c.isDone)
                } else if (cause is CancellationException) {
                    future.c.cancel(true)
                } else {
                    future.c.setException(cause.cause ?: cause)
                }
            }
            23 -> (target as Continuation<Unit>).resume(Unit)
            // Releases one permit whatever the cause.
            25 -> (target as Semaphore).release()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    /**
     * Returns a kind-specific result, which is Unit where only the side effects matter.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            // Kind 1 filters map entries: it returns true when the entry's view has a transition
            // name contained in target.
            val entry = value as Map.Entry<*, *>
            val names = target as Collection<Any?>
            val view = entry.value as View
            names.contains(ViewCompat.getTransitionName(view))
        }
        2 -> {
            (target as MediatorLiveData<Any?>).value = value
            Unit
        }
        // Kind 3 is true only when key is not a fragment argument, query argument or path argument
        // of the pattern; a key listed under any query param gives false.
        3 -> {
            val key = value as String
            val pattern = target as DeepLinkPattern
            val pathArgs = pattern.pathArgs
            val queryArgs = ArrayList<String>()
            for (param in pattern.lazyQueryParams.value.values) {
                queryArgs.addAll(param.arguments)
            }
            val withPathArgs = queryArgs + pathArgs
            !(pattern.lazyFragmentArgs.value + withPathArgs).contains(key)
        }
        4 -> {
            val entry = value as BackStackEntry
            // Builds a fresh observer for each back stack entry; nothing is registered here.
            EntryLifecycleObserver(target as EntryNavigator, entry)
        }
        6 -> {
            (target as DiskCache).hasErrors = true
            Unit
        }
        7 -> {
            val activity: Activity = target as CropImageActivity
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            Unit
        }
        8 -> {
            // Both branches start the immediate update; the first availability value also requires
            // the default update options to be allowed, the second does not.
            val info = value as AppUpdateInfo
            val availability = info.updateAvailability()
            if (availability == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                DashboardActivity.startImmediateUpdate(target as DashboardActivity, info)
            } else if (availability == 3) {
                DashboardActivity.startImmediateUpdate(target as DashboardActivity, info)
            }
            Unit
        }
        9, 10 -> {
            onBitmapLoaded((value as app.result.BitmapResult).bitmap)
            Unit
        }
        11 -> {
            val list = value as ArrayList<Any?>?
            val adapter = (target as OfficeReaderFragment).fileAdapter
            // The list must not be null; the whole adapter is refreshed because the items are
            // replaced wholesale.
            adapter.items = list!!
            adapter.notifyDataSetChanged()
            Unit
        }
        12, 14 -> {
            onTextRecognized(value as Text)
            Unit
        }
        13 -> {
            val document = value as ScannedDocument?
            val pages = document?.pages ?: emptyList()
            if (pages.isEmpty()) {
                (target as PageSliderActivity).finish()
            }
            val activity = target as PageSliderActivity
            val adapter = ItemsAdapter(activity, pages)
            activity.pager.adapter = adapter
            activity.pager.registerOnPageChangeCallback(PageChangeCallback(activity, pages))
            // The opening page (pageNumber, the batch screen's adapter position) is applied after the adapter is set, so it indexes the new pages.
            activity.pager.currentItem = activity.pageNumber
            Unit
        }
        15 -> {
            // Kind 15 computes value || !target, with value required non-null: target true and
            // value false give false.
            val flag = value as Boolean?
            flag!! || !(target as Boolean)
        }
        16 -> {
            // Kind 16 maps flagData through a kind-15 handler whose target is this call's flag, so
            // each emission s becomes s || !flag.
            val flag = value as Boolean?
            val source = (target as FlagViewModel).flagData
            val transform = CallbackHandler(flag, 15)
            val result = MediatorLiveData<Any?>()
            // Seeds the result when flagData already holds a value, so result.value is set before
            // any observer attaches.
            if (source.isInitialized) {
                result.value = transform(source.value)
            }
            result.addSource(source, Observer { result.value = transform(it) })
            result
        }
        17 -> {
            val ranges = value as List<app.model.PageRange>
            val activity = target as SplitPdfPagesActivity
            activity.pageRanges = ranges
            val uri = activity.pdfUri
            // Without a PDF uri the list gets a null adapter and shows no ranges.
            val adapter = if (uri != null) PageRangeAdapter(ranges, activity, uri) else null
            activity.binding.pageList.adapter = adapter
            Unit
        }
        18 -> {
            val view = target as RasmView
            // The paint is rebuilt before invalidate, so the next draw uses it.
            view.setUpPaint()
            view.invalidate()
            Unit
        }
        19 -> {
            // Kind 19 scales about the stored pivot: a value of 2 doubles every distance from the
            // pivot while the pivot itself stays fixed.
            val scale = (value as Number).toFloat()
            val state = target as TransformState
            val pivot = state.pivot
            state.matrix.postScale(scale, scale, pivot.x, pivot.y)
            Unit
        }
        // Kind 20 renders collection elements and prints a placeholder for a collection that
        // contains itself, which avoids endless recursion.
        20 -> if (value === target) "(this Collection)" else value.toString()
        // The range is inclusive at both ends: target "hello" with 1..3 gives "ell".
        22 -> (target as CharSequence).substring(value as IntRange)
        24 -> {
            // Kind 24 keeps the copied throwable only if its message equals the original's message
            // or the original's toString(); any exception from the copier yields null.
            val error = value as Throwable
            val copier = target as (Throwable) -> Throwable
            runCatching {
                val copy = copier(error)
                if (error.message != copy.message && copy.message != error.toString()) null else copy
            }.getOrNull()
        }
        else -> {
            // Kinds not matched above, such as 0, 5, 23 and 25, treat value as a completion cause.
            onCompletion(value as Throwable?)
            Unit
        }
    }
}
