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
        X5.j_2.h(callback, "callback");
        X5.j_2.h(cookie, "cookie");
        this.service.d.remove((Integer) cookie);
    }
}
