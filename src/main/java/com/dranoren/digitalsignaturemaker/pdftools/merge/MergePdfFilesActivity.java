/*
 * Shows the activity_merge_pdf_files layout and nothing more; no listeners or state are set up
 * here.
 */
package com.dranoren.digitalsignaturemaker.pdftools.merge;

import android.os.Bundle;

import com.dranoren.digitalsignaturemaker.R;

import app.receiver.ActivityHolder;

public final class MergePdfFilesActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merge_pdf_files);
    }
}
