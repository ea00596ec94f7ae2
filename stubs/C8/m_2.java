/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's metering step: c the engine event.
 */
package C8;

public class m_2 {
    public Object c;
}
