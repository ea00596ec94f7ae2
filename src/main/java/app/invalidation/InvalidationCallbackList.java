/*
 * Holds the remote invalidation callbacks for a MultiInstanceInvalidationService. When a
 * callback's process dies, the cookie it was registered with is removed from the service's d. The
 * cookie must be an Integer, or the cast throws.
 */
package app.invalidation;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<TextEditor> {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public void onCallbackDied(TextEditor callback, Object cookie) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cookie, "cookie");
        this.service.d.remove((Integer) cookie);
    }
}
