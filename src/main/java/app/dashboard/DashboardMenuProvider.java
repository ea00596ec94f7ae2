package app.dashboard;

import com.dranoren.digitalsignaturemaker.R;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;


/**
 * Adds the grid or list toggle to the dashboard menu and sets its icon and title from
 * fragment.gridEnabled.
 */
public final class DashboardMenuProvider implements MenuProvider {
    public final MenuHost host;
    public final DashboardFragment fragment;

    public DashboardMenuProvider(DashboardFragment dashboardFragment, FragmentActivity activity) {
        this.fragment = dashboardFragment;
        this.host = activity;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        boolean handled = false;
        // Returns true only for the toggle item, so every other item is left unhandled here.
        if (menuItem.getItemId() == R.id.action_view_mode) {
            DashboardFragment dashboardFragment = fragment;
            // Toggle between grid and list layout, then rebuild the menu.
            dashboardFragment.gridEnabled = !dashboardFragment.gridEnabled;
            dashboardFragment.setupLayout(dashboardFragment.gridEnabled);
            host.invalidateMenu();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_dashboard, menu);
        MenuItem findItem = menu.findItem(R.id.action_view_mode);
        DashboardFragment dashboardFragment = fragment;
        // Icon and title are read from gridEnabled when the menu is inflated, so they only change
        // when the menu is inflated again after a toggle.
        if (dashboardFragment.gridEnabled) {
            Resources resources = dashboardFragment.getDashboardContext().getResources();
            Resources.Theme theme = fragment.getDashboardContext().getTheme();
            findItem.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_list_view, theme));
        } else {
            Resources resources = dashboardFragment.getDashboardContext().getResources();
            Resources.Theme theme = fragment.getDashboardContext().getTheme();
            ResourcesCompat.getDrawable(resources, R.drawable.ic_grid_view, theme);
        }
        if (fragment.gridEnabled) {
            findItem.setTitle("List");
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {

    }
}
