/*
 * Holds the paint and the resolved style objects for calendar days and years, filled from the date
 * picker theme when built with a Context. That constructor resolves the calendar style through a
 * theme attribute, reads seven style references and the range fill color from it, and recycles the
 * TypedArray at the end. The no-argument constructor leaves all eight fields null.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.facebook.appevents.i_2;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.datepicker.MaterialCalendar;

public final class c_2 {
    public Object a;

    // Reads the item styles from the style resolved for the date picker theme attribute
    public c_2(Context context) {
        // resolveTypedValueOrThrow throws if the theme lacks the attribute, naming
        // MaterialCalendar in the error.
        TypedArray typedArray = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, 2130969741, MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
        // A missing style reference gives resource id 0, and that is what is passed to B.a_2.e.
        this.a = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0), context);
        this.g = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
        this.b = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
        this.c = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendar_rangeFillColor);
        this.d = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0), context);
        this.e = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
        this.f = B.a_2.e(typedArray.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
        Paint paint = new Paint();
        this.h = paint;
        // Only the default color of the range fill list is used, so state-specific colors are
        // dropped.
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled last, after every read, because a recycled TypedArray must not be accessed
        // again.
        typedArray.recycle();
    }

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
