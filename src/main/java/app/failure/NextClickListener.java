package app.failure;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated.PhotoViewPagerActivity;

/** The photo pager's next button: the photos are done, and the project goes back to the caller. */
public final class NextClickListener implements View.OnClickListener {
    public final PhotoViewPagerActivity activity;

    public NextClickListener(PhotoViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("projectUuid", activity.projectUuid);
        activity.setResult(PhotoViewPagerActivity.RESULT_OK, intent);
        activity.finish();
    }
}
