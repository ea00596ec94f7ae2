/*
 * Shows the last captured card bitmap and runs ML Kit Latin text recognition on it. It also lets
 * the user match text to seven contact fields (name, job title, company, email, website, phone,
 * address). Seven spinners each offer the same seven labels, and each starts on its own field's
 * index. Each spinner gets a HintSpinnerListener built with that index. setDetails writes an edit
 * box's text into the field that an index names, and the string fields hold those values while the
 * export card's click listener receives this activity.
 */
package com.dranoren.digitalsignaturemaker.cardscanner;

import app.scan.SignatureImageUtils;

import app.cardscanner.listeners.ExportContactClickListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.receiver.ActivityHolder;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.callbacks.CallbackAdapter;

import app.cardscanner.listeners.HintSpinnerListener;

public class SaveCardActivity extends ActivityHolder {

    public Spinner nameSpinner;
    public Spinner jobTitleSpinner;
    public Spinner companySpinner;
    public Spinner emailSpinner;
    public Spinner phoneSpinner;
    public Spinner websiteSpinner;
    public Spinner addressSpinner;
    /**
     * Name, job title and company start as a single space and the other fields as empty strings.
     * setDetails overwrites them with the edit text, or with "" when the text is null.
     */
    public String phone = "",name = " ",email = "",website = "",address = "",jobTitle = " ",company = " ";
    public TextInputLayout nameLayout,jobTitleLayout,companyLayout,websiteLayout,phoneLayout,emailLayout,addressLayout;
    public TextInputEditText nameEdit,companyEdit,jobTitleEdit,websiteEdit,phoneEdit,emailEdit,addressEdit;
    /**
     * Equals the index of "Name" in the options array and the index of setDetails' name branch.
     */
    public static final int POSITION_NAME = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holder_save_details);
        ImageView imageView = findViewById(R.id.image_previewer);
        // lastBitmap is a static value that may be null at this point. The preview then stays
        // empty, and the null check further down closes the activity.
        imageView.setImageBitmap(SignatureImageUtils.lastBitmap);

         nameSpinner = (Spinner) findViewById(R.id.spNameSelection);
         jobTitleSpinner = (Spinner) findViewById(R.id.spJobSelection);
         companySpinner = (Spinner) findViewById(R.id.spCompanySelection);
         emailSpinner = (Spinner) findViewById(R.id.spEmailSelection);
         phoneSpinner = (Spinner) findViewById(R.id.spPhoneSelection);
         websiteSpinner = (Spinner) findViewById(R.id.spWebsiteSelection);
         addressSpinner = (Spinner) findViewById(R.id.spAddressSelection);
        // The label order sets the indices 0 to 6 that three things share: the initial spinner
        // selections, the listener arguments and the setDetails branches. The indices are 0 Name,
        // 1 Job Title, 2 Company, 3 Email, 4 Website, 5 Phone, 6 Address. Reordering the labels
        // changes the mapping in all three places at once.
        String optionsArr[]={"Name", "Job Title", "Company","Email", "Website","Phone","Address"};

        // Each spinner gets its own adapter over the same array and starts on its own field. For
        // example, phoneSpinner starts at 5 ("Phone") and websiteSpinner at 4 ("Website").
        nameSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        nameSpinner.setSelection(0);
        jobTitleSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        jobTitleSpinner.setSelection(1);
        companySpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        companySpinner.setSelection(2);
        phoneSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        phoneSpinner.setSelection(5);
        websiteSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        websiteSpinner.setSelection(4);
        emailSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        emailSpinner.setSelection(3);
        addressSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,optionsArr));
        addressSpinner.setSelection(6);

       nameLayout = (TextInputLayout)findViewById(R.id.namelayout);
       jobTitleLayout= (TextInputLayout)findViewById(R.id.jobTitleLayout);
       companyLayout = (TextInputLayout)findViewById(R.id.companyLayout);
       websiteLayout = (TextInputLayout)findViewById(R.id.websiteLayout);
       phoneLayout = (TextInputLayout)findViewById(R.id.phoneLayout);
       emailLayout = (TextInputLayout)findViewById(R.id.emailLayout);
       addressLayout = (TextInputLayout)findViewById(R.id.addressLayout);


         nameEdit = (TextInputEditText)findViewById(R.id.nameDet);
         companyEdit = (TextInputEditText)findViewById(R.id.companyDet);
         jobTitleEdit = (TextInputEditText)findViewById(R.id.jobTitleDet);
         websiteEdit = (TextInputEditText)findViewById(R.id.websiteDet);
         phoneEdit = (TextInputEditText)findViewById(R.id.phoneDet);
         emailEdit = (TextInputEditText)findViewById(R.id.emailDet);
         addressEdit = (TextInputEditText)findViewById(R.id.addressDet);


      // The third argument is always the default index this spinner was given above. For example,
      // the phone spinner's listener gets 5, matching setSelection(5).
      nameSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,0));
      jobTitleSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,1));
      companySpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,2));
      emailSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,3));
      emailSpinner.setSelection(3);
      websiteSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,4));
        websiteSpinner.setSelection(4);
        phoneSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,5));
        addressSpinner.setOnItemSelectedListener(new HintSpinnerListener(this,optionsArr,6));

        // Process the scanned card image; without one there is nothing to save
        Bitmap bitmap = SignatureImageUtils.lastBitmap;
        // The bitmap is passed to InputImage with a rotation of 0, so recognition treats it as
        // upright. Recognition runs asynchronously, so its success callback runs after onCreate
        // has finished wiring the views.
        if (bitmap != null) {
            // Only runs when a bitmap is present; a null bitmap is never handed to the processing
            // call.
            // A failed recognition leaves the fields empty.
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0)).addOnSuccessListener(new CallbackAdapter(this,24)).addOnFailureListener(e -> { });
        } else {
            // finish() does not stop the rest of onCreate, so the export card listener below is
            // still attached before the activity closes.
            finish();
        }

        ((CardView) findViewById(R.id.card_export)).setOnClickListener(new ExportContactClickListener(SaveCardActivity.this));


    }


    // Stores the edited text into the contact field chosen by the spinner position
    public static void setDetails(SaveCardActivity saveCardActivity, int i, TextInputEditText textInputEditText) {
        // The log reads getText() directly, so a null text is logged as "null" even though the
        // stored value becomes "".
        Log.d("TAG", "setDetails:   This is Toast position "+i+" And "+textInputEditText.getText());
        // The index i follows the options array order. Any index outside 0 to 6 leaves every field
        // unchanged. For example, i=5 with the edit text "12345" sets phone to "12345", and i=7
        // does nothing.
        if (i==0){
            saveCardActivity.name =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }
        else if (i==1){
            saveCardActivity.jobTitle =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }  else  if (i==2){
            saveCardActivity.company =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }
        else if (i==3){
            saveCardActivity.email =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }
        else if (i==4){
            saveCardActivity.website =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }
        else if (i==5){
            saveCardActivity.phone =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }else if (i==6){
            // A null text yields "" rather than null. Every field therefore stays non-null for the
            // export step after any call here.
            saveCardActivity.address =  textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }

    }



}
