package quirks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public final class DeviceQuirks {
    public static final DeviceQuirks all = new DeviceQuirks();
    public final List<Object> quirks = new ArrayList<>();

    public Object findInstanceOf(Class cls) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == cls) {
                return quirk;
            }
        }
        return null;
    }
}
