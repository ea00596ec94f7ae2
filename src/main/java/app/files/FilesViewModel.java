/*
 * A view model with no fields; its constructor only builds a MutableLiveData and sets a fixed text
 * on it.
 */
package app.files;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FilesViewModel extends ViewModel {

    public FilesViewModel() {
        new MutableLiveData().setValue("This is Files Fragment");
    }
}
