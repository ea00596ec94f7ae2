package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import com.dranoren.digitalsignaturemaker.R;
import com.otaliastudios.cameraview.CameraView;

/** The views of ScanDocumentActivity's layout (activity_scan_document). */
public final class ScanDocumentBinding {
    public final SlidingPaneLayout panel;
    public final CameraView cameraView;
    public final Button captureButton;
    public final ProgressBar loadingView;

    private ScanDocumentBinding(View root) {
        this.panel = (SlidingPaneLayout) root;
        this.cameraView = root.findViewById(R.id.cameraView);
        this.captureButton = root.findViewById(R.id.btn_capture_image);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static ScanDocumentBinding inflate(LayoutInflater inflater) {
        return new ScanDocumentBinding(inflater.inflate(R.layout.activity_scan_document, null, false));
    }
}
