package biometric;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The state of one authentication: whether it waits for a result, and the values it posts.
 */
public class AuthState {
    public boolean active;
    public MutableLiveData failedData;
    public MutableLiveData helpData;
    public final MutableLiveData errorData = new MutableLiveData();
    public final MutableLiveData resultData = new MutableLiveData();

    /** Sets the value at once on the main thread, else posts it there. */
    public static void postValue(MutableLiveData data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
