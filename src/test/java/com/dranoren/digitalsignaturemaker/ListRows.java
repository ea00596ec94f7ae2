package com.dranoren.digitalsignaturemaker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds the row of a shown list whose texts include the given one, waiting for background loads to list it. */
public final class ListRows {
    private ListRows() {
    }

    public static View waitForRow(Activity screen, String text) throws InterruptedException {
        View[] row = new View[1];
        UserPath.waitFor(() -> (row[0] = rowOf(screen.getWindow().getDecorView(), text)) != null);
        return row[0];
    }

    public static View rowOf(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Whether the view or one of its descendants is a shown text equal to the given one. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown texts of the view and its descendants, one a line. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
