/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package V5;

import com.google.firebase.encoders.DataEncoder;

/** The HTTP transport backend: its request encoder and read timeout in ms. */
public class d_2 {
    public DataEncoder a;
    public int g = 40000;
}
