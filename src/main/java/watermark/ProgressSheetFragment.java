/*
 * Bottom sheet with a titled SeekBar whose range and start value come from fragment arguments and
 * whose changes go to the hosting context. The lifecycle runs onAttach, then onCreate, then
 * onCreateView. So the listener and the arguments are both set before the view is built from them.
 */
package watermark;

import com.dranoren.digitalsignaturemaker.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners2.SwitchClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ProgressSheetFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE;

    /**
     * The defaults 1, 100 and 10 apply only when no arguments bundle is given.
     */
    public int minProgress = 1;

    public int maxProgress = 100;

    public int currentProgress = 10;
    public String title;
    public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_watermark_progress_popup, container, false);
        ((TextView) inflate.findViewById(R.id.watermark_popup_title)).setText(this.title);
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.watermark_popup_seekbar);
        // SeekBar.setMin exists only from API 26, so on older devices the minimum stays at 0 and
        // minProgress is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            seekBar.setMin(this.minProgress);
        }
        seekBar.setMax(this.maxProgress);
        seekBar.setProgress(this.currentProgress);
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = this.onSeekBarChangeListener;
        if (onSeekBarChangeListener == null) {
            // Throws if onAttach did not store a listener.
            Intrinsics.throwUninitializedPropertyAccessException("onSeekBarChangeListener");
            throw null;
        }
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        ((ImageView) inflate.findViewById(R.id.watermark_popup_close)).setOnClickListener(new SwitchClickListener(this, 7));
        return inflate;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement
        // OnSeekBarChangeListener.
        this.onSeekBarChangeListener = (SeekBar.OnSeekBarChangeListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When a bundle is present, a missing key yields 0 from getInt; for example, a bundle
        // without "maxProgress" gives a maximum of 0.
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.minProgress = arguments.getInt("minProgress");
            this.maxProgress = arguments.getInt("maxProgress");
            this.currentProgress = arguments.getInt("currentProgress");
        }
    }
}
