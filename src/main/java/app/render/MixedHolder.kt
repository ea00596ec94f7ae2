/*
 * Keeps three loosely typed slots (value, extra, kind) whose meaning depends on which constructor
 * or caller filled them, and uses them for several unrelated roles. The roles are an HTTP callback
 * that saves a converted file or passes a parsed result to a listener, a page-by-page PDF writer,
 * a byte array with encoding detection, a MAC wrapper, a shader-or-color-state-list color, a
 * selection handler and a tokenizer over a ByteBuffer. Each method casts the slots to the types
 * its own role expects, so calling it on a holder set up for another role fails with
 * ClassCastException. The tokenizer keeps one token of lookahead in extra: the mode 9 constructor
 * parses the first token, and each nextToken read returns it and parses the next. The companion
 * builds the color holder from an XML resource as either a gradient shader or a ColorStateList.
 */
package app.render

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.pdf.PdfDocument
import android.util.AttributeSet
import android.util.Log
import android.util.SizeF
import android.util.Xml
import android.widget.FrameLayout
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity
import com.tom_roush.fontbox.type1.DamagedFontException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.attrs.StyleableAttrs
import androidx.core.content.res.ColorStateListInflaterCompat
import app.dispatch2.Callback
import app.dispatch2.RequestListener
import app.doc2pdf.progress.ProgressTask
import app.font.PdfToken
import app.gradient.GradientColors
import okhttp3.Response
import okhttp3.Callback as ResponseCallback
import app.labels.LabelGroup
import app.labels.Labeled
import okhttp3.Call
import app.selection.SelectionHighlighterHolder
import app.toast.ToastUtils
import androidx.core.content.res.TypedArrayUtils
import app.render.StatusRunnable
import app.render.Pdf2DocUiRunnable
import app.viewer.SelectionListener

/**
 * Which of the three interfaces actually works depends on what the slots hold, because onFailure,
 * onResponse, getName, refresh and applySelection all cast the slots to role-specific types.
 */
class MixedHolder : ResponseCallback, SelectionListener, Labeled {
    /**
     * Primary object of the role, cast by the methods to a String, ByteArray, ByteBuffer, Mac,
     * Shader, Pdf2DocActivity, RequestListener or PdfDocument.
     */
    @JvmField
    var value: Any? = null
    /**
     * Secondary object of the role: a label group, cached encoding name, lookahead PdfToken,
     * algorithm name, ColorStateList, file name or path, Callback or SelectionHighlighterHolder.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Integer whose meaning is set by the role: HTTP mode selector, count of valid bytes, MAC
     * length, current color, next page number, annotation type, or parenthesis depth while a
     * string literal is tokenized.
     */
    @JvmField
    var kind = 0

    /**
     * Label role: getName later casts value back to String, so a null name makes getName throw.
     */
    constructor(kind: Int, name: String?, group: LabelGroup?) {
        this.kind = kind
        value = name
        extra = group
    }

    /**
     * Creates a MixedHolder
     */
    @Throws(IOException::class)
    constructor(data: ByteArray, mode: Int) {
        // Raw byte role: kind becomes the byte count that detectEncoding relies on, and extra
        // stays null so the encoding is detected on first request.
        if (mode != 9) {
            extra = null
            value = data
            kind = data.size
        } else {
            // mode 9 reads the first token of the data right away
            kind = 0
            // The wrapped buffer shares the array and starts at position 0, so tokenizing consumes
            // the data from its first byte.
            value = ByteBuffer.wrap(data)
            // Passing null as the previous token means an RD or -| name at the very start throws,
            // since no length precedes it; empty data leaves extra null.
            extra = parseObject(null)
        }
    }

    /**
     * Creates a MixedHolder
     */
    constructor(algorithm: String) {
        // The algorithm name is kept so initKey can build a key spec for the same algorithm.
        extra = algorithm
        try {
            val mac = Mac.getInstance(algorithm)
            value = mac
            // kind caches the MAC output length in bytes, for example 32 for HmacSHA256.
            kind = mac.getMacLength()
        } catch (e: NoSuchAlgorithmException) {
            // An unsupported algorithm is rethrown unchecked, so callers of this constructor need
            // no checked handling.
            throw RuntimeException(e)
        }
    }

    /**
     * parseComplexColor calls this with exactly one of shader or colors non-null; kind holds the
     * color currently in effect.
     */
    constructor(shader: Shader?, colors: ColorStateList?, color: Int) {
        value = shader
        extra = colors
        kind = color
    }

    constructor(layout: FrameLayout?, kind: Int, name: String?) {
        value = layout
        this.kind = kind
        extra = name
    }

