package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.navigation (not served): a graph of fragment destinations read from an
 * XML resource (each &lt;fragment android:id android:name android:label/&gt;, the first one the
 * start, its &lt;argument android:name android:defaultValue/&gt; children the defaults of its
 * arguments), shown one at a time in the host's container.
 */
public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, NavDestination> graph = new LinkedHashMap<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavDestination current;
    private Bundle currentArguments;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setGraph(int graphResId, Bundle startArguments) {
        String ns = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            NavDestination last = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("fragment")) {
                    int id = parser.getAttributeResourceValue(ns, "id", 0);
                    int labelRes = parser.getAttributeResourceValue(ns, "label", 0);
                    CharSequence label = labelRes != 0 ? context.getText(labelRes) : parser.getAttributeValue(ns, "label");
                    last = new NavDestination(id, label, parser.getAttributeValue(ns, "name"));
                    graph.put(id, last);
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("argument") && last != null) {
                    String value = parser.getAttributeValue(ns, "defaultValue");
                    String name = parser.getAttributeValue(ns, "name");
                    if ("true".equals(value) || "false".equals(value)) {
                        last.defaultArguments.putBoolean(name, Boolean.parseBoolean(value));
                    } else {
                        last.defaultArguments.putString(name, value);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        if (!graph.isEmpty()) {
            navigate(graph.keySet().iterator().next(), startArguments, null);
        }
    }

    public NavDestination getCurrentDestination() {
        return current;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current, currentArguments);
        }
    }

    public void navigate(int destinationId, Bundle args, NavOptions navOptions) {
        NavDestination destination = graph.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), destination.className);
        if (!destination.defaultArguments.isEmpty()) {
            Bundle merged = new Bundle(destination.defaultArguments);
            if (args != null) {
                merged.putAll(args);
            }
            args = merged;
        }
        fragment.setArguments(args);
        fragmentManager.beginTransaction().setReorderingAllowed(true).replace(containerId, fragment).commit();
        current = destination;
        currentArguments = args;
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination, args);
        }
    }
}
