package splash;

import android.app.Activity;

import com.dranoren.digitalsignaturemaker.R;

/** Before API 31 the splash is the launch theme's window background; install() sets the app theme. */
public class SplashScreenLegacy {
    public final Activity activity;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        activity.setTheme(R.style.AppTheme);
    }
}
