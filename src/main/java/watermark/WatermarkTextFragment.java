/*
 * Bottom sheet for picking a Text or Image watermark and editing its text. onAttach stores the
 * host as the WatermarkTypeListener, and onCreate reads the "type" and "text" arguments.
 * onCreateView then inflates the binding, restores those values and wires the radios and icon to
 * WatermarkClickListener. Each radio click reports its type along with the current input text.
 */
package watermark;

import com.dranoren.digitalsignaturemaker.R;
import app.binding.AbstractRadioOptionBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.MultiTextWatcher;

public final class WatermarkTextFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_TYPE;
    /**
     * Only the values "Text" and "Image" preselect a radio; any other value, or null, leaves both
     * unchecked.
     */
    public String watermarkType;
    public String watermarkText;
    public WatermarkTypeListener watermarkTypeListener;
    public AbstractRadioOptionBinding binding;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Valid only after onCreateView has stored the binding; earlier calls throw
     * UninitializedPropertyAccessException.
     */
    public final AbstractRadioOptionBinding getBinding() {
        AbstractRadioOptionBinding abstractRadioOptionBinding = this.binding;
        if (abstractRadioOptionBinding != null) {
            return abstractRadioOptionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement WatermarkTypeListener, or this cast throws
        // ClassCastException.
        this.watermarkTypeListener = (WatermarkTypeListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        // Without arguments both fields stay null, so no radio is checked and the input field
        // starts empty.
        if (bundle2 != null) {
            this.watermarkType = bundle2.getString("type");
            this.watermarkText = bundle2.getString("text");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater inflater = this.getLayoutInflater();
        int state = AbstractRadioOptionBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = databinding.LayoutBindingInflater.binderMapper;
        AbstractRadioOptionBinding inflated = (AbstractRadioOptionBinding) databinding.LayoutBindingInflater.inflate(inflater, R.layout.fragment_watermark_type_popup, viewGroup, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // Stored before any getBinding call below, which would otherwise throw.
        this.binding = inflated;
        String string = this.watermarkType;
        // "Text" checks the second radio and "Image" the first, the same pairing as the action
        // codes wired below.
        if (Intrinsics.areEqual(string, "Text")) {
            this.getBinding().secondRadio.setChecked(true);
        } else if (Intrinsics.areEqual(string, "Image")) {
            this.getBinding().firstRadio.setChecked(true);
        }
        this.getBinding().inputField.setText(this.watermarkText);
        TextView textView = this.getBinding().inputField;
        Intrinsics.checkNotNullExpressionValue(textView, "watermarkTextView");
        textView.addTextChangedListener(new MultiTextWatcher(this, 3));
        // Action 0 reports Text, 1 reports Image and 2 dismisses the sheet; see
        // WatermarkClickListener.
        this.getBinding().secondRadio.setOnClickListener(new WatermarkClickListener(this, 0));
        this.getBinding().firstRadio.setOnClickListener(new WatermarkClickListener(this, 1));
        this.getBinding().iconView.setOnClickListener(new WatermarkClickListener(this, 2));
        View view = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
