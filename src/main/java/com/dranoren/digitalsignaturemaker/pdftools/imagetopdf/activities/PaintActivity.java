package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import state.EditorViewState;

import app.imagelist.FilterAdapter;

import model.FilterItem;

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

import callback.SaveCallback;

import app.tasks.BackgroundTask;

import builder.EditorBuilder;

import paint.DrawingChangeListener;
import paint.DrawingStateHandler;
import paint.EditorListener;
import paint.PaintController;
import paint.PaintView;
import paint.ViewType;

import shape.ShapeBuilder;

import graphics.CameraController;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Paint screen drawn over ExtraKeys.currentImage. It takes button clicks, editor callbacks and
 * color picks from the palette adapter. brushSize and eraserSize hold the value shown in sizeText
 * for the active tool.
 */
public class PaintActivity extends ActivityHolder implements View.OnClickListener, EditorListener, FilterSelectListener {

    public ImageSaver imageSaver;
    public ArrayList colorList;
    public int brushSize = 10;
    public int eraserSize = 10;
    /**
     * brushMode decides which seek bar is visible. It also decides whether a color pick must keep
     * erasing switched on.
     */
    public boolean brushMode = true;

    public PaintController photoEditor;
    public AbstractPaintBinding binding;
    public String fileName;

    /**
     * Applies the palette color at position i to the current shape builder. i must be a valid
     * index into colorList as built in onCreate. Color.parseColor throws IllegalArgumentException
     * on a code it cannot read.
     */
    @Override
    public final void onItemSelected(int i) {
        PaintController controller = this.photoEditor;
        Object item = this.colorList.get(i);
        int color = Color.parseColor(((FilterItem) item).colorCode);
        PaintView paintView = controller.drawingView;
        if (paintView != null) {
            ShapeBuilder shapeBuilder = paintView.getCurrentShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.color = color;
            }
        }
        // In eraser mode the pick turns erasing back on, so choosing a color alone never leaves
        // eraser mode.
        if (!this.brushMode) {
            PaintController eraserController = this.photoEditor;
            PaintView eraserView = eraserController.drawingView;
            if (eraserView != null) {
                eraserView.drawingEnabled = true;
                eraserView.erasing = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362228: {
                // Nothing drawn or undone: just leave, otherwise save the image in the background
                EditorViewState viewState = this.photoEditor.viewState;
                if (viewState.getAddedViewsCount() == 0) {
                    if (((Stack) viewState.redoViews).size() == 0) {
                        this.finish();
                        return;
                    }
                }
                // 0 is View.VISIBLE. The progress view is shown while the save runs on
                // saver.executor, off the UI thread.
                this.binding.progressView.setVisibility(0);

                ImageSaver saver = this.imageSaver;
                // The file name is the current time in milliseconds plus ".png", e.g.
                // "1234567890123.png". Two saves in the same millisecond would get the same name.
                StringBuilder sb = new StringBuilder();
                long number = System.currentTimeMillis();
                sb.append(number);
                sb.append(".png");
                SaveCallback saveCallback = new SaveCallback(this, 8);
                // The callback is set before submit so the background task finds it on the saver
                // when it runs.
                saver.callback = saveCallback;
                saver
                        .executor
                        .submit(new BackgroundTask(7, saver, this, sb.toString()));
            }
            return;
            // These two ids behave exactly like the system back key.
            case 2131363014: {
                this.onBackPressed();
            }
            return;
            case 2131363021: {
                this.onBackPressed();
            }
            return;

            // Brush mode shows the brush size and its seek bar. 8 is View.GONE.
            case 2131363029:  {
                this.brushMode = true;
                this.photoEditor.setBrushDrawingMode(true);
                this.binding.sizeText.setText("" + this.brushSize);
                this.binding.brushSeekBar.setVisibility(0);
                this.binding.eraserSeekBar.setVisibility(8);
            }
            return;
            // Eraser mode sets the drawing view flags directly. They are the same two flags
            // onColorSelected sets while brushMode is false.
            case 2131363033: {
                this.brushMode = false;
                PaintController eraserController = this.photoEditor;
                PaintView eraserView = eraserController.drawingView;
                if (eraserView != null) {
                    eraserView.drawingEnabled = true;
                    eraserView.erasing = true;
                }
                this.binding.sizeText.setText("" + this.eraserSize);
                this.binding.brushSeekBar.setVisibility(8);
                this.binding.eraserSeekBar.setVisibility(0);
            }
            return;
            case 2131363043: {
                // Redo: restores the last undone stroke or view
                ViewType viewType;
                CameraController controller = this.photoEditor.cameraController;
                Object redoViews = ((EditorViewState) controller.viewState).redoViews;
                // Guard against an empty stack. Reading index size() - 1 or popping an empty Stack
                // would throw.
                if (((Stack) redoViews).size() > 0) {
                    EditorViewState viewState = (EditorViewState) controller.viewState;
                    Stack redoStack = (Stack) viewState.redoViews;
                    int lastIndex = ((Stack) viewState.redoViews).size() - 1;
                    Object obj = redoStack.get(lastIndex);
                    View view = (View) obj;
                    // A drawing view redoes one stroke per click, moving it from redoShapes back
                    // onto drawnShapes. The handler, when set, pops its own redo stack and re-adds
                    // the drawing view to its added list.
                    if (view instanceof PaintView) {
                        PaintView paintView = (PaintView) view;
                        Stack redoShapes = paintView.redoShapes;
                        if (!redoShapes.empty()) {
                            Stack drawnShapes = paintView.drawnShapes;
                            Object restoredShape = redoShapes.pop();
                            drawnShapes.push(restoredShape);
                            paintView.invalidate();
                        }
                        DrawingChangeListener changeListener = paintView.changeListener;
                        if (changeListener != null) {
                            DrawingStateHandler handler = (DrawingStateHandler) changeListener;
                            EditorViewState handlerState = handler.viewState;
                            // Pop only when non-empty, since Stack.pop throws EmptyStackException.
                            if (((Stack) handlerState.redoViews).size() > 0) {
                                View poppedView = (View) ((Stack) handlerState.redoViews).pop();
                            }
                            List addedViews = (List) handlerState.addedViews;
                            addedViews.add(paintView);
                            if (handler.listener != null) {
                                handlerState.getAddedViewsCount();
                            }
                        }
                        redoShapes.empty();
                        return;
                    } else {
                        // Any other view is the reverse of the undo branch. The same instance is
                        // re-attached to the parent and moved from redoViews back to addedViews.
                        Stack popStack = (Stack) viewState.redoViews;
                        View poppedView = (View) popStack.pop();
                        Object parent = (ViewGroup) controller.parentView;
                        ((ViewGroup) parent).addView(view);
                        EditorViewState addState = (EditorViewState) controller.viewState;
                        List addedViews = (List) addState.addedViews;
                        addedViews.add(view);
                        Object tag = view.getTag();
                        if (tag instanceof ViewType) {
                            if (((EditorListener) controller.listener) != null) {
                                viewType = (ViewType) tag;
                                ((EditorViewState) controller.viewState).getAddedViewsCount();
                            }
                        }
                    }
                }
                Stack remainingRedo = (Stack) ((EditorViewState) controller.viewState).redoViews;
                remainingRedo.size();
            }
            return;
            case 2131363051: {
                // Undo: removes the last drawn stroke or view and keeps it for redo
                ViewType viewType;
                CameraController controller = this.photoEditor.cameraController;
                Object currentState = controller.viewState;
                // An empty addedViews means nothing to undo. This check also keeps the index
                // size() - 1 from becoming -1.
                if (((EditorViewState) currentState).getAddedViewsCount() > 0) {
                    EditorViewState viewState = (EditorViewState) controller.viewState;
                    List addedViews = (List) viewState.addedViews;
                    int lastIndex = viewState.getAddedViewsCount() - 1;
                    Object obj = addedViews.get(lastIndex);
                    View view = (View) obj;
                    // A drawing view undoes only its last stroke per click. drawnShapes and
                    // redoShapes are both stacks, so repeated undo and redo replay strokes in
                    // reverse order.
                    if (view instanceof PaintView) {
                        PaintView paintView = (PaintView) view;
                        Stack drawnShapes = paintView.drawnShapes;
                        if (!drawnShapes.empty()) {
                            Stack redoShapes = paintView.redoShapes;
                            Object removedShape = drawnShapes.pop();
                            redoShapes.push(removedShape);
                            paintView.invalidate();
                        }
                        DrawingChangeListener changeListener = paintView.changeListener;
                        if (changeListener != null) {
                            DrawingStateHandler handler = (DrawingStateHandler) changeListener;
                            EditorViewState handlerState = handler.viewState;
                            if (handlerState.getAddedViewsCount() > 0) {
                                int handlerIndex = handlerState.getAddedViewsCount() - 1;
                                List handlerViews = (List) handlerState.addedViews;
                                Object removed = handlerViews.remove(handlerIndex);
                                View removedView = (View) removed;
                                // The drawing view stays attached to the parent. Only other views
                                // are detached before going on the redo stack.
                                if (!(removedView instanceof PaintView)) {
                                    handler.parentView.removeView(removedView);
                                }
                                Stack handlerRedo = (Stack) handlerState.redoViews;
                                handlerRedo.push(removedView);
                            }
                            if (handler.listener != null) {
                                handlerState.getAddedViewsCount();
                            }
                        }
                        drawnShapes.empty();
                        return;
                    } else {
                        // Other views are detached and pushed on redoViews, so redo can re-add
                        // that same instance.
                        Object removeState = (EditorViewState) controller.viewState;
                        int removeIndex = ((EditorViewState) removeState).getAddedViewsCount() - 1;
                        List removeList = (List) viewState.addedViews;
                        Object removed = removeList.remove(removeIndex);
                        View removedView = (View) removed;
                        Object parent = (ViewGroup) controller.parentView;
                        ((ViewGroup) parent).removeView(view);
                        EditorViewState pushState = (EditorViewState) controller.viewState;
                        Stack redoStack = (Stack) pushState.redoViews;
                        redoStack.push(view);
                        Object tag = view.getTag();
                        if (tag instanceof ViewType) {
                            if (((EditorListener) controller.listener) != null) {
                                viewType = (ViewType) tag;
                                ((EditorViewState) controller.viewState).getAddedViewsCount();
                            }
                        }
                    }
                }
                ((EditorViewState) controller.viewState).getAddedViewsCount();
            }
            return;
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
                .setContentView(this, 2131558471);
        this.imageSaver = new ImageSaver(this);
        setSupportActionBar(this.binding.toolbar);
        this.binding.backButton.setOnClickListener(this);
        this.colorList = new ArrayList();
        this.binding.brushButton.setOnClickListener(this);
        this.binding.eraserButton.setOnClickListener(this);
        this.binding.undoButton.setOnClickListener(this);
        this.binding.redoButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.binding.closeButton.setOnClickListener(this);
        PhotoEditorView editorView = this.binding.photoEditorView;

        EditorBuilder editorBuilder = new EditorBuilder();
        editorBuilder.context = this;
        editorBuilder.parentView = editorView;
        editorBuilder.pinchTextScalable = true;
        PhotoEditorView sourceView = (PhotoEditorView) editorView;
        editorBuilder.sourceImage = sourceView.getSource();
        Object parentObj = editorBuilder.parentView;
        PhotoEditorView parentView = (PhotoEditorView) parentObj;
        // Every later use of drawingView checks for null, so setup goes on even without a drawing
        // view.
        PaintView drawingView = parentView == null ? null : parentView.getDrawingView();
        editorBuilder.drawingView = drawingView;
        Intent intent = this.getIntent();
        // The intent extra overrides the earlier true. A missing extra keeps true.
        editorBuilder.pinchTextScalable = intent.getBooleanExtra("PINCH_TEXT_SCALABLE", true);
        PaintController ce = new PaintController(editorBuilder);
        this.photoEditor = ce;
        CameraController cameraController = ce.cameraController;
        // Both the camera controller and the drawing state handler report back to this activity.
        cameraController.listener = this;
        DrawingStateHandler stateHandler = ce.drawingStateHandler;

        stateHandler.listener = this;
        Resources res = this.getResources();
        int startColor = res.getColor(2131100792);
        PaintController colorController = this.photoEditor;
        PaintView colorView = colorController.drawingView;
        if (colorView != null) {
            ShapeBuilder colorBuilder = colorView.getCurrentShapeBuilder();
            if (colorBuilder != null) {
                colorBuilder.color = startColor;
            }
        }
        this.photoEditor.setBrushDrawingMode(true);
        this.binding.photoEditorView.getSource().setImageBitmap(ExtraKeys.currentImage.preview);

        PaintController brushController = this.photoEditor;
        PaintView brushView = brushController.drawingView;
        if (brushView != null) {
            ShapeBuilder brushBuilder = brushView.getCurrentShapeBuilder();
            float brushWidth = this.brushSize;
            if (brushBuilder != null) {
                brushBuilder.size = brushWidth;
            }
        }
        // Both bars start from the fields, so the label, the bars and the drawing view agree at
        // 10.
        this.binding.brushSeekBar.setProgress(this.brushSize);
        this.binding.eraserSeekBar.setProgress(this.eraserSize);
        PaintController eraserController = this.photoEditor;
        PaintView eraserView = eraserController.drawingView;
        if (eraserView != null) {
            float eraserWidth = this.eraserSize;
            eraserView.setEraserSize(eraserWidth);
        }
        this.binding.sizeText.setText("" + this.brushSize);
        // The second argument tells the listener which bar it serves: 0 for the brush, 1 for the
        // eraser.
        this.binding.brushSeekBar.setOnSeekBarChangeListener(new PaintSeekBarListener(this, 0));
        this.binding.eraserSeekBar.setOnSeekBarChangeListener(new PaintSeekBarListener(this, 1));

        // List order is the position later passed to onColorSelected.
        ArrayList flist = new ArrayList();
        flist.add(new FilterItem("#5d5bfe"));
        flist.add(new FilterItem("#fe547c"));
        flist.add(new FilterItem("#2cdaa6"));
        flist.add(new FilterItem("#f4c82c"));
        flist.add(new FilterItem("#f95ce5"));
        flist.add(new FilterItem("#44f8ff"));
        flist.add(new FilterItem("#fb7272"));
        flist.add(new FilterItem("#759ecc"));
        flist.add(new FilterItem("#a74db1"));
        flist.add(new FilterItem("#23c1aa"));
        flist.add(new FilterItem("#9662eb"));
        flist.add(new FilterItem("#5fb5fe"));
        flist.add(new FilterItem("#a96699"));
        this.colorList = flist;
        // 0 is horizontal orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
        this.binding.colorRecyclerView.setLayoutManager(layoutManager);
        // The palette holds a fixed 13 items here, so RecyclerView can skip re-measuring on item
        // changes.
        this.binding.colorRecyclerView.setHasFixedSize(true);
        Context context = this;
        ArrayList colorItems = this.colorList;
        FilterSelectListener selectListener = this;
        FilterAdapter colorAdapter = new FilterAdapter(context, colorItems, selectListener);
        RecyclerView recyclerView = this.binding.colorRecyclerView;
        recyclerView.setAdapter(colorAdapter);
    }
}
