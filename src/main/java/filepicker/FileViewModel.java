package filepicker;

import coroutines.CompletableJob;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import dispatch.MainDispatcherLoader;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.imageutil.MediaUtils;

import java.util.HashMap;

import pdf.selection.CloseableKt;

import continuation.CoroutineContext;

import mainthread.HandlerContext;

import scheduling.DefaultScheduler;

/**
 * Holds the scanned files and the document groups built from them.
 */
public final class FileViewModel extends ViewModel {

    public final String[] supportedExtensions;
    public final MutableLiveData files = new MutableLiveData();

    public final MutableLiveData updates;

    public final MutableLiveData observableFiles;

    /**
     * updates and observableFiles are the same LiveData instance, so a value set through one is
     * seen through the other.
     */
    public FileViewModel() {
        MutableLiveData liveData = new MutableLiveData();
        this.updates = liveData;
        this.observableFiles = liveData;
        // Kept upper-case with a leading dot: the scan compares the upper-cased path suffix, and
        // each entry's length sets how many characters are compared.
        this.supportedExtensions = new String[]{".PDF", ".TXT", ".DOC", ".DOCX", ".ODT", ".RTF", ".XPS", ".XLS", ".XLSX", ".CSV", ".ODS", ".XLR", ".PPT", ".PPTX", ".PPSX", ".PPS", ".ODP", ".ZIP", ".RAR"};
    }

    public final void loadFiles(Context context) {
        // Reuse the view model's coroutine scope, creating it on first use.
        CoroutineScope coroutineScope;
        HashMap hashMap = this.a;
        Object obj = null;
        if (hashMap != null) {
            // The lookup holds the map's lock.
            synchronized (hashMap) {
                obj = this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
            coroutineScope = (CoroutineScope) obj;
        } else {
            coroutineScope = null;
        }
        if (coroutineScope == null) {
            CompletableJob job = CloseableKt.newJob();
            DefaultScheduler dispatcher = Dispatchers.defaultScheduler;
            // The scope pairs a new job with the immediate main dispatcher.
            CoroutineContext scopeContext = MediaUtils.plusContext(job, ((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
            CoroutineScope newScope = new CloseableCoroutineScope(scopeContext);
            // The same key as the lookup above, so later calls can find this scope.
            coroutineScope = (CoroutineScope) c(newScope, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        Intrinsics.launch(coroutineScope, null, new FileLoadingCoroutine(this, context, null), 3);
    }
}
