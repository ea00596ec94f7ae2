/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. Writes the app's baseline profile in the background after start-up.
 */
package executors;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public class SwitchRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public SwitchRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
