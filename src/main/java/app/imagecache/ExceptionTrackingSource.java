/*
 * Passes each Z call to the parent class and, if it throws, records the exception in error before
 * rethrowing it. The only constructor sets mode 0, so the mode 0 branch is the one taken.
 */
package app.imagecache;

import java.io.IOException;

/** Forwarding source that remembers the exception thrown by a read. */
public final class ExceptionTrackingSource extends oc.n_2 {
    /** last exception thrown by a read, if any */
    public Object error;
    public final int mode;

    public ExceptionTrackingSource(oc.i_2 delegate) {
        super(delegate);
        this.mode = 0;
    }

    @Override
    public final long Z(oc.g_2 sink, long byteCount) {
        try {
            switch (mode) {
                case 0:
                    try {
                        return super.Z(sink, byteCount);
                    } catch (Exception e) {
                        // The exception is stored before the rethrow, so it can still be read from
                        // error after a caller catches it.
                        this.error = e;
                        throw e;
                    }
                default:
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.Z(sink, byteCount);
                    } catch (IOException e) {
                        ((he.d_2) this.error).getClass();
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable unchanged, which lets checked exceptions
            // leave Z without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
