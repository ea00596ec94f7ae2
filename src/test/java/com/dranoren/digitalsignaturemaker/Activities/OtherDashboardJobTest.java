/*
 * Opens the dashboard straight from its intent and taps its tiles one after another through
 * UserPath.tap, checking only the target class and the extras of the intent that each tap hands
 * back. The creator tile and the typed-signature tile both lead to the tools dashboard, while the
 * sample, settings and premium tiles each lead to their own screen.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the dashboard that the onboarding hands on to; its tiles start their screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherDashboardJobTest {
    @Test
    public void itsTilesStartTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As the notification prompt starts it.
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));

        Intent sample = UserPath.tap(dashboard, R.id.sample_card);
        assertEquals(BatchDocActivity.class.getName(), sample.getComponent().getClassName());
        // The default of true makes this check fail when the extra is missing, so the sample
        // screen must be told explicitly not to open the gallery.
        assertEquals(false, sample.getBooleanExtra("openGalleryOnStart", true));

        Intent tools = UserPath.tap(dashboard, R.id.card_creator);
        assertEquals(com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity.class.getName(), tools.getComponent().getClassName());
        // The default of false means the pdftools flag must be present and set; for the creator
        // tile, this extra is the only thing checked beyond the class.
        assertTrue(tools.getBooleanExtra("pdftools", false));

        Intent reader = UserPath.tap(dashboard, R.id.card_document_sign);
        // For the document-sign tile, only the office_reader flag is checked, not the class it
        // starts.
        assertTrue(reader.getBooleanExtra("office_reader", false));
        assertEquals(Settings_Activity.class.getName(), UserPath.tap(dashboard, R.id.settings).getComponent().getClassName());
        assertEquals(com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity.class.getName(),
                UserPath.tap(dashboard, R.id.typed_sign_card).getComponent().getClassName());
        assertEquals(SubscribeActivity.class.getName(), UserPath.tap(dashboard, R.id.premium_icon).getComponent().getClassName());
    }
}
