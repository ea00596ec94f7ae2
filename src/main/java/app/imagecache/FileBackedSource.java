/*
 * Opens its file lazily. The first j0 call builds a buffered source from fileSystem.l(fileSource)
 * through x4.f_2.h and caches it, and later calls return that same object. close marks the object
 * closed and hands the cached source and resource to c2.f_2.a. Both methods synchronize on this.
 */
package app.imagecache;

import E9.P_2;

import java.io.Closeable;

import oc.w_2;
import oc.z_2;

/** Source backed by a file that is opened lazily. */
public final class FileBackedSource extends P_2 {
    public final w_2 fileSource;
    public final oc.l_2 fileSystem;
    public final String path;
    public boolean closed;
    /** buffered source, opened on first use */
    public z_2 bufferedSource;
    /** extra resource closed together with this source, may be null */
    public final Closeable resource;


    public FileBackedSource(w_2 w_2Var, oc.l_2 l_2Var, String str, Closeable closeable) {
        this.fileSource = w_2Var;
        this.fileSystem = l_2Var;
        this.path = str;
        this.resource = closeable;
    }

    @Override
    public final synchronized oc.i_2 j0() {
        // After close, every call throws IllegalStateException, even when nothing was ever opened.
        if (!this.closed) {
            z_2 z_2Var = this.bufferedSource;
            if (z_2Var != null) {
                return z_2Var;
            }
            z_2 h = x4.f_2.h(this.fileSystem.l(this.fileSource));
            this.bufferedSource = h;
            return h;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final M5.a_2 s() {
        return null;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        z_2 z_2Var = this.bufferedSource;
        if (z_2Var != null) {
            c2.f_2.a(z_2Var);
        }
        // A null resource is skipped, just as a source that was never opened is.
        if (this.resource != null) {
            c2.f_2.a(this.resource);
        }
    }
}
