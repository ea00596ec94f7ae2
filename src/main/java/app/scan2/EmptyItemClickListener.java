package app.scan2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.SelectedPicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

/**
 * The blank tile at the end of the picked pictures: opens the camera screen on the same project
 * (edit mode); when it returns RESULT_OK (request 5009) the grid is loaded again.
 */
public final class EmptyItemClickListener implements View.OnClickListener {
    public final SelectedPicturesAdapter adapter;

    public EmptyItemClickListener(SelectedPicturesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SelectedPicturesActivity activity = (SelectedPicturesActivity) adapter.context;
        Intent intent = new Intent(activity, TakePicturesActivity.class);
        intent.setData(activity.getIntent().getData());
        intent.putExtra("projectUuid", activity.projectUuid);
        intent.putExtra("editMode", true);
        activity.startActivityForResult(intent, 5009);
    }
}
