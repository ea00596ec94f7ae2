package app.files;

import androidx.lifecycle.J_2;
import androidx.lifecycle.ViewModel;

/**
 * View model for the Files screen; it keeps no state of its own.
 */
public final class FilesViewModel extends ViewModel {

    public FilesViewModel() {
        new J_2().k("This is Files Fragment");
    }
}
