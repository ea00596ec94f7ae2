/*
 * Bottom sheet for picking signature colors. It shows a horizontal list of recent colors and an
 * opacity ColorView. When opened with showGradient, it also shows a gradient-type spinner and a
 * gradient list in place of the solid label. The flag travels from newInstance through the
 * fragment arguments into onCreate, and onViewCreated uses it to decide which controls are
 * visible. The lists found in onViewCreated get their layout managers in onActivityCreated, which
 * runs afterwards.
 */
package app.mellafen.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colorpicker.ColorChangeListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.listeners2.SignatureListAdapter;
import app.network.MultiDispatcher;
import app.scan.SignatureImageUtils;
import app.handlers.TypedDelegate;
import app.ui.listeners.SpinnerSelectListener;

import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class SignatureStyleSheet extends BottomSheetDialogFragment {

    /**
     * Set from the attached context; SheetApplyListener calls it when Apply is pressed.
     */
    public ColorChangeListener colorChangeListener;
    public Context context;
    public RecyclerView colorList;
    public RecyclerView gradientList;
    public TextView solidLabel;
    public Spinner gradientSpinner;
    /**
     * False unless the arguments say otherwise, so a sheet created without newInstance shows the
     * solid-color layout.
     */
    public boolean showGradient;
    // The gradient kind picked in gradientSpinner: 0 linear, 1 radial, 2 sweep (signature_styles_2).
    public int gradientType;
    public TextView label;
    public ColorView colorView;

    /**
     * Putting the flag in the arguments lets showGradient survive fragment re-creation, because
     * arguments are restored with the fragment.
     */
    public static SignatureStyleSheet newInstance(boolean showGradient) {
        SignatureStyleSheet sheet = new SignatureStyleSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showGradient", showGradient);
        sheet.setArguments(bundle);
        return sheet;
    }

    // Fills the color list with the recent colors, newest first.
    public final void showRecentColors() {
        // Reverses recentColors so the last added color comes first; for example, [red, green,
        // blue] becomes [blue, green, red].
        int size = SignatureImageUtils.recentColors.size();
        int[] iArr = new int[size];
        for (int i = 0; i < SignatureImageUtils.recentColors.size(); i++) {
            ArrayList<Integer> arrayList = SignatureImageUtils.recentColors;
            iArr[i] = arrayList.get((arrayList.size() - 1) - i).intValue();
        }
        // A new adapter is built on each call and replaces the list's previous one, so calling
        // this again refreshes the list.
        SignatureListAdapter publicAdapterSignatureList = new SignatureListAdapter(new MultiDispatcher(this, 23), iArr, size > 1 ? 0 : -1, 0);
        this.colorList.setAdapter(publicAdapterSignatureList);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getActivity();
        // Both lists scroll horizontally; this relies on onViewCreated having already found them.
        this.gradientList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        getActivity();
        this.colorList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host implements ColorChangeListener.
        this.colorChangeListener = (ColorChangeListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.showGradient = getArguments().getBoolean("showGradient");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_signature_style_sheet, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.gradientList = (RecyclerView) view.findViewById(R.id.gradientList);
        this.label = (TextView) view.findViewById(R.id.opacityValue);
        this.colorList = (RecyclerView) view.findViewById(R.id.colorList);
        MaterialButton buttonCancelStyle = (MaterialButton) view.findViewById(R.id.buttonCancelStyle);
        MaterialButton buttonApply = (MaterialButton) view.findViewById(R.id.buttonApply);
        this.solidLabel = (TextView) view.findViewById(R.id.solidLabel);
        this.gradientSpinner = (Spinner) view.findViewById(R.id.gradientSpinner);
        
        // Spinner entries come from signature_styles_2, shown with layout_toolbar_options and the
        // platform dropdown row layout.
        ArrayAdapter<CharSequence> adapterArrayAdapterCreateFromResource = ArrayAdapter.createFromResource(this.context, R.array.signature_styles_2, R.layout.layout_toolbar_options);
        adapterArrayAdapterCreateFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.gradientSpinner.setAdapter(adapterArrayAdapterCreateFromResource);
        this.gradientSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 4));
        
        buttonApply.setOnClickListener(new SheetApplyListener(this));
        ColorView imageViewOpacity = (ColorView) view.findViewById(R.id.imageViewOpacity);
        this.colorView = imageViewOpacity;
        imageViewOpacity.setColorViewListener(new TypedDelegate(this, 29));
        buttonCancelStyle.setOnClickListener(new SheetCloseListener(this));
        getResources().getIntArray(R.array.colors_small_palette);
        // This fills colorList now, while its layout manager is only set later in
        // onActivityCreated.
        showRecentColors();
        
        // Gradient mode hides the solid label (8 is GONE) and shows the spinner and gradient list
        // (0 is VISIBLE); solid mode does the reverse.
        if (this.showGradient) {
            this.solidLabel.setVisibility(8);
            this.gradientSpinner.setVisibility(0);
            this.gradientList.setVisibility(0);
        } else {
            this.solidLabel.setVisibility(0);
            this.gradientSpinner.setVisibility(8);
            this.gradientList.setVisibility(8);
        }
    }
}
