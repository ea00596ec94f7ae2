/*
 * Lets one Runnable type carry four values (a kind code, a target, an integer and a payload) and
 * later perform one of many unrelated actions. These include delivering activity and permission
 * results, filling one slot of a combined future, notifying load callbacks, retrying a swipe
 * dispatch, posting a notification, wiring camera use cases and transforming a texture view. The
 * constructors only store the values, except the list constructor, which fixes kind 7 and copies
 * the list. run() casts target and payload to the types its branch expects, so pairing the wrong
 * kind with an object fails with ClassCastException only when run() executes, not at construction.
 * Kind 8 can post the same instance again, so one instance may run more than once.
 */
package app.dispatch2

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.content.IntentSender
import android.graphics.Matrix
import android.os.Bundle
import android.util.Rational
import android.view.TextureView
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchAccess
import androidx.work.impl.foreground.SystemForegroundService
import callbacks.CallbackEntry
import cameraconfig.CaptureSettings
import cameraconfig.FrozenOptions
import cameraconfig.LensFilter
import cameraconfig.OutputChecks
import cameraconfig.OutputConfig
import cameraconfig.PreviewSettings
import capture.CaptureBuilder
import androidx.core.util.Preconditions
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xiaopo.flying.sticker.StickerView
import concurrent.ObservableFuture
import contract.ActivityResultValue
import futures.CombinedFuture
import futures.FutureValues
import handlers.ResultCallback
import intents.IntentResultListener
import app.scan2.CaptureClickListener
import app.scan2.RotateClickListener
import lists.ListHolder
import loading.LoadCallback
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import preview.PreviewBuilder
import registry.ResultRegistry
import results.CallbackHolder
import results.ResultListener
import app.sticker.Sticker as StickerItem
import tasks.StubTask
import texture.TextureHolder
import app.ui.listeners.TouchListener
import usecase.CameraChooser
import usecase.CameraPreview
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

// Runs one of several deferred callbacks; [kind] selects which one.
class CallbackRunner : Runnable {
    /**
     * Selects the branch in run(). Values 0 through 14 each have a branch, and every other value,
     * negative ones included, ends in the StickerView branch.
     */
    val kind: Int
    /**
     * The type depends on kind: ResultRegistry for 1 and 2, Activity for 5, Intent for 9. The list
     * constructor stores a Throwable here, which the kind 7 branch never reads.
     */
    val target: Any?
    val index: Int
    /**
     * Cast per kind, like target. For kind 7 it is a copy of the caller's list, so later changes
     * to that list are not seen.
     */
    val payload: Any?

