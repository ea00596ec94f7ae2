/*
 * Holds a bottom navigation bar and its RelativeLayout container in final public fields, set once
 * by the constructor from the views that ActivityBottomNavBinding finds in the root.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractBottomNavBinding extends BindingBase {
    public static final int DEFAULT_VALUE;
    public final BottomNavigationView bottomNav;
    public final RelativeLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractBottomNavBinding(View root, BottomNavigationView bottomNav, RelativeLayout container) {
        super(0, root, null);
        this.bottomNav = bottomNav;
        this.container = container;
    }
}
