/*
 * Click handler for one gallery item: it records that item's file on the shared adapter and opens
 * the options dialog. Each option gets a listener built from the same adapter and dialog, so it
 * can dismiss the dialog and act on adapter.imageFile when tapped; share, view, delete and file
 * info all read that field.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;

import java.io.File;

public final class OptionsClickListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final int invertedIndex;

    public OptionsClickListener(SharePagerAdapter adapter, int i) {
        outer = adapter;
        invertedIndex = i;
    }

    @Override
    public void onClick(View v) {
        // This must run before the dialog shows, because the options read imageFile at tap time,
        // not when built; the images entry must be a path String.
        outer.imageFile = new File((String) outer.images.get(invertedIndex));
        Context context = outer.context;
        OptionsDialog dialog = new OptionsDialog(context);
        // The content view must be set before the findViewById calls below, which return null
        // otherwise.
        dialog.setContentView(R.layout.dialog_options);
        ((LinearLayout) dialog.findViewById(R.id.llShare)).setOnClickListener(new ShareFileListener(outer, dialog));
        ((LinearLayout) dialog.findViewById(R.id.llView)).setOnClickListener(new ViewFileListener(outer, dialog));
        ((LinearLayout) dialog.findViewById(R.id.llOpenin)).setOnClickListener(new AppOpenHolder(outer, dialog));
        ((LinearLayout) dialog.findViewById(R.id.llDelete)).setOnClickListener(new DeleteFileListener(outer, dialog));
        ((LinearLayout) dialog.findViewById(R.id.llKind)).setOnClickListener(new DismissAndRunListener(outer, dialog));
        ((LinearLayout) dialog.findViewById(R.id.llCrossMark)).setOnClickListener(new DismissListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.llFileInfo)).setOnClickListener(new FileInfoListener(outer, dialog));
        dialog.show();
    }
}
