/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package V5;

import java.net.URL;

/** One transport request: where to, the body, the API key (may be null). */
public class b_2 {
    public URL a;
    public Object b;
    public String c;
}
