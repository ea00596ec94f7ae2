/*
 * Hosts a drawing editor over the preview bitmap of ExtraKeys.currentImage, with brush and eraser
 * tools, a color palette, undo, redo and save. onCreate builds the binding, the PhotoEditor, the
 * two size seek bars and the palette list. Button clicks go through onClick and palette picks
 * through onItemSelected, and both change color, mode or size on the one shared photoEditor.
 * brushMode records the active tool so a color pick can put the eraser back on. Saving passes a
 * timestamped png name to ImageSaver's executor with a dispatcher callback, and an empty editor
 * cache closes the screen instead.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import com.dranoren.digitalsignaturemaker.R;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;

import app.imagelist.FilterAdapter;

import app.model.ColorItem;

import app.imagetopdf.common.ExtraKeys;
import app.common.FilterSelectListener;
import helper.ImageSaver;

import app.binding.AbstractPaintBinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.receiver.ActivityHolder;

import app.imagetopdf.ui.PaintSeekBarListener;

import databinding.LayoutBindingInflater;

import app.dispatch4.ComponentDispatcher;

import app.tasks.BackgroundTask;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import ja.burhanrashid52.photoeditor.ViewType;



import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paint screen drawn over ExtraKeys.currentImage. It takes button clicks, editor callbacks and
 * color picks from the palette adapter. brushSize and eraserSize hold the value shown in sizeText
 * for the active tool.
 */
public class PaintActivity extends ActivityHolder implements View.OnClickListener, OnPhotoEditorListener, FilterSelectListener {

    /**
     * Created in onCreate; its callback field is replaced on every save.
     */
    public ImageSaver imageSaver;
    /**
     * Raw list of ColorItem whose order matches the palette, because the adapter position given to
     * onItemSelected is used as the index here.
     */
    public ArrayList colorList;
    /**
     * Starting sizes, 10 for both tools, pushed into the editor and both seek bars in onCreate.
     */
    public int brushSize = 10;
    public int eraserSize = 10;
    /**
     * True while the brush is active, false after the eraser button; starts true to match
     * setBrushDrawingMode(true) in onCreate.
     */
    public boolean brushMode = true;

    public PhotoEditor photoEditor;
    public AbstractPaintBinding binding;
    public String fileName;

    @Override
    public final void onItemSelected(int i) {
        // An adapter position outside the 13 palette entries makes ArrayList.get throw
        // IndexOutOfBoundsException.
        Object item = this.colorList.get(i);
        // parseColor turns a "#rrggbb" string into an opaque color int and throws
        // IllegalArgumentException on a malformed string.
        int color = Color.parseColor(((ColorItem) item).hex);
        this.photoEditor.setBrushColor(color);
        // With the eraser active, brushEraser is called again after the color change, so the
        // editor stays in the mode the buttons last chose.
        if (!this.brushMode) {
            this.photoEditor.brushEraser();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone: {
                // Nothing drawn or undone: just leave, otherwise save the image in the background
                if (this.photoEditor.isCacheEmpty()) {
                    this.finish();
                    return;
                }
                // The progress view is shown before the work is queued, and nothing in this method
                // hides it again.
                this.binding.progressView.setVisibility(View.VISIBLE);

                ImageSaver saver = this.imageSaver;
                // The name is the digits of System.currentTimeMillis followed by ".png".
                StringBuilder sb = new StringBuilder();
                long number = System.currentTimeMillis();
                sb.append(number);
                sb.append(".png");
                // The callback is attached to the saver before the task is submitted, so it is
                // already set when the executor runs the task.
                ComponentDispatcher saveCallback = new ComponentDispatcher(this, 8);
                saver.callback = saveCallback;
                saver
                        .executor
                        .submit(new BackgroundTask(7, saver, this, sb.toString()));
            }
            return;
            // Back and close take the same route through onBackPressed.
            case R.id.btnBack: {
                this.onBackPressed();
            }
            return;
            case R.id.btnClose: {
                this.onBackPressed();
            }
            return;

            // Brush mode shows only the brush seek bar and puts brushSize into the shared
            // sizeText.
            case R.id.btnBrush:  {
                this.brushMode = true;
                this.photoEditor.setBrushDrawingMode(true);
                this.binding.sizeText.setText("" + this.brushSize);
                this.binding.brushSeekBar.setVisibility(View.VISIBLE);
                this.binding.eraserSeekBar.setVisibility(View.GONE);
            }
            return;
            // Eraser mode turns on the editor's eraser, as a color pick does while brushMode is
            // false.
            case R.id.btnEraser: {
                this.brushMode = false;
                this.photoEditor.brushEraser();
                this.binding.sizeText.setText("" + this.eraserSize);
                this.binding.brushSeekBar.setVisibility(View.GONE);
                this.binding.eraserSeekBar.setVisibility(View.VISIBLE);
            }
            return;
            case R.id.btnRedo: {
                // Redo: restores the last undone stroke or view
                this.photoEditor.redo();
            }
            return;
            case R.id.btnUndo: {
                // Undo: removes the last drawn stroke or view and keeps it for redo
                this.photoEditor.undo();
            }
            return;
            // Clicks from any other view id are ignored.
            default: {
            }
            return;
        }
    }

