package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.facebook.appevents.i_2;
import com.google.android.material.datepicker.n_2;

public final class c_2 {
    public Object a;

    // Reads the item styles from the style resolved for the date picker theme attribute
    public c_2(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(i_2.y(context, 2130969741, n_2.class.getCanonicalName()).data, w6.a_2.u);
        this.a = B.a_2.e(typedArray.getResourceId(4, 0), context);
        this.g = B.a_2.e(typedArray.getResourceId(2, 0), context);
        B.a_2.e(typedArray.getResourceId(3, 0), context);
        this.c = B.a_2.e(typedArray.getResourceId(5, 0), context);
        // Only the default colour of this list reaches the paint, so any state-specific colours
        // are not used.
        ColorStateList colorStateList = m5.i_2.k(context, typedArray, 7);
        this.d = B.a_2.e(typedArray.getResourceId(9, 0), context);
        this.e = B.a_2.e(typedArray.getResourceId(8, 0), context);
        this.f = B.a_2.e(typedArray.getResourceId(10, 0), context);
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Must come after every read, since a recycled TypedArray cannot be read again.
        typedArray.recycle();
    }

    /**
     * Leaves every field null.
     */
    public c_2() {
    }

    public Object g;
    public Object d;
    public Object e;
    public Object b;

    public Object h;

    public Object f;
    public Object c;
}
