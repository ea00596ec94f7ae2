/*
 * Holds four Object fields that serve two roles, picked by the constructor. Built from two
 * strings, a timestamp and StaticSessionData, it is a deferred handler: handle passes them with
 * the given provider to the native component proxy. Built from Dependencies, an iterable of event
 * ids and RequestData, its getValue bumps attempt counts for those events and stores a next call
 * time. Each method casts the fields back, so calling the other role's method throws
 * ClassCastException.
 */
package app.dispatch3;

import callbacks.SessionDataCallback;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import eventstore.EventRepository;

import app.providers.ValueProvider;

import tasks.FailedAttemptsUpdate;

import time.SystemClock;

import transport.RequestData;

// Serves both as the Crashlytics deferred handler and as the upload bookkeeping step
public final class DeferredSessionTask implements ValueProvider, Deferred.DeferredHandler {
    public final Object backend;
    public final Object handle;
    public final Object request;
    /**
     * In the proxy role this is passed on as is; in the event-store role it is a delay added to
     * the clock's time.
     */
    public final long timestamp;

    public DeferredSessionTask(String str, String str2, long timestamp, StaticSessionData staticSessionData) {
        this.handle = str;
        this.request = str2;
        this.timestamp = timestamp;
        this.backend = staticSessionData;
    }

    @Override
    public final void handle(Provider provider) {
        String str = (String) this.handle;
        String str2 = (String) this.request;
        StaticSessionData staticSessionData = (StaticSessionData) this.backend;
        CrashlyticsNativeComponentDeferredProxy.a(str, str2, timestamp, staticSessionData, provider);
    }

    public DeferredSessionTask(Dependencies dependencies, Iterable iterable, RequestData requestData, long timestamp) {
        this.handle = dependencies;
        this.request = iterable;
        this.backend = requestData;
        this.timestamp = timestamp;
    }

    @Override
    public final Object getValue() {
        Dependencies dependencies = (Dependencies) this.handle;
        Iterable iterable = (Iterable) this.request;
        RequestData requestData = (RequestData) this.backend;
        EventRepository eventStore = (EventRepository) dependencies.store;
        // An empty iterable skips the update, so buildIdList never builds an empty id list.
        if (iterable.iterator().hasNext()) {
            String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventRepository.buildIdList(iterable);
            eventStore.runInTransaction(new FailedAttemptsUpdate(9, eventStore, updateSql, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"));
        }
        // Example: clock time 1000 and timestamp 500 give 1500, which goes to SessionDataCallback
        // with the request data.
        long nextCallTime = ((SystemClock) dependencies.clock).getTime() + this.timestamp;
        eventStore.runInTransaction(new SessionDataCallback(nextCallTime, requestData));
        return null;
    }
}
