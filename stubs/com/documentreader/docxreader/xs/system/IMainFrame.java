/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

/** The host of a reader: MainControl reports to it and asks it for its settings. */
public interface IMainFrame {
    Activity getActivity();
    boolean doActionEvent(int actionID, Object obj);
    void openFileFinish();
    void updateToolsbarStatus();
    void setFindBackForwardState(boolean state);
    int getBottomBarHeight();
    int getTopBarHeight();
    String getAppName();
    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType);
    boolean isDrawPageNumber();
    boolean isTouchZoom();
    boolean isZoomAfterLayoutForWord();
    byte getWordDefaultView();
    String getLocalString(String resName);
    boolean isShowZoomingMsg();
    boolean isPopUpErrorDlg();
    boolean isShowPasswordDlg();
    boolean isShowProgressBar();
    boolean isShowFindDlg();
    boolean isShowTXTEncodeDlg();
    String getTXTDefaultEncode();
    void completeLayout();
    boolean isChangePage();
    void setWriteLog(boolean saveLog);
    boolean isWriteLog();
    void setThumbnail(boolean isThumbnail);
    boolean isThumbnail();
    Object getViewBackground();
    void setIgnoreOriginalSize(boolean ignoreOriginalSize);
    boolean isIgnoreOriginalSize();
    byte getPageListViewMovingPosition();
    File getTemporaryDirectory();
    void updateViewImages(List viewList);
    void changePage();
    void changePage(int currentPage, int pageCount);
    void changeZoom();
    void error(int errorCode);
    void fullScreen(boolean fullscreen);
    void showProgressBar(boolean visible);
    void dispose();
}
