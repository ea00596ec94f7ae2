/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.extensions;

import android.view.MotionEvent;
import android.view.View;

import com.documentreader.docxreader.xs.system.IMainFrame;
import com.documentreader.docxreader.xs.system.MainControl;

import java.util.List;

/** A reader's frame with the plain answers; a screen overrides what it shows. */
public abstract class IOffice implements IMainFrame {
    private final MainControl control = new MainControl(this, false);

    public void openFile(String filePath) {
        control.openFile(filePath);
    }

    public MainControl getControl() {
        return control;
    }

    public View getView() {
        return control.getView();
    }

    public boolean doActionEvent(int actionID, Object obj) { return false; }
    public void openFileFinish() {}
    public void updateToolsbarStatus() {}
    public void setFindBackForwardState(boolean state) {}
    public int getBottomBarHeight() { return 0; }
    public int getTopBarHeight() { return 0; }
    public boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType) { return false; }
    public boolean isDrawPageNumber() { return true; }
    public boolean isTouchZoom() { return true; }
    public boolean isZoomAfterLayoutForWord() { return true; }
    public byte getWordDefaultView() { return 0; }
    public String getLocalString(String resName) { return resName; }
    public boolean isShowZoomingMsg() { return true; }
    public boolean isPopUpErrorDlg() { return true; }
    public boolean isShowPasswordDlg() { return true; }
    public boolean isShowProgressBar() { return true; }
    public boolean isShowFindDlg() { return true; }
    public boolean isShowTXTEncodeDlg() { return false; }
    public String getTXTDefaultEncode() { return "UTF-8"; }
    public void completeLayout() {}
    public boolean isChangePage() { return true; }
    public void setWriteLog(boolean saveLog) {}
    public boolean isWriteLog() { return false; }
    public void setThumbnail(boolean isThumbnail) {}
    public boolean isThumbnail() { return false; }
    public Object getViewBackground() { return null; }
    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {}
    public boolean isIgnoreOriginalSize() { return false; }
    public byte getPageListViewMovingPosition() { return 0; }
    public void updateViewImages(List viewList) {}
    public void changePage() {}

    public void changePage(int currentPage, int pageCount) {}
    public void changeZoom() {}
    public void error(int errorCode) {}
    public void fullScreen(boolean fullscreen) {}
    public void showProgressBar(boolean visible) {}

    public void dispose() {
        control.dispose();
    }
}
