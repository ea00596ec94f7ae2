package L1;

/**
 * Stand-in for a library internal (Guava AbstractFuture's listener, waiter and future, which the
 * decompiler folded into app.imageutil.MediaUtils as its atomic helper); nothing in the app creates
 * it. Only what that class names.
 */
public class c_2 {
}
