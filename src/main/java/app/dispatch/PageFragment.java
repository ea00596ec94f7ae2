/*
 * Hosts one document page. It reads the page number from its arguments, fetches that page from the
 * host viewer activity's document data, and fills its container with a DocumentImageView for it.
 * When the view is destroyed, any page render task is cancelled and the page view reference is
 * dropped.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public class PageFragment extends androidx.fragment.app.Fragment {

    public app.dispatch.DocumentImageView pageView;

    public PageFragment() {
       this.pageView = null;
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_document_page, container, false);
        android.view.View child = view.findViewById(R.id.page_fragment_container);
        android.widget.LinearLayout pageContainer = (android.widget.LinearLayout) child;
        // Any failure here, such as a host activity of another type, is printed and the inflated
        // layout is returned without a page view. With no arguments, no page view is created
        // either.
        try {
            android.os.Bundle bundle = this.getArguments();
            if (bundle != null) {
                int pageNum = bundle.getInt("pageNum");
                app.pages.PageSet pageData = ((FASDocumentViewer) this.requireActivity()).documentData.getPage(pageNum);
                android.content.Context context = container.getContext();
                app.dispatch.DocumentImageView page_view = new app.dispatch.DocumentImageView(context, pageData, this.requireActivity());
                this.pageView = page_view;

                pageContainer.addView(this.pageView, new android.widget.LinearLayout.LayoutParams(-1, -1));
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroyView() {

        if (this.pageView != null) {
            android.os.AsyncTask renderTask = this.pageView.renderTask;
            if (renderTask != null) {
                // cancel(false) marks the task cancelled without interrupting a render that is
                // already running.
                renderTask.cancel(false);
            }
            this.pageView = null;
        }
        super.onDestroyView();
    }

}
