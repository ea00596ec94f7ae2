/*
 * Handles clicks for the page-number screen of AddPdfPageNumbersActivity, with one listener
 * instance per control and each instance fixed to an action code. Code 0 starts an
 * AddPageNumbersTask. Codes 1, 2 and 4 open single-choice dialogs over the activity's label
 * arrays. Code 3 opens a dialog for the starting number, and any other code shows a
 * SignatureStyleSheet. Each dialog reads its current value from the activity's binding text and
 * hands the pick to a separate listener, so the choice is applied outside this class.
 */
package app.pdf.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

import java.util.Arrays;

import app.mellafen.sheets.SignatureStyleSheet;
import app.dialogs.SingleChoiceListener;
import app.listeners2.DialogActionListener;

public final class PageNumberClickListener implements View.OnClickListener {

    /**
     * Read on every click to pick the onClick branch; any value outside 0 to 4 falls to the
     * default branch.
     */
    public final int action;

    public final AddPdfPageNumbersActivity activity;

    public PageNumberClickListener(AddPdfPageNumbersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (action){
            // The task is stored in the activity's pageNumbersTask before execute runs, and it
            // starts with an empty argument array.
            case 0:
                (activity.pageNumbersTask = new AddPageNumbersTask(activity)).execute(new String[0]);
                break;
            case 1:
                AlertDialog.Builder countryBuilder = new AlertDialog.Builder(activity);
                countryBuilder.setTitle(
                        R.string.strings);
                // Preselects the label equal to the text now shown; if no label matches, indexOf
                // gives -1 and the dialog opens with nothing checked.
                int selectedCountry = Arrays.asList(activity.positionLabels).indexOf(
                        activity.binding.firstChoiceText.getText().toString()
                );
                countryBuilder.setSingleChoiceItems(
                        activity.positionLabels,
                        selectedCountry,
                        new PageStyleDialogListener(activity, 1)
                );
                Dialog countryAlertDialog = countryBuilder.create();
                // A tap outside the dialog does not dismiss it.
                countryAlertDialog.setCanceledOnTouchOutside(false);
                countryAlertDialog.show();
                break;
            case 2:
                AlertDialog.Builder fontBuilder = new AlertDialog.Builder(activity);
                fontBuilder.setTitle(R.string.strings);

                // Same preselection rule over fontLabels and the second choice text; the pick goes
                // to a SingleChoiceListener with code 8.
                int selectedFont = Arrays.asList(activity.fontLabels).indexOf(activity.binding.secondChoiceText.getText().toString());
                fontBuilder.setSingleChoiceItems(
                        activity.fontLabels,
                        selectedFont,
                        new SingleChoiceListener(activity, 8));

                Dialog fontAlertDialog = fontBuilder.create();
                fontAlertDialog.setCanceledOnTouchOutside(false);
                fontAlertDialog.show();
                break;
            case 3:
                AlertDialog.Builder builderStartAt = new AlertDialog.Builder(activity);
                builderStartAt.setTitle(R.string.texts);

                View addPageNumbers = activity.getLayoutInflater().inflate(
                        R.layout.addpagenumber_setstartat, null);
                builderStartAt.setView(addPageNumbers);
                final EditText startAtEditText = addPageNumbers.findViewById(R.id.etStartAt);
                startAtEditText.setText(activity.binding.startAtText.getText());
                // The EditText itself is handed to DialogActionListener with code 4, so the
                // entered value is within that listener's reach when the positive button is
                // pressed.
                builderStartAt.setPositiveButton(R.string.texts1,
                        new DialogActionListener(4, activity, startAtEditText));
                builderStartAt.create();
                builderStartAt.show();
                break;
            case 4:
                AlertDialog.Builder textColorBuilder = new AlertDialog.Builder(activity);
                textColorBuilder.setTitle(R.string.texts2);

                int selectedTextColor =
                        Arrays.asList(activity.formatLabels).indexOf(
                                activity.binding.thirdChoiceText.getText().toString());
                textColorBuilder.setSingleChoiceItems(
                        activity.formatLabels,
                        selectedTextColor,
                        new PageStyleDialogListener(activity,0));

                Dialog textColorDialog = textColorBuilder.create();
                textColorDialog.setCanceledOnTouchOutside(false);
                textColorDialog.show();
                break;
            default:
                // The default branch shows a fresh SignatureStyleSheet, built with false, on the
                // activity's support fragment manager under the tag "fontColor".
                SignatureStyleSheet.newInstance(false).show(activity.getSupportFragmentManager(), "fontColor");
                break;
        }
    }


}
