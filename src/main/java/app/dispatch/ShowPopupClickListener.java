/*
 * Opens a popup window built from the popup_screen layout near the top of the viewer's root view.
 * The container, activity, application context, inflated view and window are kept in PopupState's
 * static fields, and each click replaces them with new ones.
 */
package app.dispatch;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import popup.PopupState;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public ShowPopupClickListener(FASDocumentViewer fASDocumentViewer) {
        this.viewer = fASDocumentViewer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FASDocumentViewer fASDocumentViewer = this.viewer;
        fASDocumentViewer.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        ViewGroup group = PopupState.container = (ViewGroup) fASDocumentViewer.findViewById(R.id.root_view);
        PopupState.activity = fASDocumentViewer;
        PopupState.appContext = fASDocumentViewer.getApplicationContext();
        View inflate = ((LayoutInflater) fASDocumentViewer.getSystemService("layout_inflater")).inflate(R.layout.popup_screen, (ViewGroup) fASDocumentViewer.findViewById(R.id.popup_element));
        PopupState.popupView = inflate;
        PopupWindow popupWindow = new PopupWindow(inflate);
        PopupState.popupWindow = popupWindow;
        // The width is popup_width plus 10 px, and the height is two popup_item_size units plus 10
        // px.
        popupWindow.setWidth(PopupState.appContext.getResources().getDimensionPixelSize(R.dimen.popup_width) + 10);
        PopupState.popupWindow.setHeight((PopupState.appContext.getResources().getDimensionPixelSize(R.dimen.popup_item_size) * 2) + 10);
        // Focusable, so the popup receives key and touch input while it is shown.
        PopupState.popupWindow.setFocusable(true);
        PopupState.setShown(true);
        PopupState.setShown(false);
        PopupState.popupWindow.setBackgroundDrawable(fASDocumentViewer.getResources().getDrawable(R.drawable.transparent_background));
        PopupState.popupWindow.setElevation(12.0f);
        // Gravity 48 is Gravity.TOP. The offsets are x = 2 * popup_item_size + 10 and y =
        // popup_item_size * 3 / 2 in integer math, so an item size of 48 px places the popup at x
        // 106, y 72.
        PopupState.popupWindow.showAtLocation(group, 48, (PopupState.appContext.getResources().getDimensionPixelSize(R.dimen.popup_item_size) * 2) + 10, PopupState.appContext.getResources().getDimensionPixelSize(R.dimen.popup_item_size) * 3 / 2);
    }
}
