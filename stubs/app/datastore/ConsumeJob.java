package app.datastore;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ConsumeJob implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object invoke(Object scope, Object continuation) { return kotlin.Unit.INSTANCE; }
    public ConsumeJob(app.support.DataHolder p0, Object p1) { }
}
