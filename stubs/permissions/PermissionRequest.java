package permissions;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class PermissionRequest {
    /** The permission dialog on show; its dismiss listener (app.listeners2.SwitchDismissListener) clears it. */
    public android.app.Dialog dialog;

    public void request(permissions.ChainTask p0, boolean p1, java.util.List p2, String p3, String p4, String p5) { }
}
