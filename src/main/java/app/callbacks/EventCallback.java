package app.callbacks;

import com.google.android.material.tabs.TabLayout;

/** A tab strip's listener with a screen behind it (app.scan4.KeyEventWrapper). */
public interface EventCallback extends TabLayout.OnTabSelectedListener {
}
