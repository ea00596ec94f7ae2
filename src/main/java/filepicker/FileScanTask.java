/*
 * Runs as a coroutine body that queries the MediaStore files table once, newest first, for paths
 * ending in one of the view model's supported extensions. Each row whose file still exists and has
 * a non-zero size becomes a FileItem. That item is appended to the view model's files list and to
 * every DocumentModel category whose MIME types include it, and each category addition posts the
 * category list through updates. Rows whose file is missing or empty go to the media scanner
 * instead. The body never suspends and returns only Unit, so results reach callers solely through
 * the view model's LiveData.
 */
package filepicker;

import colors.ColorUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;

public final class FileScanTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileViewModel viewModel;

    public final Context context;

    /**
     * The arity 2 given to SuspendLambda matches invoke's two parameters, the scope and the
     * continuation.
     */
    public FileScanTask(FileViewModel viewModel, Context context, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh instance bound to the same view model and context.
        return new FileScanTask(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole scan on the calling thread, then returns Unit.
        return ((FileScanTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        FileViewModel viewModel = this.viewModel;
        // Build one case-insensitive path-suffix match per supported extension.
        String str = "";
        String[] strArr = viewModel.supportedExtensions;
        int length = strArr.length;
        // Example: ".PDF" has length 4, so its clause starts substr at LENGTH(_data) - 3. Because
        // the requested length LENGTH(_data) runs past the end, the last four characters are
        // returned: "/x/report.pdf" yields ".pdf", which is upper-cased to ".PDF". Later
        // extensions are joined with OR.
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                StringBuilder m = ColorUtils.newBuilder("UPPER(substr(_data,LENGTH(_data) - ");
                m.append(viewModel.supportedExtensions[i].length() - 1);
                m.append(",LENGTH(_data))) = ?");
                str = m.toString();
                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            } else {
                StringBuilder z = ColorUtils.newBuilder(str + " OR UPPER(substr(_data,LENGTH(_data) - ");
                z.append(viewModel.supportedExtensions[i].length() - 1);
                z.append(",LENGTH(_data))) = ?");
                str = z.toString();
                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            }
        }
        Context applicationContext = this.context;
        // The extensions array doubles as the selection arguments, one per "?" in order, so the
        // clause count and argument count match by construction.
        Cursor query = applicationContext.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "date_added", "media_type", "mime_type", "title", "_size"}, str, viewModel.supportedExtensions, "date_added DESC");
        if (query != null) {
            try {
            // An empty cursor skips the column lookups and yields no items.
            if (query.getCount() >= 1) {
                int columnIndex = query.getColumnIndex("_id");
                int columnIndex2 = query.getColumnIndex("_data");
                int columnIndex3 = query.getColumnIndex("date_added");
                int columnIndex4 = query.getColumnIndex("media_type");
                int columnIndex5 = query.getColumnIndex("mime_type");
                int columnIndex6 = query.getColumnIndex("_size");
                int columnIndex7 = query.getColumnIndex("title");
                while (query.moveToNext()) {
                    int id = query.getInt(columnIndex);
                    String title = query.getString(columnIndex7);
                    String mimeType = query.getString(columnIndex5);
                    // A null MIME type becomes "unknown/unknown", which no category matches unless
                    // that string is in its type array.
                    if (mimeType == null) {
                        mimeType = "unknown/unknown";
                    }
                    String path = query.getString(columnIndex2);
                    String string4 = query.getString(columnIndex4);
                    File file = new File(query.getString(columnIndex2));
                    String name = file.getName();
                    long size = query.getLong(columnIndex6);
                    long dateAdded = query.getLong(columnIndex3);
                    // Only existing, non-empty files are listed. A size of 0 or a stale path falls
                    // through to the media scanner branch.
                    if (file.exists() && size > 0) {
                        Intrinsics.checkNotNull(name);
                        Uri uriFromFile = Uri.fromFile(file);
                        Intrinsics.checkNotNullExpressionValue(uriFromFile, "fromFile(...)");
                        Intrinsics.checkNotNull(path);
                        String extension = FilesKt.getExtension(file);
                        Intrinsics.checkNotNull(title);
                        FileItem item = new FileItem(id, name, mimeType, uriFromFile, path, extension, dateAdded, size, title);
                        // files must already hold a list. While its value is null, the item is not
                        // recorded there.
                        ArrayList arrayList = (ArrayList) viewModel.files.getValue();
                        if (arrayList != null) {
                            arrayList.add(item);
                        }
                        LiveData observable = viewModel.observableFiles;
                        ArrayList arrayList2 = (ArrayList) observable.getValue();
                        if (arrayList2 != null) {
                            // An item is added to every category whose type array contains its
                            // MIME type, so one file can appear in several categories.
                            for (DocumentModel documentModel : (Iterable<DocumentModel>) arrayList2) {
                                if (ArraysKt.contains(documentModel.type, item.type)) {
                                    documentModel.items.add(item);
                                    // The whole category list is posted once per matching
                                    // category. Since updates and observableFiles are the same
                                    // LiveData, observers of either see it, and LiveData delivers
                                    // only the latest of several quick posts.
                                    viewModel.updates.postValue(observable.getValue());
                                }
                            }
                        }
                    } else {
                        // Missing or empty files: ask the media scanner to refresh the entry.
                        try {
                            MediaScannerConnection.scanFile(applicationContext, new String[]{file.toString()}, null, null);
                        } catch (Exception unused) {
                        }
                    }
                }
            }
            } finally {
                // The cursor is closed even if building an item throws.
                query.close();
            }
        }
        return Unit.INSTANCE;
    }
}
