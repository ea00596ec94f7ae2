/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * A login dialog; sign-in is not available here, so it is only closed.
 */
package com.facebook.login;

public class j_2 {
    public boolean closed;

    /** Closes the dialog. */
    public void q() {
        closed = true;
    }
}
