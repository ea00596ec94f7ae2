/*
 * Turns clicks on the split-PDF screen into one of six behaviours, chosen by the integer passed at
 * construction; the mode, URI, ranges and views are read from the activity at click time. Actions
 * 0 and 1 only post a choice into the activity's SplitViewModel. Actions 2 and 4 build a
 * page-range string and pass it, with the activity's pdfUri, to ActionDispatcher.splitPdfByRanges.
 * When that call returns a non-empty list, the same steps show a count message and fill the
 * RecyclerView held in binding.loadingAnimation with a PdfPagesAdapter over the results. Action 3
 * starts a document picker, and every other value opens the viewer on the current PDF.
 */
package app.split;

import app.checks.NullChecks;

import snackbar.SnackbarHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SplitPdfBinding;
import com.itextpdf.text.pdf.PdfReader;
import app.failure.ActionDispatcher;
import app.pdf.handlers.PdfPagesAdapter;
import app.split.summary.LabelView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.split.ExtractAction;
import app.model.PageRange;
import app.split.RangeOption;
import app.split.SplitMode;

import collections.CollectionUtils;
import collections.ListUtils;

/**
 * One instance is made per clickable control, and the stored integer, not the clicked view,
 * decides what happens. The view argument of onClick is never read.
 */
public final class SplitClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 and 1 post view-model choices, 2 runs the split for the
     * current mode, 3 picks a file, 4 splits by typed ranges, and any other value, negatives
     * included, opens the viewer.
     */
    public final int action;
    /**
     * Every click reads splitMode, extractMode, rangeType, pageRanges, pdfUri, binding and
     * actionDispatcher from this activity afresh, so changes made after construction are seen.
     */
    public final SplitPdfPagesActivity activity;

    /**
     * The integer is stored without a range check, so an unknown value falls through to the
     * default viewer branch rather than failing.
     */
    public SplitClickListener(SplitPdfPagesActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplitPdfPagesActivity activity = this.activity;
        int which = this.action;
        // Nearly every path ends in return. The ExtractAllPages post in case 0 uses break instead,
        // which leaves the switch and reaches the end of the method, with the same effect.
        switch (which) {
            case 0: {
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // A splitMode ordinal of 0 is handled as the range screen and 1 as the extract
                // screen. Any other ordinal makes this click do nothing.
                int ordinal = activity.splitMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // splitViewModel must be assigned before a click reaches here. When it is
                        // null, the helper is given the field name and the following throw stops
                        // the click.
                        SplitViewModel splitViewModel = activity.splitViewModel;
                        if (splitViewModel == null) {
                            NullChecks.throwUninitializedPropertyAccessException("splitViewModel");
                            throw null;
                        }
                        ExtractAction extractAction = ExtractAction.ExtractAllPages;
                        // The value is posted only when the view model's own modeState agrees with
                        // the activity's splitMode, so a mismatch drops the click silently.
                        // postValue hands the value to observers on the main thread later, not
                        // during this call.
                        if (splitViewModel.modeState.getValue() == SplitMode.ExtractMode) {
                            splitViewModel.extractActionState.postValue(extractAction);
                            break;
                        }
                    }
                } else {
                    SplitViewModel splitViewModel = activity.splitViewModel;
                    if (splitViewModel == null) {
                        NullChecks.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    RangeOption rangeOption = RangeOption.CustomRange;
                    // Same guard on the range screen: CustomRange reaches rangeActionState only
                    // while modeState holds RangeMode.
                    if (splitViewModel.modeState.getValue() == SplitMode.RangeMode) {
                        splitViewModel.rangeActionState.postValue(rangeOption);
                        return;
                    }
                    return;
                }
                return;
            }
            // Mirrors case 0 with the other option of each screen, SelectPages for extract mode
            // and FixedRange for range mode, under the same modeState guards.
            case 1: {
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                int ordinal = activity.splitMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        SplitViewModel splitViewModel = activity.splitViewModel;
                        if (splitViewModel == null) {
                            NullChecks.throwUninitializedPropertyAccessException("splitViewModel");
                            throw null;
                        }
                        ExtractAction extractAction = ExtractAction.SelectPages;
                        if (splitViewModel.modeState.getValue() == SplitMode.ExtractMode) {
                            splitViewModel.extractActionState.postValue(extractAction);
                            return;
                        }
                        return;
                    }
                    return;
                }
                SplitViewModel splitViewModel = activity.splitViewModel;
                if (splitViewModel == null) {
                    NullChecks.throwUninitializedPropertyAccessException("splitViewModel");
                    throw null;
                }
                RangeOption rangeOption = RangeOption.FixedRange;
                if (splitViewModel.modeState.getValue() == SplitMode.RangeMode) {
                    splitViewModel.rangeActionState.postValue(rangeOption);
                    return;
                }
                return;
            }
            case 2: {
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // For the split action, ordinal 1 takes the extract paths below and ordinal 0
                // takes the range paths in the else branch further down.
                int ordinal = activity.splitMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // An extractMode ordinal of 0 splits every page of the document, and 1
                        // splits the pages written in pageSummaryView. Other ordinals do nothing.
                        int extractOrdinal = activity.extractMode.ordinal();
                        if (extractOrdinal != 0) {
                            if (extractOrdinal == 1) {
                                ActionDispatcher actionDispatcher = activity.actionDispatcher;
                                NullChecks.checkNotNull(actionDispatcher);
                                Uri uri = activity.pdfUri;
                                LabelView labelView = activity.pageSummaryView;
                                NullChecks.checkNotNull(labelView);
                                // The summary view's text is passed to the split unparsed. This
                                // path has no try around it, so an exception raised while
                                // splitting propagates out of onClick instead of reaching
                                // showError.
                                ArrayList splitPdfByRanges = actionDispatcher.splitPdfByRanges(uri, labelView.getTextvalue());
                                int size = splitPdfByRanges.size();
                                // An empty result list skips every step below, so the user sees
                                // neither a count message nor an error.
                                if (size != 0) {
                                    String string = activity.getString(R.string.split_files_created);
                                    NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                                    // The file count is the only format argument. Copying a
                                    // one-element array to length 1 leaves its contents unchanged.
                                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                                    SnackbarHelper.make(activity.findViewById(android.R.id.content), format, 0).show();
                                    // The adapter receives the exact list returned by the split,
                                    // so each created file appears as one row.
                                    PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(activity, splitPdfByRanges, activity);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                    SplitPdfBinding binding = activity.binding;
                                    if (binding == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // loadingAnimation is cast to RecyclerView, so that binding
                                    // field must hold a RecyclerView at runtime or the cast throws
                                    // ClassCastException.
                                    RecyclerView recyclerView = (RecyclerView) binding.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerView);
                                    // The list is made visible first, then gets its layout manager
                                    // and adapter. binding is re-read and checked before each of
                                    // these three view calls.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    SplitPdfBinding bindingForLayout = activity.binding;
                                    if (bindingForLayout == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForLayout = (RecyclerView) bindingForLayout.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForLayout);
                                    recyclerViewForLayout.setLayoutManager(linearLayoutManager);
                                    SplitPdfBinding bindingForAdapter = activity.binding;
                                    if (bindingForAdapter == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForAdapter = (RecyclerView) bindingForAdapter.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForAdapter);
                                    recyclerViewForAdapter.setAdapter(pdfPagesAdapter);
                                    return;
                                }
                                return;
                            }
                        } else {
                            // Any exception while opening, reading or splitting is caught here,
                            // and the click then ends with an error message.
                            try {
                                StringBuilder sb = new StringBuilder();
                                Uri uri = activity.pdfUri;
                                NullChecks.checkNotNull(uri);
                                // The document is opened read-only through the content resolver.
                                // openFileDescriptor throws FileNotFoundException when the URI
                                // cannot be opened, and the catch below turns that into the error
                                // message.
                                ParcelFileDescriptor openFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                                NullChecks.checkNotNull(openFileDescriptor);
                                int pageCount;
                                // try-with-resources closes the stream first and the outer finally
                                // then closes the descriptor, so both are released even when
                                // PdfReader fails on an unreadable file. The reader itself is
                                // closed in the inner finally once the page count has been taken.
                                try (FileInputStream inputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                                    PdfReader pdfReader = new PdfReader(inputStream, null);
                                    try {
                                        pageCount = pdfReader.getNumberOfPages();
                                    } finally {
                                        pdfReader.close();
                                    }
                                } finally {
                                    openFileDescriptor.close();
                                }
                                // Lists every page as "1,2,...,n"
                                if (pageCount > 0) {
                                    sb.append("1");
                                }
                                // Page 1 is already written without a leading comma, so the loop
                                // starts at 1 and appends page + 1. For 3 pages it adds ",2" and
                                // then ",3", giving "1,2,3".
                                for (int page = 1; page < pageCount; page++) {
                                    sb.append(",").append(page + 1);
                                }
                                ActionDispatcher actionDispatcher = activity.actionDispatcher;
                                NullChecks.checkNotNull(actionDispatcher);
                                // activity.pdfUri is read again here. It is the same field that
                                // was checked above, within the same click.
                                ArrayList splitPdfByRanges = actionDispatcher.splitPdfByRanges(activity.pdfUri, sb.toString());
                                int size = splitPdfByRanges.size();
                                // Success handling is the same as in the summary branch, and an
                                // empty list again shows nothing.
                                if (size != 0) {
                                    String string = activity.getString(R.string.split_files_created);
                                    NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                                    SnackbarHelper.make(activity.findViewById(android.R.id.content), format, 0).show();
                                    PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(activity, splitPdfByRanges, activity);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                    SplitPdfBinding binding = activity.binding;
                                    if (binding == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerView = (RecyclerView) binding.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerView);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    SplitPdfBinding bindingForLayout = activity.binding;
                                    if (bindingForLayout == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForLayout = (RecyclerView) bindingForLayout.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForLayout);
                                    recyclerViewForLayout.setLayoutManager(linearLayoutManager);
                                    SplitPdfBinding bindingForAdapter = activity.binding;
                                    if (bindingForAdapter == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForAdapter = (RecyclerView) bindingForAdapter.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForAdapter);
                                    recyclerViewForAdapter.setAdapter(pdfPagesAdapter);
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                // showError logs the exception and shows a generic message. The
                                // list view keeps whatever it showed before this click.
                                showError(activity, e);
                                return;
                            }
                        }
                    }
                } else {
                    // rangeType ordinals 0 and 1 run identical code, each turning pageRanges into
                    // one string. Any other ordinal does nothing.
                    int rangeOrdinal = activity.rangeType.ordinal();
                    if (rangeOrdinal != 0) {
                        if (rangeOrdinal == 1) {
                            try {
                                // The cast is unchecked. A stored element of another type fails
                                // with ClassCastException at it.next(), inside the try, so it ends
                                // in the error message.
                                Iterable<PageRange> iterable = (Iterable<PageRange>) activity.pageRanges;
                                // The list is presized from the iterable's size. Each range
                                // becomes "start-end", so ranges (1,3) and (5,5) give "1-3" and
                                // "5-5".
                                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
                                Iterator<PageRange> it = iterable.iterator();
                                while (it.hasNext()) {
                                    PageRange next = it.next();
                                    arrayList.add(next.start + "-" + next.end);
                                }
                                // The parts are joined with "," as separator, giving "1-3,5-5" for
                                // the example above. Wrapping the result in a StringBuilder leaves
                                // the text unchanged.
                                StringBuilder append = new StringBuilder().append(ListUtils.joinToString(arrayList, ",", null, null, null, 62));
                                ActionDispatcher actionDispatcher = activity.actionDispatcher;
                                NullChecks.checkNotNull(actionDispatcher);
                                // The whole range string goes to the dispatcher in one call, and
                                // its result list drives the count message and the rows below.
                                ArrayList splitPdfByRanges = actionDispatcher.splitPdfByRanges(activity.pdfUri, append.toString());
                                int size = splitPdfByRanges.size();
                                if (size != 0) {
                                    String string = activity.getString(R.string.split_files_created);
                                    NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                                    SnackbarHelper.make(activity.findViewById(android.R.id.content), format, 0).show();
                                    PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(activity, splitPdfByRanges, activity);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                    SplitPdfBinding binding = activity.binding;
                                    if (binding == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerView = (RecyclerView) binding.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerView);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    SplitPdfBinding bindingForLayout = activity.binding;
                                    if (bindingForLayout == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForLayout = (RecyclerView) bindingForLayout.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForLayout);
                                    recyclerViewForLayout.setLayoutManager(linearLayoutManager);
                                    SplitPdfBinding bindingForAdapter = activity.binding;
                                    if (bindingForAdapter == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RecyclerView recyclerViewForAdapter = (RecyclerView) bindingForAdapter.loadingAnimation;
                                    NullChecks.checkNotNull(recyclerViewForAdapter);
                                    recyclerViewForAdapter.setAdapter(pdfPagesAdapter);
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                // Failures from building the string, splitting, or updating the
                                // view all end here, not in the caller.
                                showError(activity, e);
                                return;
                            }
                        }
                    } else {
                        try {
                            // This branch is the rangeType ordinal 0 case. Its code matches the
                            // ordinal 1 branch above line for line, including the "start-end"
                            // format, the comma join and the error handling.
                            Iterable<PageRange> iterable = (Iterable<PageRange>) activity.pageRanges;
                            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
                            Iterator<PageRange> it = iterable.iterator();
                            while (it.hasNext()) {
                                PageRange next = it.next();
                                arrayList.add(next.start + "-" + next.end);
                            }
                            // The joined string for ranges (2,4) and (7,9) would be "2-4,7-9".
                            StringBuilder append = new StringBuilder().append(ListUtils.joinToString(arrayList, ",", null, null, null, 62));
                            ActionDispatcher actionDispatcher = activity.actionDispatcher;
                            NullChecks.checkNotNull(actionDispatcher);
                            ArrayList splitPdfByRanges = actionDispatcher.splitPdfByRanges(activity.pdfUri, append.toString());
                            int size = splitPdfByRanges.size();
                            if (size != 0) {
                                String string = activity.getString(R.string.split_files_created);
                                NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                                SnackbarHelper.make(activity.findViewById(android.R.id.content), format, 0).show();
                                PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(activity, splitPdfByRanges, activity);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                SplitPdfBinding binding = activity.binding;
                                if (binding == null) {
                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView recyclerView = (RecyclerView) binding.loadingAnimation;
                                NullChecks.checkNotNull(recyclerView);
                                recyclerView.setVisibility(View.VISIBLE);
                                SplitPdfBinding bindingForLayout = activity.binding;
                                if (bindingForLayout == null) {
                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView recyclerViewForLayout = (RecyclerView) bindingForLayout.loadingAnimation;
                                NullChecks.checkNotNull(recyclerViewForLayout);
                                recyclerViewForLayout.setLayoutManager(linearLayoutManager);
                                SplitPdfBinding bindingForAdapter = activity.binding;
                                if (bindingForAdapter == null) {
                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView recyclerViewForAdapter = (RecyclerView) bindingForAdapter.loadingAnimation;
                                NullChecks.checkNotNull(recyclerViewForAdapter);
                                recyclerViewForAdapter.setAdapter(pdfPagesAdapter);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // Same error path as the other range branch: the stack trace is
                            // printed and the generic message is shown.
                            showError(activity, e);
                            return;
                        }
                    }
                }
                return;
            }
            case 3: {
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // Asks the system picker for an openable document of the MIME type in
                // mime_pdf_file, inside a chooser titled with select_pdf_file.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType(activity.getString(R.string.mime_pdf_file));
                // The picked document is returned to the activity's onActivityResult with request
                // code 123. This listener only starts the request and does not read the result.
                activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.select_pdf_file)), 123);
                return;
            }
            case 4: {
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // The range text is taken straight from the EditText inside the TextInputLayout
                // stored as binding.mergeIcon. Nothing validates it here, and with no try around
                // this case, an exception from the split is not routed to showError.
                ActionDispatcher actionDispatcher = activity.actionDispatcher;
                NullChecks.checkNotNull(actionDispatcher);
                Uri uri = activity.pdfUri;
                SplitPdfBinding inputBinding = activity.binding;
                if (inputBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // binding.mergeIcon must be a TextInputLayout for this cast to succeed.
                // getEditText returns null when the layout holds no EditText.
                EditText editText = ((TextInputLayout) inputBinding.mergeIcon).getEditText();
                NullChecks.checkNotNull(editText);
                ArrayList splitPdfByRanges = actionDispatcher.splitPdfByRanges(uri, editText.getText().toString());
                int size = splitPdfByRanges.size();
                // As in the other split paths, zero created files means no message and no change
                // to the list.
                if (size != 0) {
                    String string = activity.getString(R.string.split_files_created);
                    NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                    SnackbarHelper.make(activity.findViewById(android.R.id.content), format, 0).show();
                    PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(activity, splitPdfByRanges, activity);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    SplitPdfBinding binding = activity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding.loadingAnimation;
                    NullChecks.checkNotNull(recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    SplitPdfBinding bindingForLayout = activity.binding;
                    if (bindingForLayout == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerViewForLayout = (RecyclerView) bindingForLayout.loadingAnimation;
                    NullChecks.checkNotNull(recyclerViewForLayout);
                    recyclerViewForLayout.setLayoutManager(linearLayoutManager);
                    SplitPdfBinding bindingForAdapter = activity.binding;
                    if (bindingForAdapter == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerViewForAdapter = (RecyclerView) bindingForAdapter.loadingAnimation;
                    NullChecks.checkNotNull(recyclerViewForAdapter);
                    recyclerViewForAdapter.setAdapter(pdfPagesAdapter);
                    return;
                }
                return;
            }
            default: {
                // Reached for any action other than 0 to 4. The viewer receives the current pdfUri
                // under the extra key "external_document_request_uri", even if no file has been
                // picked yet.
                int marker = SplitPdfPagesActivity.initMarker;
                NullChecks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", activity.pdfUri);
                activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Shared failure path for the guarded split branches: prints the stack trace and shows
     * something_went_wrong in a snackbar on the content root. It does not rethrow, so onClick
     * returns normally afterwards.
     */
    private static void showError(SplitPdfPagesActivity activity, Exception e) {
        e.printStackTrace();
        SnackbarHelper.make(activity.findViewById(android.R.id.content), activity.getString(R.string.something_went_wrong), 0).show();
    }
}
