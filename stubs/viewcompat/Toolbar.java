package viewcompat;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for appcompat's Toolbar as the menu callback that the decompiler folded into
 * app.ralvalor.dispatch.EventDispatcher sees it (its menu view, menu host and menu callback, which
 * the real Toolbar keeps private); nothing in the app creates it. Only the members that branch
 * touches.
 */
public class Toolbar {
    public MenuView c;
    public MenuHost I;
    public app.ui.ItemTouchCallback R;

    public static class MenuView {
        public actionmenu.ActionMenuHelper v;
    }

    public static class MenuHost {
        public CopyOnWriteArrayList<MenuHook> menuHooks = new CopyOnWriteArrayList<>();
    }
}
