/*
 * Builds and shows a fresh options menu for the image viewer on each tap. Each row of the inflated
 * layout gets its own listener. All of them receive the same dialog so the chosen action can close
 * the menu, and the ones that act on the image also receive the activity.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class FileOptionsClickListener implements View.OnClickListener {

    public final ViewUriActivity activity;

    public FileOptionsClickListener(ViewUriActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ViewUriActivity viewUriActivity = this.activity;
        viewUriActivity.getClass();
        // A new dialog on every click, so no listener refers to a menu from an earlier tap.
        app.dialog.OptionsDialog optionsDialog = new app.dialog.OptionsDialog(viewUriActivity);
        // The content view must be set before the findViewById calls, since the rows exist only
        // after inflation.
        optionsDialog.setContentView(2131558552);
        ((LinearLayout) optionsDialog.findViewById(2131363367)).setOnClickListener(new ShareImageClickListener(viewUriActivity, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363368)).setOnClickListener(new LoadBitmapClickListener(viewUriActivity, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363364)).setOnClickListener(new ExportClickListener2(viewUriActivity, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363335)).setOnClickListener(new DeleteFileClickListener(viewUriActivity, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363372)).setOnClickListener(new ExportClickListener(viewUriActivity, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363330)).setOnClickListener(new CancelClickListener(optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(2131363342)).setOnClickListener(new FileInfoClickListener(viewUriActivity, optionsDialog));
        optionsDialog.show();
    }
}
