/*
 * Hosts the document engine's main frame for Word and slide files on a screen locked to landscape.
 * onCreate builds a MainControl with this activity as its frame and opens the file named by the
 * "path" extra. The frame callbacks then shape the screen: openFileFinish attaches the control's
 * view, changePage updates the page indicator, and error clears the loading state. currentPage is
 * set by changePage and read back in onRestart to return to the same page. Many other callbacks
 * return fixed settings or do nothing, and getBitmap hands out one reusable bitmap.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import app.support.MultiPurposeHolder;

import colors.ColorUtils;

import snackbar.SnackbarHelper;

import app.documentviewer.BackPressClickListener;
import app.documentviewer.NoOpClickListener2;

import app.receiver.ActivityHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dranoren.digitalsignaturemaker.R;
import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.res.ResKit;
import com.documentreader.docxreader.xs.system.IMainFrame;
import com.documentreader.docxreader.xs.system.MainControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;

import java.io.File;
import java.util.List;

public class RotateWordAndSlideActivity extends ActivityHolder implements IMainFrame, IOfficeToPicture {
    /**
     * Light gray page background; getViewBackground returns this boxed Integer rather than a
     * Drawable.
     */
    public final Integer viewBackgroundColor = Color.parseColor("#e6e6e6");
    public MainControl mainControl;
    public View divider;
    public String documentPath;
    public RelativeLayout progressLayout;
    public LinearLayout contentLayout;
    /**
     * Starts true; setWriteLog and isWriteLog only store and report it.
     */
    public boolean writeLog = true;
    public boolean thumbnail;
    public ImageView iconView;
    public TextView pageIndicator;
    public boolean hintShown = false;
    /**
     * 1-based number of the page last reported through changePage; it is 0 until the first report,
     * which makes onRestart skip restoring.
     */
    public int currentPage = 0;
    /**
     * Single bitmap that getBitmap reuses and replaces whenever the requested size changes.
     */
    public Bitmap cachedBitmap;

    /**
     * Empty no-argument variant; the page indicator is driven only by changePage(int, int).
     */
    @Override
    public final void changePage() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.document_viewer);
        // The viewer is always locked to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Toolbar toolbar = findViewById(R.id.toolbar_document_viewer);
        setupToolbar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        pageIndicator = findViewById(R.id.text_view_document_viewer_header);

        progressLayout = findViewById(R.id.progress_layout_document_viewer);
        iconView = findViewById(R.id.close_document_icon_document_viewer);
        // The progress layout stays visible until openFileFinish, error or isPopUpErrorDlg hides
        // it, so with no "path" extra it never goes away.
        progressLayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Created and configured before openFile, so the file opens with this activity as its
        // frame and with the picture handler already set.
        mainControl = new MainControl(this, true);
        mainControl.setOffictToPicture(new MultiPurposeHolder(this));

        contentLayout = findViewById(R.id.linear_layout_content_document_viewer);
        // Without extras, or without a "path" key, nothing is opened and the screen keeps only the
        // toolbar and progress layout.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("path")) {
            Bundle extras = getIntent().getExtras();
            String s = extras.getString("path");
            mainControl.openFile(s);
        }
        View.OnClickListener onClickListener= new BackPressClickListener(this);
        iconView.setOnClickListener(onClickListener);

        Window window = getWindow();
        View decorView = findViewById(android.R.id.content);
        // API 27 and up get light status and navigation bar icons, API 23 to 26 get only light
        // status bar icons, and older versions get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both system bars take the theme color at index 2 from ColorUtils.
        int themeColor = ColorUtils.getThemeColor(2, this);
        window.setStatusBarColor(themeColor);
        window.setNavigationBarColor(themeColor);

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The page count stays 0 unless the control is a Word or slide control, which then blocks
        // any restore of a positive page.
        int pageCount = 0;
        if (mainControl.getAppControl() instanceof WPControl) {
            pageCount = ((WPControl) mainControl.getAppControl()).getPageCount();
        }
        if (mainControl.getAppControl() instanceof PGControl) {
            pageCount = ((PGControl) mainControl.getAppControl()).getPageCount();
        }

        // Restores only when the saved page lies within the document; e.g. currentPage 3 in a
        // 10-page file gives page 3, shown as index 2, because the controls take 0-based indices.
        if (pageCount >= currentPage &&
                !ObjectUtil.isEmpty(currentPage + "")) {
            int page;
            try {

                page = currentPage;

            } catch (Exception ignore) {
                page = 0;
            }
            // Page 0 means no page was reported yet, so nothing is shown.
            if (page > 0 && !ObjectUtil.isNull(mainControl)) {
                if (mainControl.getAppControl() instanceof WPControl) {
                    ((WPControl) mainControl.getAppControl()).showPageView(page - 1);
                }
                if (mainControl.getAppControl() instanceof PGControl) {
                    ((PGControl) mainControl.getAppControl()).showSlidePage(page - 1);
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_document_viewer, menu);
        MenuItem findBackMenuItem = menu.findItem(R.id.menu_search_back_rotate_slide);
        MenuItem sharePdf = menu.findItem(R.id.menu_share_as_pdf);
        MenuItem lock_rotate_slide = menu.findItem(R.id.menu_lock_rotate_slide);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void changePage(int i, int i2) {
        // currentPage is updated only when the indicator view exists.
        if (pageIndicator != null) {
            // e.g. i = 3 and i2 = 12 show "3 / 12".
            String s = "" + i + " / " + i2;
            if (pageIndicator.getVisibility() != View.VISIBLE) {
                pageIndicator.setVisibility(View.VISIBLE);
            }
            pageIndicator.setText(s);
            currentPage=i;
        }
        // The snackbar appears at most once per activity instance, guarded by hintShown, and only
        // when the total is positive and the control is neither a Word nor a slide control.
        if (i2 > 0 && !hintShown && (!(mainControl.getAppControl() instanceof WPControl)
                && !(mainControl.getAppControl() instanceof PGControl))) {
            hintShown = true;

            SnackbarHelper snacks = SnackbarHelper.make(pageIndicator, "Go to  the last viewed location", -1);
            snacks.setAction("GO TO", new NoOpClickListener2(this));
            snacks.show();


        }

    }

    @Override
    public void setThumbnail(boolean z) {
        this.thumbnail = z;
    }

    @Override
    public boolean isThumbnail() {
        return thumbnail;
    }

    @Override
    public void openFileFinish() {
        // Hides the loading view and stacks a 1-pixel divider above the control's view, which
        // fills the rest of contentLayout.
        progressLayout.setVisibility(View.GONE);
        divider = new View(getApplicationContext());
        divider.setBackgroundColor(Color.parseColor("#e6e6e6"));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) 1);

        contentLayout.addView(divider, layoutParams);
        // The control's view can be added only once; a second call would find it already attached
        // to a parent and addView would throw.
        contentLayout.addView(mainControl.getView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void error(int errorCode) {
        // Only hides the page indicator and progress; this method shows no message for errorCode.
        pageIndicator.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

    }

    @Override
    public boolean isPopUpErrorDlg() {
        // Clears the same views as error and then answers true.
        pageIndicator.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean isShowPasswordDlg() {
        return true;
    }
    @Override
    public void setWriteLog(boolean b) {
        writeLog = b;
    }

    @Override
    public boolean isZoom() {
        return false;
    }

    @Override
    public int getTopBarHeight() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Creates the dialog for the given id through the main control.
     *
     * @param id An identifier associated with the dialog.
     * @return The Dialog.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog ids are resolved entirely by MainControl; this activity defines none of its own.
        return mainControl.getDialog(this, id);
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_tool_name_rotate_slide);
    }

    @Override
    public int getBottomBarHeight() {
        return 0;
    }

    @Override
    public String getTXTDefaultEncode() {
        // GBK is the fixed default encoding reported for text files.
        return "GBK";
    }

    @Override
    public void updateViewImages(List list) {
    }

    @Override
    public boolean isWriteLog() {
        return writeLog;
    }

    @Override
    public boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v1, byte b) {
        return false;
    }

    @Override
    public void setModeType(byte b) {
    }

    @Override
    public byte getWordDefaultView() {
        return 0;
    }

    @Override
    public void updateToolsbarStatus() {
    }

    @Override
    public void setFindBackForwardState(boolean b) {
    }


    @Override
    public boolean isShowFindDlg() {
        return true;
    }

    @Override
    public boolean isShowTXTEncodeDlg() {
        return true;
    }


    @Override
    public boolean doActionEvent(int actionID, Object obj) {
        // Only these actions are reported as handled.
        switch (actionID) {
            case 0:
            case 15:
            case 20:
            case 25:
            case 268435464:
            case 1073741828:
            case 536870912:
            case 536870913:
            case 536870937:
            case 536870938:
            case 536870939:
            case 536870940:
            case 536870941:
            case 788529152:
            case 788529153:
            case 788529154:
                // Listed ids run no code here; they only get a true result, and every other id
                // gets false.
                break;
            default: {
                return false;
            }
        }

        return true;
    }

    @Override
    public void showProgressBar(boolean b) {
        // Ignores b and always hides the window's indeterminate progress indicator.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public void changeZoom() {
    }

    @Override
    public boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public void setIgnoreOriginalSize(boolean b) {
    }

    @Override
    public File getTemporaryDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable, and in that case
        // the internal files directory is used.
        File directory = this.getExternalFilesDir(null);
        if (directory == null) {
            directory = this.getFilesDir();
        }
        return directory;
    }




    @Override
    public void fullScreen(boolean b) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public boolean isChangePage() {
        return true;
    }

    @Override
    public Object getViewBackground() {
        return viewBackgroundColor;
    }

    @Override
    public boolean isTouchZoom() {
        return true;
    }

    @Override
    public void callBack(Bitmap bitmap) {
    }

    @Override
    public void completeLayout() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Reuses the cached bitmap while the requested size stays the same.
     */
    @Override
    public Bitmap getBitmap(int width, int height) {

        // A zero width or height yields null instead of a bitmap.
        if (width == 0 || height == 0) {
            return null;
        }

        // e.g. with 800x600 cached and 1024x768 requested, the old bitmap is recycled and a new
        // one is made, so callers must not keep using a bitmap from an earlier size.
        if (cachedBitmap != null && (cachedBitmap.getWidth() != width || cachedBitmap.getHeight() != height)) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

        if (cachedBitmap == null) {
            // ARGB_8888 uses 4 bytes per pixel, so 1024x768 takes about 3 MB.
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // Repeated calls with the same size return the same instance, so its earlier contents
        // remain unless the caller clears them.
        return cachedBitmap;
    }

    @Override
    public byte getModeType() {

        // Fixed mode type 1 is reported whatever setModeType received.
        return 1;
    }

    @Override
    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public boolean isShowProgressBar() {
        return false;
    }

}