    /**
     * kind 0 selects the download branch in onFailure and onResponse; fileName is the fallback
     * name when the response names no file.
     */
    constructor(activity: Pdf2DocActivity?, fileName: String?) {
        kind = 0
        value = activity
        extra = fileName
    }

    /**
     * Creates a MixedHolder
     */
    constructor()

    /**
     * Throws ClassCastException unless value holds a String, as the label constructor sets it.
     */
    override fun getName(): String {
        val in0 = value as String
        return in0
    }

    // kind 0 downloads the converted file for Pdf2DocActivity, any other kind reports to a request listener
    override fun onFailure(call: Call, e: IOException) {
        val kind0 = kind
        val in0 = value
        when (kind0) {
            0 -> {
                (in0 as Pdf2DocActivity).runOnUiThread(
                    StatusRunnable(
                        in0,
                        5
                    )
                )
            }
            else -> try {
                (in0 as RequestListener).onRequestFailed(
                    extra as Callback,
                    e
                )
            } catch (t: Throwable) {
                // Errors thrown by the listener are printed instead of propagating out of the HTTP
                // callback.
                t.printStackTrace()
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val kind0 = kind
        val in0 = value
        val extra0 = extra
        when (kind0) {
            0 -> {
                // A non-2xx status reports status 3 on the UI thread and returns before the body
                // is read.
                if (!response.isSuccessful) {
                    // Tell user that something went wrong
                    (in0 as Pdf2DocActivity).runOnUiThread(
                        StatusRunnable(
                            in0,
                            3
                        )
                    )
                    return
                }

                // Without a body nothing is saved and no UI update is posted.
                val body = response.body ?: return
                val originalFileName = extra0 as String
                val activity = in0 as Pdf2DocActivity
                val dispositionFileNameHeader =
                    response.header("Content-Disposition")
                // the file name is taken from the Content-Disposition header when it has one
                val fileNameFromHeader = if (dispositionFileNameHeader != null) {
                    // The lazy group stops at the first closing quote, so attachment;
                    // filename="out.docx" gives out.docx; a header without a quoted filename makes
                    // find return null.
                    Regex("filename=\"(.+?)\"").find(dispositionFileNameHeader)?.groupValues?.get(1)
                } else {
                    originalFileName
                }
                // A failed header match falls back to the name passed to the constructor.
                val pdfFileName = fileNameFromHeader ?: originalFileName
                // only the last path segment is used so that the file stays in the root directory
                val pdfFile = File(DigitalSignatureApp.getRootDirPath(), File(pdfFileName).name)
                try {
                    // if the file is already present it will be overwritten
                    FileOutputStream(pdfFile).use { fileOutputStream ->
                        val contentLength =
                            body.contentLength()
                        // holder for the progress
                        val sentBytes =
                            Ref.LongRef()
                        // Chunks of 2 KiB are copied, and progress is posted after each chunk.
                        val buffer = ByteArray(2 * 1024)
                        val stream = body.source().inputStream()
                        var read: Int
                        // read returns -1 at end of stream; each chunk is written before the
                        // progress is computed from its length.
                        while (stream.read(buffer).also { read = it } != -1) {
                            fileOutputStream.write(buffer, 0, read)
                            // calculate and update progress
                            sentBytes.element += read.toLong()
                            // Multiplying before dividing keeps integer precision, e.g. 524288 of
                            // 1048576 bytes gives 52428800 / 1048576 = 50; an unknown length (-1)
                            // or zero length reports 0.
                            val progress = if (contentLength > 0L) {
                                ((sentBytes.element * 100L) / contentLength)
                                    .toInt()
                            } else {
                                0
                            }
                            // One runnable is posted per chunk, and each receives the same LongRef
                            // object rather than a snapshot of the count.
                            activity.runOnUiThread(
                                ProgressTask(
                                    activity,
                                    progress,
                                    sentBytes,
                                    contentLength
                                )
                            )
                        }
                        val downloadedFilePath = pdfFile.path
                        // The path is stored on the activity before the completion runnable is
                        // posted.
                        activity.downloadedFilePath = downloadedFilePath
                        activity.runOnUiThread(
                            Pdf2DocUiRunnable(
                                activity,
                                originalFileName,
                                3
                            )
                        )
                        // Reached only after the whole body has been written without an
                        // IOException.
                        activity.deleteRemoteFile()
                    }
                } catch (e: IOException) {
                    // Any IOException while creating, reading or writing reports status 4 and
                    // skips the completion steps.
                    activity.runOnUiThread(
                        StatusRunnable(
                            activity,
                            4
                        )
                    )
                } finally {
                    // The body is closed on success, on the early error path and when any
                    // exception leaves the block.
                    body.close()
                }
            }
            else -> {
                // try to get result
                val result = try {
                    (extra0 as Callback).parseResponse(response)
                } catch (t: Throwable) {
                    // A parse failure is reported to the listener with the same Callback, and the
                    // return keeps onResult from running.
                    try {
                        (in0 as RequestListener).onRequestFailed(
                            extra0 as Callback, t
                        )
                    } catch (t2: Throwable) {
                        t2.printStackTrace()
                    }
                    return
                }
                // Listener errors are printed rather than thrown back into the HTTP callback.
                try {
                    (in0 as RequestListener).onResult(result)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * value must be a PdfDocument; each call adds one page whose size is the given SizeF rounded
     * to whole points.
     */
    fun drawPage(pageSize: SizeF, bitmap: Bitmap) {
        val pageWidth = Math.round(pageSize.width)
        val pageHeight = Math.round(pageSize.height)
        // Post-increment gives this page the current kind and advances kind for the next call, so
        // a holder starting at 0 numbers pages 0, 1, 2.
        val pageNumber = kind++
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        val document = value as PdfDocument
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        // fit the bitmap to the page width
        val scale = 1.0f / (bitmap.width / pageSize.width)
        canvas.scale(scale, scale)
        val m = Matrix()
        // An identity matrix draws at the origin; all sizing comes from the canvas scale.
        canvas.drawBitmap(bitmap, m, null)
        // PdfDocument allows only one open page, so the page must be finished before the next
        // drawPage call.
        document.finishPage(page)
    }

    /**
     * Writes every finished page to the path in extra, then closes the document; no pages can be
     * added afterwards.
     */
    fun writePdf() {
        try {
            BufferedOutputStream(FileOutputStream(extra as String)).use { bos ->
                val document = value as PdfDocument
                document.writeTo(bos)
                bos.flush()
            }
        } catch (ignored: IOException) {
        }
        // The document is closed even when writing failed and the IOException was swallowed.
        val document = value as PdfDocument
        document.close()
    }

    /**
     * Grows the byte array once by doubling and copies the old bytes, e.g. 16 bytes with
     * minCapacity 20 becomes 32; kind is not changed here.
     */
    fun ensureCapacity(minCapacity: Int) {
        val inB = value as ByteArray
        if (minCapacity > inB.size) {
            val newbuf = ByteArray(inB.size * 2)
            System.arraycopy(inB, 0, newbuf, 0, inB.size)
            value = newbuf
        }
    }

    override fun refresh() {
        // string resource id of the message
        val msg = 2132018021
        // The toast uses the context of the highlighter's view, so extra must hold a
        // SelectionHighlighterHolder.
        val context = (extra as SelectionHighlighterHolder).view.context
        ToastUtils.showToast(msg, context)
    }

    @Throws(IOException::class)
    fun readChar(): Char {
        try {
            val input0 = value as ByteBuffer
            return input0.get().toChar()
        } catch (e: BufferUnderflowException) {
            // Underflow is turned into IOException so tokenizer callers handle a single checked
            // type.
            throw IOException("Premature end of buffer reached")
        }
    }

    /**
     * Creates an annotation of type kind named by value, adds it, highlights rect, selects it and
     * redraws; adding comes before select so the selected annotation exists.
     */
    override fun applySelection(rect: RectF) {
        val extra0 = extra as SelectionHighlighterHolder
        val manager = extra0.view.annotations
        val kind0 = kind
        val in0 = value as String
        manager.add(manager.create(kind0, in0), kind0)
        extra0.view.highlightArea(kind0, rect)
        extra0.view.annotations.select(kind0)
        extra0.view.highlightLayer.redraw()
    }

    // guesses the encoding from the byte order mark or the position of zero bytes
    fun detectEncoding(): String {
        // The result is cached in extra, so only the first call inspects the bytes and later calls
        // return the cached name.
        val in0 = extra as String?
        val kind0 = kind
        if (in0 == null) {
            // With fewer than two counted bytes the answer is UTF-8, so index 1 is read only when
            // at least two bytes exist.
            if (kind0 < 2) {
                extra = "UTF-8"
            } else {
                val value0 = value as ByteArray
                val b0 = value0[0]
                val b1 = value0[1]
                // A zero first byte: 00 00 FE FF with four bytes gives UTF-32BE, 00 00 followed by
                // anything else gives UTF-32, and 00 41 gives UTF-16BE.
                extra = if (b0.toInt() == 0) {
                    if (kind0 >= 4 && b1.toInt() == 0) {
                        if (value0[2].toInt() and 255 == 0xFE && value0[3].toInt() and 255 == 0xFF) {
                            "UTF-32BE"
                        } else {
                            "UTF-32"
                        }
                    } else {
                        "UTF-16BE"
                    }
                } else if (b0.toInt() and 255 < 128) {
                    // An ASCII first byte: 61 62 gives UTF-8, 41 00 00 00 gives UTF-32LE, and 41
                    // 00 42 00 gives UTF-16LE.
                    if (b1.toInt() != 0) {
                        "UTF-8"
                    } else {
                        if (kind0 >= 4 && value0[2].toInt() == 0) {
                            "UTF-32LE"
                        } else {
                            "UTF-16LE"
                        }
                    }
                } else {
                    // A high first byte: EF gives UTF-8, FE gives UTF-16, FF FE 00 00 gives
                    // UTF-32, and FF FE 41 00 gives UTF-16.
                    if (b0.toInt() and 255 == 0xEF) {
                        "UTF-8"
                    } else {
                        if (b0.toInt() and 255 == 0xFE) {
                            "UTF-16"
                        } else {
                            if (kind0 >= 4 && value0[2].toInt() == 0) {
                                "UTF-32"
                            } else {
                                "UTF-16"
                            }
                        }
                    }
                }
            }
        }
        // Never null here, because either an earlier call cached a name or one of the branches
        // above just set it.
        val encoding = extra as String
        return encoding
    }

    /**
     * Binds the key to the Mac under the algorithm name kept in extra; a Mac must be initialized
     * this way before it can compute.
     */
    fun initKey(key: ByteArray) {
        try {
            val mac = value as Mac
            val key0 = SecretKeySpec(key, extra as String)
            mac.init(key0)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Only a holder without a shader whose ColorStateList reports itself stateful counts as
     * stateful, so a gradient color never is.
     */
    fun isStateful2(): Boolean {
        var mStateful = false
        if (value as Shader? == null) {
            val in0 = extra as ColorStateList?
            if (in0 != null && in0.isStateful()) {
                mStateful = true
            }
        }
        return mStateful
    }

    /**
     * Returns the current lookahead and parses the next token, handing over the returned token so
     * a following RD or -| can read its length.
     */
    val nextToken: PdfToken?
        @Throws(IOException::class)
        get() {
            // null once the buffer has no more tokens; further reads keep returning null.
            val ret = extra as PdfToken?
            extra = parseObject(ret)
            return ret
        }

    /**
     * Picks the list's color for the given state, falling back to its default color, and returns
     * true only when it differs from the stored color in kind.
     */
    fun updateColor(state: IntArray?): Boolean {
        if (!isStateful2()) {
            return false
        }
        val in0 = extra as ColorStateList
        val stateColor = in0.getColorForState(state, in0.getDefaultColor())
        // e.g. a pressed state mapping to a new color updates kind and returns true; a repeat call
        // with the same state returns false.
        if (stateColor != kind) {
            kind = stateColor
            return true
        } else {
            return false
        }
    }

    /**
     * Compares the lookahead token's kind without consuming it; false when no token remains.
     */
    fun isType(type: Int): Boolean {
        val in0 = extra as PdfToken?
        val returnValue = (in0 != null && in0.kind == type)
        return returnValue
    }

    /**
     * Collects characters up to whitespace or a structural delimiter, which is left unread, e.g.
     * "abc/def" returns "abc" with the position on '/'.
     */
    @Throws(IOException::class)
    fun readToken(): String? {
        val buffer = StringBuilder()
        var foundDelimiter = false
        val input0 = value as ByteBuffer
        while (input0.hasRemaining() && !foundDelimiter) {
            val input1 = value as ByteBuffer
            // Marking before each character lets reset push back the delimiter that ends the
            // token.
            input1.mark()
            val ch = readChar()
            if (Character.isWhitespace(ch) || ch == '(' || ch == ')' || ch == '<' || ch == '>' || ch == '[' || ch == ']' || ch == '{' || ch == '}' || ch == '/' || ch == '%')
            {
                foundDelimiter = true
                val input2 = value as ByteBuffer
                input2.reset()
            } else {
                buffer.append(ch)
            }
        }
        // null when the first character is already a delimiter or the buffer is empty.
        if (buffer.isEmpty()) {
            return null
        } else {
            return buffer.toString()
        }
    }

    /**
     * Reads the next token from the buffer, or returns null when the buffer is exhausted.
     * A name token RD or -| after an integer token is read as binary data of that length.
     *
     * @param previousToken The previous token that was parsed
     */
    @Throws(IOException::class)
    fun parseObject(previousToken: PdfToken?): PdfToken? {
        // Set only after at least one digit, so a lone sign is not taken as a number.
        var isFollowedByDigit = false
        val input1 = value as ByteBuffer
        // Comments, whitespace and NUL bytes loop back; every other branch returns or throws.
        while (input1.hasRemaining())
        {
            var ch = readChar()
            if (ch == '%')
            {
                // skip the comment up to the end of the line
                while (input1.hasRemaining()) {
                    val read = readChar()
                    if (read == '\r' || read == '\n') {
                        break
                    }
                }
            }
            else if (ch == '(') {
                // Stays null when the buffer ends before the closing parenthesis, so an
                // unterminated string yields null.
                var token: PdfToken? = null
                val str = StringBuilder()
                while (input1.hasRemaining()) {
                    ch = readChar()
                    // A raw CR or LF each become \n, so CR LF inside a string yields two newlines.
                    if (ch == '\n' || ch == '\r') {
                        str.append("\n")
                        continue
                    }
                    // After a backslash, unknown characters such as \q add nothing, dropping both
                    // characters.
                    if (ch == '\\') {
                        ch = readChar()
                        when (ch) {
                            '(' -> str.append('(')
                            ')' -> str.append(')')
                            '\\' -> str.append('\\')
                            'b' -> str.append('\u0008')
                            'f' -> str.append('\u000c')
                            'n', 'r' -> str.append("\n")
                            't' -> str.append('\t')
                        }
                        // Digits are not handled by the when above, so only this branch appends
                        // them: exactly three octal digits are read, e.g. \101 gives 'A'; an 8 or
                        // 9 throws IOException.
                        if (Character.isDigit(ch)) {
                            // octal character code
                            val octal = String(charArrayOf(ch, readChar(), readChar()))
                            try {
                                val character = octal.toInt(8)
                                str.append(character.toChar())
                            } catch (e: NumberFormatException) {
                                throw IOException(e)
                            }
                        }
                        continue
                    }
                    // the nesting depth of parentheses is kept in kind
                    if (ch == '(') {
                        // Nested parentheses stay in the text, e.g. (a(b)c) yields "a(b)c"; kind
                        // must be 0 at the start, as the mode 9 constructor leaves it.
                        kind++
                        str.append('(')
                        continue
                    }
                    if (ch != ')') {
                        str.append(ch)
                        continue
                    }
                    // Only a closing parenthesis at depth 0 ends the string; deeper ones are kept
                    // and lower the depth.
                    if (kind == 0) {
                        token = PdfToken(2, str.toString())
                        break
                    }
                    str.append(')')
                    kind--
                }
                return token
            } else if (ch == ')') {
                // A closing parenthesis outside a string literal cannot be matched.
                throw IOException("unexpected closing parenthesis")
            } else if (ch == '[') {
                // Each bracket and brace becomes a one-character token with its own kind.
                return PdfToken(ch, 7)
            } else if (ch == '{') {
                return PdfToken(ch, 9)
            } else if (ch == ']')
            {
                return PdfToken(ch, 8)
            }
            else if (ch == '}')
            {
                return PdfToken(ch, 10)
            }
            else if (ch == '/')
            {
                // The slash is dropped, e.g. /FontName gives "FontName"; a slash directly before a
                // delimiter leaves no name and throws.
                val name = readToken()
                    ?: throw DamagedFontException("Could not read token at position " + input1.position())
                return PdfToken(4, name)
            }
            else if (ch == '<') {
                // Two '<' make one "<<" token; otherwise the extra character is pushed back and
                // the single '<' is returned. A '<' as the last byte throws in readChar.
                if (readChar() == ch) {
                    return PdfToken(11, "<<")
                }
                input1.position(input1.position() - 1)
                return PdfToken(ch, 3)
            }
            else if (ch == '>')
            {
                // Mirrors the '<' case: ">>" is one token, and a single '>' pushes back the
                // following character.
                if (readChar() == ch)
                {
                    return PdfToken(12, ">>")
                }
                input1.position(input1.position() - 1)
                return PdfToken(ch, 3)
            }
            else if (Character.isWhitespace(ch))
            {
                // whitespace between tokens is skipped
            }
            else if (ch == '\u0000')
            {
                // NULL bytes are skipped
                Log.w("PdfBox-Android", "NULL byte in font, skipped")
            }
            else
            {
                // back out of the read
                input1.position(input1.position() - 1)
                // The mark is at the first character of the candidate number, so a failed number
                // parse can reset and reread it as a name.
                input1.mark()

                var token: PdfToken? = null
                var number = StringBuilder()
                var radix: StringBuilder? = null
                ch = readChar()
                // An optional leading sign is kept in the number text.
                if (ch == '+' || ch == '-')
                {
                    number.append(ch)
                    ch = readChar()
                }
                while (Character.isDigit(ch))
                {
                    number.append(ch)
                    ch = readChar()
                    isFollowedByDigit = true
                }
                run readNumber@{
                    // A '.' is kept and fraction digits must follow, or an exponent.
                    if (ch == '.')
                    {
                        number.append(ch)
                        ch = readChar()
                    }
                    else if (ch == '#')
                    {
                        // the digits read so far are the radix of the number that follows
                        radix = number
                        // e.g. 8#17 gives radix "8" and digits "17"; a digit must follow the '#'
                        // or the text is reread as a name.
                        number = StringBuilder()
                        ch = readChar()
                    }
                    else
                    {
                        // Text such as "def" or a lone "-" resets to the mark and is read as a
                        // name further down.
                        if (number.isEmpty() || !isFollowedByDigit)
                        {
                            // We have not consumed any digits. Reset and read next token.
                            input1.reset()
                            return@readNumber
                        }
                        // A plain integer like "42 " steps back over the space and returns a kind
                        // 6 token "42".
                        if (ch != 'e' && ch != 'E')
                        {
                            input1.position(input1.position() - 1)
                            token = PdfToken(6, number.toString())
                            return@readNumber
                        }
                    }
                    // After '.' or '#' a digit or exponent must follow, so "1.x" resets and
                    // becomes the name "1.x".
                    if (Character.isDigit(ch))
                    {
                        number.append(ch)
                        ch = readChar()
                    }
                    else if (ch != 'e' && ch != 'E')
                    {
                        input1.reset()
                        return@readNumber
                    }
                    while (Character.isDigit(ch))
                    {
                        number.append(ch)
                        ch = readChar()
                    }
                    // e.g. "1.5e-3" keeps every character; at least one digit must follow the
                    // exponent sign or the text is reread as a name.
                    if (ch == 'E' || ch == 'e')
                    {
                        // exponential number format
                        number.append(ch)
                        ch = readChar()
                        if (ch == '-')
                        {
                            number.append(ch)
                            ch = readChar()
                        }
                        if (!Character.isDigit(ch))
                        {
                            input1.reset()
                            return@readNumber
                        }
                        number.append(ch)
                        ch = readChar()
                        while (Character.isDigit(ch))
                        {
                            number.append(ch)
                            ch = readChar()
                        }
                    }
                    // move back from the character after the number
                    input1.position(input1.position() - 1)
                    val radixDigits = radix
                    // A radix number is converted to a decimal integer token, e.g. 8#17 becomes
                    // "15"; digits invalid for the radix throw IOException.
                    if (radixDigits != null) {
                        val parsed = try {
                            Integer.parseInt(number.toString(), Integer.parseInt(radixDigits.toString()))
                        } catch (e: NumberFormatException) {
                            throw IOException("Invalid number '$number'", e)
                        }
                        token = PdfToken(6, Integer.toString(parsed))
                    } else {
                        // Numbers with a fraction or exponent keep their text as written in a kind
                        // 5 token.
                        token = PdfToken(5, number.toString())
                    }
                }
                if (token != null) {
                    return token
                }
                // Reads from the mark set above, so a failed number such as "1.x" comes back here
                // in full.
                val name = readToken()
                    ?: throw DamagedFontException("Could not read token at position " + input1.position())
                if (name != "RD" && name != "-|") {
                    return PdfToken(3, name)
                }
                // kind 6 is an integer token giving the length of the binary data
                if (previousToken == null || previousToken.kind != 6) {
                    throw IOException("expected INTEGER before -| or RD")
                }
                // The binary length comes from the integer token just before RD or -|, e.g. "4 RD
                // " then four bytes.
                val length = previousToken.intValue()
                try {
                    // skip the byte before the binary data
                    input1.get()
                    if (length < 0) {
                        throw IOException("Invalid binary data length $length")
                    }
                    // The length is checked against the remaining bytes before the array is
                    // allocated.
                    if (length > input1.remaining()) {
                        throw IOException("Premature end of buffer reached")
                    }
                    val buf = ByteArray(length)
                    input1.get(buf)
                    return PdfToken(buf)
                } catch (e: BufferUnderflowException) {
                    throw IOException("Premature end of buffer reached")
                }
            }
        }
        // Reached when only whitespace, comments or NUL bytes remain.
        return null
    }

    companion object {
        /**
         * Parses a complex color resource. Returns a holder with either a gradient shader
         * or a ColorStateList. Throws an exception if a complex tag different from gradient or selector is given.
         */
        @JvmStatic
        @Throws(
            IOException::class, XmlPullParserException::class
        )
        /**
         * Skips to the first start tag; a gradient root becomes a shader holder with color 0, and
         * a selector root becomes a ColorStateList holder whose kind is the list's default color.
         */
        fun parseComplexColor(
            res: Resources, xmlRes: Int,
            theme: Resources.Theme?
        ): MixedHolder {
            val parser: XmlResourceParser = res.getXml(xmlRes)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                type = parser.next()
            } while ((type != XmlPullParser.START_TAG) && (type != XmlPullParser.END_DOCUMENT))
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val name: String = parser.name
            if ("gradient" == name) {
                return MixedHolder(
                    parseGradient(res, theme, attrs, parser),
                    null,
                    0
                )
            } else if ("selector" == name) {
                val colorStateList: ColorStateList =
                    ColorStateListInflaterCompat.createFromXmlInner(res, parser, attrs, theme)
                return MixedHolder(
                    null,
                    colorStateList,
                    colorStateList.getDefaultColor()
                )
            }
            throw XmlPullParserException(
                parser.getPositionDescription()
                        + ": unsupported complex color tag " + name
            )
        }

        /**
         * Parse a tag of type gradient into a shader.
         */
        @Throws(
            XmlPullParserException::class, IOException::class
        )
        /**
         * Reads the gradient tag's attributes, then its direct item children, builds the color
         * stops and creates a linear, radial or sweep shader from the type.
         */
        private fun parseGradient(
            res: Resources, theme: Resources.Theme?,
            attrs: AttributeSet, parser: XmlResourceParser
        ): Shader {
            val name: String = parser.name
            if ("gradient" != name) {
                throw XmlPullParserException(
                    parser.getPositionDescription()
                            + ": invalid gradient color tag " + name
                )
            }
            // Each attribute below is read only when the tag has it, so absent ones keep the
            // defaults declared next.
            var tintAttrs: TypedArray =
                TypedArrayUtils.obtainAttributes(
                    res, theme, attrs,
                    StyleableAttrs.gradientColor
                )
            var startX = 0f
            var startY = 0f
            var endX = 0f
            var endY = 0f
            var centerX = 0f
            var centerY = 0f
            var gradientRadius = 0f
            var type = 0
            var startColor = 0
            // Starts true and is cleared when no centerColor is given; it chooses between two and
            // three fallback stops.
            var hasCenterColor = true
            var centerColor = 0
            var endColor = 0
            var tileMode = 0

            // XML tags for a gradient:
            // android:startColor    ->  Specified start color as an ARGB color
            // android:centerColor   ->  Specified center color as an ARGB color
            // android:endColor      ->  Specified end color as an ARGB color
            // android:centerX       ->  Specified gradient center as a float
            // android:centerY       ->  Specified gradient center as a float
            // android:startX        ->  Specified start point of a linear gradient
            // android:startY        ->  Specified start point of a linear gradient
            // android:endX          ->  Specified end point of a linear gradient
            // android:endY          ->  Specified end point of a linear gradient
            // android:gradientRadius ->  Specified gradient radius
            // android:tileMode      ->  Specified tile mode
            // android:type          ->  Specified gradient type      -> enum (linear, radial, sweep)
            if (TypedArrayUtils.hasAttribute(parser, "startX")) {
                startX = tintAttrs.getFloat(8, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "startY")) {
                startY = tintAttrs.getFloat(9, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "endX")) {
                endX = tintAttrs.getFloat(10, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "endY")) {
                endY = tintAttrs.getFloat(11, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "centerX")) {
                centerX = tintAttrs.getFloat(3, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "centerY")) {
                centerY = tintAttrs.getFloat(4, 0f)
            }
            if (TypedArrayUtils.hasAttribute(parser, "type")) {
                type = tintAttrs.getInt(2, 0)
            }
            if (TypedArrayUtils.hasAttribute(parser, "startColor")) {
                startColor = tintAttrs.getColor(0, 0)
            }
            if (TypedArrayUtils.hasAttribute(parser, "centerColor")) {
                centerColor = tintAttrs.getColor(7, 0)
            } else {
                hasCenterColor = false
            }
            if (TypedArrayUtils.hasAttribute(parser, "endColor")) {
                endColor = tintAttrs.getColor(1, 0)
            }
            if (TypedArrayUtils.hasAttribute(parser, "tileMode")) {
                tileMode = tintAttrs.getInt(6, 0)
            }
            if (TypedArrayUtils.hasAttribute(parser, "gradientRadius")) {
                gradientRadius = tintAttrs.getFloat(5, 0f)
            }
            // Recycled before the variable is reused for each item's attributes.
            tintAttrs.recycle()
            // Items are taken only one level below the gradient tag.
            val innerDepth: Int = parser.depth + 1
            val offsetList = ArrayList<Float>(20)
            val colorList = ArrayList<Int>(20)
            var gradient: GradientColors? = null
            while (true) {
                val next = parser.next()
                if (next == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = parser.depth
                // The end tag of the gradient itself ends the scan.
                if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                    break
                }
                if (next != XmlPullParser.START_TAG) {
                    continue
                }
                // Deeper elements and children not named item are skipped.
                if (depth > innerDepth
                    || "item" != parser.name
                ) {
                    continue
                }
                tintAttrs =
                    TypedArrayUtils.obtainAttributes(
                        res, theme, attrs,
                        StyleableAttrs.gradientColorItem
                    )
                val hasColor = tintAttrs.hasValue(0)
                val hasOffset = tintAttrs.hasValue(1)
                // An item missing either color or offset is rejected rather than given a default.
                if (!(hasColor && hasOffset)) {
                    throw XmlPullParserException(
                        parser.getPositionDescription()
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                    )
                }
                val color = tintAttrs.getColor(0, 0)
                val offset = tintAttrs.getFloat(1, 0f)
                tintAttrs.recycle()
                // Colors and offsets are appended together, so the same index refers to one stop.
                colorList.add(color)
                offsetList.add(offset)
            }

            /**
             * Use the colors of the item tags if there are any.
             * Else use the start, end and/or center color with even offsets.
             */
            if (colorList.size > 0) {
                // Any item tag replaces the start, center and end colors completely.
                gradient =
                    GradientColors()
                val colorArray = IntArray(colorList.size)
                val offsetArray = FloatArray(colorList.size)
                for (i in colorArray.indices) {
                    colorArray[i] = colorList[i]
                    offsetArray[i] = offsetList[i]
                }
                gradient.colors = colorArray
                gradient.offsets = offsetArray
            }
            // Fallback stops, e.g. start red and end blue without center give [red, blue] at [0,
            // 1]; with a center color the offsets are 0, 0.5, 1.
            if (gradient == null) {
                val colors: IntArray
                gradient = GradientColors()
                if (hasCenterColor) {
                    colors = IntArray(3)
                    colors[0] = startColor
                    colors[1] = centerColor
                    colors[2] = endColor
                    gradient.colors = colors
                    gradient.offsets = floatArrayOf(
                        0.0f,
                        0.5f,
                        1.0f
                    )
                } else {
                    colors = IntArray(2)
                    colors[0] = startColor
                    colors[1] = endColor
                    gradient.colors = colors
                    gradient.offsets = floatArrayOf(
                        0.0f,
                        1.0f
                    )
                }
            }
            // Values other than 1 and 2 keep CLAMP.
            var tile = Shader.TileMode.CLAMP
            if (tileMode == 1) {
                tile = Shader.TileMode.REPEAT
            } else if (tileMode == 2) {
                tile = Shader.TileMode.MIRROR
            }
            var shader: Shader
            when (type) {
                1 -> {
                    // a radial gradient needs a positive radius
                    if (gradientRadius <= 0f) {
                        throw XmlPullParserException(
                            "<gradient> tag requires 'gradientRadius' attribute with " +
                                    "radial type"
                        )
                    }
                    shader = RadialGradient(
                        centerX,
                        centerY, gradientRadius,
                        gradient.colors as IntArray,
                        gradient.offsets as FloatArray,
                        tile
                    )
                }

                // SweepGradient takes no tile mode, so tileMode has no effect for this type.
                2 -> shader = SweepGradient(
                    centerX,
                    centerY,
                    gradient.colors as IntArray, gradient.offsets as FloatArray
                )

                // Type 0 and every unlisted type value build the same linear gradient from the
                // start and end points.
                0 -> shader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    gradient.colors as IntArray,
                    gradient.offsets as FloatArray, tile
                )

                else -> shader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    gradient.colors as IntArray,
                    gradient.offsets as FloatArray, tile
                )
            }
            return shader
        }
    }
}
