/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package V5;

import java.net.URL;

/** One transport response: status, redirect target and the wait before the next request. */
public class c_2 {
    public final int a;
    public final URL b;
    public final long c;

    public c_2(int status, URL redirect, long nextRequestWaitMillis) {
        this.a = status;
        this.b = redirect;
        this.c = nextRequestWaitMillis;
    }
}
