/*
 * Bottom sheet with one seek bar that adjusts a sticker's width or height, switched by two
 * buttons. The mode field records which one is active: 1 for width and 2 for height.
 * WidthSelectListener and HeightSelectListener set it, and onResume uses it to restore the button
 * highlight. Seek bar changes go to a SeekBarDispatcher.
 */
package app.mellafen.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.storage.AppDatabaseProvider;
import app.support.SeekBarDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;

public class SizeSheet extends BottomSheetDialogFragment {

    public SeekBar seekBar;
    public ImageView widthButton;
    public ImageView heightButton;
    public TextView sizeValue;
    public Context context;
    public MellaFen_Activity activity;
    public TextView sizeLabel;
    /**
     * Starts in width mode, matching the width button selected in onCreateView.
     */
    public int mode = 1;

    @Override
    public final void onAttach(Context context) {
        // context is stored before super.onAttach. The cast below throws unless the host is
        // MellaFen_Activity.
        this.context = context;
        super.onAttach(context);
        this.activity = (MellaFen_Activity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_sticker_size_adjust, viewGroup, false);
        this.seekBar = (SeekBar) viewInflate.findViewById(R.id.seekBarSlide);
        this.widthButton = (ImageView) viewInflate.findViewById(R.id.widthButton);
        this.heightButton = (ImageView) viewInflate.findViewById(R.id.heightButton);
        this.sizeValue = (TextView) viewInflate.findViewById(R.id.sizeValue);
        this.sizeLabel = (TextView) viewInflate.findViewById(R.id.sizeLabel);
        // The saved width is restored against the layout's own maximum; setMax to the screen size
        // happens only when a mode button is clicked.
        int iKeep = AppDatabaseProvider.getIntPref(this.context, 200, getString(R.string.signature_sticker_width));
        this.seekBar.setProgress(iKeep);
        // Width is the default, so the height button is left unselected.
        this.widthButton.setSelected(true);
        this.widthButton.setOnClickListener(new WidthSelectListener(this));
        this.heightButton.setOnClickListener(new HeightSelectListener(this));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 2));
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A mode other than 1 or 2 leaves both buttons as they are.
        if (this.mode == 1) {
            this.widthButton.setSelected(true);
            this.heightButton.setSelected(false);
        }
        if (this.mode == 2) {
            this.heightButton.setSelected(true);
            this.widthButton.setSelected(false);
        }
    }
}
