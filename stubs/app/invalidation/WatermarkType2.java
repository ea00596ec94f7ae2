package app.invalidation;

import androidx.room.IMultiInstanceInvalidationService;

/** Stand-in for a Room internal (its multi-instance invalidation, which the decompiled app.invalidation code copies under these names) that only app.invalidation names: the invalidation service, as Room's own interface gives it. */
public interface WatermarkType2 extends IMultiInstanceInvalidationService {
}
