/*
 * Inflates the scan screen's layout and keeps its root, camera, capture button and loading view,
 * looking each one up once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.dranoren.digitalsignaturemaker.R;
import com.otaliastudios.cameraview.CameraView;

/** The views of ScanDocumentActivity's layout (activity_scan_document). */
public final class ScanDocumentBinding {
    public final RelativeLayout root;
    /** The camera, as the screen's posted close (tasks.DispatchRunnable kind 5) names it. */
    public final CameraView panel;
    public final CameraView cameraView;
    public final Button captureButton;
    public final ProgressBar loadingView;

    /**
     * The cast fails with ClassCastException if the layout root is not a RelativeLayout, and a
     * missing id leaves its field null.
     */
    private ScanDocumentBinding(View root) {
        this.root = (RelativeLayout) root;
        this.cameraView = root.findViewById(R.id.cameraView);
        // panel is the same CameraView object as cameraView, not a second camera.
        this.panel = this.cameraView;
        this.captureButton = root.findViewById(R.id.btn_capture_image);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params; the caller must attach
     * it, for example through setContentView.
     */
    public static ScanDocumentBinding inflate(LayoutInflater inflater) {
        return new ScanDocumentBinding(inflater.inflate(R.layout.activity_scan_document, null, false));
    }
}
