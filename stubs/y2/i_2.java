/*
 * Stand-in for the dialog of a material dialog library (afollestad material-dialogs, not served):
 * an AppCompat dialog showing the builder's custom view, or its title, message and progress bar.
 */
package y2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class i_2 extends AppCompatDialog {
    /** The builder, whose custom view callers read as e.o. */
    public final f_2 e;

    public i_2(f_2 builder) {
        super(builder.a);
        this.e = builder;
        setCancelable(builder.w);
        setCanceledOnTouchOutside(builder.x);
        if (builder.b != null) {
            setTitle(builder.b);
        }
        if (builder.o != null) {
            setContentView(builder.scrollContainer != null ? builder.scrollContainer : builder.o);
        } else {
            LinearLayout content = new LinearLayout(builder.a);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (24 * builder.a.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (builder.G) {
                ProgressBar progressBar = new ProgressBar(builder.a);
                progressBar.setIndeterminate(true);
                content.addView(progressBar);
            }
            if (builder.k != null) {
                TextView message = new TextView(builder.a);
                message.setText(builder.k);
                content.addView(message);
            }
            setContentView(content);
        }
    }

    public final View getCustomView() {
        return e.o;
    }
}
