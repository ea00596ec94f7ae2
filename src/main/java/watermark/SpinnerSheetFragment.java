/*
 * Bottom sheet holding a Spinner, inflated through data binding, with a close icon. The initial
 * selection comes from the "param1" argument. onAttach casts the host context to
 * OnItemSelectedListener, and item selections go to it. The lifecycle runs onAttach, then
 * onCreate, then onCreateView, so both values are set before the view is built.
 */
package watermark;

import com.dranoren.digitalsignaturemaker.R;
import kotlin.jvm.internal.Intrinsics;

import app.binding.AbstractSpinnerBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import app.listeners2.SwitchClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SpinnerSheetFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    /**
     * Assigned in onCreateView; the null checks there guard each later read of this field.
     */
    public AbstractSpinnerBinding view;

    /**
     * The default position 9 applies only when no arguments bundle is supplied.
     */
    public int selectedPosition = 9;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int state = AbstractSpinnerBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = databinding.LayoutBindingInflater.binderMapper;
        // Inflates with the fragment's own getLayoutInflater() rather than the inflater parameter,
        // which is only null-checked.
        AbstractSpinnerBinding o = (AbstractSpinnerBinding) databinding.LayoutBindingInflater.inflate(layoutInflater, R.layout.fragment_watermark_postion_popup, container, null);
        Intrinsics.checkNotNullExpressionValue(o, "inflate(...)");
        this.view = o;
        SwitchClickListener switchClickListener = new SwitchClickListener(this, 8);
        o.imageView.setOnClickListener(switchClickListener);
        AbstractSpinnerBinding abstractSpinnerBinding2 = this.view;
        if (abstractSpinnerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The stored position is applied before the selection listener is attached.
        abstractSpinnerBinding2.spinner.setSelection(this.selectedPosition);
        AbstractSpinnerBinding abstractSpinnerBinding3 = this.view;
        if (abstractSpinnerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        AdapterView.OnItemSelectedListener onItemSelectedListener = this.onItemSelectedListener;
        if (onItemSelectedListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemSelectedListener");
            throw null;
        }
        // From here on, item selections reach the host through the listener stored in onAttach.
        abstractSpinnerBinding3.spinner.setOnItemSelectedListener(onItemSelectedListener);
        AbstractSpinnerBinding abstractSpinnerBinding4 = this.view;
        if (abstractSpinnerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View root = abstractSpinnerBinding4.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The binding's root view becomes the sheet's content.
        return root;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement OnItemSelectedListener, or this cast throws
        // ClassCastException.
        this.onItemSelectedListener = (AdapterView.OnItemSelectedListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A bundle without "param1" makes getInt return 0, which selects the first item.
            this.selectedPosition = arguments.getInt("param1");
        }
    }
}
