package tasks;

import android.widget.Toast;

import app.ads.PdfCreationTask;
import app.listeners2.ImageSaveTask;
import app.pdf.touch.TextBoxRefreshTask;
import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * A step posted to run after the current one, picked by kind:
 * 0 - the signature screen saved its image in save mode 2 (payload: the image path, target: the
 * ImageSaveTask): a one-page PDF is made from it, as the draw screen does in its mode 2;
 * 3 - a text box's size changed (target: the EditTextOverlay, payload: whether it is still being
 * resized by a drag): the box is laid out again and redrawn, ending the resize unless it goes on.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PostRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 0) {
            String path = (String) payload;
            MellaFen_Activity activity = (MellaFen_Activity) ((ImageSaveTask) target).context;
            if (path == null) {
                Toast.makeText(activity, "Unable to save! Try again", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            File folder = activity.getApplicationContext().getExternalFilesDir("");
            String name = "pdf" + SignatureImageUtils.timestampFormat.format(new Date());
            File file = new File(folder, name + ".pdf");
            for (int i = 1; file.exists(); i++) {
                file = new File(folder, name + i + ".pdf");
            }
            PdfCreationTask.start(images, file.getAbsolutePath(), activity);
            Toast.makeText(activity, "Document Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        new TextBoxRefreshTask(this, Boolean.TRUE.equals(payload) ? 2 : 0).run();
    }
}
