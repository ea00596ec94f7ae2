/*
 * Routes a row click by kind. Kind 0 opens PageSliderActivity for the PageAdapter's document,
 * starting at the captured position. Any other kind stores the FileListAdapter's files entry at
 * that position in the static AppUtils.DATE_FORMAT, dismisses the adapter's OptionsDialog, and
 * then asks the SignatureSheetHost callback, if one is set, to insert a stamp.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import java.text.SimpleDateFormat;

import app.ads.AppUtils;
import app.filebrowser.FileListAdapter;
import editorhost.SignatureSheetHost;
import app.dialog.OptionsDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PageClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    public PageClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageAdapter adapter = (PageAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intent intent = new Intent(adapter.activity, PageSliderActivity.class);
                // The long document ID is narrowed to int for the extra.
                intent.putExtra("key_document_id", (int) adapter.documentId);
                intent.putExtra("key_page_number", this.position);
                adapter.activity.startActivity(intent);
                return;
            default:
                FileListAdapter adapter2 = (FileListAdapter) this.target;
                AppUtils.DATE_FORMAT = (SimpleDateFormat) adapter2.files.get(this.position);
                ((OptionsDialog) adapter2.extra).dismiss();
                SignatureSheetHost callback = (SignatureSheetHost) adapter2.callback;
                // With a null callback the dialog still closes, but no stamp is inserted.
                if (callback != null) {
                    callback.insertStamp();
                    return;
                }
                return;
        }
    }
}
