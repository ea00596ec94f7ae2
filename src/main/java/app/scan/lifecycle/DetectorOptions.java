/*
 * Immutable value holding a detector mode, a fast flag and an Executor, with equals and hashCode
 * built from the same three fields so equal options hash alike.
 */
package app.scan.lifecycle;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

public final class DetectorOptions {
    public final int detectorMode;
    public final boolean fastMode;
    public final Executor executor;

    public DetectorOptions(int detectorMode, boolean fastMode, Executor executor) {
        this.detectorMode = detectorMode;
        this.fastMode = fastMode;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetectorOptions)) {
            return false;
        }
        DetectorOptions detectorOptions = (DetectorOptions) obj;
        // Executors compare null-safely through their own equals, so two distinct executor objects
        // match only if that equals says so; the final null comparison is always true.
        return this.detectorMode == detectorOptions.detectorMode && this.fastMode == detectorOptions.fastMode && Objects.equal(this.executor, detectorOptions.executor) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.detectorMode), Boolean.valueOf(this.fastMode), this.executor, null);
    }
}
