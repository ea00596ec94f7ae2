/*
 * Two rules of the text signature's font list. Offline, the list is built from the font files
 * already in filesDir/fonts and the sheet shows its label. A JSON answer whose error field is
 * "true" leaves SignatureImageUtils.lock without a value.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.fonts.MultiCallback;
import app.mellafen.sheets.FontListSheet;
import app.scan.SignatureImageUtils;
import app.signature.FontViewHolder;

import com.dranoren.digitalsignaturemaker.FontsFromServer.models.Font;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The text signature's font list: what it shows without the store, and an answer of the store that says error. */
@RunWith(RobolectricTestRunner.class)
public class FontStoreRulesTest {
    @Test
    public void offlineTheDownloadedFontsAreListedWithTheNoNetworkLabel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File fonts = new File(context.getFilesDir(), "fonts");
        fonts.mkdirs();
        // One font file, copied from a test resource, is put in filesDir/fonts as Kept.ttf, and
        // the list is expected to show that file name as the slug of its only row.
        Files.write(new File(fonts, "Kept.ttf").toPath(), Files.readAllBytes(Paths.get(FontStoreRulesTest.class.getResource("/fonts/CarroisGothicSC-Regular.ttf").toURI())));
        // The disconnected state is sent as a sticky broadcast, so the font list still receives it
        // when it registers a receiver later.
        NetworkInfo none = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", none));

        MellaFen_Activity text = UserPath.open(MellaFen_Activity.class, new Intent(context, MellaFen_Activity.class));
        // The font tab starts checked: the first tap closes its panel and the second opens the
        // font list sheet.
        text.findViewById(R.id.shapeTabButton).performClick();
        text.findViewById(R.id.shapeTabButton).performClick();
        UserPath.idle();
        FontListSheet sheet = text.shaderHelper;
        assertEquals(View.VISIBLE, sheet.label.getVisibility());
        assertEquals(1, sheet.fontAdapter.getItemCount());
        assertEquals("Kept.ttf", ((Font) sheet.fontAdapter.fonts.get(0)).getSlug());
        // Measuring and laying out the recycler at 1080 by at most 400 pixels makes it bind rows,
        // so a view holder exists for position 0.
        sheet.fontRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        sheet.fontRecycler.layout(0, 0, 1080, 400);
        FontViewHolder row = (FontViewHolder) sheet.fontRecycler.findViewHolderForAdapterPosition(0);
        // a font that is there is not fetched again: it shows as downloaded
        assertEquals(View.VISIBLE, row.downloadedIndicator.getVisibility());
        assertEquals(View.GONE, row.shimmer.getVisibility());
    }

    @Test
    public void anAnswerThatSaysErrorLeavesTheListAsItIs() {
        // With an error answer nothing is posted to SignatureImageUtils.lock, so it still holds
        // null afterwards.
        new MultiCallback(null, 0).onResponse("{\"error\": \"true\", \"message\": \"unauthorised\"}");
        assertNull(SignatureImageUtils.lock.getValue());
    }
}
