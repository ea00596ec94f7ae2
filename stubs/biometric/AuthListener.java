package biometric;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The listener of an authentication: told of an error or of the result.
 */
public class AuthListener {
    public void onError(int code, CharSequence message) {
    }

    public void onSuccess(AuthResult result) {
    }
}
