// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
// registry here does not serve: PermissionX's own dialogs bind their layouts through it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
