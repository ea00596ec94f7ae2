/*
 * Stand-in for an ad library's settings that only app.receiver.MultiActionReceiver names (ads are not
 * rebuilt): the logger of its debug log.
 */
package config;

import android.util.Log;

public final class AppConfig {
    public static final Logger logger = new Logger();

    private AppConfig() {
    }

    public static class Logger {
        public void i(String message) {
            Log.i("AppConfig", message);
        }
    }
}
