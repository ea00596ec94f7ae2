/*
 * Holds the working values of IconLoader.fetch between suspensions, so that a resumed call can
 * pick up where it stopped.
 */
package app.icons;

import app.images.ImageJob;
import app.images.ImageTarget;
import app.pipeline.LoaderConfig;
import app.pipeline.LoaderEvents;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of IconLoader.fetch
public final class LoadJob extends ContinuationImpl {
    public IconLoader savedLoader;
    public LoaderConfig config;
    public ImageJob job;
    public Object data;
    public ImageTarget target;
    public LoaderEvents events;
    public int index;
    public Object result;
    public int label;
    public final IconLoader loader;

    public LoadJob(IconLoader sessionController, Continuation continuation) {
        super(continuation);
        this.loader = sessionController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resume before fetch is re-entered with null
        // arguments, so the real inputs can come only from this object's saved fields, and result
        // carries the value the suspension produced.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetch(null, null, null, null, null, this);
    }
}
