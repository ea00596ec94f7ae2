/*
 * Shows a bottom sheet with five brush-type buttons and size, flow and opacity sliders, and keeps
 * the chosen brush and the three values in fields. onAttach takes the host as both the slider
 * change listener and the brush listener. onCreate loads the starting values from the fragment
 * arguments, and onCreateView binds the views, gives each button a BrushClickListener, adds the
 * host listener to each slider and pushes the values onto the sliders. After a brush tap,
 * readSettingsFromShared copies the values from the static PdfRenderer2.currentConfig and
 * updateSliders shows them. Every view access goes through getBinding, so these calls only work
 * after onCreateView.
 */
package app.brush;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import bindings.ImageLoader;
import brushes.BrushType;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import brushsettings.BrushConfig;
import render.PdfRenderer2;
import views.ViewFinder;

/**
 * A bottom sheet for picking the brush type and adjusting size, flow and opacity. The hosting
 * context must implement both Slider.OnChangeListener and NavigationCallback.
 */
public final class BrushSettingsSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;
    /**
     * Current flow value: it comes first from the "flow" argument and later from
     * PdfRenderer2.currentConfig; size and opacity follow the same path.
     */
    public float flow;
    /**
     * The host context, cast in onAttach; this same object is added as the listener of all three
     * sliders.
     */
    public Slider.OnChangeListener changeListener;
    /**
     * Also the host context; BrushClickListener casts it further to DrawSignActivity.
     */
    public NavigationCallback brushListener;
    /**
     * Holder for the inflated views, null until onCreateView assigns it.
     */
    public ImageLoader binding;
    /**
     * Starts as Pen, is replaced by the "brush" argument in onCreate, and changes again on each
     * brush tap.
     */
    public BrushType brush = BrushType.Pen;
    public float size;
    public float opacity;

    /**
     * Returns the view holder, or throws UninitializedPropertyAccessException when called before
     * onCreateView, for example from updateSliders on a sheet whose view was never created.
     */
    public final ImageLoader getBinding() {
        ImageLoader imageLoader = this.binding;
        if (imageLoader != null) {
            return imageLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void selectBrushButton() {
        // Maps the brush's ordinal to a button: 0 checks pencilButton, 1 penButton, 2
        // calligraphyButton, 3 airBrushButton, 4 markerButton, and any other ordinal penButton. It
        // only checks a button, so callers run clearBrushSelection first to unset the previous
        // one.
        int ordinal = this.brush.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            ((MaterialButton) getBinding().penButton).setChecked(true);
                        } else {
                            ((MaterialButton) getBinding().markerButton).setChecked(true);
                        }
                    } else {
                        ((MaterialButton) getBinding().airBrushButton).setChecked(true);
                    }
                } else {
                    ((MaterialButton) getBinding().calligraphyButton).setChecked(true);
                }
            } else {
                ((MaterialButton) getBinding().penButton).setChecked(true);
            }
        } else {
            ((MaterialButton) getBinding().pencilButton).setChecked(true);
        }
    }

    /**
     * Unchecks all five buttons; it is paired with selectBrushButton in onCreateView and in every
     * BrushClickListener branch.
     */
    public final void clearBrushSelection() {
        ((MaterialButton) getBinding().penButton).setChecked(false);
        ((MaterialButton) getBinding().pencilButton).setChecked(false);
        ((MaterialButton) getBinding().airBrushButton).setChecked(false);
        ((MaterialButton) getBinding().markerButton).setChecked(false);
        ((MaterialButton) getBinding().calligraphyButton).setChecked(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host does not implement both
        // Slider.OnChangeListener and NavigationCallback, so the sheet can only attach to a
        // context that implements both.
        this.changeListener = (Slider.OnChangeListener) context;
        this.brushListener = (NavigationCallback) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        Float valueOf;
        super.onCreate(bundle);
        // The four values are read in sequence, and each checkNotNull throws NullPointerException
        // when the fragment has no arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getFloat returns 0 for a missing key, so a missing size, flow or opacity
            // quietly becomes 0 rather than failing.
            valueOf = Float.valueOf(arguments.getFloat("size"));
        } else {
            valueOf = null;
        }
        Intrinsics.checkNotNull(valueOf);
        this.size = valueOf.floatValue();
        Bundle arguments2 = getArguments();
        Float flowValue = arguments2 != null ? Float.valueOf(arguments2.getFloat("flow")) : null;
        Intrinsics.checkNotNull(flowValue);
        this.flow = flowValue.floatValue();
        Bundle arguments3 = getArguments();
        Float opacityValue = arguments3 != null ? Float.valueOf(arguments3.getFloat("opacity")) : null;
        Intrinsics.checkNotNull(opacityValue);
        this.opacity = opacityValue.floatValue();
        BaseBundle arguments4 = getArguments();
        // A missing "brush" key gives null and fails at checkNotNull; a string that names no
        // BrushType constant makes valueOf throw IllegalArgumentException.
        String string = arguments4 != null ? arguments4.getString("brush") : null;
        Intrinsics.checkNotNull(string);
        this.brush = BrushType.valueOf(string);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with the fragment's own inflater and is not attached to the
        // container here.
        View inflate = getLayoutInflater().inflate(R.layout.pen_settings_sheet, viewGroup, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names that view. For example, a layout without opacitySlider fails
        // with the resource name of R.id.opacitySlider.
        int i = R.id.dragHandleView;
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) ViewFinder.findChildViewById(R.id.dragHandleView, inflate);
        if (bottomSheetDragHandleView != null) {
            i = R.id.flowSlider;
            Slider slider = (Slider) ViewFinder.findChildViewById(R.id.flowSlider, inflate);
            if (slider != null) {
                i = R.id.airBrushButton;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(R.id.airBrushButton, inflate);
                if (materialButton != null) {
                    i = R.id.calligraphyButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(R.id.calligraphyButton, inflate);
                    if (materialButton2 != null) {
                        i = R.id.markerButton;
                        MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildViewById(R.id.markerButton, inflate);
                        if (materialButton3 != null) {
                            i = R.id.penButton;
                            MaterialButton materialButton4 = (MaterialButton) ViewFinder.findChildViewById(R.id.penButton, inflate);
                            if (materialButton4 != null) {
                                i = R.id.pencilButton;
                                MaterialButton materialButton5 = (MaterialButton) ViewFinder.findChildViewById(R.id.pencilButton, inflate);
                                if (materialButton5 != null) {
                                    i = R.id.scrollView;
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.scrollView, inflate);
                                    if (horizontalScrollView != null) {
                                        i = R.id.opacitySlider;
                                        Slider slider2 = (Slider) ViewFinder.findChildViewById(R.id.opacitySlider, inflate);
                                        if (slider2 != null) {
                                            i = R.id.sizeSlider;
                                            Slider slider3 = (Slider) ViewFinder.findChildViewById(R.id.sizeSlider, inflate);
                                            if (slider3 != null) {
                                                // At this point all ten child views were found, so
                                                // the holder is built with the root cast to
                                                // LinearLayout, which is returned at the end. The
                                                // tags set next label each slider with its value
                                                // name, because one shared listener receives changes
                                                // from all three sliders.
                                                this.binding = new ImageLoader((LinearLayout) inflate, bottomSheetDragHandleView, slider, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, horizontalScrollView, slider2, slider3);
                                                ((Slider) getBinding().sizeSlider).setTag("size");
                                                ((Slider) getBinding().opacitySlider).setTag("opacity");
                                                ((Slider) getBinding().flowSlider).setTag("flow");
                                                // Clears the buttons and then checks the one for the
                                                // brush read in onCreate, so the sheet opens with
                                                // that brush's button checked.
                                                clearBrushSelection();
                                                selectBrushButton();
                                                ((Slider) getBinding().sizeSlider).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(24));
                                                ((Slider) getBinding().flowSlider).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(25));
                                                ((Slider) getBinding().opacitySlider).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(26));
                                                ((MaterialButton) getBinding().penButton).setOnClickListener(new BrushClickListener(this, 0));
                                                ((MaterialButton) getBinding().pencilButton).setOnClickListener(new BrushClickListener(this, 1));
                                                ((MaterialButton) getBinding().markerButton).setOnClickListener(new BrushClickListener(this, 2));
                                                ((MaterialButton) getBinding().calligraphyButton).setOnClickListener(new BrushClickListener(this, 3));
                                                ((MaterialButton) getBinding().airBrushButton).setOnClickListener(new BrushClickListener(this, 4));
                                                // The same host listener is added to size, opacity
                                                // and flow, and each check throws if onAttach has
                                                // not run.
                                                Slider.OnChangeListener sizeListener = this.changeListener;
                                                if (sizeListener == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                                    throw null;
                                                }
                                                ((Slider) getBinding().sizeSlider).addOnChangeListener(sizeListener);
                                                Slider.OnChangeListener opacityListener = this.changeListener;
                                                if (opacityListener == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                                    throw null;
                                                }
                                                ((Slider) getBinding().opacitySlider).addOnChangeListener(opacityListener);
                                                Slider.OnChangeListener flowListener = this.changeListener;
                                                if (flowListener == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                                    throw null;
                                                }
                                                ((Slider) getBinding().flowSlider).addOnChangeListener(flowListener);
                                                // Places the size, flow and opacity read in onCreate
                                                // onto the sliders. This runs after the listeners
                                                // are added, so any change event Slider raises for
                                                // these calls reaches the host.
                                                updateSliders();
                                                LinearLayout rootLayout = (LinearLayout) getBinding().rootLayout;
                                                return rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Copies only the three values from the static PdfRenderer2.currentConfig, which
     * BrushLongClickListener sets before showing the sheet; the brush field is left unchanged.
     */
    public final void readSettingsFromShared() {
        BrushConfig brushConfig = PdfRenderer2.currentConfig;
        this.size = brushConfig.size;
        this.flow = brushConfig.flow;
        this.opacity = brushConfig.opacity;
    }

    /**
     * Pushes the three fields onto the sliders in size, flow, opacity order. It needs the view, so
     * before onCreateView it throws through getBinding.
     */
    public final void updateSliders() {
        ((Slider) getBinding().sizeSlider).setValue(this.size);
        ((Slider) getBinding().flowSlider).setValue(this.flow);
        ((Slider) getBinding().opacitySlider).setValue(this.opacity);
    }
}
