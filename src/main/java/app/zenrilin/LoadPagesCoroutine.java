/*
 * Coroutine body that fills the ZenriLin activity's preview. For one-sided ID cards and passports
 * it shows SignatureImageUtils.lastBitmap. For other scan modes it reads the document's pages from
 * Room in page order and decodes each filtered image with a sample size chosen from the free heap.
 * create copies the lambda for a new continuation, and invoke runs it once. invokeSuspend does all
 * of its work, the database read and file decoding included, without suspending.
 */
package app.zenrilin;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.Unit;

import binding.ActivityIdcardPreviewBinding;

import com.bumptech.glide.c_2;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import cropping.BitmapState;

import androidx.room.util.CursorUtil;

import app.storage.AppDatabaseProvider;

import app.documents.Page;
import app.documents.PageDao;

import kotlin.jvm.functions.Function2;

import app.scan.SignatureImageUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlin.ResultKt;

import app.scan4.DocumentType;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class LoadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZenriLinActivity this$0;

    public LoadPagesCoroutine(ZenriLinActivity activity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPagesCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((LoadPagesCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        if (DocumentScanActivity.scanMode == DocumentType.ID_CARD_ONE_SIDED || DocumentScanActivity.scanMode == DocumentType.PASSPORT) {
            ActivityIdcardPreviewBinding binding = this.this$0.getBinding();
            BitmapState bitmapState = new BitmapState(SignatureImageUtils.lastBitmap);
            binding.previewHolder.setImage(bitmapState);
        } else {
            PageDao pageDao = AppDatabaseProvider.getInstance(this.this$0).pageDao();
            int documentId = this.this$0.documentId;
            // The one bind argument is the document id; ascending pageNumber sets the order in
            // which pages reach the preview.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pages WHERE documentId = ? ORDER BY pageNumber ASC", 1);
            query.bindLong(1, documentId);
            ((RoomDatabase) pageDao.db).assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) pageDao.db, query, false);
            ArrayList<Page> pages;
            try {
                // Column indexes are looked up once by name; a missing column throws before any
                // row is read.
                int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
                int originalImageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalImageUri");
                int croppedImageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "croppedImageUri");
                int filteredImageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filteredImageUri");
                int documentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                int pageNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageNumber");
                pages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int pageId = cursor.getInt(pageIdIndex);
                    String originalImageUri = cursor.getString(originalImageUriIndex);
                    String croppedImageUri = cursor.getString(croppedImageUriIndex);
                    String filteredImageUri = cursor.getString(filteredImageUriIndex);
                    int pageDocumentId = cursor.getInt(documentIdIndex);
                    int pageNumber = cursor.getInt(pageNumberIndex);
                    pages.add(new Page(pageId, originalImageUri, croppedImageUri, filteredImageUri, pageDocumentId, pageNumber));
                }
            } finally {
                // Runs even if reading a row throws, so the cursor is always closed and the query
                // is released back to Room.
                cursor.close();
                query.release();
            }
            ZenriLinActivity activity = this.this$0;
            // Each page goes to the preview in ascending pageNumber, which lays it under the ones
            // before. With no rows, the preview is left unchanged.
            for (Page page : pages) {
                String path = Uri.parse(page.filteredImageUri).getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // The default inSampleSize is 0. Without raising it to 1, the int division by
                // sampleSize squared below would throw ArithmeticException.
                if (options.inSampleSize < 1) {
                    options.inSampleSize = 1;
                }
                float availableMemory = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
                // Four bytes per pixel, so a 4000 × 3000 image needs 48,000,000 bytes.
                int requiredBytes = options.outWidth * options.outHeight * 4;
                int sampleSize = options.inSampleSize;
                // At sample size 1 the 48 MB image calls for 72 MB free. Below that, the collector
                // is requested twice before the loop re-checks.
                if (availableMemory < (requiredBytes / (sampleSize * sampleSize)) * 1.5f) {
                    System.gc();
                    System.gc();
                }
                // Raises the sample size until the image fits in the free heap; the decode below uses it
                while (true) {
                    float availableMemory2 = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
                    int requiredBytes2 = options.outWidth * options.outHeight * 4;
                    int sampleSize2 = options.inSampleSize;
                    // Example: with 48 MB needed and 30 MB free, size 1 asks for 96 MB and fails.
                    // Size 2 asks for 48 / 4 × 2 = 24 MB, which fits, so the loop stops. The free
                    // heap is re-read on every pass.
                    if (!(availableMemory2 < (requiredBytes2 / (sampleSize2 * sampleSize2)) * 2.0f)) {
                        break;
                    }
                    options.inSampleSize = sampleSize2 + 1;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = Math.max(options.inSampleSize, 1);
                options.inDither = false;
                options.inMutable = true;
                // decodeFile returns null when the file cannot be decoded, and that null is
                // wrapped in BitmapState as is.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                ActivityIdcardPreviewBinding binding2 = activity.getBinding();
                BitmapState bitmapState2 = new BitmapState(bitmap);
                binding2.previewHolder.setImage(bitmapState2);
            }
        }
        return Unit.INSTANCE;
    }
}
