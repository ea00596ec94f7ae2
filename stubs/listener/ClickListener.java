/*
 * Stand-in for a library callback type that only com.applovin.exoplayer2.e.h.j_2 names; no member of it is
 * called and nothing else implements it.
 */
package listener;

public interface ClickListener {
}
