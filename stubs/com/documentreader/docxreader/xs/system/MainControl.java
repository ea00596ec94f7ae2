/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.ss.control.SSControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;

import java.util.List;

/** Opens a document for its frame and holds the view and the control of the open document. */
public class MainControl {
    public final IMainFrame frame;
    public IOfficeToPicture officeToPicture;
    public PagedTextView view;
    public PagedTextView.Control appControl;

    public MainControl(IMainFrame frame, boolean isThumbnail) {
        this.frame = frame;
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
        this.officeToPicture = officeToPicture;
    }

    /** Reads the file; the frame gets openFileFinish and the page count, or error(0) when it can't. */
    public boolean openFile(String filePath) {
        List<String> pages;
        try {
            pages = DocumentText.read(filePath, frame.getTXTDefaultEncode());
        } catch (Exception | LinkageError e) {
            frame.error(0);
            return false;
        }
        view = new PagedTextView(frame.getActivity(), pages);
        switch (DocumentText.kind(filePath)) {
            case DocumentText.EXCEL:
                appControl = new SSControl(view);
                break;
            case DocumentText.POWERPOINT:
                appControl = new PGControl(view);
                break;
            default:
                appControl = new WPControl(view);
                break;
        }
        frame.openFileFinish();
        frame.changePage(1, pages.size());
        return true;
    }

    public Object getAppControl() {
        return appControl;
    }

    public View getView() {
        return view;
    }

    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    public void dispose() {
        if (officeToPicture != null) {
            officeToPicture.dispose();
            officeToPicture = null;
        }
        view = null;
        appControl = null;
    }
}
