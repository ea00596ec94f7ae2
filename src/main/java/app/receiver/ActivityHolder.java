package app.receiver;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens. The listeners and tasks that serve several screens take their
 * activity as an ActivityHolder and cast it to the screen that they serve.
 */
public abstract class ActivityHolder extends AppCompatActivity {

    /** The screen's action bar; null until a toolbar or the theme gives one. */
    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }

    /** The action bar that the toolbar set by setupToolbar stands for. */
    public ActionBar getToolbarHelper() {
        return getSupportActionBar();
    }

    /** Makes the toolbar the screen's action bar. */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
