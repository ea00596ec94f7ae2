package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.fonts.FontStoreSettings;
import app.mellafen.sheets.FontListSheet;
import app.signature.FontViewHolder;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.FontsFromServer.models.Font;
import com.dranoren.digitalsignaturemaker.LocalServer;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTypeface;

import preferences.PreferenceNames;

/**
 * The text signature's font list: with the network up it asks the font store (the stand-in server of
 * stubs/font-store, started here on a free port) for its fonts, lists them, downloads each shown font into
 * filesDir/fonts, and a tapped font becomes the signature's typeface.
 */
@RunWith(RobolectricTestRunner.class)
public class FontStoreJobTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("stubs/font-store/server.py", "/usr/share/fonts");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void fontsAreListedDownloadedAndApplied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceNames.getPreferences(context).edit().putString(FontStoreSettings.KEY, server.baseUrl).commit();
        // the device's connectivity broadcast (sticky), which the font list listens for
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", wifi));

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(context, DashboardActivity.class));
        MellaFen_Activity text = (MellaFen_Activity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Scanner"));
        // the font tab starts checked: its first tap closes the panel, the second opens the font list
        text.findViewById(R.id.shapeTabButton).performClick();
        text.findViewById(R.id.shapeTabButton).performClick();
        UserPath.idle();
        FontListSheet sheet = text.shaderHelper;
        assertTrue(sheet.isAdded());

        String slug = null;
        File font = null;
        FontViewHolder row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(100);
            UserPath.idle();
            if (sheet.fontAdapter.fonts.size() > 0 && !"1".equals(((Font) sheet.fontAdapter.fonts.get(0)).getSlug())) {
                slug = ((Font) sheet.fontAdapter.fonts.get(0)).getSlug();
                font = new File(new File(context.getFilesDir(), "fonts"), slug);
                sheet.fontRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
                sheet.fontRecycler.layout(0, 0, 1080, 400);
                FontViewHolder first = (FontViewHolder) sheet.fontRecycler.findViewHolderForAdapterPosition(0);
                if (font.exists() && first != null && first.downloadedIndicator.getVisibility() == View.VISIBLE) {
                    row = first;
                }
            }
        }
        assertNotNull("the listed font was not downloaded", row);
        // the store lists this machine's fonts: the downloaded file is the machine's font of that name
        try (Stream<Path> machine = Files.walk(Paths.get("/usr/share/fonts"))) {
            final String name = slug;
            Path original = machine.filter(p -> p.getFileName().toString().equals(name)).findFirst().get();
            assertArrayEquals(Files.readAllBytes(original), Files.readAllBytes(font.toPath()));
        }

        row.itemView.performClick();
        Typeface picked = row.fontName.getTypeface();
        // the row shows the downloaded font, and the tap makes it the signature's typeface
        assertEquals(slug, new File(((ShadowTypeface) Shadow.extract(picked)).getFontDescription().getFamilyName()).getName());
        assertEquals(picked, text.customTypeface);
        assertEquals(picked, text.signatureText.getTypeface());
    }
}
