/*
 * Stand-in for a CameraX internal (a capture session's output configuration) that the library keeps
 * private; only app.pdf.handlers.KeyedComparator's ranking branch reads it and nothing in the app
 * creates one.
 */
package session;

public final class CodecEntry {
    public final Output codec;

    public CodecEntry(Output codec) {
        this.codec = codec;
    }

    /** The output surface, with the class of the use case that owns it. */
    public static final class Output {
        public final Class<?> containerClass;

        public Output(Class<?> containerClass) {
            this.containerClass = containerClass;
        }
    }
}
