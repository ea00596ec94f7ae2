/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** No value is ever fetched, so every key has its static default. */
    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }

    /** Activates fetched values (a branch of app.dispatch.TaggedCallback); nothing is ever fetched. */
    public static com.google.android.gms.tasks.Task d(com.google.android.gms.tasks.Task fetched, com.google.android.gms.tasks.Task activated) {
        return com.google.android.gms.tasks.Tasks.forResult(Boolean.FALSE);
    }

    /** Ends a fetch: the fetched response (never any here) is not handed on. */
    public static com.google.android.gms.tasks.Task e(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public static com.google.android.gms.tasks.Task f(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Ends an activation of stored configs. */
    public static com.google.android.gms.tasks.Task c(com.google.firebase.remoteconfig.internal.ConfigContainer configs) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
