/*
 * Gathers helpers for turning picked content URIs into file system paths, decoding and downscaling
 * photos with their EXIF rotation, adjusting sharpness, contrast and brightness through OpenCV,
 * caching bitmaps as FileProvider URIs, and packing argument bundles for bottom-sheet fragments.
 * Most helpers live in the companion object and keep no state. getFilePathFromUri dispatches on
 * the URI authority and falls back to getDataColumn, which runs the MediaStore query. The instance
 * members use the kind field in getFileName, pass this object to a PDF page loader, and lazily
 * build the shared Room database held in AppDatabase.instance. adjustImage works on OpenCV Mats,
 * so the OpenCV native library must already be loaded when it runs.
 */
package app.imageutil2

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Size
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import app.brush.BrushSettingsSheet
import app.pdf2.PdfPagesLoader
import brushes.BrushType
import com.dranoren.digitalsignaturemaker.database.AppDatabase
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import dimensions.PageDimensions
import fileutil.FilePaths
import org.opencv.core.Size as KernelSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import watermark.ProgressSheetFragment
import watermark.WatermarkTextFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

/**
 * The kind value is public and mutable through the JVM field. getFileName switches on it, and the
 * secondary constructor maps unsupported values to 0 before they reach this primary constructor.
 */
class ImageUtils(@JvmField var kind: Int) {

