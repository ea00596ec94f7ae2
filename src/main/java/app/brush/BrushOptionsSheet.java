/*
 * Bottom sheet for tuning the size, flow and opacity sliders and for switching between a hard and
 * a soft eraser button. onAttach takes both listeners from the host. onCreate reads the starting
 * values and brush from the arguments. onCreateView finds the views, stores them in the binding,
 * wires the sliders and buttons, and then shows the stored state. Slider changes go straight to
 * the host's change listener, while button clicks go through EraserSelectListener, which rewrites
 * the shared fields and calls uncheckBrushButtons, applySliderValues and checkBrushButton. The
 * binding can be used only after onCreateView has assigned it.
 */
package app.brush;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import brushes.BrushType;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import views.ViewFinder;

/**
 * This bottom sheet edits size, flow and opacity and picks between the two erasers. It needs the
 * arguments "size", "flow", "opacity" and "brush" (a BrushType name). The host context must
 * implement both Slider.OnChangeListener and NavigationCallback.
 */
public final class BrushOptionsSheet extends BottomSheetDialogFragment {
    public static final int ID = 0;
    /**
     * Holds the views found in onCreateView: a is the root, c the flow slider, d the hard eraser
     * button, e the soft eraser button, f the horizontal scroll view, g the opacity slider and h
     * the size slider. It is null until onCreateView runs, so it is read through getBinding.
     */
    public android.support.v4.media.c_2 binding;
    /**
     * Set in onAttach from the host context and added to all three sliders, so one listener
     * receives size, flow and opacity changes alike.
     */
    public Slider.OnChangeListener changeListener;
    /**
     * size, flow and opacity hold the current slider values. onCreate fills them from the
     * arguments, and EraserSelectListener overwrites them from the shared brush config.
     * applySliderValues then pushes them to the sliders.
     */
    public float size;
    public float flow;
    public float opacity;
    /**
     * Host callback that EraserSelectListener casts to DrawSignActivity when an eraser button is
     * clicked.
     */
    public NavigationCallback brushListener;
    /**
     * Only a starting value: onCreate replaces it with the "brush" argument, and each eraser click
     * replaces it again.
     */
    public BrushType brush = BrushType.HardEraser;

