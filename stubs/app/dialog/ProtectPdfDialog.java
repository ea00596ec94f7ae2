/*
 * Stand-in for the dialog of a material dialog library (afollestad material-dialogs, not served):
 * an AppCompat dialog with the builder's title, its message or custom view, and its buttons in a
 * row; a button runs its callback (the positive one) and closes the dialog.
 */
package app.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.afollestad.materialdialogs.internal.MDButton;

/**
 * Builds the dialog's view from the builder: its title, then its custom view (in a scroll view if
 * asked) or its message, then a right-aligned row of buttons, hiding any button whose text is
 * null.
 */
public class ProtectPdfDialog extends AppCompatDialog {
    public final DialogBuilder builder;
    public final LinearLayout rootView;
    public final MDButton positiveButton;
    public final MDButton neutralButton;
    public final MDButton negativeButton;
    /** An input dialog's field and its length label (null on the other dialogs). */
    public android.widget.EditText inputField;
    public android.widget.TextView limitLabel;

    public ProtectPdfDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        rootView = new LinearLayout(builder.context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        rootView.setPadding(padding, padding, padding, padding);
        if (builder.customView != null) {
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(builder.customView);
                rootView.addView(scrollView);
            } else {
                rootView.addView(builder.customView);
            }
        } else if (builder.content != null) {
            TextView message = new TextView(builder.context);
            message.setText(builder.content);
            rootView.addView(message);
        }
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        // Unlike material-dialogs, which runs an onNeutral callback, this stub gives the neutral
        // button none, so a tap on it only closes the dialog.
        neutralButton = button(buttons, builder.neutralText, null, DialogAction.NEUTRAL);
        negativeButton = button(buttons, builder.negativeText, builder.onNegativeCallback, DialogAction.NEGATIVE);
        positiveButton = button(buttons, builder.positiveText, builder.onPositiveCallback, DialogAction.POSITIVE);
        rootView.addView(buttons);
        setContentView(rootView);
    }

    private MDButton button(LinearLayout row, CharSequence text, DialogBuilder.SingleButtonCallback callback,
                            DialogAction action) {
        MDButton button = new MDButton(builder.context);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        row.addView(button);
        return button;
    }

    public final MDButton getActionButton(DialogAction action) {
        switch (action) {
            case POSITIVE:
                return positiveButton;
            case NEUTRAL:
                return neutralButton;
            default:
                return negativeButton;
        }
    }
}