    // Kinds outside the supported set fall back to 0.
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") variant: Int) : this(
        when (kind) {
            // For example, kind 7, 17 or 30 becomes 0, while 13 stays 13.
            1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 22, 23, 24, 25, 27, 28, 29 -> kind
            else -> 0
        }
    )

    /**
     * Both branches take the text after the last slash, so "/a/b/c.pdf" gives "c.pdf". A path with
     * no slash has lastIndexOf -1, so the substring starts at 0 and the whole string comes back. A
     * path ending in a slash gives an empty string.
     */
    fun getFileName(wholePath: String): String {
        return when (kind) {
            13 -> wholePath.substring(wholePath.lastIndexOf('/') + 1, wholePath.length)
            else -> wholePath.substring(wholePath.lastIndexOf('/') + 1, wholePath.length)
        }
    }

    /**
     * Starts page loading on the main dispatcher by constructing a PdfPagesLoader with this
     * ImageUtils as its owner and the optional password for protected files.
     */
    fun convertPdf(context: PDFViewActivity, pdfFile: Uri, password: String?) {
        try {
            // The try blocks surround only the launch call; the loader's constructor runs later,
            // inside the coroutine on the main thread.
            CoroutineScope(Dispatchers.Main).launch { PdfPagesLoader(context, pdfFile, this@ImageUtils, password) }
        } catch (e: IOException) {
            Log.e("PdfConversion", "IOException, file not in PDF format or corrupted", e)
        } catch (e: Exception) {
            Log.e("PdfConversion", "Exception in converting PDF", e)
        }
    }

    companion object {
        var instance: ImageUtils? = null

        /**
         * Writes each bitmap to the app cache as a JPEG and returns content URIs in the same order
         * as the input list. File names come from the list index, so a later call writes
         * temp_image_0.jpg onward again and overwrites the earlier files. Compression runs on the
         * caller's dispatcher; only opening, flushing and closing the stream switch to the IO
         * dispatcher.
         */
        suspend fun saveBitmapsAsUris(imageUtils: ImageUtils, context: Context, list: ArrayList<Bitmap>): List<Uri> {
            val uriList = mutableListOf<Uri>()
            list.forEachIndexed { index, bitmap ->
                val file = File(context.cacheDir, "temp_image_$index.jpg")
                val fos = withContext(Dispatchers.IO) { FileOutputStream(file) }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                withContext(Dispatchers.IO) { fos.flush() }
                withContext(Dispatchers.IO) { fos.close() }
                // The authority string has to match a FileProvider declared in the manifest whose
                // paths cover the cache directory, otherwise getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.dranoren.signaturemakerpro.provider",
                    file
                )
                uriList.add(uri)
            }
            return uriList
        }

        /**
         * Applies an unsharp mask, then a linear contrast and brightness change, and returns a new
         * bitmap with the input's size and config. Each parameter must lie in 1..100, and 50 is
         * the neutral point for contrast and brightness.
         */
        fun adjustImage(bitmap: Bitmap, sharpness: Int, contrast: Int, brightness: Int): Bitmap {
            if (sharpness !in 1..100) {
                throw IllegalArgumentException("Sharpness value must be between 1 and 100")
            }
            if (contrast !in 1..100) {
                throw IllegalArgumentException("Contrast value must be between 1 and 100")
            }
            if (brightness !in 1..100) {
                throw IllegalArgumentException("Brightness value must be between 1 and 100")
            }

            val srcMat = Mat()
            // bitmapToMat produces a four-channel RGBA Mat, which is why channel 3 below is alpha.
            Utils.bitmapToMat(bitmap, srcMat, false)
            val blurMat = Mat()
            // A zero kernel size lets OpenCV derive the kernel size from sigma 3.0.
            Imgproc.GaussianBlur(srcMat, blurMat, KernelSize(0.0, 0.0), 3.0)
            // Computes the unsharp mask as src*(1+s) - blur*s with s = sharpness/100 and writes
            // the result back into srcMat. Sharpness 50 gives weights 1.5 and -0.5; sharpness 1
            // barely changes the image.
            Core.addWeighted(srcMat, 1.0 + sharpness / 100.0, blurMat, -sharpness / 100.0, 0.0, srcMat)
            val alphaMat = Mat()
            // Alpha is saved before convertTo because convertTo scales every channel and would
            // otherwise change transparency too.
            Core.extractChannel(srcMat, alphaMat, 3)
            // Contrast gain is 1+(contrast-50)*0.02 and the offset is (brightness-50)*2.55.
            // Contrast 50 gives gain 1.0, 100 gives 2.0 and 1 gives 0.02. Brightness 100 adds
            // 127.5 and 1 subtracts 124.95. Depth -1 keeps 8-bit channels, so values saturate at 0
            // and 255.
            srcMat.convertTo(srcMat, -1, 1 + (contrast - 50) * 0.02, (brightness - 50) * 2.55)
            // Putting the saved alpha back restores the original transparency after the color
            // change.
            Core.insertChannel(alphaMat, srcMat, 3)
            val destBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            Utils.matToBitmap(srcMat, destBitmap, false)
            // Mats hold native memory, so each one is released explicitly once the result bitmap
            // has been filled.
            srcMat.release()
            blurMat.release()
            alphaMat.release()
            return destBitmap
        }

        /**
         * Decodes the image file at path s so it fits inside 1080x1920 with its aspect ratio kept,
         * applies the EXIF rotation, and returns a bitmap that has been re-encoded as WEBP at
         * quality 85. Images already within that box keep their size.
         */
        fun decodeScaledBitmap(s: String): Bitmap {
            var bitmap: Bitmap? = null

            val bitmapOptions = BitmapFactory.Options()
            //只解析图片边沿，获取宽高
            bitmapOptions.inJustDecodeBounds = true

            //获取原始图片大小
            BitmapFactory.decodeFile(s, bitmapOptions)
            val width = bitmapOptions.outWidth  //图片实际的宽度
            val height = bitmapOptions.outHeight //图片实际的高度
            val bitmapSize = width.toFloat() / height
            // 缩放到的指定大小
            var reqHeight = 1920f
            var reqWidth = 1080f
            var widthC = width
            var heightC = height
            if (height > reqHeight || width > reqWidth) {
                // 0.5625 is 1080/1920. Narrower images are bound by height and wider ones by
                // width. For example, 4000x3000 has ratio 1.33, so the target is 1080 wide by
                // 1080/4000*3000 = 810 high. A 1000x3000 image has ratio 0.33 and gets 640x1920.
                if (bitmapSize < 0.5625f) {
                    widthC = (reqHeight / height * width).toInt()
                    heightC = reqHeight.toInt()
                } else if (bitmapSize > 0.5625f) {
                    widthC = reqWidth.toInt()
                    heightC = (reqWidth / width * height).toInt()
                } else {
                    widthC = reqWidth.toInt()
                    heightC = reqHeight.toInt()
                }
            } else {
                widthC = width
                heightC = height
            }
            var inSampleSize = 1

            // For 4000x3000 scaled to 1080x810, both ratios round 3.70 to 4, so inSampleSize
            // starts at 4.
            if (height > heightC || width > widthC) {
                // 计算出实际宽高和目标宽高的比率
                val heightRatio = Math.round(height.toFloat() / heightC.toFloat())
                val widthRatio = Math.round(width.toFloat() / widthC.toFloat())
                // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
                // 一定都会大于等于目标的宽和高。
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }

            //一定要将其设置回false，否则之前设置将会被用来作为计算。
            bitmapOptions.inJustDecodeBounds = false
            // n is the source pixel count and m is twice the target pixel count. The loop raises
            // the sample size until the sampled image has at most m pixels. For 4000x3000, n is
            // 12,000,000 and m is 1,749,600; 12,000,000/16 = 750,000 already fits, so inSampleSize
            // stays 4 and the decode is 1000x750.
            val n = (width * height).toFloat()
            val m = (widthC * heightC * 2).toFloat()

            while (n / (inSampleSize * inSampleSize) > m) {
                inSampleSize++
            }

            bitmapOptions.inSampleSize = inSampleSize
            bitmapOptions.inDither = false
            bitmapOptions.inPurgeable = true
            bitmapOptions.inInputShareable = true
            bitmapOptions.inTempStorage = ByteArray(16 * 1024)
            try {
                bitmap = BitmapFactory.decodeFile(s, bitmapOptions)
            } catch (ee: OutOfMemoryError) {
                ee.printStackTrace()
            }

            var bitmapCut: Bitmap? = null
            try {
                bitmapCut = Bitmap.createBitmap(widthC, heightC, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // After the full decode, outWidth and outHeight hold the sampled size, so these
            // factors stretch the decoded bitmap onto the target canvas. In the example, 1080/1000
            // and 810/750 both give 1.08.
            val scaleX = widthC.toFloat() / bitmapOptions.outWidth
            val scaleY = heightC.toFloat() / bitmapOptions.outHeight
            val centerX = widthC / 2f
            val centerY = heightC / 2f
            val matrx = Matrix()
            // The matrix scales about the canvas center, and the bitmap is drawn centered on that
            // point, so the result fills the canvas. In the example, the 1000x750 bitmap is drawn
            // at (40, 30) and grows about (540, 405) to cover 0..1080 by 0..810.
            matrx.setScale(scaleX, scaleY, centerX, centerY)
            val canvas = Canvas(bitmapCut!!)
            canvas.setMatrix(matrx)
            canvas.drawBitmap(
                bitmap!!,
                (centerX - bitmap.width / 2).toFloat(),
                (centerY - bitmap.height / 2).toFloat(),
                Paint(Paint.FILTER_BITMAP_FLAG)
            )

            // Orientation is read from the original file because the decoded bitmap carries no
            // EXIF data. Rotating by 90 or 270 swaps the result's width and height. Any other
            // value, mirrored ones included, leaves an identity matrix and the pixels unchanged.
            try {
                val ei = ExifInterface(s)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )

                val rotatedMatrix = Matrix()
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotatedMatrix.postRotate(90f)
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotatedMatrix.postRotate(180f)
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotatedMatrix.postRotate(270f)
                }
                bitmapCut = Bitmap.createBitmap(
                    bitmapCut,
                    0,
                    0,
                    bitmapCut.width,
                    bitmapCut.height,
                    rotatedMatrix,
                    true
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Encoding as lossy WEBP and decoding again returns a fresh bitmap that carries the
            // quality-85 compression.
            val stream = ByteArrayOutputStream()
            bitmapCut!!.compress(Bitmap.CompressFormat.WEBP, 85, stream)
            val byteArray = stream.toByteArray()
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        /**
         * Queries the MediaStore _data column for uri with an optional selection and returns the
         * first row's value. It returns null when uri is null, when the query gives no cursor, or
         * when there are no rows. The finally block closes the cursor even on the early return.
         */
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = MediaStore.Files.FileColumns.DATA
            val projection =
                arrayOf(column)
            try {
                if (uri == null) {
                    return null
                }
                cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs,
                    null
                )
                Log.d("image_file_cursor", cursor.toString())
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider's
                    // cursor has no _data column.
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    Log.d("image_file_index", column_index.toString())
                    Log.d("image_file_return", cursor.getString(column_index).toString())
                    return cursor.getString(column_index)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * Returns null when strokeWidth is zero or negative, so callers can treat a null paint as
         * no outline. Otherwise it returns an anti-aliased, stroke-only paint.
         */
        fun createStrokePaint(strokeWidth: Float, strokeColor: Int): Paint? {
            var paint: Paint? = null
            if (strokeWidth > 0f) {
                paint = Paint().apply {
                    color = strokeColor
                    this.strokeWidth = strokeWidth
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                }
            }
            return paint
        }

        @JvmStatic
        fun getFilePathFromUri(context: Context, uri: Uri): String? {
            var filePath: String? = null
            val TAG = "image_file"
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // A split limit of 0 drops trailing empty strings, so "primary:" yields one
                    // element; the size check is there for that case. For example,
                    // "primary:Pictures/a.jpg" maps to "<external dir>/Pictures/a.jpg". For any
                    // other volume, "1234-ABCD:dir/f" becomes "/storage/1234-ABCD/dir/f".
                    val split: Array<String> =
                        docId.split(":".toRegex(), 0).toTypedArray()
                    val type: String = split[0]
                    filePath = if ("primary".equals(type, ignoreCase = true)) {
                        if (split.size > 1) {
                            Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory()
                                .toString() + "/"
                        }
                    } else {
                        "/storage/" + docId.replace(":", "/")
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // For downloads, the display name is looked up first and the file is assumed
                    // to sit in the public Download folder. The document id path runs only when no
                    // name is found.
                    var fileName: String? = null
                    var nameCursor: Cursor? = null
                    try {
                        nameCursor = context.getContentResolver().query(
                            uri,
                            arrayOf(OpenableColumns.DISPLAY_NAME),
                            null,
                            null,
                            null
                        )
                        if (nameCursor != null && nameCursor.moveToFirst()) {
                            fileName = nameCursor.getString(
                                nameCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                            )
                        }
                    } finally {
                        nameCursor?.close()
                    }
                    fileName?.let {
                        filePath =
                            Environment.getExternalStorageDirectory()
                                .toString() + "/Download/" + fileName
                    } ?: run {
                        var id = DocumentsContract.getDocumentId(uri)

                        // Ids like "raw:/storage/emulated/0/Download/a.pdf" already carry a path.
                        // After the prefix is stripped, the path is returned directly if FilePaths
                        // accepts it.
                        if (id.startsWith("raw:")) {
                            id = id.replaceFirst("raw:".toRegex(), "")
                            if (FilePaths.isValidFilePath(id)) {
                                return id
                            }
                        }
                        // Otherwise the id must be numeric, since Long.valueOf parses it. It is
                        // appended to the public downloads URI for a _data lookup.
                        val contentUri: Uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                                id
                            )
                        )
                        filePath = getDataColumn(context, contentUri, null, null)
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    // Media document ids look like "image:42": split[0] picks the collection and
                    // split[1] gives the row id used in the _id selection.
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> =
                        docId.split(":".toRegex(), 0).toTypedArray()
                    val type: String = split[0]
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> {
                            contentUri =
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            Log.d(TAG + "_contentUri", contentUri.toString())
                        }
                        "video" -> {
                            contentUri =
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri =
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }

                    // Types other than image, video and audio are looked up in the general
                    // external Files collection with the same _id. When no row is found, the
                    // method returns filePath, which is still null here.
                    if (contentUri == null) {
                        contentUri = MediaStore.Files.getContentUri("external")
                        Log.d("document_fil_contentUri", contentUri.toString())
                        val selection = "_id=?"
                        val selectionArgs: Array<String> =
                            arrayOf<String>(split[1])
                        Log.d("document_file_selection", selection)
                        Log.d("document_file_selArgs", selectionArgs.toString())
                        val column = MediaStore.Files.FileColumns.DATA
                        val projection = arrayOf(column)
                        var cursor: Cursor? = null
                        try {
                            cursor = context.getContentResolver().query(
                                contentUri!!,
                                projection,
                                selection,
                                selectionArgs,
                                null
                            )
                            Log.d("document_file_cursor", cursor.toString())
                            if (cursor != null && cursor.moveToFirst()) {
                                val column_index = cursor.getColumnIndexOrThrow(column)
                                Log.d("document_file_index", column_index.toString())
                                Log.d(
                                    "document_file_return",
                                    cursor.getString(column_index).toString()
                                )
                                return cursor.getString(column_index)
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close()
                            }
                        }
                        return filePath
                    }
                    val selection = "_id=?"
                    val selectionArgs: Array<String> = arrayOf<String>(split[1])
                    Log.d("image_file_selection", selection)
                    Log.d("image_file_selArgs", selectionArgs.toString())
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs)
                } else if ("com.google.android.apps.docs.storage" == uri.authority
                    || "com.google.android.apps.docs.storage.legacy" == uri.authority
                ) {
                    // Documents from the drive providers are handled by copying their content into
                    // the cache directory under the display name and returning the copy's path.
                    Toast.makeText(context, "From Google Drive", Toast.LENGTH_SHORT).show()
                    val cursor: Cursor =
                        context.getContentResolver().query(uri, null, null, null, null)!!
                    val nameIndex: Int =
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    val name: String = cursor.getString(nameIndex)
                    val size: String = java.lang.Long.toString(cursor.getLong(sizeIndex))
                    cursor.close()
                    // File(name).name keeps only the last path component of the display name, so
                    // the copy stays directly inside the cache directory.
                    val file = File(context.getCacheDir(), File(name).name)
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        inputStream =
                            context.getContentResolver().openInputStream(uri)
                        outputStream =
                            FileOutputStream(file)
                        var read = 0
                        val maxBufferSize = 1 * 1024 * 1024
                        val bytesAvailable: Int = inputStream!!.available()

                        // A zero-length buffer would never reach end of stream.
                        val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, maxBufferSize) else maxBufferSize
                        val buffers = ByteArray(bufferSize)
                        // Reads until read returns -1 and writes only the count just read, so a
                        // short final read does not write leftover buffer bytes.
                        while ((inputStream.read(buffers).also { read = it }) != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                        Log.e("File Size", "Size " + file.length())
                        inputStream.close()
                        outputStream.close()
                        Log.e("File Path", "Path " + file.path)
                        Log.e("File Size", "Size " + file.length())
                    } catch (e: Exception) {
                        Log.e("Exception", e.message, e)
                        // Any failure while opening or copying makes the whole lookup return null.
                        return null
                    } finally {
                        inputStream?.close()
                        outputStream?.close()
                    }
                    filePath = file.path
                }
            } else {
                // For URIs that are not documents, content URIs go through the _data lookup,
                // except photo-app URIs, whose last path segment is returned as is. File URIs give
                // their path, and any other scheme leaves null.
                val schemeSACF: Boolean =
                    "content".equals(uri.getScheme(), ignoreCase = true)
                if (schemeSACF) {
                    filePath = if ("com.google.android.apps.photos.content" == uri.authority) {
                        // return last path segment if photo URI from Google
                        uri.lastPathSegment
                    } else {
                        getDataColumn(context, uri, null, null)
                    }
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    filePath = uri.path
                }
            }
            return filePath
        }


        @JvmStatic
        fun isImageFile(context: Context, uri: Uri?): Boolean {
            val mimeTypes = arrayOf("png", "jpg", "jpeg")
            val contentResolver = context.contentResolver
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val extension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri!!))
            var isImage = false
            for (i in 0..<3) {
                if (extension.equals(mimeTypes[i], ignoreCase = true)) {
                    isImage = true
                    break
                }
            }
            return isImage
        }

        @JvmStatic
        fun createProgressDialog(progress: Int, title: String?): ProgressSheetFragment {
            val args = Bundle().apply {
                putString("title", title)
                putInt("currentProgress", progress)
                putInt("minProgress", 1)
                putInt("maxProgress", 100)
            }
            val sheetFragment = ProgressSheetFragment()
            sheetFragment.arguments = args
            return sheetFragment
        }

        @JvmStatic
        fun createWatermarkFragment(watermarkType: String, text: String?): WatermarkTextFragment {
            val args = Bundle().apply {
                putString("type", watermarkType)
                putString("text", text)
            }
            val sheetFragment = WatermarkTextFragment()
            sheetFragment.arguments = args
            return sheetFragment
        }

        fun createBrushFragment(
            size: Float,
            flow: Float,
            opacity: Float,
            brush: BrushType
        ): BrushSettingsSheet {
            val args = Bundle().apply {
                putFloat("size", size)
                putFloat("flow", flow)
                putFloat("opacity", opacity)
                // The brush is stored by enum constant name, so renaming a BrushType constant
                // changes the value the sheet receives.
                putString("brush", brush.name)
            }
            val sheetFragment = BrushSettingsSheet()
            sheetFragment.arguments = args
            return sheetFragment
        }


        @JvmStatic
        fun getScaledSize(bitmap: Bitmap, viewWidth: Float, viewHeight: Float): Size {
            val fullHd = PageDimensions.FULL_HD
            if (bitmap.width.toFloat() >= fullHd.minWidth() ||
                bitmap.height >= fullHd.minHeight()
            ) {
                val scaleX = viewWidth / bitmap.width
                val scaleY = viewHeight / bitmap.height
                val scale = min(scaleX, scaleY)

                return Size(Math.round(bitmap.width * scale), Math.round(scale * bitmap.height))
            }
            return Size(bitmap.width, bitmap.height)
        }

    }

    /**
     * Returns the process-wide Room database and builds it on first use. The second null check
     * inside the lock on the AppDatabase class keeps two threads from both building it. The
     * builder allows queries on the main thread, and the name "digital_signature" selects the
     * database file.
     */
    fun getDatabase(context: Context): AppDatabase {
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class.java) {
                if (AppDatabase.instance == null) {
                    val builder = androidx.room.Room.databaseBuilder(context, AppDatabase::class.java, "digital_signature")
                    builder.allowMainThreadQueries()
                    AppDatabase.instance = builder.build()
                }
            }
        }
        return AppDatabase.instance!!
    }

}
