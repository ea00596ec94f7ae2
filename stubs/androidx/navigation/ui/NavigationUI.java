package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/** Stand-in for androidx.navigation (not served): ties the action bar and bottom bar to a NavController. */
public final class NavigationUI {
    /** The action bar shows the destination's label, with an up arrow off the top level. */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            if (destination.getLabel() != null) {
                actionBar.setTitle(destination.getLabel());
            }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.topLevelDestinations.contains(destination.getId()));
        });
    }

    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        try {
            navController.navigate(item.getItemId(), null, null);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The bar's item of each new destination is checked, while the bar is still there. */
    public static void setupWithNavController(WeakReference<NavigationBarView> weakView, NavController navController) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            NavigationBarView view = weakView.get();
            if (view == null) {
                return;
            }
            Menu menu = view.getMenu();
            MenuItem item = menu.findItem(destination.getId());
            if (item != null) {
                item.setChecked(true);
            }
        });
    }
}
