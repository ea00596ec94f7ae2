package androidx.datastore.preferences.protobuf;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public abstract class o_2 {
    public Object c;

    public abstract void w0(int field, boolean value);
    public abstract void y0(int field, i_2 value);
    public abstract void A0(int field, int value);
    public abstract void C0(int field, long value);
    public abstract void E0(int field, int value);
    public abstract void G0(int field, b_2 value, g0_2 schema);
    public abstract void K0(int field, int wireType);
    public abstract void L0(int field, int value);
    public abstract void N0(int field, long value);
}
