/*
 * Stand-in for a library internal that only a branch of app.datastore.CallbackHandler names (library code
 * that the decompiler folded into that hub; not served or private there); nothing in the app creates it.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Holds one observed flag. */
public class FlagViewModel extends ViewModel {
    public final MutableLiveData<Object> flagData = new MutableLiveData<>();
}
