/*
 * Stand-in for an internal of Google's event transport (datatransport, not served) that only a branch of
 * com.applovin.exoplayer2.e.h.j_2 names.
 * The transport context: a builder for one (backend name, extras, priority; DEFAULT priority at first).
 */
package model;

import app.support.TaggedHolder;

import transport.api.Priority;

public final class WatermarkViewModel {
    private WatermarkViewModel() {
    }

    public static TaggedHolder newBuilder() {
        return new TaggedHolder(null, null, Priority.DEFAULT, 0);
    }
}
