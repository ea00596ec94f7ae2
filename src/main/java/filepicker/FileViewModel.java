/*
 * Holds the document extensions and the LiveData that the file scan reads and fills, and starts
 * that scan on request.
 */
package filepicker;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FileViewModel extends ViewModel {

    /**
     * Upper-case with a leading dot. The scan passes them as SQL arguments compared against
     * upper-cased path endings.
     */
    public final String[] supportedExtensions;
    /**
     * Starts with no value, and the scan adds items only once a list has been set.
     */
    public final MutableLiveData files = new MutableLiveData();

    public final MutableLiveData updates;

    public final MutableLiveData observableFiles;

    public FileViewModel() {
        // updates and observableFiles are one object, so a value posted to updates is the value
        // observableFiles holds.
        MutableLiveData liveData = new MutableLiveData();
        this.updates = liveData;
        this.observableFiles = liveData;
        this.supportedExtensions = new String[]{".PDF", ".TXT", ".DOC", ".DOCX", ".ODT", ".RTF", ".XPS", ".XLS", ".XLSX", ".CSV", ".ODS", ".XLR", ".PPT", ".PPTX", ".PPSX", ".PPS", ".ODP", ".ZIP", ".RAR"};
    }

    public final void loadFiles(Context context) {
        // The scan runs in the view model's coroutine scope, so it is cancelled with the model.
        new FileLoadingCoroutine(this, context).start();
    }
}
