/*
 * Closes the adapter's host activity on click, but first returns an OK result flagged addNewImage,
 * unless the adapter is in selection mode.
 */
package app.scan2;

import android.content.Intent;
import android.view.View;

public final class AddImageClickListener implements View.OnClickListener {
    public final SelectedPicturesAdapter adapter;

    public AddImageClickListener(SelectedPicturesAdapter selectedPicturesAdapter) {
        this.adapter = selectedPicturesAdapter;
    }

    @Override
    public final void onClick(View view) {
        SelectedPicturesAdapter selectedPicturesAdapter = this.adapter;
        if (!selectedPicturesAdapter.isSelecting) {
            Intent intent = new Intent();
            intent.putExtra("addNewImage", true);
            // -1 is Activity.RESULT_OK, so the caller reads the extra as a request for another
            // picture.
            selectedPicturesAdapter.context.setResult(-1, intent);
        }
        selectedPicturesAdapter.context.finish();
    }
}
