/*
 * Provides a base activity with storage-permission request data and a result launcher registered
 * at construction. It also has a helper that stops a view and its direct children from fitting
 * system windows, and it shows toasts reporting how the storage permission request turned out.
 */
package com.dranoren.digitalsignaturemaker.documentviewer.base;

import com.dranoren.digitalsignaturemaker.R;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.TaggedCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code 112, set in the constructor; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    public final int permissionRequestCode;
    public final String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Registering the launcher during construction meets the AndroidX rule that
     * registerForActivityResult be called before the activity is started; registering later
     * throws.
     */
    public BaseActivity() {
        this.permissionRequestCode = 112;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        TaggedCallback callback = new TaggedCallback(this, 8);
        ActivityResultLauncher launcher = this.registerForActivityResult(contract, callback);
        this.permissionLauncher = (ActivityResultLauncher) launcher;
    }

    public void adaptFitsSystemWindows(View v) {
        if (v != null) {
            // Let the content extend behind the system bars.
            v.setFitsSystemWindows(false);

            // Only direct children are changed; grandchildren and deeper views keep their own
            // fitsSystemWindows setting.
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++)
                    ((ViewGroup) v).getChildAt(i).setFitsSystemWindows(false);
            }
        }
    }

    /**
     * Declared final, so subclasses cannot replace this handling.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        if (requestCode != permissionRequestCode) {
            return;
        }
        // An empty result array shows no toast; otherwise only the first entry decides which
        // message appears, and later entries are not checked.
        if (!(grantResults.length == 0)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.storage_permission_granted),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.storage_permission_denied),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
