package app.scan4;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.util.List;

/**
 * Picture-size selector that ignores the sizes offered to it and returns one entry of its own list
 * as a single-item list: mode 0 takes index 3, mode 1 index 2, any other mode index 1.
 */
public final class SizeListFilter implements U8.c_2 {
    public final int mode;
    public final List sizes;

    @Override
    public final List a(List it) {

        int type = this.mode;
        List list = this.sizes;
        switch (type) {
            case 0:
                ScanCompanion companion4 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return P.e_2.I(((mb.f_2) list.get(3)).c);
            case 1:
                ScanCompanion companion3 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return P.e_2.I(((mb.f_2) list.get(2)).c);
            default:
                ScanCompanion companion2 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return P.e_2.I(((mb.f_2) list.get(1)).c);
        }
    }

    public SizeListFilter(List list, int i) {
        this.mode = i;
        this.sizes = list;
    }
}
