package com.dranoren.digitalsignaturemaker.Activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files.FilesFragment;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.OfficeReaderFragment;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents.RecentsFragment;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 1: the tools dashboard shows its tiles, a tile starts its tool, each bottom tab opens its page, and back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {
    private static Fragment shown(DashboardActivity dashboard) {
        FragmentManager host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_dashboard).getChildFragmentManager();
        return host.findFragmentById(R.id.nav_host_fragment_activity_dashboard);
    }

    @Test
    public void tilesStartTheirToolsAndTabsOpenTheirPages() throws Exception {
        // The device's shared storage, which the reader tab asks about.
        ShadowEnvironment.addExternalDir("sdcard");
        // As the other dashboard's tile opens it.
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        assertTrue(shown(dashboard) instanceof DashboardFragment);

        // A tile that shows an ad first (none comes) and two that start at once.
        assertEquals(DrawSignActivity.class.getName(), UserPath.tapItem(dashboard, R.id.recyclerview, "Documents").getComponent().getClassName());
        assertEquals(MergePdfActivity.class.getName(), UserPath.tapItem(dashboard, R.id.recyclerview, "Beta sign-in").getComponent().getClassName());
        assertEquals(CropOrganizePDFActivity.class.getName(), UserPath.tapItem(dashboard, R.id.recyclerview, "Website").getComponent().getClassName());

        BottomNavigationView tabs = dashboard.findViewById(R.id.bottom_nav);
        Class<?>[] pages = {FilesFragment.class, RecentsFragment.class, OfficeReaderFragment.class, SettingsFragment.class, DashboardFragment.class};
        int[] items = {R.id.navigation_dashboard, R.id.navigation_home, R.id.office_reader_frag, R.id.navigation_notifications, R.id.pdf_Dialog};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            UserPath.idle();
            assertEquals(pages[i], shown(dashboard).getClass());
            assertEquals(items[i], tabs.getSelectedItemId());
        }

        // The other dashboard's PDF tools tile opens it on its tools: one tap of the back arrow leaves it.
        DashboardActivity tools = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("pdftools", true));
        tools.findViewById(R.id.btnBack).performClick();
        UserPath.idle();
        assertTrue(tools.isFinishing());
    }
}
