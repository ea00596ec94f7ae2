/*
 * Checks the rotate screen's input and starts a new RotatePdfTask; it requires a picked file and,
 * in chosen-pages mode, a non-empty page list made only of allowed characters.
 */
package app.rotate;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

public final class StartRotateClickListener implements View.OnClickListener {

    public final RotatePDFPagesActivity activity;

    public StartRotateClickListener(RotatePDFPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RotatePDFPagesActivity activity = this.activity;
        try {
            // The task's page loop stops while cancelRequested is true, so it is cleared before each run.
            activity.cancelRequested = false;
            // An empty file-name label means no PDF has been picked yet, so nothing is started.
            if (((TextView) activity.findViewById(R.id.txtPickFile)).getText().toString().length() == 0) {
                Toast.makeText(activity.getApplicationContext(), "Please Select Files", Toast.LENGTH_SHORT).show();
            } else {
                if (activity.chosenPagesOnly) {
                    if (activity.pageRangeInput.getText().toString().length() == 0) {
                        Toast.makeText(activity.getApplicationContext(), "Please Enter Page Numbers", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity.pageRangeInput.getText().toString().matches("[0-9, /,]+")) {
                        activity.cancelRequested = false;
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Enter valid string format", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A new task is created for each run, because an AsyncTask instance can execute
                // only once.
                activity.rotateTask = new RotatePdfTask(activity);
                activity.rotateTask.execute(new String[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