    /**
     * Order matters: the binding must exist before listeners are set, and photoEditor before its
     * color, size and mode. ExtraKeys.currentImage must be set before this screen starts, because
     * its bitmap is read without a null check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (AbstractPaintBinding) LayoutBindingInflater
                .setContentView(this, R.layout.activity_paint);
        this.imageSaver = new ImageSaver(this);
        setSupportActionBar(this.binding.toolbar);
        this.binding.backButton.setOnClickListener(this);
        // Placeholder list, replaced by the palette before the adapter is created.
        this.colorList = new ArrayList();
        this.binding.brushButton.setOnClickListener(this);
        this.binding.eraserButton.setOnClickListener(this);
        this.binding.undoButton.setOnClickListener(this);
        this.binding.redoButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.binding.closeButton.setOnClickListener(this);
        PhotoEditorView editorView = this.binding.photoEditorView;

        Intent intent = this.getIntent();
        // The intent extra sets whether text scales with a pinch. A missing extra keeps true.
        PhotoEditor ce = new PhotoEditor.Builder(this, editorView).setPinchTextScalable(intent.getBooleanExtra("PINCH_TEXT_SCALABLE", true)).build();
        this.photoEditor = ce;
        // The editor reports back to this activity.
        ce.setOnPhotoEditorListener(this);
        Resources res = this.getResources();
        // White is the brush color until a palette color is picked.
        int startColor = res.getColor(R.color.white);
        this.photoEditor.setBrushColor(startColor);
        this.photoEditor.setBrushDrawingMode(true);
        this.binding.photoEditorView.getSource().setImageBitmap(ExtraKeys.currentImage.preview);

        // Both sizes are set up front so switching tools needs no further size call; sizeText
        // starts with brushSize because the brush is the starting tool.
        this.photoEditor.setBrushSize(this.brushSize);
        this.binding.brushSeekBar.setProgress(this.brushSize);
        this.binding.eraserSeekBar.setProgress(this.eraserSize);
        this.photoEditor.setBrushEraserSize(this.eraserSize);
        this.binding.sizeText.setText("" + this.brushSize);
        // Each bar gets its own PaintSeekBarListener, told apart by the second argument.
        this.binding.brushSeekBar.setOnSeekBarChangeListener(new PaintSeekBarListener(this, 0));
        this.binding.eraserSeekBar.setOnSeekBarChangeListener(new PaintSeekBarListener(this, 1));

        // Thirteen palette colors; position 0 in the adapter is the first entry added here.
        ArrayList flist = new ArrayList();
        flist.add(new ColorItem("#5d5bfe"));
        flist.add(new ColorItem("#fe547c"));
        flist.add(new ColorItem("#2cdaa6"));
        flist.add(new ColorItem("#f4c82c"));
        flist.add(new ColorItem("#f95ce5"));
        flist.add(new ColorItem("#44f8ff"));
        flist.add(new ColorItem("#fb7272"));
        flist.add(new ColorItem("#759ecc"));
        flist.add(new ColorItem("#a74db1"));
        flist.add(new ColorItem("#23c1aa"));
        flist.add(new ColorItem("#9662eb"));
        flist.add(new ColorItem("#5fb5fe"));
        flist.add(new ColorItem("#a96699"));
        this.colorList = flist;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the palette scrolls
        // sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.colorRecyclerView.setLayoutManager(layoutManager);
        this.binding.colorRecyclerView.setHasFixedSize(true);
        Context context = this;
        ArrayList colorItems = this.colorList;
        FilterSelectListener selectListener = this;
        // The adapter reports picks back to this activity through
        // FilterSelectListener.onItemSelected.
        FilterAdapter colorAdapter = new FilterAdapter(context, colorItems, selectListener);
        RecyclerView recyclerView = this.binding.colorRecyclerView;
        recyclerView.setAdapter(colorAdapter);
    }
    /**
     * The editor callbacks below are left empty; the screen reacts only to clicks and palette
     * picks.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(android.view.MotionEvent event) {
    }
}
