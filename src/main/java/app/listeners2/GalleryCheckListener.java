package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;

import org.greenrobot.eventbus.EventBus;

/**
 * The gallery's select-all box: the pages select all of their files, or none, as it is checked.
 */
public final class GalleryCheckListener implements View.OnClickListener {
    public final GalleryView_Activity activity;

    public GalleryCheckListener(GalleryView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckedEvent event = new CheckedEvent();
        event.checked = this.activity.selectAllCheckBox.isChecked();
        EventBus.getDefault().post(event);
    }
}
