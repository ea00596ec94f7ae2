package paint;

import app.dispatch4.ComponentDispatcher;

/** Holds the paint screen's dispatcher (its target is the PaintActivity) for ValueObserver kind 2; null drops the result. */
public final class DispatcherHolder {
    public ComponentDispatcher dispatcher;

    public DispatcherHolder(ComponentDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
