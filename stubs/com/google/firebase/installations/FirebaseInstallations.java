/*
 * Stand-in for Firebase Installations (not served); only a branch of tasks.DispatchRunnable names it
 * and nothing in the app creates one. No installation is registered without Firebase.
 */
package com.google.firebase.installations;

public class FirebaseInstallations {
    public boolean registered;

    /** Registers the installation: there is no server, so it stays unregistered. */
    public static void d(FirebaseInstallations installations) {
        installations.registered = false;
    }
}
