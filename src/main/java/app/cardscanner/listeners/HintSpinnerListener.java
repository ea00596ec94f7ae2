/*
 * Spinner listener shared by the seven detail rows of the card-saving screen, with the row chosen
 * by the index fixed at construction. When an item is picked, it sets that row's input-layout hint
 * to hints at the picked position. It then passes the same position and the row's edit field to
 * SaveCardActivity.setDetails.
 */
package app.cardscanner.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dranoren.digitalsignaturemaker.cardscanner.SaveCardActivity;

public final class HintSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int index;
    public final SaveCardActivity activity;
    /**
     * Indexed by the spinner position, so it needs at least as many entries as the spinner has
     * items.
     */
    public final String[] hints;

    public HintSpinnerListener(SaveCardActivity activity, String[] hints, int index) {
        this.index = index;
        this.activity = activity;
        this.hints = hints;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // Row indexes: 0 name, 1 job title, 2 company, 3 website, 4 phone, 5 email, and any other
        // value address. For example, index 3 with item 2 picked sets the website hint to hints[2]
        // and calls setDetails with 2 and websiteEdit.
        switch (index) {
            case 0 -> {
                activity.nameLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.nameEdit);
            }
            case 1 -> {
                activity.jobTitleLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.jobTitleEdit);
            }
            case 2 -> {
                activity.companyLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.companyEdit);
            }
            case 3 -> {
                activity.websiteLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.websiteEdit);
            }
            case 4 -> {
                activity.phoneLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.phoneEdit);
            }
            case 5 -> {
                activity.emailLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.emailEdit);
            }
            default -> {
                activity.addressLayout.setHint(hints[i]);
                SaveCardActivity.setDetails(activity, i, activity.addressEdit);
            }
        }
    }
}
