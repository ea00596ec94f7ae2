package recentfiles;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.recent.RecentFile;
import app.recent.RecentFileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent files: the paths of the files recorded in the recent-files store, newest view
 * first, that are still on storage.
 */
public final class RecentsViewModel extends AndroidViewModel {
    public final MutableLiveData recents = new MutableLiveData();

    public RecentsViewModel(Application application) {
        super(application);
        refresh();
    }

    /** Reads the store again and publishes the paths. */
    public final void refresh() {
        List<String> paths = new ArrayList<>();
        for (Object row : RecentFileStore.getInstance(getApplication()).getAll()) {
            // The viewer records a file: Uri, older rows a plain path; both give the path here.
            String path = ((RecentFile) row).uri.getPath();
            if (new File(path).exists() && !paths.contains(path)) {
                paths.add(path);
            }
        }
        this.recents.setValue(paths);
    }
}
