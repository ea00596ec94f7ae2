package app.listeners2;

import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Tells the user, on the main thread, why a handed-over document did not open: kind 0 its type is
 * not supported, any other kind its image could not be read.
 */
public final class ShowMessageRunnable implements Runnable {
    public final OpenRequest request;
    public final int kind;

    public ShowMessageRunnable(OpenRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        int message = kind == 0 ? R.string.unsupported_document : R.string.image_load_failed;
        Toast.makeText(request.context, message, Toast.LENGTH_SHORT).show();
    }
}
