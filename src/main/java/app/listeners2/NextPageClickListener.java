/*
 * Moves the tutorial pager one slide forward; from the last slide it opens the get-started screen,
 * passing on this screen's extras, and closes the tutorial.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.GetStartedActivity;
import com.dranoren.digitalsignaturemaker.Activities.HowToActivity;

/** The tutorial's next button: the next slide, and after the last one the get-started screen. */
public final class NextPageClickListener implements View.OnClickListener {
    public final HowToActivity activity;

    public NextPageClickListener(HowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With three slides, a tap on the third (index 2) gives next 3, which is not below 3, so
        // the get-started branch runs.
        int next = activity.viewPager.getCurrentItem() + 1;
        if (next < activity.slideLayouts.length) {
            activity.viewPager.setCurrentItem(next);
        } else {
            Intent intent = new Intent(activity, GetStartedActivity.class);
            intent.putExtras(activity.getIntent());
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
