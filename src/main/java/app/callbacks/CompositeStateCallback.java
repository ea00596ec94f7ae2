/*
 * Reacts to camera device state changes in one of two modes chosen by the constructor. Mode 0
 * holds a SessionRegistry and, on close, disconnect or error, closes every session it tracks; on
 * disconnect or error it first hands active and closing sessions to a CloseRunnable. Mode 1 holds
 * a list of other StateCallbacks and forwards each event to each of them in list order. The type
 * of mRegistry follows the mode, so every cast depends on the mode set with it.
 */
package app.callbacks;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.tasks.CloseRunnable;

public final class CompositeStateCallback extends CameraDevice.StateCallback {
    public final int mode;
    /**
     * A SessionRegistry in mode 0, an ArrayList of callbacks in mode 1.
     */
    public final Object mRegistry;

    public CompositeStateCallback(SessionRegistry sessionRegistry) {
        this.mode = 0;
        this.mRegistry = sessionRegistry;
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * The list is copied and InternalStateCallback instances are dropped, so later changes to the
     * argument are not seen and internal callbacks get no events through this one.
     */
    public CompositeStateCallback(ArrayList arrayList) {
        this.mode = 1;
        this.mRegistry = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) it.next();
            if (!(stateCallback instanceof InternalStateCallback)) {
                ((List) this.mRegistry).add(stateCallback);
            }
        }
    }

    public final void closeSessions() {
        ArrayList arrayListSnapshotSessions;
        // The snapshot is taken and all three sets emptied under the registry lock; the sessions
        // are closed only after the lock is released.
        synchronized (((SessionRegistry) this.mRegistry).lock) {
            arrayListSnapshotSessions = ((SessionRegistry) this.mRegistry).snapshotSessions();
            ((Set) ((SessionRegistry) this.mRegistry).activeSessions).clear();
            ((Set) ((SessionRegistry) this.mRegistry).closingSessions).clear();
            ((Set) ((SessionRegistry) this.mRegistry).pendingSessions).clear();
        }
        Iterator it = arrayListSnapshotSessions.iterator();
        while (it.hasNext()) {
            ((CaptureSession) it.next()).close();
        }
    }

    public final void abortPending() {
        // LinkedHashSet keeps active sessions before closing ones and drops a session found in
        // both; pending sessions are not included.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        synchronized (((SessionRegistry) this.mRegistry).lock) {
            linkedHashSet.addAll((Set) ((SessionRegistry) this.mRegistry).activeSessions);
            linkedHashSet.addAll((Set) ((SessionRegistry) this.mRegistry).closingSessions);
        }
        ((Executor) ((SessionRegistry) this.mRegistry).executor).execute(new CloseRunnable(linkedHashSet, 7));
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        switch (this.mode) {
            case DEFAULT_MODE /* 0 */:
                closeSessions();
                break;
            default:
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) this.mRegistry) {
                    stateCallback.onClosed(cameraDevice);
                }
                break;
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        switch (this.mode) {
            case DEFAULT_MODE /* 0 */:
                // abortPending runs first because closeSessions empties the sets it reads; in the
                // other order nothing would be handed over.
                abortPending();
                closeSessions();
                break;
            default:
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) this.mRegistry) {
                    stateCallback.onDisconnected(cameraDevice);
                }
                break;
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        switch (this.mode) {
            case DEFAULT_MODE /* 0 */:
                abortPending();
                closeSessions();
                break;
            default:
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) this.mRegistry) {
                    stateCallback.onError(cameraDevice, i);
                }
                break;
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        switch (this.mode) {
            case DEFAULT_MODE /* 0 */:
                // Opening needs no action in mode 0.
                break;
            default:
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) this.mRegistry) {
                    stateCallback.onOpened(cameraDevice);
                }
                break;
        }
    }
}
