/*
 * Compares by kind: kinds 0 and 1 delegate to a two-argument Kotlin function, and any other kind
 * ranks codec entries by their container class.
 */
package app.pdf.handlers;

import android.media.MediaCodec;

import camera.PreviewSurface;
import session.CodecEntry;
import sorting.CodecRanker;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public KeyedComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public int compare(Object p0, Object p1) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                Function2 f1 = (Function2)delegate;
                // The function must return a Number, and its int value becomes the comparison
                // result.
                return ((Number)f1.invoke(p0, p1)).intValue();
            case 1:
                Function2 f2 = (Function2)delegate;
                return ((Number)f2.invoke(p0, p1)).intValue();
            default:
                // MediaCodec outputs sort last, PreviewSurface outputs first
                CodecRanker ranker = (CodecRanker)delegate;
                CodecEntry entry1 = (CodecEntry)p0;
                CodecEntry entry2 = (CodecEntry)p1;
                Class<?> type1 = entry1.codec.containerClass;
                int score1 =
                        type1 == MediaCodec.class ? 2 :
                        type1 == PreviewSurface.class ? 0 : 1;
                Class<?> type2 = entry2.codec.containerClass;
                int score2 =
                        type2 == MediaCodec.class ? 2 :
                        type2 == PreviewSurface.class ? 0 : 1;
                // Sorting ascends by score: a MediaCodec entry against an entry of some third
                // class gives 2-1=1, so it sorts after. Scores stay within 0 to 2, so the
                // difference cannot overflow.
                return score1 - score2;
        }
    }
}
