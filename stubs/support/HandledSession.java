/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * A session whose split files are being taken in.
 */
package support;

import android.content.Context;
import android.content.Intent;

import splitinstall.ListenerRegistry;
import splitinstall.SessionState;

public class HandledSession {
    public ListenerRegistry registry;
    public SessionState sessionState;
    public Intent intent;
    public Context context;
}
