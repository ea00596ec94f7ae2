package app.ui;

import android.view.Menu;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (appcompat's menu builder, which the decompiler folded into that hub); nothing in the app creates
 * it. Only the members that branch touches.
 */
public abstract class MenuGroup implements Menu {
    public MenuGroup getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
