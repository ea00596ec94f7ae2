/*
 * Declares an abstract RxJava ObservableSource with view-style setters, plus a companion of static
 * helpers for APK Signature Scheme v2 verification, PDF name trees, RxJava and coroutine error
 * routing, flow helpers, theme attribute parsing, byte packing, index checks and camera size
 * selectors. Certificates are extracted in a fixed sequence. getV2Certificates finds the signing
 * block and its v2 entry, verifyApkSigners checks each signer through verifySigner, and
 * computeContentDigests recomputes the chunked digests of the archive. One HashMap from digest ID
 * to expected digest is shared across that sequence, so every signer must agree and the final
 * recomputation is compared against it. The length-prefixed readers and sliceBuffer move buffer
 * positions forward, so the order of reads inside a block follows the block layout. The remaining
 * helpers are independent of each other and of instance state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE")
package app.apk

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import com.otaliastudios.cameraview.size.SizeSelectors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import io.reactivex.exceptions.Exceptions
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Pair
import android.util.TypedValue
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import com.google.android.gms.internal.mlkit_language_id_common.zzhy
import com.google.android.gms.internal.mlkit_language_id_common.zzhz
import com.google.android.gms.internal.mlkit_language_id_common.zziu
import com.google.android.gms.internal.mlkit_language_id_common.zzll
import com.google.android.play.core.splitinstall.internal.zzf
import androidx.appcompat.view.ActionMode.Callback
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.security.DigestException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import com.itextpdf.text.pdf.PdfIndirectReference
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfString
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.PdfEncodings
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.min
import kotlinx.coroutines.flow.internal.AbortFlowException
import java.lang.Runnable
import o7.n_2
import kotlin.jvm.functions.Function2

/**
 * Subclasses supply the view-state setters and subscribeActual. Outside callers subscribe through
 * subscribeObserver, which adds the null check and the error routing around subscribeActual. None
 * of the companion helpers read or write instance state.
 */
abstract class SignatureUtils : io.reactivex.ObservableSource<Any?> {

    abstract fun setBackground(
        drawable: ColorDrawable
    )

    abstract fun setExpanded(
        b: Boolean
    )

    abstract fun setVisible(
        shouldDrawBehindKeyboard: Boolean
    )

    abstract fun setMaxLines(
        value: Int
    )

    abstract fun setIcon(
        icon: Drawable?
    )

    abstract fun setEnabledState(
        enabled: Boolean
    )

    abstract fun setSubtitle(
        subtitle: String?
    )

    abstract fun setLabelResource(
        labelResId: Int
    )

    abstract fun setHint(
        hint: String?
    )

    abstract fun setTitle(
        value: CharSequence?
    )

    abstract fun clearContent()

    abstract fun setChecked(
        b: Boolean
    )

    abstract fun isChecked(): Boolean

    /**
     * Does the real subscription work. A NullPointerException thrown here reaches the caller of
     * subscribeObserver unchanged, while any other non-fatal throwable is reported and then
     * rewrapped.
     */
    abstract fun subscribeActual(
        p: io.reactivex.Observer<Any?>
    )

    abstract fun reset()

    abstract fun getTitle(): CharSequence?

    abstract fun getHostContext(): Context?

    abstract fun getCount(): Int

    abstract fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean


    open fun onAttached() {}


    open fun onDetached() {}

    /**
     * The default ignores the event and reports it as unhandled by returning false.
     */
    open fun handleKeyEvent(event: KeyEvent?): Boolean = false

