/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The waiting events by access token and app.
 */
package eventstore;

import com.facebook.appevents.b_2;
import com.facebook.appevents.u_2;

import java.util.HashMap;

public class EventCollection {
    private final HashMap<b_2, u_2> events = new HashMap<>();

    public synchronized u_2 getEventsFor(b_2 key) {
        u_2 state = events.get(key);
        if (state == null) {
            state = new u_2();
            events.put(key, state);
        }
        return state;
    }

    public synchronized int eventCount() {
        int count = 0;
        for (u_2 state : events.values()) {
            count += state.events.size();
        }
        return count;
    }
}
