/*
 * Shows the images of a scan project in a two-column grid, loading them with LoadImagesTask both
 * when the screen is created and again whenever an activity started with request code 5009 returns
 * RESULT_OK.
 */
package com.dranoren.digitalsignaturemaker.documentscanner;

import colors.ColorUtils;

import app.scan2.SelectedPicturesAdapter;
import scan.LoadImagesTask;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;

import app.listeners2.SwitchClickListener;

public class SelectedPicturesActivity extends p_2 {
    public static final int DEFAULT_INDEX = 0;
    public SelectedPicturesAdapter gridAdapter;
    /**
     * Image files and selected paths are state that the adapter and load task work on;
     * selectedPaths starts as an empty list in onCreate.
     */
    public File[] imageFiles;
    public String projectUuid;
    public RecyclerView recyclerView;
    public ArrayList selectedPaths;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 5009 triggers a reload, so cancelled or other results
        // leave the grid as it is.
        if (resultCode == -1 && requestCode == 5009) {
            new LoadImagesTask(this).execute(new String[0]);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_layout);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 27) {
            window.getDecorView().setSystemUiVisibility(8208);
        } else if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        int themeColor = ColorUtils.getThemeColor(2, this);
        window.setStatusBarColor(themeColor);
        window.setNavigationBarColor(themeColor);
        this.selectedPaths = new ArrayList();
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new SwitchClickListener(this, 11));
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        if (getIntent().getExtras() != null) {
            // Without extras, or without the key, the project id stays null.
            this.projectUuid = getIntent().getExtras().getString("projectUuid", null);
        }
        // Loading starts only after the layout manager and project id are set, because the task
        // works on this activity.
        new LoadImagesTask(this).execute(new String[0]);
    }
}
