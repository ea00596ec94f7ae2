package app.failure;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated.PhotoViewPagerActivity;

/** The photo pager's back button: leaves the screen as the system back does. */
public final class BackClickListener implements View.OnClickListener {
    public final PhotoViewPagerActivity activity;

    public BackClickListener(PhotoViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
