package app.receiver;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ReceiverHolder {
    public ReceiverHolder(app.handlers.TypedDelegate p0, int p1) { }
    public ReceiverHolder() { }
    public ReceiverHolder(android.content.Context context, androidx.recyclerview.widget.RecyclerView recyclerView) { }
}
