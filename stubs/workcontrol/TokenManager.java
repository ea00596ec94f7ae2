/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. Stops work by its token through a launcher when a time limit passes.
 */
package workcontrol;

public class TokenManager {
    public Object launcher;
}
