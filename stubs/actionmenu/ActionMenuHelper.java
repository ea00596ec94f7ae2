package actionmenu;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public class ActionMenuHelper {
    public app.ui.MenuPresenterCallback callback;
    public app.ui.MenuGroup menu;
    public int openSubMenuId;

    public boolean isOverflowShowing() {
        return false;
    }
}
