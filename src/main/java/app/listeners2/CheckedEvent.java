package app.listeners2;

/** Posted on the event bus when the gallery's select-all box changes. */
public final class CheckedEvent {
    public boolean checked;
}
