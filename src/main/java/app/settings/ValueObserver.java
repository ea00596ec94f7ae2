/*
 * One live-data observer whose kind picks the reaction to each emitted value. Kind 0 starts an
 * in-app purchase query when true arrives, and kind 1 loads a fetched font list into a
 * FontListSheet's adapter. Kind 2 continues or ends an image save in PaintActivity, and any other
 * kind redraws a rotated page preview in RotatePDFPagesActivity. The target must be the matching
 * object for the kind, or the casts fail.
 */
package app.settings;

import android.view.View;
import app.imagetopdf.ui.BitmapSaveCallback;

import app.signature.FontsAdapter;

import app.rotate.RotateBitmapTransformation;

import app.mellafen.sheets.FontListSheet;

import androidx.lifecycle.Observer;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.FontsFromServer.models.FontsManager;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.PaintActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

import common.QueryParams;

import app.refresh.RefreshCallback;

import helper.ImageSaver;
import app.media.SaveResult;

import app.dispatch4.ComponentDispatcher;

public final class ValueObserver implements Observer {
    public final int kind;
    public final Object target;

    public ValueObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // False is ignored; only true triggers the query, whose results go to a kind-21
                // RefreshCallback holding this observer.
                if (((Boolean) o).booleanValue()) {
                    QueryParams params = new QueryParams(0);
                    params.skuType = "inapp";
                    SettingsFragment.billingClient.queryPurchasesAsync(params, new RefreshCallback(this, 21));
                    return;
                }
                return;
            case 1:
                FontsManager intermediate = (FontsManager) o;
                // A null value keeps the current list; otherwise the whole list is replaced and
                // fully redrawn.
                if (intermediate != null) {
                    FontListSheet sheet = (FontListSheet) target;
                    FontsAdapter adapter = sheet.fontAdapter;
                    adapter.fonts = intermediate.response.fonts;
                    adapter.notifyDataSetChanged();
                }
                return;
            case 2:
                SaveResult result = (SaveResult) o;
                ComponentDispatcher dispatcher = ((ImageSaver) target).callback;
                if (dispatcher != null) {
                    // A successful save continues by exporting the editor as a bitmap, while a
                    // failure hides the loading view instead. Without a dispatcher, the result is
                    // dropped.
                    if (result.success) {
                        ((PaintActivity) dispatcher.target).photoEditor.saveAsBitmap(new BitmapSaveCallback(dispatcher));
                    } else {
                        ((PaintActivity) dispatcher.target).binding.loadingView.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                Integer intermediate2 = (Integer) o;
                RotatePDFPagesActivity activity = (RotatePDFPagesActivity) target;
                // The emitted integer goes to the rotation transform, and the result is sized to
                // 300 by 300. A new load into the same view replaces any earlier one.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity)
                        .load(activity.previewBitmap).transform(new RotateBitmapTransformation(intermediate2.intValue()))
                        .override(300, 300);
                request.into(activity.previewImage);
        }
    }

}
