/*
 * Click handler for one swash preview card. It stores the card's position as the selected style,
 * highlights the card, and turns the card's character and typeface into a TextSticker added to the
 * activity's StickerView. The sticker's box is sized from the text length and the screen width,
 * and it is backed by a transparent ShapeStickerDrawable with delete, resize and flip icons. The
 * handler then re-binds the whole adapter so only the new choice is highlighted, and dismisses the
 * hosting SignatureGridFragment.
 */
package app.mellafen.sheets;

import androidx.core.content.ContextCompat;
import app.storage.AppDatabaseProvider;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import app.dispatch2.CallbackRunner;
import app.sticker.DrawableSticker;
import app.sticker.ShapeStickerDrawable;
import app.sticker.StickerAction;
import app.sticker.TextSticker;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Arrays;

public final class FontPickListener implements View.OnClickListener {

    public final PreviewAdapter adapter;
    public final PreviewViewHolder holder;

    public FontPickListener(PreviewAdapter previewAdapter, PreviewViewHolder viewHolderPreview2) {
        this.adapter = previewAdapter;
        this.holder = viewHolderPreview2;
    }

    @Override
    public void onClick(View view) {
        PreviewViewHolder viewHolderPreview2 = this.holder;
        Context context = viewHolderPreview2.itemView.getContext();
        String string = viewHolderPreview2.itemView.getContext().getString(R.string.signature_style_selected_index);
        // If the holder has no adapter position, -1 is stored, and no card matches it on re-bind.
        AppDatabaseProvider.saveInt(context, viewHolderPreview2.getAdapterPosition(), string);
        TextView textView = viewHolderPreview2.textView;
        textView.setTextColor(-1);
        viewHolderPreview2.binding.card.setCardBackgroundColor(viewHolderPreview2.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        PreviewAdapter previewAdapter = this.adapter;
        // The cast assumes the adapter was built with the SignatureGridFragment constructor; a
        // gallery-kind adapter would throw here.
        MellaFen_Activity activitySignature = ((SignatureGridFragment) previewAdapter.host).activity;
        String string2 = textView.getText().toString();
        Typeface typeface = textView.getTypeface();
        TextSticker textSticker = new TextSticker(activitySignature);
        Paint textPaint = textSticker.fillPaint;
        textSticker.text = string2;
        int widthPixels = textSticker.context.getResources().getDisplayMetrics().widthPixels;
        int length = string2.length();
        int textSize = (int) textSticker.minTextSize;
        // Rough width guess: character count times minTextSize, scaled by screen density. For
        // example, 2 characters with a minTextSize of 20 at density 3 give 120 pixels.
        int measuredWidth = (int) (length * textSize * Resources.getSystem().getDisplayMetrics().density);
        // A guess wider than the screen keeps the screen width. Otherwise a guess under 100 gets
        // one extra textSize of padding; for example, 60 becomes 80 when textSize is 20.
        if (measuredWidth <= widthPixels) {
            widthPixels = measuredWidth < 100 ? measuredWidth + textSize : measuredWidth;
        }
        // Height is measured at maxTextSize within the chosen width, and a result under 100 gets
        // the same textSize padding.
        int mMeasureTextHeight = textSticker.measureTextHeight(string2, widthPixels, textSticker.maxTextSize);
        if (mMeasureTextHeight < 100) {
            mMeasureTextHeight += textSize;
        }
        ShapeStickerDrawable shapeDrawable = new ShapeStickerDrawable();
        shapeDrawable.strokeColor = widthPixels;
        shapeDrawable.fillColor = mMeasureTextHeight;
        shapeDrawable.setSize(widthPixels, mMeasureTextHeight);
        shapeDrawable.setShape(0);
        // Color 0 is fully transparent, so the box behind the text does not show.
        shapeDrawable.setColor(0);
        textSticker.backgroundShape = shapeDrawable;
        textSticker.drawable = shapeDrawable;
        int intrinsicWidth = shapeDrawable.getIntrinsicWidth();
        int intrinsicHeight = textSticker.drawable.getIntrinsicHeight();
        // The drawable and text bounds both start at the drawable's intrinsic size; fitText below
        // runs only after these bounds, the typefaces, the color and the alignment are set.
        textSticker.drawableBounds.set(0, 0, intrinsicWidth, intrinsicHeight);
        textSticker.textBounds.set(0, 0, textSticker.drawable.getIntrinsicWidth(), textSticker.drawable.getIntrinsicHeight());
        // Style 0 is Typeface.NORMAL; the fill and stroke paints both take the card's typeface.
        textPaint.setTypeface(Typeface.create(typeface, 0));
        textSticker.strokePaint.setTypeface(Typeface.create(typeface, 0));
        // The sticker text color follows the default color of the activity's signature text.
        textPaint.setColor(activitySignature.signatureText.getTextColors().getDefaultColor());
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.fitText();
        DrawableSticker drawableSticker = new DrawableSticker(ContextCompat.getDrawable(activitySignature, R.drawable.ic_sticker_delete), 0);
        drawableSticker.listener = new StickerAction(0);
        DrawableSticker drawableSticker2 = new DrawableSticker(ContextCompat.getDrawable(activitySignature, R.drawable.ic_sticker_resize_new), 3);
        drawableSticker2.listener = new StickerAction(3);
        DrawableSticker drawableSticker3 = new DrawableSticker(ContextCompat.getDrawable(activitySignature, R.drawable.ic_sticker_flip_new), 1);
        drawableSticker3.listener = new StickerAction();
        // The icon set on the shared StickerView is replaced each time a sticker is added this
        // way.
        activitySignature.stickerView.setIcons(Arrays.asList(drawableSticker, drawableSticker2, drawableSticker3));
        StickerView stickerView = activitySignature.stickerView;
        // Add right away once laid out, otherwise defer until the view is ready.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.a(textSticker, 1);
        } else {
            stickerView.post(new CallbackRunner(stickerView, textSticker, 1, 15, 0));
        }
        // Re-binding every card makes onBindViewHolder re-read the saved index, which clears the
        // highlight on the previous choice.
        previewAdapter.notifyDataSetChanged();
        ((SignatureGridFragment) previewAdapter.host).dismiss();
    }
}
