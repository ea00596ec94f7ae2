/*
 * Camera size selector that ignores the sizes the camera offers and returns a one-item list
 * holding the Size from one entry of its stored pair list. Mode 0 takes index 3, mode 1 takes
 * index 2, and any other mode takes index 1.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.List;

public final class SizeListFilter implements SizeSelector {
    public final int mode;
    public final List sizes;

    @Override
    public final List<Size> select(List<Size> it) {

        int type = this.mode;
        List list = this.sizes;
        switch (type) {
            case 0:
                DocumentType companion4 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // The stored list needs at least four entries for mode 0, three for mode 1 and two
                // otherwise, or the get call throws.
                return kotlin.collections.CollectionsKt.listOf((Size) ((kotlin.Pair) list.get(3)).getFirst());
            case 1:
                DocumentType companion3 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return kotlin.collections.CollectionsKt.listOf((Size) ((kotlin.Pair) list.get(2)).getFirst());
            default:
                DocumentType companion2 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return kotlin.collections.CollectionsKt.listOf((Size) ((kotlin.Pair) list.get(1)).getFirst());
        }
    }

    public SizeListFilter(List list, int i) {
        this.mode = i;
        this.sizes = list;
    }
}
