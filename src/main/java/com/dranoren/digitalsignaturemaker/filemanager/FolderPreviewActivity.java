/*
 * Shows the contents of one folder. The activity takes a folder path from its launching intent,
 * puts the folder's name in the action bar, tints the bars with one theme color, and hosts a
 * DocumentBrowserFragment that gets the same path as its argument. onCreate first checks that the
 * inflated layout holds both required child views, and throws if either is absent.
 */
package com.dranoren.digitalsignaturemaker.filemanager;

import com.dranoren.digitalsignaturemaker.R;
import views.ViewFinder;

import colors.ColorUtils;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.documents.ui.DocumentBrowserFragment;

import androidx.appcompat.app.ActionBar;

import app.receiver.ActivityHolder;

import java.io.File;

public final class FolderPreviewActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_folder_preview, null, false);
        // missingId holds the ID of the view being checked, so the exception below names the child
        // that was missing.
        int missingId = R.id.fragment_container;
        // Both lookups must succeed before setContentView runs. The container is checked first, so
        // when both views are absent the exception names the container.
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.fragment_container, inflate);
        if (frameLayout != null) {
            missingId = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(R.id.swipe_refresh, inflate);
            if (swipeRefreshLayout != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                setContentView(constraintLayout);
                String path = getIntent().getStringExtra("path");
                // The "path" extra is required, because new File(null) throws a
                // NullPointerException. Only the last segment is shown, so
                // "/storage/docs/Invoices" gives the title "Invoices".
                String name = new File(path).getName();
                ActionBar titleBar = getTitleBar();
                titleBar.setTitle(name);
                // The light bar flags depend on the API level: 27 and up get dark icons in both
                // the status and navigation bars, 23 to 26 only in the status bar, and older
                // levels get no flag.
                if (Build.VERSION.SDK_INT >= 27) {
                    constraintLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    constraintLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                int color = ColorUtils.resolveColor(2, this);
                ActionBar barForBackground = getTitleBar();
                barForBackground.setBackgroundDrawable(new ColorDrawable(color));
                getWindow().setStatusBarColor(color);
                getWindow().setNavigationBarColor(color);
                Fragment documentBrowserFragment = new DocumentBrowserFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("path", path);
                documentBrowserFragment.setArguments(bundle2);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The fragment is added only when there is no saved state. After recreation the
                // fragment manager restores the one it already holds, and adding again would stack
                // a second browser in the container.
                if (bundle == null) {
                    fragmentManager.beginTransaction().add(R.id.fragment_container, documentBrowserFragment).commitAllowingStateLoss();
                }
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

}
