/*
 * Checks how the protect screen's two password fields drive its button and its error: the button
 * is enabled only when both hold the same non-empty text, and the error shows only on a mismatch.
 * Typing the first field alone shows no error, so the comparison waits for the second field.
 */
package com.dranoren.digitalsignaturemaker.pdftools.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The protect button waits for two equal, non-empty passwords; a mismatch shows the error. */
@RunWith(RobolectricTestRunner.class)
public class ProtectRulesTest {
    @Test
    public void thePasswordMustBeTypedTwiceTheSame() {
        // The screen is opened directly with no PDF picked, so these rules hold before any file is
        // chosen.
        ProtectPdfActivity screen = UserPath.open(ProtectPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtectPdfActivity.class));
        EditText first = screen.findViewById(R.id.inputTextLayout2);
        EditText second = screen.findViewById(R.id.newNameInputTextLayout2);
        TextInputLayout error = screen.findViewById(R.id.inputTextLayout);

        first.setText("abc");
        assertFalse(screen.findViewById(R.id.goToSettings).isEnabled());
        assertNull(error.getError());
        // "ab" against "abc" is a mismatch: the button stays disabled and the error shows the
        // confirm_password text.
        second.setText("ab");
        assertFalse(screen.findViewById(R.id.goToSettings).isEnabled());
        assertEquals(screen.getString(R.string.confirm_password), String.valueOf(error.getError()));
        // Once the two match, the error is cleared to null, not just hidden.
        second.setText("abc");
        assertTrue(screen.findViewById(R.id.goToSettings).isEnabled());
        assertNull(error.getError());
    }
}
