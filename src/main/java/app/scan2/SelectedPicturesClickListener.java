/*
 * Opens SelectedPicturesActivity for the current project, provided at least one project image
 * exists. It forwards the activity's intent data and projectUuid and waits for a result under
 * request code 20009.
 */
package app.scan2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.SelectedPicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPicturesClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public SelectedPicturesClickListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        // loadProjectImages runs on every click, and an empty list makes the click do nothing.
        if (takePicturesActivity.loadProjectImages().isEmpty()) {
            return;
        }
        Intent intent = new Intent(takePicturesActivity, (Class<?>) SelectedPicturesActivity.class);
        intent.setData(takePicturesActivity.getIntent().getData());
        intent.putExtra("projectUuid", takePicturesActivity.projectUuid);
        // The result comes back to TakePicturesActivity.onActivityResult under request code 20009,
        // which the activity has to match.
        takePicturesActivity.startActivityForResult(intent, 20009);
    }
}