    /**
     * Returns the binding, or throws Kotlin's uninitialized-property exception when onCreateView
     * has not run yet, so every view access below depends on the view already existing.
     */
    public final android.support.v4.media.c_2 getBinding() {
        android.support.v4.media.c_2 binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Button e selects the soft eraser, button d the hard eraser.
    public final void checkBrushButton() {
        // Ordinal 5 and every ordinal other than 6 check the hard button d; only ordinal 6 checks
        // the soft button e. Nothing is unchecked here, so callers run uncheckBrushButtons first
        // to leave a single button checked.
        switch (this.brush.ordinal()) {
            case 5:
                ((MaterialButton)this.getBinding().d).setChecked(true);
                break;
            case 6:
                ((MaterialButton)this.getBinding().e).setChecked(true);
                break;
            default:
                ((MaterialButton)this.getBinding().d).setChecked(true);
        }

    }

    /**
     * Clears both eraser buttons so the following checkBrushButton call leaves only the newly
     * chosen one checked.
     */
    public final void uncheckBrushButtons() {
        ((MaterialButton)this.getBinding().d).setChecked(false);
        ((MaterialButton)this.getBinding().e).setChecked(false);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Both casts throw ClassCastException during attach if the host lacks either interface,
        // instead of failing later on first use.
        this.changeListener = (Slider.OnChangeListener)context;
        this.brushListener = (NavigationCallback)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getFloat returns 0 for a missing key and the result is boxed, so the null checks
        // below fail only when the fragment has no arguments at all; a missing "size", "flow" or
        // "opacity" quietly becomes 0.
        Bundle arguments = this.getArguments();
        String brushName = null;
        Float sizeArg;
        if (arguments != null) {
            sizeArg = arguments.getFloat("size");
        } else {
            sizeArg = null;
        }

        Intrinsics.checkNotNull(sizeArg);
        this.size = sizeArg;
        Bundle flowArguments = this.getArguments();
        Float flowArg;
        if (flowArguments != null) {
            flowArg = flowArguments.getFloat("flow");
        } else {
            flowArg = null;
        }

        Intrinsics.checkNotNull(flowArg);
        this.flow = flowArg;
        Bundle opacityArguments = this.getArguments();
        Float opacityArg;
        if (opacityArguments != null) {
            opacityArg = opacityArguments.getFloat("opacity");
        } else {
            opacityArg = null;
        }

        Intrinsics.checkNotNull(opacityArg);
        this.opacity = opacityArg;
        // getString returns null for a missing key, so unlike the floats a missing "brush" fails
        // the null check, and a name matching no BrushType constant makes valueOf throw
        // IllegalArgumentException.
        BaseBundle brushArguments = this.getArguments();
        if (brushArguments != null) {
            brushName = brushArguments.getString("brush");
        }

        Intrinsics.checkNotNull(brushName);
        this.brush = BrushType.valueOf(brushName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.sheet_eraser_options, container, false);
        // missingId is moved to each view's ID just before that view is looked up, so when a
        // lookup returns null the exception at the end names the first view not found; for
        // example, a layout without the opacity slider reports opacitySlider.
        int missingId = R.id.dragHandleView;
        // The drag handle is only checked for presence and is not kept in the binding.
        if ((BottomSheetDragHandleView) ViewFinder.findChildViewById(R.id.dragHandleView, view) != null) {
            missingId = R.id.flowSlider;
            Slider flowSlider = (Slider) ViewFinder.findChildViewById(R.id.flowSlider, view);
            if (flowSlider != null) {
                missingId = R.id.eraser_hard_button;
                MaterialButton hardEraserButton = (MaterialButton) ViewFinder.findChildViewById(R.id.eraser_hard_button, view);
                if (hardEraserButton != null) {
                    missingId = R.id.eraser_soft_button;
                    MaterialButton softEraserButton = (MaterialButton) ViewFinder.findChildViewById(R.id.eraser_soft_button, view);
                    if (softEraserButton != null) {
                        missingId = R.id.penIndicator;
                        HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.penIndicator, view);
                        if (scrollView != null) {
                            missingId = R.id.opacitySlider;
                            Slider opacitySlider = (Slider) ViewFinder.findChildViewById(R.id.opacitySlider, view);
                            if (opacitySlider != null) {
                                missingId = R.id.sizeSlider;
                                Slider sizeSlider = (Slider) ViewFinder.findChildViewById(R.id.sizeSlider, view);
                                if (sizeSlider != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws.
                                    LinearLayout layout = (LinearLayout) view;
                                    android.support.v4.media.c_2 newBinding = new android.support.v4.media.c_2();
                                    newBinding.a = layout;
                                    newBinding.c = flowSlider;
                                    newBinding.d = hardEraserButton;
                                    newBinding.e = softEraserButton;
                                    newBinding.f = scrollView;
                                    newBinding.g = opacitySlider;
                                    newBinding.h = sizeSlider;
                                    this.binding = newBinding;
                                    ((Slider)this.getBinding().h).setTag("size");
                                    ((Slider)this.getBinding().g).setTag("opacity");
                                    ((Slider)this.getBinding().c).setTag("flow");
                                    ((Slider)this.getBinding().h).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(27));
                                    ((Slider)this.getBinding().c).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(28));
                                    ((Slider)this.getBinding().g).setLabelFormatter(new com.applovin.exoplayer2.e.h.j_2(29));
                                    Slider sizeBase = (Slider) this.getBinding().h;
                                    // changeListener is null only when onAttach has not run; the
                                    // same check repeats for each slider.
                                    Slider.OnChangeListener sizeListener = this.changeListener;
                                    if (sizeListener == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                        throw null;
                                    }
                                    sizeBase.addOnChangeListener(sizeListener);
                                    Slider opacityBase = (Slider) this.getBinding().g;
                                    Slider.OnChangeListener opacityListener = this.changeListener;
                                    if (opacityListener == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                        throw null;
                                    }
                                    opacityBase.addOnChangeListener(opacityListener);
                                    Slider flowBase = (Slider) this.getBinding().c;
                                    Slider.OnChangeListener flowListener = this.changeListener;
                                    if (flowListener == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("onChangeListener");
                                        throw null;
                                    }
                                    flowBase.addOnChangeListener(flowListener);
                                    ((MaterialButton)this.getBinding().e).setOnClickListener(new EraserSelectListener(this, 0));
                                    ((MaterialButton)this.getBinding().d).setOnClickListener(new EraserSelectListener(this, 1));
                                    // Clears both buttons, then checks the one that matches the
                                    // brush read from the arguments.
                                    this.uncheckBrushButtons();
                                    this.checkBrushButton();
                                    // Runs after the listeners are attached; a Material slider
                                    // reports programmatic value changes to its listeners with
                                    // fromUser false, so the host also sees these starting values.
                                    this.applySliderValues();
                                    LinearLayout root = (LinearLayout) this.getBinding().a;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A Material slider rejects a value outside its range or off its step size, so the arguments
     * and the shared config must fit the slider settings in the layout.
     */
    public final void applySliderValues() {
        ((Slider)this.getBinding().h).setValue(this.size);
        ((Slider)this.getBinding().c).setValue(this.flow);
        ((Slider)this.getBinding().g).setValue(this.opacity);
    }
}
