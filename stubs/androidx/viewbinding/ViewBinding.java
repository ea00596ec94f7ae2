/*
 * Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's view-binding runtime,
 * which the Maven registry does not serve). The image cropper's generated bindings implement it.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
