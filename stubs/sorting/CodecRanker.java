/*
 * Stand-in for a CameraX internal (the capture session that ranks its outputs) that the library keeps
 * private; only app.pdf.handlers.KeyedComparator's ranking branch names it.
 */
package sorting;

public final class CodecRanker {
}
