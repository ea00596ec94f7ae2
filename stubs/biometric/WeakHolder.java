package biometric;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The listener that posts each event to the authentication state it holds weakly.
 */
public class WeakHolder extends AuthListener {
    public final Reference ref;

    public WeakHolder(AuthState state) {
        this.ref = new WeakReference(state);
    }

    @Override
    public void onError(int code, CharSequence message) {
        AuthState state = (AuthState) ref.get();
        if (state != null) {
            AuthState.postValue(state.errorData, message);
        }
    }

    @Override
    public void onSuccess(AuthResult result) {
        AuthState state = (AuthState) ref.get();
        if (state != null) {
            AuthState.postValue(state.resultData, result);
        }
    }
}
