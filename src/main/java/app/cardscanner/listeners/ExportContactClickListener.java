/*
 * Click handler that exports a scanned card to the device contacts. For each of seven detail rows
 * it passes the row's selected spinner position and edit field to SaveCardActivity.setDetails. It
 * then logs the activity's detail fields and launches the contacts insert screen. The activity is
 * held in a final field, and its name, phone, email, company and jobTitle values are read only
 * after all seven setDetails calls.
 */
package app.cardscanner.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dranoren.digitalsignaturemaker.cardscanner.SaveCardActivity;

public final class ExportContactClickListener implements android.view.View.OnClickListener {
    public final SaveCardActivity activity;

    public ExportContactClickListener(SaveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These calls run before any activity field is read below, so the log lines and intent
        // extras see whatever setDetails leaves in them.
        SaveCardActivity.setDetails(activity, activity.nameSpinner.getSelectedItemPosition(), activity.nameEdit);
        SaveCardActivity.setDetails(activity, activity.jobTitleSpinner.getSelectedItemPosition(), activity.jobTitleEdit);
        SaveCardActivity.setDetails(activity, activity.companySpinner.getSelectedItemPosition(), activity.companyEdit);
        SaveCardActivity.setDetails(activity, activity.emailSpinner.getSelectedItemPosition(), activity.emailEdit);
        SaveCardActivity.setDetails(activity, activity.websiteSpinner.getSelectedItemPosition(), activity.websiteEdit);
        SaveCardActivity.setDetails(activity, activity.phoneSpinner.getSelectedItemPosition(), activity.phoneEdit);
        SaveCardActivity.setDetails(activity, activity.addressSpinner.getSelectedItemPosition(), activity.addressEdit);
        Log.d("TAG", "onClick: Name " + activity.name);
        Log.d("TAG", "onClick: Job" + activity.jobTitle);
        Log.d("TAG", "onClick: Company Name" + activity.company);
        Log.d("TAG", "onClick: Website" + activity.website);
        Log.d("TAG", "onClick: Email" + activity.email);
        Log.d("TAG", "onClick: Phone" + activity.phone);
        Log.d("TAG", "onClick: Phone" + activity.address);
        // Opens the contacts app's insert screen pre-filled with the card details
        Intent intent = new Intent("android.intent.action.INSERT");
        // The raw-contact directory type with the INSERT action targets the contacts app, and the
        // keys below match the Android contacts insert extras for name, phone, email, company and
        // job title.
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", activity.name);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("email", activity.email);
        intent.putExtra("company", activity.company);
        intent.putExtra("job_title", activity.jobTitle);
        // Request code 1 tags the result when the contacts screen returns to this activity.
        activity.startActivityForResult(intent, 1);
    }
}
