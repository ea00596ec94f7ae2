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
}