    /**
     * After the null check, NullPointerException from subscribeActual passes through as is. Any
     * other throwable goes first through throwIfFatal, which rethrows fatal errors at once, and
     * then through reportUndeliverable. It is finally thrown as the cause of a
     * NullPointerException, so a failed subscribe surfaces to the caller only as that one type.
     */
    open fun subscribeObserver(
        observer: io.reactivex.Observer<Any?>
    ) {
        // A null observer fails here with the message "observer is null", before subscribeActual
        // runs.
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(observer, "observer is null")
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            reportUndeliverable(e)
            val npe = NullPointerException(
                "Actually not, but can't throw other exceptions due to RS"
            )
            // initCause keeps the real failure reachable through getCause, since the thrown type
            // and message are fixed.
            npe.initCause(e)
            throw npe
        }
    }

    open fun isHidden(): Boolean = false

    open fun isActive(): Boolean = false

    open fun isAnimating(): Boolean = false

    /**
     * Returns null, so no action mode is created unless a subclass overrides this.
     */
    open fun createHelper(action: Callback): androidx.appcompat.view.ActionMode? = null

    companion object {
        @JvmField
        var instance: Runnable? = null

        // Bit 1 of mode resets cancelOnError to false, bit 2 selects the second flag.
        @JvmStatic
        fun openSubscription(
            channel: Job,
            cancelOnError: Boolean,
            onUndeliveredElement: CompletionHandler,
            mode: Int
        ): DisposableHandle {
            // Example: mode 0 keeps cancelOnError, mode 1 forces it to false, mode 2 keeps it and
            // sets the second flag, and mode 3 forces false and sets the second flag.
            val cancelOnErrorActual =
                if (mode and 1 != 0) false else cancelOnError

            val bufferMode = mode and 2 != 0

            // The two flags fill the onCancelling and invokeImmediately positions of
            // JobSupport.invokeOnCompletion, and the handler goes last. The cast means a Job that
            // is not a JobSupport throws ClassCastException. The returned handle detaches the
            // handler when disposed.
            return (channel as JobSupport).invokeOnCompletion(
                cancelOnErrorActual,
                bufferMode,
                onUndeliveredElement
            )
        }

        @JvmStatic
        fun startsWithCall(value: String, funcName: String): Boolean {
            // Example: startsWithCall("path(M0 0)", "path") is true. "path" alone is false, and so
            // is "path (x)", because the parenthesis must follow the name directly. Only the first
            // and last characters are checked, so parentheses inside are not balanced.
            return value.startsWith("$funcName(") && value.endsWith(")")
        }

        // Reads the name/value pairs of a name tree node (and of its kids) into the map.
        @JvmStatic
        fun collectDigests(
            signedData: PdfDictionary,
            digestToAltchunkId: HashMap<Any?, Any?>,
            altchunkId: PdfString?
        ): PdfString? {
            // index walks a flat NAMES array that alternates key, value, key, value.
            var index = 0
            // A key whose value was not in the same array is carried between calls. If a NAMES
            // array ends on a key, that key is returned, and the caller passes it to the next kid,
            // which pairs it with its first element. Example: [k1, v1, k2] stores k1→v1 and
            // returns k2. A following kid [v2, k3, v3] then stores k2→v2 and k3→v3 and returns
            // null.
            var currentId = altchunkId

            // getPdfObject resolves indirect references, so NAMES may be inline or a reference. A
            // value that resolves to something other than an array throws ClassCastException at
            // the cast.
            var digestInfos = PdfReader.getPdfObject(signedData.get(PdfName.NAMES)) as PdfArray?
            if (digestInfos != null) {
                while (true) {
                    // Reaching the end exactly after a value, or with an empty array, returns
                    // null, meaning no key is pending.
                    if (index >= digestInfos.size()) {
                        return null
                    }
                    if (currentId == null) {
                        currentId = PdfReader.getPdfObject(digestInfos.getPdfObject(index++)) as PdfString
                    }
                    if (index < digestInfos.size()) {
                        val digestInfo = digestInfos.getPdfObject(index)
                        // The key's raw PdfString bytes become the map key through
                        // PdfEncodings.convertToString. A repeated key overwrites the earlier
                        // value.
                        val algorithmId = currentId.getBytes()
                        digestToAltchunkId.put(PdfEncodings.convertToString(algorithmId, null), digestInfo)
                        currentId = null
                        index++
                        continue
                    }
                    // Only reached when a key was read as the last element, so the key is returned
                    // for pairing in the next sibling.
                    return currentId
                }
            }

            // KIDS is consulted only when the node has no NAMES array. Kids are visited in order,
            // so map insertion follows tree order, and each kid's dangling key is handed to the
            // next kid.
            digestInfos = PdfReader.getPdfObject(signedData.get(PdfName.KIDS)) as PdfArray?
            if (digestInfos != null) {
                for (i in 0 until digestInfos.size()) {
                    val childSignedData = PdfReader.getPdfObject(digestInfos.getPdfObject(i)) as PdfDictionary
                    currentId = collectDigests(childSignedData, digestToAltchunkId, currentId)
                }
            }

            // A node walked through KIDS, or one with neither array, returns null. A key left
            // dangling by its last kid is not passed further up.
            return null
        }

        @JvmStatic
        fun createLinearTransform(targetSize: Int): com.otaliastudios.cameraview.size.SizeSelector {
            // Keeps only sizes whose width is at least targetSize.
            return SizeSelectors.minWidth(targetSize)
        }

        @JvmStatic
        fun createScaleTransform(targetSize: Int): com.otaliastudios.cameraview.size.SizeSelector {
            // Keeps only sizes whose height is at least targetSize.
            return SizeSelectors.minHeight(targetSize)
        }

        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            // Characters are taken alternately, starting from s1. Example: interleave("abc", "de")
            // gives "adbec", and interleave("ab", "cd") gives "acbd".
            var result = ""
            val diff = s1.length - s2.length
            // s1 must be as long as s2 or exactly one longer. interleave("ab", "abc") or
            // interleave("abcd", "a") throws IllegalArgumentException.
            if (diff in 0..1) {
                for (i in s1.indices) {
                    result += s1[i]
                    if (s2.length > i) result += s2[i]
                }
                return result
            }
            throw IllegalArgumentException("Invalid input received")
        }

        @JvmStatic
        fun reportUndeliverable(throwable: Throwable?) {
            // A null throwable is replaced by a NullPointerException that names the null onError
            // call, so the handler always receives a non-null exception.
            val ex = throwable ?: NullPointerException(
                "onError called with null. Null values are generally not allowed " +
                        "in 2.x operators and sources."
            )

            // The listed types are handed on as they are. Any other throwable is wrapped in
            // UndeliverableException with the original as its cause.
            val toPrint: Throwable = when (ex) {
                is OnErrorNotImplementedException,
                is MissingBackpressureException,
                is IllegalStateException,
                is NullPointerException,
                is IllegalArgumentException,
                is CompositeException -> ex

                else -> UndeliverableException(ex)
            }

            // The exception is printed to standard error first and then given to the current
            // thread's uncaught exception handler, all on the calling thread.
            toPrint.printStackTrace()

            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, toPrint)
        }

        @JvmStatic
        fun resolveIntAttr(
            context: Context,
            attrRes: Int,
            defaultValue: Int
        ): Int {
            // MaterialAttributes.resolve returns null when the theme has no value for attrRes.
            // Only a value of type 0x10, decimal integer in TypedValue's type codes, is accepted.
            // Hex, boolean, color or other values fall back to defaultValue.
            val typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, attrRes)
            return if (typedValue != null && typedValue.type == 0x10) {
                typedValue.data
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            attrRes: Int,
            defaultInterpolator: Interpolator?
        ): TimeInterpolator? {
            // resolveAttribute is called with resolveRefs true, so a reference is followed to its
            // final value before the type checks.
            val value = TypedValue()
            // An attribute missing from the theme is not an error; the caller's default is
            // returned, and it may be null.
            if (!context.theme.resolveAttribute(attrRes, value, true)) {
                return defaultInterpolator
            }
            // Type 3 is a string in TypedValue's codes, and any other type is rejected with this
            // message. Strings that are neither cubic-bezier(...) nor path(...) fall through to
            // the interpolator load by resourceId at the end.
            if (value.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for " +
                            "?attr/motionEasing*Interpolator attributes or a string for " +
                            "?attr/motionEasing* attributes."
                )
            }
            val stringValue = value.string.toString()
            if (startsWithCall(stringValue, "cubic-bezier") || startsWithCall(stringValue, "path")
            ) {
                if (startsWithCall(stringValue, "cubic-bezier")) {
                    // Strips "cubic-bezier(" and the final ")". Example:
                    // "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1", and each of its four
                    // pieces must lie in 0..1 according to parseControlPoint.
                    val contents =
                        stringValue.substring("cubic-bezier".length + 1, stringValue.length - 1)
                    // Trailing empty pieces are dropped, so "0,0,1,1," still counts as 4. An empty
                    // piece in the middle stays and later fails toFloat.
                    val pieces = contents.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (pieces.size != 4) {
                        throw IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " +
                                    pieces.size
                        )
                    }
                    // The four values are taken in order as x1, y1, x2, y2 of a cubic curve from
                    // (0,0) to (1,1).
                    return androidx.core.view.animation.PathInterpolatorCompat.create(
                        parseControlPoint(0, pieces),
                        parseControlPoint(1, pieces),
                        parseControlPoint(2, pieces),
                        parseControlPoint(3, pieces)
                    )
                } else if (startsWithCall(stringValue, "path")) {
                    // Everything between "path(" and the final ")" is handed to PathParser as path
                    // data. The resulting Path becomes the interpolator curve.
                    val contents = stringValue.substring("path".length + 1, stringValue.length - 1)
                    val path = androidx.core.graphics.PathParser.createPathFromPathData(contents)
                    return androidx.core.view.animation.PathInterpolatorCompat.create(path)
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $stringValue")
                }
            }
            // The value is loaded as an interpolator resource, so resourceId must point to one, or
            // AnimationUtils fails.
            return AnimationUtils.loadInterpolator(context, value.resourceId)
        }

        @JvmStatic
        fun writeIntLe(value: Int, offset: Int, result: ByteArray) {
            // Little-endian. Example: 0x12345678 at offset 0 gives bytes 78 56 34 12. offset
            // through offset+3 must lie inside result, or an ArrayIndexOutOfBoundsException is
            // thrown after the earlier bytes are already written.
            result[offset] = (value and 0xff).toByte()
            result[offset + 1] = (value ushr 8 and 0xff).toByte()
            result[offset + 2] = (value ushr 16 and 0xff).toByte()
            result[offset + 3] = (value ushr 24 and 0xff).toByte()
        }

        @JvmStatic
        fun stackTraceToString(exception: Exception): String {
            // printStackTrace writes the full trace, including cause and suppressed sections, into
            // the StringWriter. Flushing before toString makes sure nothing stays buffered in the
            // PrintWriter.
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            exception.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        @JvmStatic
        fun readIntLe(offset: Int, buf: ByteArray): Int {
            // Each byte is masked with 0xff before shifting, so a negative byte does not
            // sign-extend ones into higher bits. Example: bytes 78 56 34 12 read back as
            // 0x12345678, and FF FF FF FF reads as -1.
            val result =
                buf[offset].toInt() and 0xff or
                        (buf[offset + 1].toInt() and 0xff shl 8) or
                        (buf[offset + 2].toInt() and 0xff shl 16) or
                        (buf[offset + 3].toInt() and 0xff shl 24)
            return result
        }

        @JvmStatic
        fun addSuppressedSafe(throwable1: Throwable, throwable2: Throwable) {
            // Suppressing a throwable into itself is skipped. Throwable.addSuppressed throws
            // IllegalArgumentException for self-suppression, which would hide the original error.
            if (throwable1 !== throwable2) {
                val version: Int? = android.os.Build.VERSION.SDK_INT
                // Below SDK level 19 the method is looked up and invoked by reflection. From 19 on
                // it is called directly.
                if (version != null && version < 19) {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(throwable1, throwable2)
                } else {
                    throwable1.addSuppressed(throwable2)
                }
            }
        }

        @JvmStatic
        fun runUndispatched(
            r1: ScopeCoroutine<Any?>,
            r2: ScopeCoroutine<Any?>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            // result ends as COROUTINE_SUSPENDED or as the unboxed final state of r1. Exceptional
            // outcomes are thrown instead of returned.
            var result: Any?
            var out: Any?
            try {
                // block receives r2 first and r1 second and runs directly on the current thread,
                // with no dispatch.
                out = block.invoke(r2, r1)
            } catch (th: Throwable) {
                // A throw from block becomes a CompletedExceptionally state instead of escaping.
                // It then goes through makeCompletingOnce like any other result, so r1 records the
                // failure before it is rethrown.
                out = CompletedExceptionally(th, false)
            }
            // If block suspended, r1 is left untouched and the caller also gets the suspension
            // marker.
            if (out === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                result = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            } else {
                // makeCompletingOnce moves r1 toward completion with out.
                // COMPLETING_WAITING_CHILDREN means children are still running, so the caller has
                // to suspend too. A CompletedExceptionally state rethrows its cause. Any other
                // state is unwrapped by unboxState into the plain value.
                val newResult = r1.makeCompletingOnce(out)
                result = if (newResult === COMPLETING_WAITING_CHILDREN) {
                    kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                } else if (newResult is CompletedExceptionally) {
                    throw newResult.cause
                } else {
                    newResult.unboxState()
                }
            }
            return result
        }

        @JvmStatic
        fun combineTransforms(vararg transforms: com.otaliastudios.cameraview.size.SizeSelector): com.otaliastudios.cameraview.size.SizeSelector {
            // Chains the selectors through SizeSelectors.and, so a size must pass each given
            // selector to survive. The result depends on all of them, not just the first.
            return SizeSelectors.and(*transforms)
        }

        @JvmStatic
        fun withStep(c: IntProgression, step: Int): IntProgression {
            // Only the magnitude comes from step; the direction is kept from c. A zero or negative
            // step throws.
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val isForward = c.step > 0
            val stepInt = if (isForward) step else -step
            // Example: (1..10) with step 3 gives 1, 4, 7, 10. (10 downTo 1) with step 3 gives 10,
            // 7, 4, 1. fromClosedRange also moves last to the final value actually reached, so
            // (1..9) with step 3 ends at 7.
            return IntProgression.fromClosedRange(c.first, c.last, stepInt)
        }

        @JvmStatic
        fun createAlphaTransform(until: com.otaliastudios.cameraview.size.AspectRatio): com.otaliastudios.cameraview.size.SizeSelector {
            val ratio = until
            val filter = SizeSelectors.aspectRatio(ratio, 0.0f)
            // The ratio must match exactly.

            return filter
        }

        @JvmStatic
        fun describeBadIndex(index: Int, size: Int, desc: String): String {
            // Builds the message only; the caller throws it. A negative index is reported before
            // size is looked at. For any other index a negative size throws
            // IllegalArgumentException instead of returning. Example: describeBadIndex(5, 3,
            // "index") gives "index (5) must not be greater than size (3)".
            return when {
                index < 0 -> String.format("%s (%s) must not be negative", desc, index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> String.format(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        @JvmStatic
        fun createEmptyTransform(): com.otaliastudios.cameraview.size.SizeSelector {
            return SizeSelectors.biggest()
        }

        @JvmStatic
        fun writeIntBe(value: Int, sink: ByteBuffer) {
            // Big-endian whatever the sink's own byte order is, and the position advances by 4.
            // Example: 0x12345678 writes 12 34 56 78. Fewer than 4 remaining bytes throw
            // BufferOverflowException partway through.
            sink.put((value ushr 24 and 0xff).toByte())
            sink.put((value ushr 16 and 0xff).toByte())
            sink.put((value ushr 8 and 0xff).toByte())
            sink.put((value and 0xff).toByte())
        }

        @JvmStatic
        fun callScheduler(callable: java.util.concurrent.Callable<io.reactivex.Scheduler>): io.reactivex.Scheduler {
            try {
                // A null result makes requireNonNull throw NullPointerException, which the catch
                // below also routes through wrapOrThrow.
                val result = callable.call()
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
                return result
            } catch (ex: Throwable) {
                // wrapOrThrow rethrows Errors, returns RuntimeExceptions as they are, and wraps
                // checked exceptions in a RuntimeException. The throw here then raises whichever
                // is returned.
                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex)
            }
        }

        @JvmStatic
        fun closedRange(start: Int, endInclusive: Int): IntRange {
            // Returns the half-open range start until endInclusive, despite the parameter name.
            // Example: closedRange(0, 5) is 0..4. Int.MIN_VALUE as the end returns EMPTY, because
            // endInclusive - 1 would wrap around to Int.MAX_VALUE.
            if (endInclusive <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, endInclusive - 1)
        }

        // Collects the flow; returns the upstream exception, or rethrows exceptions that came
        // from downstream or from cancellation of the current job.
        @JvmStatic
        suspend fun collectFirst(
            flow: kotlinx.coroutines.flow.Flow<Any?>,
            collector: FlowCollector<Any?>
        ): Throwable? {
            // Holds whatever the downstream collector threw while emitting, so the catch below can
            // tell which side failed.
            val fromDownstream = ObjectRef<Throwable?>()
            try {
                // The wrapper records the downstream exception and rethrows it unchanged, so
                // collect ends with that same object.
                flow.collect { value -> try { collector.emit(value) } catch (e: Throwable) { fromDownstream.element = e; throw e } }
            } catch (e: Throwable) {
                val downstreamError = fromDownstream.element
                // The exception that ended collection is the downstream one, so it is rethrown
                // untouched and never returned as an upstream failure.
                if (downstreamError != null && downstreamError == e) {
                    throw e
                }
                // If the current job is already failed or cancelled with this very exception, it
                // is this coroutine's own cancellation. It must propagate rather than be handed
                // back as an upstream error.
                val job = coroutineContext[Job]
                if (job != null) {
                    val jobSupport = job as JobSupport
                    val state = jobSupport.state
                    if ((state is CompletedExceptionally || jobSupport.isCancelled) && jobSupport.completionCause == e) {
                        throw e
                    }
                }
                // Only upstream failed, so the exception is returned to the caller instead of
                // thrown.
                if (downstreamError == null) {
                    return e
                }
                // Downstream failed earlier and a different exception ended collection. A
                // CancellationException is attached as suppressed to the downstream error, which
                // is thrown. Any other exception keeps priority, with the downstream error
                // suppressed into it.
                if (e is CancellationException) {
                    addSuppressedSafe(downstreamError, e)
                    throw downstreamError
                }
                addSuppressedSafe(e, downstreamError)
                throw e
            }
            // Normal completion returns null, meaning no upstream failure.
            return null
        }

        // Builds a name tree, splitting it into kids of at most 64 entries each.
        @JvmStatic
        fun buildDigestTree(
            contentDigests: HashMap<Any?, Any?>,
            digestAlgorithm: PdfWriter
        ): PdfDictionary? {
            // An empty map produces no tree at all, and the caller gets null.
            if (contentDigests.isEmpty()) {
                return null
            }

            // Every key must be a String, or the cast throws. Sorting makes every node's LIMITS
            // simply its first and last key.
            val chunkedContentDigests = contentDigests.keys.map { it as String }.toTypedArray()

            Arrays.sort(chunkedContentDigests)

            val chunkCount = chunkedContentDigests.size
            // Up to 64 entries fit in one node whose NAMES array alternates key and value, with no
            // kids and no LIMITS.
            if (chunkCount <= 64) {
                val topLevelDigest = PdfDictionary()
                val chunkDigests = PdfArray()
                for (i in chunkedContentDigests.indices) {
                    chunkDigests.add(PdfString(chunkedContentDigests[i], null))
                    chunkDigests.add(contentDigests[chunkedContentDigests[i]] as PdfObject?)
                }
                topLevelDigest.put(PdfName.NAMES, chunkDigests)

                return topLevelDigest
            } else {
                // Ceiling division into leaves of 64. Example: 150 keys give (150 + 63) / 64 = 3
                // leaves holding 64, 64 and 22 entries.
                val level3ChunkCount = (chunkCount + 63) / 64
                val level3Digests = arrayOfNulls<PdfIndirectReference>(level3ChunkCount)
                for (level3ChunkIndex in 0 until level3ChunkCount) {
                    val level2ContentDigest = PdfDictionary()
                    val digestInfos = PdfArray()
                    val level3Start = level3ChunkIndex * 64
                    // Exclusive end of this leaf's slice, clamped to the key count so the last
                    // leaf may be short.
                    val level3Consumed = min(level3Start + 64, chunkedContentDigests.size)

                    // LIMITS holds the smallest and largest key of the leaf, in that order.
                    digestInfos.add(
                        PdfString(chunkedContentDigests[level3Start], null)
                    )
                    digestInfos.add(
                        PdfString(chunkedContentDigests[level3Consumed - 1], null)
                    )
                    level2ContentDigest.put(PdfName.LIMITS, digestInfos)

                    val concatenatedDigests = PdfArray()
                    for (i in level3Start until level3Consumed) {
                        val digestAlgorithmName =
                            PdfString(chunkedContentDigests[i], null)
                        concatenatedDigests.add(digestAlgorithmName)
                        concatenatedDigests.add(contentDigests[chunkedContentDigests[i]] as PdfObject?)
                    }
                    level2ContentDigest.put(PdfName.NAMES, concatenatedDigests)

                    // Each leaf is added to the document body at once and only its indirect
                    // reference is kept. Parents point to leaves by reference rather than holding
                    // them inline.
                    level3Digests[level3ChunkIndex] = digestAlgorithm.addToBody(level2ContentDigest).getIndirectReference()
                }

                // level2ChunkCount is the number of nodes at the level just built, and
                // nextLowerLevelDigests holds their references.
                var level2ChunkCount = level3ChunkCount
                val chunksFromAbove = 64
                var nextLowerLevelDigests: Array<PdfIndirectReference?> = level3Digests
                // A node one level above the leaves spans 64 leaves, which is 64 × 64 = 4096 keys.
                // Each further level multiplies the span by 64.
                var level2DigestBaseBlockCount = chunksFromAbove * 64
                // Levels are added while more than 64 nodes remain, so the root never has more
                // than 64 kids.
                while (level2ChunkCount > 64) {
                    // Example: 5000 keys give 79 leaves. Since 79 > 64, (5000 + 4095) / 4096 = 2
                    // intermediate nodes are built, the first with leaves 0..63 and the second
                    // with leaves 64..78, and the loop stops because 2 ≤ 64.
                    val level1ChunkCount =
                        (chunkedContentDigests.size + level2DigestBaseBlockCount - 1) / level2DigestBaseBlockCount
                    val level1Digests = arrayOfNulls<PdfIndirectReference>(level1ChunkCount)
                    for (level2Index in 0 until level1ChunkCount) {
                        val level1ContentDigest = PdfDictionary()
                        val digestInfos = PdfArray()
                        val level2Start = level2Index * 64
                        val level2Consumed = min(level2Start + 64, level2ChunkCount)
                        // LIMITS come straight from the sorted key list. The low limit is the
                        // first key of this node's span, and the high limit is the last key of the
                        // span, clamped to the end of the list.
                        digestInfos.add(
                            PdfString(
                                chunkedContentDigests[level2Index * level2DigestBaseBlockCount],
                                null
                            )
                        )
                        digestInfos.add(
                            PdfString(
                                chunkedContentDigests[min(
                                    (level2Index + 1) * level2DigestBaseBlockCount,
                                    chunkedContentDigests.size
                                ) - 1], null
                            )
                        )
                        level1ContentDigest.put(PdfName.LIMITS, digestInfos)

                        val concatenatedDigests = PdfArray()
                        for (i in level2Start until level2Consumed) {
                            // Kids are the references from the level below, 64 per node, and the
                            // last node may hold fewer.
                            concatenatedDigests.add(nextLowerLevelDigests[i])
                        }
                        level1ContentDigest.put(PdfName.KIDS, concatenatedDigests)

                        level1Digests[level2Index] =
                            digestAlgorithm.addToBody(level1ContentDigest).getIndirectReference()
                    }
                    nextLowerLevelDigests = level1Digests
                    level2ChunkCount = level1ChunkCount
                    // The key span grows 64 times per level, in step with the node count that was
                    // just reduced.
                    level2DigestBaseBlockCount *= 64
                }

                // The root holds only KIDS, without LIMITS. It is returned as a direct dictionary
                // and is not added to the body here.
                val topLevelChunkDigests = PdfArray()
                for (i in 0 until level2ChunkCount) {
                    topLevelChunkDigests.add(nextLowerLevelDigests[i])
                }
                val topLevelContentDigest = PdfDictionary()
                topLevelContentDigest.put(PdfName.KIDS, topLevelChunkDigests)

                return topLevelContentDigest
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indexes are 0 up to size - 1. Example: checkIndex(3, 3) throws "index (3) must
            // be less than size (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                // A negative size with a non-negative index throws IllegalArgumentException
                // instead of IndexOutOfBoundsException.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                String.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                String.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun boundingRect(points: List<Point>): Rect {
            // The extremes start inverted, so an empty list returns Rect(MAX_VALUE, MAX_VALUE,
            // MIN_VALUE, MIN_VALUE).
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE

            for (point in points) {
                minX = minOf(minX, point.x)
                maxX = maxOf(maxX, point.x)
                minY = minOf(minY, point.y)
                maxY = maxOf(maxY, point.y)
            }

            // Example: points (1,5) and (4,2) give Rect(1, 2, 4, 5). Right and bottom are the
            // largest coordinates themselves.
            return Rect(minX, minY, maxX, maxY)
        }

        @JvmStatic
        fun checkIndexInSize(index: Int, size: Int) {
            // Unlike checkIndex, index == size passes, so size works as an insertion position.
            // Example: index 3 with size 3 is accepted and 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(
                    describeBadIndex(index, size, "index")
                )
            }
        }

        @JvmStatic
        @Throws(zzf::class, IOException::class)
        fun getV2Certificates(apkFilename: String): Array<Array<X509Certificate>> {
            // Opened read-only. The finally block at the end closes it on every path.
            val inputApk = RandomAccessFile(apkFilename, "r")

            try {
                // 22 bytes is the size of a ZIP End of Central Directory record with no comment. A
                // shorter file cannot hold one and counts as not found.
                val eocd: Pair<*, *>? = if (inputApk.length() < 22) {
                    null
                } else {
                    // try to find the EOCD without a comment
                    var eocdAndOffsetWithoutComment = o7.ZipSections.findEocd(inputApk, 0)
                    if (eocdAndOffsetWithoutComment != null) {
                        eocdAndOffsetWithoutComment
                    } else {
                        // try to find the EOCD with the max possible comment size
                        eocdAndOffsetWithoutComment = o7.ZipSections.findEocd(inputApk, 0xffff)
                        eocdAndOffsetWithoutComment
                    }
                }

                if (eocd == null) {
                    throw zzf(
                        ("Not an APK file: ZIP End of Central Directory record not found in"
                                + " file with " + inputApk.length() + " bytes")
                    )
                }

                // findEocd hands back the record buffer and its file offset as a Pair, which are
                // cast back here.
                val eocdBuf = eocd.first as ByteBuffer
                val eocdOffset = eocd.second as Long

                // Check if ZIP64 archive
                val zip64EocdRecordOffset = eocdOffset - 16 - 4
                // Reads the 4 bytes 20 bytes before the EOCD. RandomAccessFile.readInt is
                // big-endian, and a match with 0x504b0607 rejects the archive as ZIP64.
                if (zip64EocdRecordOffset >= 0) {
                    inputApk.seek(zip64EocdRecordOffset)
                    val zip64EocdRecordSignature = inputApk.readInt()
                    if (zip64EocdRecordSignature == 0x504b0607) {
                        throw zzf("ZIP64 APK not supported")
                    }
                }

                o7.ZipSections.checkLittleEndian(eocdBuf)
                // The central directory offset is the unsigned 32-bit field 16 bytes into the
                // record. Masking with 0xffffffffL keeps offsets above 2 GB positive.
                val cdOffset = eocdBuf.getInt(eocdBuf.position() + 16).toLong() and 0xffffffffL

                if (cdOffset >= eocdOffset) {
                    throw zzf(
                        "ZIP Central Directory offset out of range: $cdOffset."
                                + " ZIP End of Central Directory offset: $eocdOffset"
                    )
                }

                o7.ZipSections.checkLittleEndian(eocdBuf)
                // The central directory size is the unsigned 32-bit field at byte 12 of the
                // record.
                val cdSize = eocdBuf.getInt(eocdBuf.position() + 12).toLong() and 0xffffffffL
                val cdEndOffset = cdOffset + cdSize

                // The signing block is located by its position just before the central directory.
                // The central directory therefore has to end exactly where the EOCD begins.
                if (cdEndOffset != eocdOffset) {
                    throw zzf("ZIP Central Directory is not immediately followed by End of Central"
                            + " Directory")
                }

                // At least 32 bytes must precede the central directory to hold the 24-byte footer
                // and the block's leading 8-byte size.
                if (cdOffset < 32) {
                    throw zzf(
                        "APK too small for APK Signing Block. ZIP Central Directory offset: $cdOffset"
                    )
                }

                // The footer is read as little-endian. It holds the block size at byte 0 and two
                // 8-byte magic values at bytes 8 and 16, and both must match.
                val footer = ByteBuffer.allocate(24)
                footer.order(ByteOrder.LITTLE_ENDIAN)

                inputApk.seek(cdOffset - footer.capacity())
                inputApk.readFully(footer.array(), footer.arrayOffset(), footer.capacity())

                if (footer.getLong(8) != 2334950737559900225L) {
                    throw zzf("No APK Signing Block before ZIP Central Directory")
                }

                if (footer.getLong(16) != 3617552046287187010L) {
                    throw zzf("No APK Signing Block before ZIP Central Directory")
                }

                // The recorded size excludes the leading 8-byte size field itself.
                val apkSigBlockSizeInFooter = footer.getLong(0)

                // The size must cover at least the 24-byte footer. It may be at most 2147483639,
                // which is Int.MAX_VALUE - 8, so the 8 + size below still fits in an Int.
                if (apkSigBlockSizeInFooter < footer.capacity()
                    || apkSigBlockSizeInFooter > 2147483639
                ) {

                    throw zzf("APK Signing Block size out of range: $apkSigBlockSizeInFooter")
                }

                // Example: a footer size of 4088 gives a 4096-byte block that starts at cdOffset -
                // 4096.
                val totalSize = (8 + apkSigBlockSizeInFooter).toInt()
                val apkSigBlockOffset = cdOffset - totalSize
                if (apkSigBlockOffset < 0) {
                    throw zzf("APK Signing Block offset out of range: $apkSigBlockOffset")
                }

                val apkSigBlock = ByteBuffer.allocate(totalSize)
                apkSigBlock.order(ByteOrder.LITTLE_ENDIAN)
                inputApk.seek(apkSigBlockOffset)
                inputApk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity())

                // The size at the front of the block must repeat the footer's size exactly.
                val apkSigBlockSizeInHeader = apkSigBlock.getLong(0)
                if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
                    throw zzf(
                        ("APK Signing Block sizes in header and footer do not match: "
                                + apkSigBlockSizeInHeader + " vs " + apkSigBlockSizeInFooter)
                    )
                }

                val apkSignatureSchemeBlockAndOffset = Pair.create(
                    apkSigBlock,
                    apkSigBlockOffset
                )
                val apkSignatureSchemeBlock = apkSignatureSchemeBlockAndOffset.first!!
                val apkSigBlockOffsetVal = apkSignatureSchemeBlockAndOffset.second!!

                if (apkSignatureSchemeBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                    throw IllegalArgumentException("ByteBuffer byte order must be little endian")
                }

                // find the APK Signature Block inside apkSigBlock
                val pairs = apkSignatureSchemeBlock
                // The ID-value entries lie between the leading size and the footer. For a
                // 4096-byte block that is bytes 8 up to 4072.
                val payloadStart = 8
                val payloadEnd = pairs.capacity() - 24

                if (payloadEnd < payloadStart) {
                    throw IllegalArgumentException("end < start: $payloadEnd < $payloadStart")
                }
                val capacity = pairs.capacity()
                if (payloadEnd > pairs.capacity()) {
                    throw IllegalArgumentException("end > capacity: $payloadEnd > $capacity")
                }
                // Position and limit are saved and then restored in finally, so slicing leaves
                // apkSigBlock as it was. The slice shares its bytes.
                val originalLimit = pairs.limit()
                val originalPosition = pairs.position()
                val nestedV2Block: ByteBuffer
                try {
                    (pairs as Buffer).position(0)
                    (pairs as Buffer).limit(payloadEnd)
                    (pairs as Buffer).position(payloadStart)
                    nestedV2Block = pairs.slice()
                    // slice() starts in big-endian order, so the little-endian order is copied
                    // over explicitly.
                    nestedV2Block.order(pairs.order())
                } finally {
                    (pairs as Buffer).position(0)
                    (pairs as Buffer).limit(originalLimit)
                    (pairs as Buffer).position(originalPosition)
                }

                // Each entry is an 8-byte length followed by a 4-byte ID and the value. The length
                // counts the ID and the value but not itself. idx numbers entries from 1 for error
                // messages.
                var idx = 0
                while (nestedV2Block.hasRemaining()) {
                    idx++
                    if (nestedV2Block.remaining() < 8) {
                        throw zzf("Insufficient data to read size of APK Signing Block entry #$idx")
                    }
                    val idValueSize = nestedV2Block.getLong()
                    // A length of at least 4 is needed to hold the ID. The upper bound keeps toInt
                    // below lossless.
                    if (idValueSize < 4 || idValueSize > 2147483647L) {
                        throw zzf(
                            "APK Signing Block entry #$idx size out of range: $idValueSize"
                        )
                    }
                    // The next entry's position is taken before the ID is read, so skipping an
                    // entry starts right after its length field.
                    val nextEntryPos = nestedV2Block.position() + idValueSize.toInt()
                    if (idValueSize.toInt() > nestedV2Block.remaining()) {
                        throw zzf(
                            "APK Signing Block entry #" + idx + " size out of range: "
                                    + idValueSize + ", available: " + nestedV2Block.remaining()
                        )
                    }
                    val id = nestedV2Block.getInt()
                    // Only the entry with ID 0x7109871a is processed; any other entry is skipped
                    // by moving to nextEntryPos.
                    if (id == 0x7109871a) {
                        // Four bytes for the ID were just read
                        val valueSize = (idValueSize - 4).toInt()
                        // sliceBuffer returns a view of just this value and moves nestedV2Block
                        // past it.
                        val digestInfos = sliceBuffer(nestedV2Block, valueSize)
                        // The value is bundled with the signing block offset, the central
                        // directory offset, the EOCD offset and the EOCD buffer for
                        // verifyApkSigners.
                        val signingBlock = o7.p_2(
                            digestInfos,
                            apkSigBlockOffsetVal,
                            cdOffset,
                            eocdOffset,
                            eocdBuf
                        )
                        val verified = verifyApkSigners(inputApk.channel, signingBlock)
                        inputApk.close()
                        return verified
                    }
                    (nestedV2Block as Buffer).position(nextEntryPos)
                }
                // Every entry was walked without finding the wanted ID.
                throw zzf("No APK Signature Scheme v2 block in APK Signing Block")
            } finally {
                // A failure while closing is ignored, so it can never replace the exception or
                // result produced above.
                try {
                    inputApk.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // The start is checked first, then the end, then their order. Equal indexes are
            // allowed and describe an empty span. Example: (2, 1, 5) throws "end index (1) must
            // not be less than start index (2)".
            val e = when {
                fromIndex < 0 || fromIndex > size -> describeBadIndex(fromIndex, size, "start index")
                toIndex < 0 || toIndex > size -> describeBadIndex(toIndex, size, "end index")
                fromIndex <= toIndex -> return // Ok to call
                else -> String.format(
                    "end index (%s) must not be less than start index (%s)",
                    toIndex,
                    fromIndex
                )
            }
            throw IndexOutOfBoundsException(e)
        }

        @JvmStatic
        fun getDigestLength(signatureAlgorithm: Int): Int {
            // Digest ID 1 is 32 bytes and 2 is 64 bytes, the same IDs that getDigestAlgorithmName
            // maps to SHA-256 and SHA-512.
            return when (signatureAlgorithm) {
                1 -> 256 / 8
                2 -> 512 / 8
                else -> {
                    throw IllegalArgumentException(
                        "Unknown content digest algorthm: $signatureAlgorithm"
                    )
                }
            }
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            // A null closeable does nothing. With no cause, a close failure propagates. With a
            // cause, the close failure is attached to cause as suppressed and swallowed, so the
            // caller can go on to throw cause.
            when {
                closeable != null -> {
                    if (cause == null) {
                        closeable.close()
                    } else {
                        try {
                            closeable.close()
                        } catch (ex: Throwable) {
                            addSuppressedSafe(cause, ex)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun computeRotatedCorners(box: com.google.android.gms.internal.mlkit_vision_text_common.zzf): List<Point?> {
            // Corner 0 is (zza, zzb). Corner 1 lies zzc away along the angle zze in degrees,
            // corner 2 lies zzd further at a right angle, and corner 3 completes the
            // parallelogram.
            val corners = arrayOfNulls<Point>(4)
            val angle = Math.toRadians(box.zze.toDouble())
            val sinA = Math.sin(angle)
            val cosA = Math.cos(angle)

            // Example: angle 0, zza 10, zzb 20, zzc 30, zzd 5 gives (10,20), (40,20), (40,25),
            // (10,25). Coordinates are truncated toward zero by toInt at each step, and later
            // corners are built from the truncated ones.
            corners[0] = Point(box.zza, box.zzb)
            corners[1] = Point(
                (box.zza + box.zzc.toDouble() * cosA).toInt(),
                (box.zzb + box.zzc.toDouble() * sinA).toInt()
            )
            corners[2] = Point(
                (corners[1]!!.x - box.zzd.toDouble() * sinA).toInt(),
                (corners[1]!!.y + box.zzd.toDouble() * cosA).toInt()
            )
            corners[3] = Point(
                corners[0]!!.x + corners[2]!!.x - corners[1]!!.x,
                corners[0]!!.y + corners[2]!!.y - corners[1]!!.y
            )
            return Arrays.asList(*corners)
        }

        @JvmStatic
        fun getContentDigestAlgorithm(sigAlgorithm: Int): Int {
            // Maps a signature algorithm ID to a digest ID for getDigestLength and
            // getDigestAlgorithmName. The IDs that verifySigner pairs with SHA-256 JCA names give
            // 1, the SHA-512 ones give 2, and any other ID throws with the value in hex.
            return when (sigAlgorithm) {
                0x0101,
                0x0103,
                0x0201,
                0x0301 ->
                    1

                0x0102,
                0x0104,
                0x0202 ->
                    2

                else -> throw IllegalArgumentException(
                    "Unknown signature algorithm: 0x" + java.lang.Long.toHexString(
                        sigAlgorithm.toLong()
                    )
                )
            }
        }

        @JvmStatic
        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
            // require throws IllegalArgumentException when the range is empty. Example:
            // coerceInLong(15, 0, 10) is 10 and coerceInLong(-3, 0, 10) is 0.
            require(minimum <= maximum) {
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            }
            return when {
                value < minimum -> minimum
                value > maximum -> maximum
                else -> value
            }
        }

        @JvmStatic
        fun getDigestAlgorithmName(i1: Int): String {
            // Gives the JCA MessageDigest name for the digest IDs 1 and 2 used across the
            // verification code.
            return when (i1) {
                1 -> "SHA-256"
                2 -> "SHA-512"
                else -> throw IllegalArgumentException(
                    "Unknown content digest algorthm: $i1"
                )
            }
        }

        @JvmStatic
        fun sliceBuffer(buffer: ByteBuffer, size: Int): ByteBuffer {
            val limit = buffer.limit()
            val originalPosition = buffer.position()
            // endPosition < originalPosition catches both a negative size and Int overflow from a
            // huge one. Either case throws BufferUnderflowException, just like running past the
            // limit.
            val endPosition = originalPosition + size

            if (endPosition < originalPosition || endPosition > limit) {
                throw BufferUnderflowException()
            }

            (buffer as Buffer).limit(endPosition)
            // The limit is narrowed only for slice() and restored in finally. On success the
            // source position moves past the slice. Example: position 10 with size 6 returns a
            // 6-byte view of bytes 10..15 and leaves the source at 16.
            try {
                val result = buffer.slice()
                result.order(buffer.order())
                (buffer as Buffer).position(endPosition)
                return result
            } finally {
                (buffer as Buffer).limit(limit)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLengthPrefixedBuffer(buffer: ByteBuffer): ByteBuffer {
            // The 4-byte length is read in the buffer's own byte order, which is little-endian
            // along the verification path.
            if (buffer.remaining() < 4) {
                throw IOException(
                    "Remaining buffer too short to contain length of length-prefixed field."
                            + " Remaining: " + buffer.remaining()
                )
            }
            val len = buffer.getInt()
            // A negative length throws IllegalArgumentException, not IOException. A length longer
            // than the remaining bytes throws IOException.
            if (len < 0) {
                throw IllegalArgumentException("Negative length")
            } else if (len > buffer.remaining()) {
                throw IOException(
                    ("Length-prefixed field longer than remaining buffer."
                            + " Field length: " + len + ", remaining: " + buffer.remaining())
                )
            }
            return sliceBuffer(buffer, len)
        }

        @JvmStatic
        suspend fun firstElement(
            flow: kotlinx.coroutines.flow.Flow<Any?>
        ): Any? {
            val result = ObjectRef<Any?>()
            // The NULL marker tells "nothing emitted" apart from an emitted null value.
            result.element = kotlinx.coroutines.flow.internal.NULL
            // The collector stores the first value and throws at once, which stops upstream from
            // producing more. It marks itself as the owner of the abort.
            val collector = object : FlowCollector<Any?> { override suspend fun emit(value: Any?) { result.element = value; throw AbortFlowException(this) } }
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // only the abort raised by this collector ends the collection normally
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            if (value === kotlinx.coroutines.flow.internal.NULL) {
                // An empty flow, or one that completed before emitting, ends here.
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        fun writeLengthPrefix(length: Int, output: ByteArray) {
            // Writes the length little-endian into bytes 1..4 and leaves byte 0 for the marker the
            // caller sets. Example: 1048576 gives 00 00 10 00.
            output[1] = (length and 0xff).toByte()
            output[2] = (length ushr 8 and 0xff).toByte()
            output[3] = (length ushr 16 and 0xff).toByte()
            output[4] = (length ushr 24 and 0xff).toByte()
        }

        @JvmStatic
        fun createLanguageIdentifier(): L7.b_2 {
            // A component is looked up by class and three of its parts build the returned object.
            // A create event tagged ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE is then logged, and
            // an AtomicInteger held by another component is incremented before returning.
            val runner = H7.h_2.c().a(L7.a_2::class.java) as L7.a_2

            val logger = runner.a
            val factory = L7.b_2(
                runner.b,
                logger,
                runner.c.a.get() as Executor
            )

            val c = zzhz()
            c.zzc(factory.i)
            val z = zziu()
            z.zzf(L7.b_2.x(null))
            c.zze(z.zzi())

            // The event is logged through the same logger instance that was passed into the new
            // object.
            logger.zzc(
                zzll.zzg(
                    c,
                    1
                ),
                zzhy.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
            )

            val h = factory.g.get() as L7.h_2

            (h.b as AtomicInteger).incrementAndGet()
            return factory
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLengthPrefixedBytes(buffer: ByteBuffer): ByteArray {
            // There is no check for 4 remaining bytes, so a shorter buffer makes getInt throw
            // BufferUnderflowException. verifyApkSigners turns that into a SecurityException.
            val len = buffer.getInt()
            if (len < 0) {
                throw IOException("Negative length")
            } else if (len > buffer.remaining()) {
                throw IOException(
                    ("Underflow while reading length-prefixed value."
                            + " Length: " + len + ", available: " + buffer.remaining())
                )
            }
            // The bytes are copied into a new array, and the buffer position moves past them.
            val result = ByteArray(len)
            buffer.get(result)
            return result
        }

        @JvmStatic
        fun computeAlignedOffset(
            alignment: Enum<*>,
            boundHeight: Int,
            boundWidth: Int,
            width: Int,
            height: Int
        ): Pair<Int, Int> {
            // The branch is chosen only by ordinal, so the enum's declaration order decides the
            // result. x is 0, boundHeight - width, or centred, and y is height, boundWidth / 2 +
            // height / 2, or boundWidth. Example: ordinal 5 with boundHeight 100, boundWidth 50,
            // width 20 and height 10 gives (40, 30). Ordinals above 8 fall back to the same result
            // as 5.
            return when (alignment.ordinal) {
                0 -> Pair(0, height)
                1 -> Pair(boundHeight - width, height)
                2 -> Pair(boundHeight / 2 - width / 2, height)
                3 -> Pair(0, boundWidth / 2 + height / 2)
                4 -> Pair(
                    boundHeight - width,
                    boundWidth / 2 + height / 2
                )

                5 -> Pair(
                    boundHeight / 2 - width / 2,
                    boundWidth / 2 + height / 2
                )

                6 -> Pair(0, boundWidth)
                7 -> Pair(boundHeight - width, boundWidth)
                8 -> Pair(boundHeight / 2 - width / 2, boundWidth)
                else -> Pair(
                    boundHeight / 2 - width / 2,
                    boundWidth / 2 + height / 2
                )
            }

        }

        @JvmStatic
        @Throws(IOException::class)
        fun verifySigner(
            signerBlock: ByteBuffer,
            contentDigests: HashMap<Any?, Any?>,
            certFactory: CertificateFactory
        ): Array<X509Certificate> {
            // A signer block holds three length-prefixed fields in this order: signed data,
            // signatures, and the public key bytes, which are later fed to X509EncodedKeySpec.
            val signedData = readLengthPrefixedBuffer(signerBlock)
            val signatures = readLengthPrefixedBuffer(signerBlock)
            val publicKeyBytes = readLengthPrefixedBytes(signerBlock)
            // Every signature algorithm ID is recorded, supported or not and in order. The list is
            // later compared with the IDs in the digest records.
            val sigAlgs = ArrayList<Int>()
            var contentDigest: ByteArray? = null
            var signature: ByteArray? = null
            // -1 means no supported signature has been chosen yet.
            var signatureAlgorithmId = -1
            var signatureIndex = 0
            while (signatures.hasRemaining()) {
                signatureIndex++
                try {
                    val signatureBytes = readLengthPrefixedBuffer(signatures)
                    // At least 8 bytes are needed: 4 for the algorithm ID and 4 for the length of
                    // the signature bytes.
                    if (signatureBytes.remaining() < 8) {
                        throw SecurityException("Signature record too short")
                    }
                    val sigAlgorithmId = signatureBytes.getInt()
                    sigAlgs.add(sigAlgorithmId)
                    // IDs outside this set are kept in sigAlgs but skipped for verification.
                    when (sigAlgorithmId) {
                        0x0101,
                        0x0102,
                        0x0103,
                        0x0104,
                        0x0201,
                        0x0202,
                        0x0301 -> Unit

                        else -> continue
                    }
                    // Example: with records 0x0103 then 0x0104, 0x0103 is chosen first. 0x0104
                    // then replaces it because its digest ID is 2 and the old one is 1. In the
                    // reverse order 0x0104 is chosen and 0x0103 is skipped.
                    if (signatureAlgorithmId != -1) {
                        val newDigestAlgorithmId = getContentDigestAlgorithm(sigAlgorithmId)
                        val oldDigestAlgorithmId =
                            getContentDigestAlgorithm(signatureAlgorithmId)
                        // only a SHA-512 based signature replaces an already chosen SHA-256 one
                        if (newDigestAlgorithmId == 1 || oldDigestAlgorithmId != 1) {
                            continue
                        }
                    }
                    signature = readLengthPrefixedBytes(signatureBytes)
                    signatureAlgorithmId = sigAlgorithmId
                } catch (e: IOException) {
                    throw SecurityException(
                        "Failed to parse signature record #$signatureIndex",
                        e
                    )
                } catch (e: BufferUnderflowException) {
                    throw SecurityException(
                        "Failed to parse signature record #$signatureIndex",
                        e
                    )
                }
            }
            // signatureIndex counts every record. Zero means the list was empty; otherwise every
            // record was unsupported.
            if (signatureAlgorithmId == -1) {
                if (signatureIndex == 0) {
                    throw SecurityException("No signatures found")
                }
                throw SecurityException("No supported signatures found")
            }
            val keyAlgorithm: String
            // The key algorithm for KeyFactory follows the chosen ID: EC for 0x0201 and 0x0202,
            // DSA for 0x0301, RSA for the 0x01xx IDs.
            when (signatureAlgorithmId) {
                0x0201, 0x0202 -> {
                    keyAlgorithm = "EC"
                }

                0x0301 -> {
                    keyAlgorithm = "DSA"
                }

                0x0101, 0x0102, 0x0103, 0x0104 -> {
                    keyAlgorithm = "RSA"
                }

                else -> {
                    throw IllegalArgumentException(
                        "Unknown signature algorithm: 0x" + java.lang.Long.toHexString(
                            signatureAlgorithmId.toLong()
                        )
                    )
                }
            }
            // The PSS variants use MGF1 with the same digest, a salt as long as the digest (32 or
            // 64 bytes) and trailer field 1. The other variants need no parameters.
            val signatureAlgorithmParams: Pair<String, AlgorithmParameterSpec?> =
                when (signatureAlgorithmId) {
                    0x0201 -> Pair.create<String, AlgorithmParameterSpec?>("SHA256withECDSA", null)
                    0x0202 -> Pair.create<String, AlgorithmParameterSpec?>("SHA512withECDSA", null)
                    0x0301 -> Pair.create<String, AlgorithmParameterSpec?>("SHA256withDSA", null)
                    0x0101 -> {
                        Pair.create<String, AlgorithmParameterSpec?>(
                            "SHA256withRSA/PSS",
                            PSSParameterSpec(
                                "SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                                32, 1
                            )
                        )
                    }

                    0x0102 -> {
                        Pair.create<String, AlgorithmParameterSpec?>(
                            "SHA512withRSA/PSS",
                            PSSParameterSpec(
                                "SHA-512", "MGF1", MGF1ParameterSpec.SHA512,
                                64, 1
                            )
                        )
                    }

                    0x0103 -> Pair.create<String, AlgorithmParameterSpec?>("SHA256withRSA", null)
                    0x0104 -> Pair.create<String, AlgorithmParameterSpec?>("SHA512withRSA", null)
                    else -> {
                        throw IllegalArgumentException(
                            "Unknown signature algorithm: 0x" + java.lang.Long.toHexString(
                                signatureAlgorithmId.toLong()
                            )
                        )
                    }
                }
            val jcaSignatureAlgorithm = signatureAlgorithmParams.first
            val jcaSignatureAlgorithmParams = signatureAlgorithmParams.second
            var sigValid = false
            try {
                val publicKey = KeyFactory.getInstance(keyAlgorithm)
                    .generatePublic(X509EncodedKeySpec(publicKeyBytes))
                val sig = Signature.getInstance(jcaSignatureAlgorithm)
                sig.initVerify(publicKey)
                if (jcaSignatureAlgorithmParams != null) {
                    sig.setParameter(jcaSignatureAlgorithmParams)
                }

                // update consumes signedData up to its limit and moves its position there. The
                // clear() further down resets the position to 0 so the same bytes can be parsed.
                sig.update(signedData)
                sigValid = sig.verify(signature)
            } catch (e: NoSuchAlgorithmException) {
                throw SecurityException(
                    "Failed to verify $jcaSignatureAlgorithm signature", e
                )
            } catch (e: InvalidKeySpecException) {
                throw SecurityException(
                    "Failed to verify $jcaSignatureAlgorithm signature", e
                )
            } catch (e: InvalidKeyException) {
                throw SecurityException(
                    "Failed to verify $jcaSignatureAlgorithm signature", e
                )
            } catch (e: InvalidAlgorithmParameterException) {
                throw SecurityException(
                    "Failed to verify $jcaSignatureAlgorithm signature", e
                )
            } catch (e: SignatureException) {
                throw SecurityException(
                    "Failed to verify $jcaSignatureAlgorithm signature", e
                )
            }
            // verify returns false for a wrong signature instead of throwing, so the false case is
            // turned into a SecurityException here.
            if (!sigValid) {
                throw SecurityException("$jcaSignatureAlgorithm signature did not verify")
            }

            (signedData as Buffer).clear()
            // Signed data starts with the length-prefixed digest list. The certificate list read
            // further below follows it directly.
            val digests = readLengthPrefixedBuffer(signedData)
            val digestAlgorithms = ArrayList<Int>()
            var digestIndex = 0
            while (digests.hasRemaining()) {
                digestIndex++
                try {
                    val digest = readLengthPrefixedBuffer(digests)
                    if (digest.remaining() < 8) {
                        throw IOException("Record too short")
                    }
                    val sigAlgorithmId = digest.getInt()
                    digestAlgorithms.add(sigAlgorithmId)
                    // Only the digest whose ID matches the chosen signature algorithm is kept. If
                    // that ID appears twice, the later record wins.
                    if (sigAlgorithmId == signatureAlgorithmId) {
                        contentDigest = readLengthPrefixedBytes(digest)
                    }
                } catch (e: IOException) {
                    throw IOException("Failed to parse digest record #$digestIndex", e)
                } catch (e: BufferUnderflowException) {
                    throw IOException("Failed to parse digest record #$digestIndex", e)
                }
            }
            // ArrayList equality is ordered, so both lists must hold the same IDs in the same
            // order, including unsupported ones.
            if (sigAlgs != digestAlgorithms) {
                throw SecurityException(
                    "Signature algorithms don't match between digests and signatures records"
                )
            }
            val digestAlgorithmIdInt = getContentDigestAlgorithm(signatureAlgorithmId)
            // The map is shared by all signers of one archive, keyed by digest ID. put returns the
            // digest an earlier signer stored, and a mismatch between the two is rejected.
            val previousSignerDigest = contentDigests.put(
                digestAlgorithmIdInt, contentDigest
            ) as ByteArray?
            if (previousSignerDigest != null
                && !MessageDigest.isEqual(
                    previousSignerDigest,
                    contentDigest
                )
            ) {
                throw SecurityException(
                    getDigestAlgorithmName(digestAlgorithmIdInt)
                            + " contents digest does not match the digest specified by a preceding"
                            + " signer"
                )
            }
            // signedData's position now sits after the digest list, so this reads the certificate
            // list.
            val certificates = readLengthPrefixedBuffer(signedData)
            val certificatesInSignedData = ArrayList<X509Certificate>()
            var certificateIndex = 0
            while (certificates.hasRemaining()) {
                certificateIndex++
                val encodedCert = readLengthPrefixedBytes(certificates)
                val certificate: X509Certificate
                try {
                    certificate = certFactory.generateCertificate(
                        ByteArrayInputStream(encodedCert)
                    ) as X509Certificate
                } catch (e: CertificateException) {
                    throw SecurityException(
                        "Failed to decode certificate #$certificateIndex", e
                    )
                }
                certificatesInSignedData.add(
                    certificate
                )
            }
            if (certificatesInSignedData.isEmpty()) {
                throw SecurityException("No certificates listed")
            }
            // Only the first certificate is compared with the signer's public key. The bytes must
            // match its encoded key exactly.
            if (!Arrays.equals(
                    publicKeyBytes,
                    certificatesInSignedData[0].publicKey.encoded
                )
            ) {
                throw SecurityException(
                    "Public key mismatch between certificate and signature record"
                )
            }
            return certificatesInSignedData.toTypedArray()
        }

        @JvmStatic
        @Throws(DigestException::class)
        fun computeContentDigests(
            digestAlgorithms: IntArray,
            contents: Array<o7.e_2>
        ): Array<ByteArray> {
            // For each digest algorithm the result is computed as follows:
            // 1. Each segment of contents is split into consecutive chunks of 1 MB in size.
            //    The final chunk will be shorter iff the length of segment is not a multiple of 1 MB.
            //    No chunks are produced for empty (zero length) segments.
            // 2. The digest of each chunk is computed over the concatenation of byte 0xa5, the chunk's
            //    length in bytes (uint32 little-endian) and the chunk's contents.
            // 3. The output digest is computed over the concatenation of the byte 0x5a, the number of
            //    chunks (uint32 little-endian) and the concatenation of digests of chunks of all
            //    segments in-order.
            var chunkCount: Long = 0
            // Ceiling division per section. Example: a 2621440-byte section counts (2621440 +
            // 1048575) / 1048576 = 3 chunks, and an empty one counts 0. Exactly three sections are
            // read, so contents needs at least three entries.
            for (i in 0..2) {
                chunkCount += (contents[i].zza() + 1048575L) / 1048576L
            }
            // Above this count the contents are rejected before any buffer is allocated.
            if (chunkCount >= 2097151L) {
                throw DigestException("Too many chunks: $chunkCount")
            }
            // One buffer per algorithm holds 0x5a, the 4-byte chunk count, and then each chunk's
            // digest in slots. Example: 3 chunks with SHA-256 give 5 + 3 × 32 = 101 bytes.
            val digestsOfChunks = arrayOfNulls<ByteArray>(digestAlgorithms.size)
            for (i in digestAlgorithms.indices) {
                val digestAlgorithm = digestAlgorithms[i]
                val apkDigestSizeBytes = getDigestLength(digestAlgorithm)
                val concatenationOfChunkCountAndChunkDigests =
                    ByteArray(5 + chunkCount.toInt() * apkDigestSizeBytes)
                concatenationOfChunkCountAndChunkDigests[0] =
                    0x5a
                writeLengthPrefix(
                    chunkCount.toInt(),
                    concatenationOfChunkCountAndChunkDigests
                )
                digestsOfChunks[i] = concatenationOfChunkCountAndChunkDigests
            }
            // A single 5-byte prefix is reused for every chunk. Byte 0 stays 0xa5, and bytes 1..4
            // are rewritten with each chunk's length.
            val chunkContentPrefix = ByteArray(5)
            chunkContentPrefix[0] = 0xa5.toByte()
            val digests = arrayOfNulls<MessageDigest>(
                digestAlgorithms.size
            )
            // All MessageDigest instances are created up front, so each chunk is read once and fed
            // to every algorithm together.
            for (i in digestAlgorithms.indices) {
                val jcaAlgorithm: String
                val digestAlgorithm = digestAlgorithms[i]
                jcaAlgorithm = getDigestAlgorithmName(digestAlgorithm)
                try {
                    digests[i] =
                        MessageDigest.getInstance(jcaAlgorithm)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("$jcaAlgorithm digest not supported", e)
                }
            }
            var chunkIndex = 0
            for (i in 0..2) {
                val input = contents[i]
                val inputSizeBytes = input.zza()
                var inputOffset: Long = 0
                while (inputSizeBytes > inputOffset) {
                    // Chunks are at most 1048576 bytes, so the last chunk of a section may be
                    // shorter.
                    val chunkSizeBytes =
                        min(inputSizeBytes - inputOffset, 1048576L).toInt()
                    writeLengthPrefix(chunkSizeBytes, chunkContentPrefix)
                    for (messageDigest in digests) {
                        messageDigest!!.update(chunkContentPrefix)
                    }
                    try {
                        // zzb is handed all digests together with the chunk's offset and size
                        // within this section.
                        input.zzb(digests, inputOffset, chunkSizeBytes)
                    } catch (e: IOException) {
                        throw DigestException(
                            "Failed to digest chunk #" + chunkIndex + " of section #" + i, e
                        )
                    }
                    for (j in digestAlgorithms.indices) {
                        val expectedDigestSizeBytes = getDigestLength(digestAlgorithms[j])
                        val concatenationOfChunkCountAndChunkDigests = digestsOfChunks[j]
                        val messageDigest = digests[j]!!
                        // digest(buf, offset, len) writes the chunk digest straight into its slot
                        // and resets the MessageDigest for the next chunk. Example: SHA-512 chunk
                        // 2 lands at 5 + 2 × 64 = 133.
                        val actualDigestSizeBytes = messageDigest.digest(
                            concatenationOfChunkCountAndChunkDigests,
                            5 + chunkIndex * expectedDigestSizeBytes,
                            expectedDigestSizeBytes
                        )
                        if (actualDigestSizeBytes != expectedDigestSizeBytes) {
                            throw RuntimeException(
                                "Unexpected output size of " + messageDigest.algorithm + " digest: "
                                        + actualDigestSizeBytes
                            )
                        }
                    }
                    inputOffset += chunkSizeBytes.toLong()
                    // chunkIndex keeps counting across sections, so slots fill in section order
                    // without gaps.
                    chunkIndex++
                }
            }
            val result = arrayOfNulls<ByteArray>(digestAlgorithms.size)
            for (i in digestAlgorithms.indices) {
                val digestAlgorithm = digestAlgorithms[i]
                val concatenationOfChunkCountAndChunkDigests = digestsOfChunks[i]
                val jcaAlgorithm = getDigestAlgorithmName(digestAlgorithm)
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance(jcaAlgorithm)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("$jcaAlgorithm digest not supported", e)
                }
                // The top-level digest of each algorithm is taken over the whole buffer, using a
                // fresh MessageDigest.
                result[i] = digest.digest(concatenationOfChunkCountAndChunkDigests)
            }
            return result.map { it!! }.toTypedArray()
        }

        @JvmStatic
        fun parseControlPoint(start: Int, split: Array<String>): Float {
            // toFloat throws NumberFormatException for text that is not a number. Both 0 and 1 are
            // accepted.
            val controlPointValue: Float = split[start].toFloat()
            if (controlPointValue < 0 || controlPointValue > 1) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $controlPointValue"
                )
            }
            return controlPointValue
        }

        @JvmStatic
        fun verifyApkSigners(
            inputChannel: FileChannel,
            apkSignatureSchemeBlock: o7.p_2
        ): Array<Array<X509Certificate>> {
            // Filled by every verifySigner call, mapping digest ID to the digest the signers
            // claim. It must be complete before the contents are recomputed below.
            val contentDigestsToVerify = HashMap<Any?, Any?>()
            val signerCerts = ArrayList<Array<X509Certificate>>()
            val certFactory: CertificateFactory
            try {
                certFactory = CertificateFactory.getInstance("X.509")
            } catch (e: CertificateException) {
                throw RuntimeException("Failed to obtain X.509 CertificateFactory", e)
            }

            val signers: ByteBuffer
            try {
                // The cast requires a ByteBuffer. It is read as one length-prefixed list whose
                // entries are themselves length-prefixed signer blocks.
                signers = readLengthPrefixedBuffer(apkSignatureSchemeBlock.e as ByteBuffer)
            } catch (e: IOException) {
                throw SecurityException("Failed to read list of signers", e)
            }
            var signerCount = 0
            while (signers.hasRemaining()) {
                // signer
                signerCount++
                try {
                    val signer = readLengthPrefixedBuffer(signers)
                    // The certificates of each signer are appended in signer order. Any failure
                    // stops the whole verification.
                    signerCerts.add(
                        verifySigner(signer, contentDigestsToVerify, certFactory)
                    )
                } catch (e: IOException) {
                    throw SecurityException(
                        "Failed to parse/verify signer #$signerCount block", e
                    )
                } catch (e: BufferUnderflowException) {
                    throw SecurityException(
                        "Failed to parse/verify signer #$signerCount block", e
                    )
                } catch (e: SecurityException) {
                    // SecurityExceptions from verifySigner are wrapped again, so every failure
                    // carries the signer number as context.
                    throw SecurityException(
                        "Failed to parse/verify signer #$signerCount block", e
                    )
                }
            }

            if (signerCount <= 0) {
                throw SecurityException("No signers found")
            }
            if (contentDigestsToVerify.isEmpty()) {
                throw SecurityException("No content digests found")
            }
            val beforeApkSigningBlock = apkSignatureSchemeBlock.b
            val centralDir = apkSignatureSchemeBlock.c
            val eocd = apkSignatureSchemeBlock.d
            val eocdBuf = apkSignatureSchemeBlock.f as ByteBuffer

            if (contentDigestsToVerify.isEmpty()) {
                throw SecurityException("No digests provided")
            }

            // Three sections are digested. The first runs from byte 0 for beforeApkSigningBlock
            // bytes, the second from centralDir for eocd - centralDir bytes, and the third is an
            // EOCD copy whose central directory offset field is rewritten to
            // beforeApkSigningBlock.
            val beforeCentralDir = n_2(inputChannel, 0L, beforeApkSigningBlock)
            val eocdAndOffsetInFile = n_2(inputChannel, centralDir, eocd - centralDir)
            // duplicate gives the copy its own position, limit and byte order, which is then set
            // to little-endian.
            val eocdCopy = eocdBuf.duplicate()
            eocdCopy.order(ByteOrder.LITTLE_ENDIAN)
            val eocdCdOffsetFieldPosition: Int
            o7.ZipSections.checkLittleEndian(eocdCopy)
            eocdCdOffsetFieldPosition = eocdCopy.position() + 16
            // The value is written into an unsigned 32-bit field, so it must lie between 0 and
            // 4294967295.
            if (beforeApkSigningBlock < 0 || beforeApkSigningBlock > 4294967295L
            ) {
                throw IllegalArgumentException("uint32 value of out range: $beforeApkSigningBlock")
            }
            eocdCopy.putInt(
                eocdCopy.position() + eocdCdOffsetFieldPosition,
                beforeApkSigningBlock.toInt()
            )
            val modifiedEocd = C4.f_2(eocdCopy)

            var i = 0
            val digestAlgorithms = IntArray(contentDigestsToVerify.size)
            var count = 0
            // The order of HashMap keys fixes the order of digestAlgorithms. computeContentDigests
            // returns results in that same order, so index i pairs each expected digest with its
            // recomputed one.
            for (digestAlgorithm in contentDigestsToVerify.keys) {
                digestAlgorithms[count++] = (digestAlgorithm as Int)
            }

            val actualContentDigests: Array<ByteArray>
            try {
                actualContentDigests = computeContentDigests(
                    digestAlgorithms,
                    arrayOf<o7.e_2>(beforeCentralDir, eocdAndOffsetInFile, modifiedEocd)
                )
            } catch (e: DigestException) {
                throw SecurityException("Failed to compute digest(s) of contents", e)
            }
            while (i < digestAlgorithms.size) {
                val digestAlgorithm = digestAlgorithms[i]
                val expectedDigest = contentDigestsToVerify[digestAlgorithm] as ByteArray?
                val actualDigest = actualContentDigests[i]
                // Any mismatch between a digest claimed by the signers and the recomputed one
                // rejects the archive, even after every signature verified.
                if (!MessageDigest.isEqual(expectedDigest, actualDigest)) {
                    throw SecurityException(
                        (getDigestAlgorithmName(digestAlgorithm)
                                + " digest of contents did not verify")
                    )
                }
                i++
            }

            return signerCerts.toTypedArray()
        }

        @JvmStatic
        fun describeAsn1Tag(cls: Int, tag: Int): String {
            // The class bits 0x40, 0x80 and 0xc0 give APPLICATION, CONTEXT and PRIVATE, and
            // anything else, including 0, prints UNIVERSAL. Example: (0x80, 3) gives "[CONTEXT
            // 3]".
            val clsString = when (cls) {
                0x40 -> "[APPLICATION "
                0x80 -> "[CONTEXT "
                0xc0 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return clsString + tag + "]"
        }
    }
}
