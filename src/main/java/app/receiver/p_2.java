package app.receiver;

/**
 * Base of the screens that show a document or a tool; they are handed on wherever an
 * ActivityHolder is taken.
 */
public abstract class p_2 extends ActivityHolder {
}
