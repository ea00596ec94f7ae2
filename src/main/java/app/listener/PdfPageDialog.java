/*
 * Shows a PDF from a URI argument in a viewer and lets the user confirm one page. onAttach keeps
 * the host as a PageSelectedListener. onCreateDialog configures the PDFView and wires the confirm
 * button to PageSelectListener, which reads pdfView.currentPage and reports it to the host. The
 * host must implement PageSelectedListener, and the URI must be stored under pdf_uri_key in the
 * arguments before the dialog is created.
 */
package app.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.pdf.touch.ViewerConfigurator;
import androidx.fragment.app.DialogFragment;
import app.support.MultiPurposeHolder;
import app.support.ResultDispatcher;
import handlers.CancelClickListener;
import pdf.selection.FitPolicy;
import app.pdf.scroll.ScrollHandleView;

// Dialog for selecting a page of a PDF
public class PdfPageDialog extends DialogFragment {

    /**
     * The viewer opens at page 0, the first page.
     */
    public static final int defaultPage = 0;
    public PDFView pdfView;
    public Context context;
    public Uri pdfUri;
    public Button confirmButton;

    public PageSelectedListener listener;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        try {
            // The cast runs at attach time, so a host without the interface fails as soon as the
            // dialog attaches, not when a page is confirmed.
            listener = (PageSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnPageSelectedListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.pdfUri = arguments.getParcelable("pdf_uri_key");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Without a URI, whether from missing arguments or a missing key, the dialog dismisses
        // itself. It still returns an empty builder dialog, because onCreateDialog must return a
        // Dialog.
        if (this.pdfUri == null) {
            dismiss();
            return builder.create();
        }
        View inflate = getActivity().getLayoutInflater().inflate(2131558648, null);
        confirmButton = inflate.findViewById(R.id.confirm_button);
        pdfView = inflate.findViewById(R.id.pdfView);
        TextView textView = inflate.findViewById(R.id.page_text_view);
        ViewerConfigurator configurator = pdfView.fromUri(this.pdfUri);
        configurator.defaultPage = defaultPage;
        configurator.pageChangeListener = new MultiPurposeHolder(this, textView, 14);
        configurator.loadCompleteListener = new ResultDispatcher(14, this, textView);
        configurator.scrollHandle = new ScrollHandleView(context);
        configurator.pageFitPolicy = FitPolicy.HEIGHT;
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.pageSnap = true;
        configurator.load();
        // The listener keeps this dialog, not the page number, so it reads pdfView at click time
        // and gets the page shown when the button is pressed.
        confirmButton.setOnClickListener(new PageSelectListener(this));
        builder.setView(inflate).setTitle("Select PDF Page").setNegativeButton("Cancel", new CancelClickListener(this, 9));
        return builder.create();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
