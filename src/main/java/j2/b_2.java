package j2;

import adstate.EventType;

/** A loaded ad as handed to a screen: its kind and its state. */
public class b_2 {
    public final int kind;
    public EventType type = EventType.NONE;

    public b_2(int kind) {
        this.kind = kind;
    }
}
