/*
 * Carries the locals of IconLoader.resolve across suspensions, including its ProcessStep, config,
 * job, data, target, events and loop index.
 */
package app.icons;

import app.images.ImageJob;
import app.images.ImageTarget;
import app.pipeline.LoaderConfig;
import app.pipeline.LoaderEvents;
import app.steps.ProcessStep;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of IconLoader.resolve
public final class SessionState extends ContinuationImpl {
    public IconLoader savedLoader;
    public ProcessStep step;
    public LoaderConfig config;
    public ImageJob job;
    public Object data;
    public ImageTarget target;
    public LoaderEvents events;
    public int index;
    public Object result;
    public int label;
    public final IconLoader loader;

    public SessionState(IconLoader sessionController, Continuation continuation) {
        super(continuation);
        this.loader = sessionController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // resolve is static and takes the loader explicitly; the other six arguments are null
        // here, so once the sign bit of label is set, the resumed state can come only from this
        // object's fields and result.
        return IconLoader.resolve(this.loader, null, null, null, null, null, null, this);
    }
}
