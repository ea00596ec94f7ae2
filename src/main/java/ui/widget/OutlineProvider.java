/*
 * One ViewOutlineProvider shared by several view types, chosen by mode. Mode 0 gives a rounded
 * rectangle for RoundedCornerLayout, 1 a circle for ProgressView, 2 the Chip's drawable outline, 3
 * a circle for CircleImageView, and any other value a PathShape's path. target is cast according
 * to mode, so the pair must match or getOutline throws ClassCastException.
 */
package ui.widget;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import co.ceryle.radiorealbutton.RoundedCornerLayout;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import compat.OutlineApi22;
import H6.d_2;
import progress.ProgressView;
import shape.PathShape;

public final class OutlineProvider extends ViewOutlineProvider {
    public final Object target;
    public int mode;

    public OutlineProvider(RoundedCornerLayout roundedCornerLayout) {
        this((Object) roundedCornerLayout, 0);
    }

    public OutlineProvider(CircleImageView circleImageView) {
        this((Object) circleImageView, 3);
    }

    /**
     * The typed constructors fix mode 0 or 3. Other targets pass their mode directly.
     */
    public OutlineProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                RoundedCornerLayout roundedCornerLayout = (RoundedCornerLayout) ((Object) this.target);
                // Uses the view's measured size and roundedCornerLayout.c as the corner radius.
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), roundedCornerLayout.c);
                return;
            case 1:
                ProgressView progressView = (ProgressView) ((Object) this.target);
                int[] center = progressView.center;
                // With no center yet, the outline is left untouched.
                if (center != null) {
                    float centerX = center[0];
                    float radius = progressView.radius;
                    float centerY = center[1];
                    // Builds the circle's bounding box. For example, center (50, 60) with radius
                    // 20 gives the oval from (30, 40) to (70, 80).
                    outline.setOval((int) (centerX - radius), (int) (centerY - radius),
                            (int) (centerX + radius), (int) (centerY + radius));
                    // Converts a 0-255 alpha to 0-1. For example, 255 becomes 1.0 and 51 becomes
                    // 0.2.
                    outline.setAlpha(progressView.circleAlpha / 255.0f);
                    // The offset is applied through OutlineApi22 only on API level 22 and up.
                    if (Build.VERSION.SDK_INT >= 22) {
                        OutlineApi22.offset(outline, progressView.offset);
                    }
                }
                return;
            case 2:
                d_2 chipDrawable = ((Chip) ((Object) this.target)).g;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no chip drawable, the outline is made fully transparent instead of
                    // being left empty.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 3:
                CircleImageView circleImageView = (CircleImageView) ((Object) this.target);
                // When circleImageView.v is set, the standard background-based outline is used.
                if (circleImageView.v) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect rect = new Rect();
                // roundOut rounds the float bounds outward to whole pixels. A radius of half the
                // width turns a square into a circle.
                circleImageView.d.roundOut(rect);
                outline.setRoundRect(rect, rect.width() / 2.0f);
                return;
            default:
                PathShape pathShape = (PathShape) ((Object) this.target);
                // setConvexPath expects a convex path.
                outline.setConvexPath(pathShape.path);
                return;
        }
    }
}
