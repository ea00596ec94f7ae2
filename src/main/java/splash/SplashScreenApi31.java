package splash;

import android.app.Activity;

import com.dranoren.digitalsignaturemaker.R;

/** API 31 and up: the system shows the splash; the app theme follows it. */
public class SplashScreenApi31 extends SplashScreenLegacy {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
        activity.getSplashScreen().setSplashScreenTheme(R.style.AppTheme);
        super.install();
    }
}
