/*
 * Activity that inflates its layout, reads a saved counter from the private "Prefs" preferences,
 * and attaches a PhotoPagerAdapter over a freshly created, empty photo list to its ViewPager.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated;

import app.failure.PhotoPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.R;

import java.util.ArrayList;

public class ImagesCropAndFilterActivity extends ActivityHolder {

    public ViewPager pager;

    public ArrayList photos;

    @Override
    public final void onCreate(Bundle state) {

        super.onCreate(state);
        setContentView(R.layout.activity_images_crop_and_filter);

        SharedPreferences pref = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        int fileSavedCounter = pref.getInt("fileSavedCounter", 1);

        pager = (ViewPager) findViewById(R.id.photoViewPager);

        photos = new ArrayList<>();

        // The adapter is handed the photos field itself, still empty here, so photos must be
        // created before this line.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(PagerSupport.get(), photos);
        pager.setAdapter(adapter);
    }
}
