/*
 * Stand-in for the builder of a material dialog library (afollestad material-dialogs, not served),
 * under the names the PDF tools give it: title, message or custom view, up to three buttons.
 * app.dialog.ProtectPdfDialog builds the dialog from it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DialogBuilder {
    /** What a button tap runs. */
    public interface SingleButtonCallback {
        void onClick(ProtectPdfDialog dialog, DialogAction which);
    }

    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public View customView;
    /** The custom view as some callers read it (the same view). */
    public View contentView;
    public boolean wrapInScrollView;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public SingleButtonCallback onPositiveCallback;
    public SingleButtonCallback onNegativeCallback;
    public boolean cancelable = true;
    /** An input dialog: whether an empty input may be confirmed, and the input field's tint. */
    public boolean allowEmpty;
    public int inputColor;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final DialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null, false);
        this.customView = view;
        this.contentView = view;
        this.wrapInScrollView = wrapInScrollView;
        return this;
    }
}
