/*
 * Runs the whole draw path from the dashboard. It picks red from the pen colour sheet's palette,
 * sets the size slider to 0.2, draws two strokes, undoes the second, saves transparent and opens
 * the viewer. The saved draw_sign.png is then decoded and checked pixel by pixel: it must match
 * the view's size, be clear in the corner and where the undone stroke was, and be red on the kept
 * stroke across its width. stroke feeds the view a straight line as one down, ten moves and an up,
 * and DrawSignRulesTest reuses it.
 */
package com.dranoren.digitalsignaturemaker.drawsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.slider.Slider;
import com.raed.rasmview.RasmView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Draws a signature in red with a thick pen, undoes a stroke, saves it and finds the transparent PNG in the viewer's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawSignatureJobTest {
    /**
     * The second palette swatch as a fully opaque ARGB int. It is compared with both the context
     * colour and the saved pixels.
     */
    static final int RED = 0xFFF44336;

    @Test
    public void drawnSignatureIsSavedAsTransparentPng() throws Exception {
        // the dashboard's draw tile (its label is "Documents")
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        DrawSignActivity draw = (DrawSignActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Documents"));

        // colour: the pen colour sheet's palette, second swatch (red)
        draw.findViewById(R.id.iv_color).performClick();
        UserPath.idle();
        Fragment colorSheet = draw.getSupportFragmentManager().findFragmentByTag("manualSignaturePenColor");
        // The palette is found by a raw view id inside the imageViewOpacity container.
        RecyclerView palette = colorSheet.getView().findViewById(R.id.imageViewOpacity).findViewById(2131363813);
        // Adapter position 1 is the second swatch, and the click lands on its ColorPanelView.
        UserPath.find(palette.findViewHolderForAdapterPosition(1).itemView, ColorPanelView.class).performClick();
        UserPath.idle();
        assertEquals(RED, draw.rasmContext.color);

        // width: the pen sheet's size slider
        draw.findViewById(R.id.iv_brush).performClick();
        UserPath.idle();
        Fragment penSheet = draw.getSupportFragmentManager().findFragmentByTag("Pen");
        ((Slider) penSheet.getView().findViewById(R.id.sizeSlider)).setValue(0.2f);
        // The slider value must reach brushConfig.size unchanged.
        assertEquals(0.2f, draw.rasmContext.brushConfig.size, 0.001f);

        RasmView view = draw.rasmView;
        stroke(view, 40, 60, 260, 60);
        stroke(view, 40, 200, 260, 200);
        assertTrue(draw.findViewById(R.id.btn_undo).isEnabled());
        draw.findViewById(R.id.btn_undo).performClick();
        // Undo removes the last stroke, the one at y = 200, so its middle pixel must be clear
        // again.
        assertEquals(0, Color.alpha(draw.rasmContext.layer.getPixel(150, 200)));

        // save: the toolbar's save item, then "save transparent" in the sheet
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        draw.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save_drawn_sign, 0);
        UserPath.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.addToDoc).performClick();
        // The viewer is not started at once on save, so the test waits until a started activity is
        // queued.
        UserPath.waitFor(() -> shadowOf(draw).peekNextStartedActivity() != null);
        Intent next = shadowOf(draw).getNextStartedActivity();
        assertEquals(View_Signature_Activity.class.getName(), next.getComponent().getClassName());

        // No draw_sign files are made before this point, so the first free name is draw_sign.png.
        File saved = new File(dir, "draw_sign.png");
        assertTrue(saved.exists());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(view.getWidth(), png.getWidth());
        assertEquals(view.getHeight(), png.getHeight());
        // (2, 2) is far from both strokes, so alpha 0 there shows that the background was left
        // clear.
        assertEquals(0, Color.alpha(png.getPixel(2, 2)));
        assertEquals(RED, png.getPixel(150, 60));
        assertEquals(0, Color.alpha(png.getPixel(150, 200)));
        // the width chosen: 0.2 of a tenth of the shorter side (303 px), about 6 px across
        assertEquals(RED, png.getPixel(150, 60 + 2));
        // Two pixels below the centre line lies inside the stroke and five below lies outside,
        // which brackets the width of about 6 px.
        assertEquals(0, Color.alpha(png.getPixel(150, 60 + 5)));

        View_Signature_Activity viewer = (View_Signature_Activity) UserPath.follow(next);
        // The viewer must list exactly one signature, the file just saved.
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
    }

    static void stroke(RasmView view, float x0, float y0, float x1, float y1) {
        // Every event shares the down time t, and the event times rise by 1 ms each.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i puts the point i tenths of the way along. For x from 40 to 260 at i = 5, that
            // is 40 + 220*5/10 = 150.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The up event at the end point closes the gesture where the last move already ended.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
