/*
 * Stand-in for an androidx.activity internal (ActivityResultRegistry's private state, which the decompiler
 * folded into app.dispatch2.CallbackRunner); nothing in the app creates it.
 */
package registry;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import results.CallbackHolder;

/** Result callbacks by key and keys by request code; results that arrive before a callback wait. */
public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackHolder<?>> keyToCallback = new HashMap<>();
    public final ArrayList<String> pendingKeys = new ArrayList<>();
    public final Map<String, Object> unboundKeys = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();

    /** Hands a result to the callback of the request code's key; tells whether there was a key. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        pendingKeys.remove(key);
        pendingResults.put(key, new contract.ActivityResultValue<>(new androidx.activity.result.ActivityResult(resultCode, data)));
        return true;
    }
}
