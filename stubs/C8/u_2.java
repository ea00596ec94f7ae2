package C8;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class u_2 {
    public O8.h_2 a;
    public Object c;
}
