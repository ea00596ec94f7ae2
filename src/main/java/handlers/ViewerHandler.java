package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

/**
 * The fill-and-sign viewer's timer: message 1, sent a while after each page change, hides the page
 * indicator again.
 */
public final class ViewerHandler extends Handler {
    public final FASDocumentViewer viewer;

    public ViewerHandler(FASDocumentViewer viewer) {
        super(Looper.getMainLooper());
        this.viewer = viewer;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            View indicator = viewer.findViewById(R.id.page_indicator);
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
        }
    }
}
