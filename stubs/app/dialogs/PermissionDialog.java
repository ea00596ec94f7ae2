/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable names: a holder of
 * the LiveData whose observer it swaps. Nothing in the app creates one.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PermissionDialog {
    public final LiveData<Object> liveData = new MutableLiveData<>();
}
