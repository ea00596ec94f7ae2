package app.listeners2;

import android.content.Context;
import android.graphics.Bitmap;

import app.scan.SignatureImageUtils;
import app.storage.AppDatabaseProvider;
import imaging.ImageUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;

import java.util.concurrent.Callable;

/**
 * The background step of a filter choice: applies the filter of the given type code (the codes of
 * the filter lists: 0 Original, 1 B / W, 2 Brightness 1, 3 Color, 4 Gray Scale, 5 Sharp Black,
 * 6 Magic Color 1, 7 No Shadow, 8 Magic Color 2, 9 Brightness 2) to the last captured picture and
 * gives the new bitmap. Kind 1 (the filter screen) also keeps it as that screen's originalBitmap,
 * which the result consumer then shows.
 */
public final class FilterCallable implements Callable<Object> {
    public final int filterType;
    public final int kind;
    public final Object owner;

    /** Crop screen order. */
    public FilterCallable(int filterType, int kind, Object owner) {
        this.filterType = filterType;
        this.kind = kind;
        this.owner = owner;
    }

    /** Filter screen order. */
    public FilterCallable(Object owner, int filterType, int kind) {
        this(filterType, kind, owner);
    }

    @Override
    public Object call() {
        Bitmap source = SignatureImageUtils.lastBitmap;
        Bitmap result = apply((Context) owner, filterType, source);
        if (kind == 1) {
            ((ApplyFilterActivity) owner).originalBitmap = result;
        }
        return result;
    }

    public static Bitmap apply(Context context, int filterType, Bitmap source) {
        switch (filterType) {
            case 1:
                return ImageUtils.blackAndWhite(source);
            case 2:
                return AppDatabaseProvider.filterType2(source);
            case 3:
                return AppDatabaseProvider.filterType3(source);
            case 4:
                return AppDatabaseProvider.filterType4(source);
            case 5:
                return AppDatabaseProvider.filterType5(source);
            case 6:
                return ImageUtils.magicColor(source);
            case 7:
                return AppDatabaseProvider.filterType7(source);
            case 8:
                return AppDatabaseProvider.filterType8(context, source);
            case 9:
                return AppDatabaseProvider.filterType9(AppDatabaseProvider.filterType9(source));
            default:
                return source.copy(source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig(), true);
        }
    }
}
