/*
 * Stand-in for the target of androidx.core's font request as app.tasks.BackgroundTask (kind 0) hands it
 * a fetched typeface: list applies it.
 */
package app.list;

import android.graphics.Typeface;

import androidx.arch.core.util.Function;

public class ListHolder {
    public Function<Typeface, ?> list;
}
