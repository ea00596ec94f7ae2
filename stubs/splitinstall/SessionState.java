/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * The state of one install session, as the service broadcasts it.
 */
package splitinstall;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public class SessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNames;
    public final List<String> languages;
    public final PendingIntent userConfirmationIntent;
    public final List<Intent> splitFileIntents;

    public SessionState(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
                        List<String> moduleNames, List<String> languages, PendingIntent userConfirmationIntent,
                        List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.userConfirmationIntent = userConfirmationIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode=" + errorCode + "}";
    }
}
