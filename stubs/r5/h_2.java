/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package r5;

import java.io.File;

/** Told when a model file has been downloaded. */
public interface h_2 {
    void a(File file);
}
