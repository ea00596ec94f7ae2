/*
 * Opens the dashboard and taps three tiles in turn; each tap shows a sheet whose rows are the
 * siblings of the open-PDF row. Every child of that parent must be either not visible or carry a
 * click listener. Each sheet is dismissed before the next tile, so the next latest dialog is the
 * new sheet.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The three tiles that share the new-document sheet show only the rows that they give an action. */
@RunWith(RobolectricTestRunner.class)
public class NewDocumentSheetRulesTest {
    @Test
    public void eachShownRowActs() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        for (String tile : new String[] {"Sign PDF documents", "PDF from images", "View documents"}) {
            UserPath.tapItem(dashboard, R.id.recyclerview, tile);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Rows are found through the open-PDF row's parent, so any row added to that container
            // is checked too.
            ViewGroup rows = (ViewGroup) sheet.findViewById(R.id.new_open_pdf).getParent();
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // A row that is GONE or INVISIBLE passes without a listener.
                assertTrue(tile + ": row " + i + " is shown but does nothing",
                        row.getVisibility() != View.VISIBLE || row.hasOnClickListeners());
            }
            sheet.dismiss();
        }
    }
}
