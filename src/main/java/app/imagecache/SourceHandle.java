/*
 * Holds a source that is already open, together with its metadata. s returns the metadata, and j0
 * returns the source until close; after that j0 throws IllegalStateException. close sets the flag
 * and hands a non-null source to c2.f_2.a.
 */
package app.imagecache;

import kotlin.jvm.internal.Intrinsics;

import E9.P_2;

import oc.s_2;

/** Source wrapping an already open source and its metadata. */
public final class SourceHandle extends P_2 {
    /** metadata returned by s() */
    public final M5.a_2 key;
    /** wrapped source */
    public final oc.i_2 source;
    /** whether this source is closed or not. */
    public boolean closed;

    /**
     * Both arguments are stored as given, with no check or opening here.
     */
    public SourceHandle(oc.i_2 i_2Var, M5.a_2 key) {
        this.key = key;
        this.source = i_2Var;
    }


    @Override
    public final M5.a_2 s() {
        return this.key;
    }

    @Override
    public final synchronized oc.i_2 j0() {
        if (!this.closed) {
            oc.i_2 src = this.source;
            if (src == null) {
                s_2 fileSystem = oc.l_2.a;
                Intrinsics.checkNotNull(null);
                fileSystem.l(null);
                throw null;
            }
            return src;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        oc.i_2 i_2Var = this.source;
        if (i_2Var != null) {
            c2.f_2.a(i_2Var);
        }
    }
}
