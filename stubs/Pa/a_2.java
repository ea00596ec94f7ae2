/*
 * Stand-in for a library callback interface (a reactive stream's consumer; the library's own class is
 * not on the class path) that app.dispatch.TaggedCallback and app.sticker.StickerAction implement.
 */
package Pa;

/** Takes one value. */
public interface a_2 {
    void accept(Object value);
}
