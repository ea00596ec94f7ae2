/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * A request error: its code (d), type (f) and message (c()).
 */
package com.facebook;

public class n_2 {
    public int d;
    public String f;
    public String message;

    public String c() {
        return message;
    }
}
