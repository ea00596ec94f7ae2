package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.sign.fill.utils.ClearSignatureListener;
import com.dranoren.digitalsignaturemaker.sign.fill.utils.DoneClickListener;

import java.io.File;

/**
 * The fill-and-sign screen's signature popup (popup_screen): the window, the screen that opened
 * it, and its two rows, the typed signature and the initials, each with a preview, a clear and a
 * done button.
 */
public final class PopupState {
    public static ViewGroup container;
    public static Activity activity;
    public static Activity currentActivity;
    public static Context appContext;
    public static Activity hostContext;
    public static View popupView;
    public static PopupWindow popupWindow;
    public static Object pendingPopup;

    private PopupState() {
    }

    /** Sets up the signature row (true) or the initials row (false) of the popup just inflated. */
    public static void setShown(boolean isSignature) {
        currentActivity = activity;
        hostContext = activity;
        View clear = popupView.findViewById(isSignature ? R.id.clear_signature : R.id.clear_initials);
        View done = popupView.findViewById(isSignature ? R.id.done_signature : R.id.done_initials);
        clear.setOnClickListener(new ClearSignatureListener(isSignature));
        done.setOnClickListener(new DoneClickListener(isSignature));
        refreshSignature(isSignature);
    }

    /** Shows the saved signature or initials in their row, or nothing when none is saved. */
    public static void refreshSignature(boolean isSignature) {
        if (popupView == null) {
            return;
        }
        ImageView preview = popupView.findViewById(isSignature ? R.id.signature_preview : R.id.initials_preview);
        File file = appContext.getFileStreamPath(isSignature ? "type_signature" : "type_initials");
        if (file.exists()) {
            preview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            preview.setImageDrawable(null);
        }
    }
}
