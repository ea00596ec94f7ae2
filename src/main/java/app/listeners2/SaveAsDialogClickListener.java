/*
 * Opens the dialog for the signature's text and file format after closing the options dialog. It
 * builds a full-width dialog with a transparent background from save_as_type_dialog. The text
 * field starts with the activity's signatureText. The spinner offers PNG, JPEG and PDF through a
 * SpinnerSelectListener of type 3. The save button hands the field and the dialog to
 * SignatureNameConfirmListener, and cancel goes to ConversionRequest.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.dialog.OptionsDialog;
import app.ui.listeners.SpinnerSelectListener;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class SaveAsDialogClickListener implements View.OnClickListener {

    public final MellaFen_Activity activity;
    public final OptionsDialog dialog;

    public SaveAsDialogClickListener(MellaFen_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        int selectedIndexx = MellaFen_Activity.DEFAULT_INDEX;
        MellaFen_Activity activity = this.activity;

        Dialog bottomSheetDialog = new Dialog(activity);
        bottomSheetDialog.setContentView(R.layout.save_as_type_dialog);
        bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither an outside touch nor the back key closes this dialog, so its save and cancel
        // buttons are the only way out.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);

        EditText fileNameInput = bottomSheetDialog.findViewById(R.id.fileNameInput);
        TextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        TextView tvFileKind5 = bottomSheetDialog.findViewById(R.id.tvFileKind5);
        // This shared layout has extra rows (a fifth file kind, the capture menu and the sticker
        // row), and all are hidden for this use.
        tvFileKind5.setVisibility(View.GONE);
        LinearLayout layCaptureMenu = bottomSheetDialog.findViewById(R.id.layCaptureMenu);
        LinearLayout laySticker = bottomSheetDialog.findViewById(R.id.laySticker);
        laySticker.setVisibility(View.GONE);
        layCaptureMenu.setVisibility(View.GONE);
        tvTitle.setText(activity.getString(R.string.set_text));
        fileNameInput.setHint(activity.getString(R.string.set_text));
        fileNameInput.setText(activity.signatureText.getText());
        // Places the cursor after the prefilled text so typing continues from its end.
        fileNameInput.setSelection(fileNameInput.length());

        // Spinner positions map to these entries in order: 0 is PNG, 1 is JPEG and 2 is PDF.
        String[] items = {"PNG", "JPEG", "PDF"};
        Spinner spinnerSaveAsType = bottomSheetDialog.findViewById(R.id.spinnerSaveAsType);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSaveAsType.setAdapter(adapter);
        spinnerSaveAsType.setOnItemSelectedListener(new SpinnerSelectListener(activity, 3));

        bottomSheetDialog.findViewById(R.id.tvSave).setOnClickListener(new SignatureNameConfirmListener(activity, fileNameInput, bottomSheetDialog));
        bottomSheetDialog.findViewById(R.id.tvCancel).setOnClickListener(new ConversionRequest(bottomSheetDialog));
        // Skips showing if the activity is already finishing, since its window may be going away.
        if (!activity.isFinishing()) {
            bottomSheetDialog.show();
        }
    }
}
