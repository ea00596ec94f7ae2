/*
 * On click, launches the activity's gallery picker with the PickVisualMediaRequest built by
 * AppDatabaseProvider.createConfig. Before that, it reads a theme color attribute from the
 * dynamic-color themed context when dynamic colors are available, or parses a fixed black
 * otherwise. It also formats ColorUtils.resolveColor as a six-digit hex string.
 */
package app.scan2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import colors.ColorUtils;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.google.android.material.color.DynamicColors;
import androidx.activity.result.PickVisualMediaRequest;

import kotlin.jvm.internal.Intrinsics;
import app.storage.AppDatabaseProvider;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public ThemeColorClickListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int i = TakePicturesActivity.defaultValue;
        TakePicturesActivity takePicturesActivity = this.activity;
        takePicturesActivity.getClass();
        if (DynamicColors.isDynamicColorAvailable()) {
            // wrapContextIfAvailable returns a context with the dynamic color overlay applied, so
            // attributes read from it carry the dynamic colors.
            Context themedContext = DynamicColors.wrapContextIfAvailable(takePicturesActivity);
            Intrinsics.checkNotNullExpressionValue(themedContext, "wrapContextIfAvailable(...)");
            TypedArray attributes = themedContext.obtainStyledAttributes(new int[]{2130969013});
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
            attributes.getColor(0, 0);
            // A TypedArray from obtainStyledAttributes has to be recycled after reading.
            attributes.recycle();
        } else {
            Color.parseColor("#ff000000");
        }
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so %06X gives six hex digits;
        // 0xFF2196F3 becomes "#2196F3".
        String.format("#%06X", Integer.valueOf(ColorUtils.resolveColor(2, takePicturesActivity) & 16777215));
        PickVisualMediaRequest config = AppDatabaseProvider.createConfig();
        // galleryLauncher must be registered before this click; launch sends the request to the
        // system photo picker.
        takePicturesActivity.galleryLauncher.launch(config);
    }
}