    override fun run() {
        // The meaning of index differs by branch: request code in 1, 2 and 5, slot position in 4,
        // success flag in 7, notification id in 10, color in 11, sheet state in 13 and rotation
        // degrees in 14.
        when (kind) {
            0 -> {
                (target as BundleReceiver).deliver(index, payload as Bundle?)
            }
            1 -> {
                val registry = target as ResultRegistry
                val result = (payload as ActivityResultValue<*>).value
                // Maps the request code back to a key. With no key registered for this code, the
                // result is dropped and the registry is left unchanged.
                val key = registry.requestCodeToKey.get(index) as String?
                if (key != null) {
                    val holder = registry.keyToCallback.get(key) as CallbackHolder<*>?
                    if (holder != null) {
                        val callback = holder.callback as ResultListener<Any?>?
                        if (callback != null) {
                            // Delivery happens only while the key is still pending, and removing
                            // it makes delivery one-shot. The method returns either way, so a
                            // result for a non-pending key is discarded, not parked.
                            if (registry.pendingKeys.remove(key)) {
                                callback.onResult(result)
                            }
                            return
                        }
                    }
                    // Reached when there is no holder or the holder's callback is null: the key
                    // leaves unboundKeys and the result is parked in pendingResults under it.
                    registry.unboundKeys.remove(key)
                    registry.pendingResults.put(key, result)
                }
            }
            2 -> {
                val registry = target as ResultRegistry
                // Reports the failed IntentSender launch as result code 0 for request code index.
                // The exception travels as an extra on an intent whose action names the
                // intent-sender request contract.
                registry.dispatchResult(
                    index,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException
                        )
                )
            }
            3 -> {
                // The target is only null-checked; this path always fails.
                (target as StubTask).javaClass
                throw NullPointerException()
            }
            4 -> {
                val future = target as CombinedFuture
                val source = payload as ObservableFuture<*>
                val remaining = future.remaining
                val values = future.values
                val combined = future.combined
                val failFast = future.allMustSucceed
                // Each source's completion runs this once, with index as its slot. Work happens
                // only while the combined future is unfinished and values is non-null. Otherwise
                // the state is legal only with allMustSucceed, and checkState throws
                // IllegalStateException.
                if (!combined.isDone && values != null) {
                    try {
                        try {
                            // An unfinished source makes checkState throw IllegalStateException,
                            // which the RuntimeException handler below treats as a failure.
                            Preconditions.checkState(
                                source.isDone,
                                "Tried to set value from future which is not done"
                            )
                            values.set(index, FutureValues.getDone(source))
                        } catch (e: CancellationException) {
                            // With allMustSucceed false, a cancelled or failing source is ignored
                            // and its slot is not written. Only an Error is always passed on.
                            if (failFast) {
                                future.cancel(false)
                            }
                        } catch (e: ExecutionException) {
                            if (failFast) {
                                // The wrapped cause, not the ExecutionException itself, goes to
                                // completer.b.
                                future.completer.b(e.cause)
                            }
                        } catch (e: RuntimeException) {
                            if (failFast) {
                                future.completer.b(e)
                            }
                        } catch (e: Error) {
                            future.completer.b(e)
                        }
                    } finally {
                        // This runs for every source, failed or not. With 3 sources, remaining
                        // goes 2, 1, 0, and only the third call reaches the completion below.
                        val left = remaining.decrementAndGet()
                        Preconditions.checkState(left >= 0, "Less than 0 remaining futures")
                        if (left == 0) {
                            val current = future.values
                            if (current != null) {
                                // A copy is passed, so the list handed out no longer shares
                                // storage with values.
                                future.completer.a(ArrayList(current))
                            } else {
                                Preconditions.checkState(combined.isDone, null)
                            }
                        }
                    }
                } else {
                    Preconditions.checkState(failFast, "Future was done before all dependencies completed")
                }
            }
            5 -> {
                val perms = payload as Array<String>
                // Reports the current grant state without prompting. Each permission is checked
                // against this app's package, and an empty array still yields a callback with two
                // empty arrays.
                val grantResults = IntArray(perms.size)
                val activity = target as Activity
                val pmManager = activity.packageManager
                val packageName = activity.packageName
                val size = perms.size
                for (i in 0 until size) {
                    grantResults[i] = pmManager.checkPermission(perms[i], packageName)
                }
                (activity as OnRequestPermissionsResultCallback).onRequestPermissionsResult(index, perms, grantResults)
            }
            6 -> {
                val entry = payload as CallbackEntry
                // Type 0 notifies a non-null ResultCallback. Every other type requires a
                // ListHolder owner, whose listener gets index as the changed item.
                when (entry.type) {
                    0 -> {
                        val holder = entry.owner as ResultCallback?
                        if (holder != null) {
                            holder.onResult(index)
                        }
                    }
                    else -> {
                        (entry.owner as ListHolder).listener.onItemChanged(index)
                    }
                }
            }
            7 -> {
                val list = payload as List<*>
                val num = list.size
                // Only index 1 counts as success and calls onLoaded on every callback. Any other
                // value, such as 0, calls onFailed on each. An empty list calls nothing.
                if (index != 1) {
                    for (i in 0 until num) {
                        (list[i] as LoadCallback).onFailed()
                    }
                } else {
                    for (i in 0 until num) {
                        (list[i] as LoadCallback).onLoaded()
                    }
                }
            }
            8 -> {
                val barLayout = target as ItemTouchHelper
                val recycler = ItemTouchAccess.recyclerView(barLayout)
                // The swipe is dropped silently if the RecyclerView is missing or detached, the
                // holder is overridden, or its adapter position is NO_POSITION.
                if (recycler != null && recycler.isAttachedToWindow) {
                    val holder = payload
                    if (!ItemTouchAccess.overridden(holder)) {
                        val vh = ItemTouchAccess.viewHolder(holder)
                        if (vh.absoluteAdapterPosition != -1) {
                            val animator = recycler.itemAnimator
                            // While the item animator runs or a recover animation is unfinished,
                            // the runnable reposts itself. It may therefore run several times
                            // before dispatchSwiped is called once.
                            if (animator == null || !animator.isRunning) {
                                val pending = ItemTouchAccess.recoverAnimations(barLayout)
                                val size = pending.size
                                var offset = false
                                var i = 0
                                // A single pending recover animation that has not ended is enough to defer the
                                // call.
                                while (i < size) {
                                    if (!ItemTouchAccess.ended(pending[i])) {
                                        offset = true
                                        break
                                    }
                                    i++
                                }
                                if (!offset) {
                                    ItemTouchAccess.dispatchSwiped(barLayout, vh, index)
                                    return
                                }
                            }
                            // Still animating: try again on the next frame.
                            recycler.post(this)
                        }
                    }
                }
            }
            9 -> {
                val listener = payload as IntentResultListener
                // Here target holds the Intent and payload the listener.
                listener.onIntentResult(index, target as Intent)
            }
            10 -> {
                val service = target as SystemForegroundService
                val notification = payload as Notification
                (service.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).notify(index, notification)
            }
            11 -> {
                val panel = payload as ColorPanelView
                // index is used directly as the color int.
                panel.setColor(index)
            }
            12 -> {
                val activity = payload as TakePicturesActivity
                val future = target as ObservableFuture<*>
                try {
                    val provider = future.get() as ProcessCameraProvider
                    val previewOptions = PreviewBuilder(1).options
                    // An index of -1 is stored as 0. Any other value, for example 1, is stored
                    // unchanged as the target aspect ratio.
                    val ratio = if (index == -1) 0 else index
                    previewOptions.insertOption(OutputConfig.TARGET_ASPECT_RATIO, ratio)
                    val previewConfig = PreviewSettings(FrozenOptions.from(previewOptions))
                    OutputChecks.validate(previewConfig)
                    val cameraUseCase = CameraPreview(previewConfig)
                    cameraUseCase.surfaceExecutor = CameraPreview.DEFAULT_SURFACE_EXECUTOR
                    val cameraUseCaseBuilder = CaptureBuilder(1)
                    val config = cameraUseCaseBuilder.options
                    config.insertOption(CaptureSettings.CAPTURE_MODE, 1)
                    config.insertOption(CaptureSettings.FLASH_MODE, 0)
                    config.insertOption(OutputConfig.TARGET_ROTATION, 0)
                    val imageCapture = cameraUseCaseBuilder.build()
                    // The capture use case gets fixed option values and a 3:4 crop ratio, with
                    // numerator 3 and denominator 4.
                    imageCapture.cropAspectRatio = Rational(3, 4)
                    val filters = LinkedHashSet<Any>()
                    filters.add(LensFilter(1))
                    val selector = CameraChooser()
                    selector.filters = filters
                    provider.c()
                    try {
                        activity.cameraHelper = provider.a(activity, selector, cameraUseCase, imageCapture)
                    } catch (exc: IllegalArgumentException) {
                        exc.printStackTrace()
                        activity.showExitConfirmDialog()
                    }
                    // Each !! throws NullPointerException for a null view. That exception is not
                    // caught below, so it leaves run().
                    activity.previewView!!.setOnTouchListener(TouchListener(activity, 2))
                    activity.topBarLayout!!.setOnClickListener(RotateClickListener(activity, imageCapture))
                    cameraUseCase.setSurfaceProvider(activity.previewView!!.surfaceProvider)
                    activity.backButton!!.setOnClickListener(CaptureClickListener(activity, imageCapture))
                } catch (e: InterruptedException) {
                    // The camera is not set up: keep the interrupt and show the exit dialog.
                    Thread.currentThread().interrupt()
                    e.printStackTrace()
                    activity.showExitConfirmDialog()
                } catch (e: ExecutionException) {
                    // The camera is not set up: show the exit dialog.
                    e.printStackTrace()
                    activity.showExitConfirmDialog()
                }
            }
            13 -> {
                val behavior = target as BottomSheetBehavior<View>
                // index is written straight into the behavior's state, so it must be a state value
                // the behavior accepts.
                behavior.state = index
            }
            14 -> {
                val matrix = Matrix()
                val obj = target as TextureHolder
                val width = obj.width.toFloat()
                val cx = width / 2.0f
                val height = obj.height.toFloat()
                val cy = height / 2.0f
                // Quarter turns swap the axes first. With width 1080, height 1920 and index 90,
                // scale is about 1.778, so x stretches by 1.778 and y shrinks by 0.5625 about
                // (540, 960). The 90-degree rotation then maps the content back onto the view's
                // bounds. At 0 or 180, only the rotation applies.
                if (index % 180 != 0) {
                    val scale = height / width
                    matrix.postScale(scale, 1.0f / scale, cx, cy)
                }
                matrix.postRotate(index.toFloat(), cx, cy)
                (obj.view as TextureView).setTransform(matrix)
                (payload as TaskCompletionSource<Any?>).setResult(null)
            }
            else -> {
                (target as StickerView).a(payload as StickerItem, index)
            }
        }
    }

    /**
     * Delegates to the list constructor with a null throwable, giving kind 7.
     */
    constructor(index: Int, list: ArrayList<*>?) : this(list, index, null)

    /**
     * checkNotNull throws NullPointerException with this message for a null callback, so the
     * single-element list never holds null.
     */
    constructor(callback: LoadCallback?, index: Int) : this(
        Arrays.asList(callback.also { Preconditions.checkNotNull(it, "initCallback cannot be null") }),
        index,
        null
    )

    /**
     * Differs from the next constructor only in parameter order.
     */
    constructor(target: Any?, index: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
        this.payload = payload
    }

    constructor(payload: Any?, target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.index = index
    }

    // The last argument only distinguishes this overload.
    constructor(target: Any?, payload: Any?, index: Int, kind: Int, variant: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.index = index
    }

    /**
     * A null list fails checkNotNull before any field is set.
     */
    constructor(list: List<*>?, index: Int, throwable: Throwable?) {
        this.kind = 7
        Preconditions.checkNotNull(list, "initCallbacks cannot be null")
        this.payload = ArrayList(list!!)
        this.index = index
        this.target = throwable
    }
}
