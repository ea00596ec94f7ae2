/*
 * Reacts to tab selection on the text processing screen by switching which of its three content
 * views is visible; unselect and reselect do nothing.
 */
package app.scan4;

import android.view.KeyEvent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;
import com.google.android.material.tabs.TabLayout;

import app.binding.TextProcessorBinding;

import app.callbacks.EventCallback;

public final class KeyEventWrapper implements EventCallback {
    public final int type;
    public final KeyEvent.Callback callback;

    public KeyEventWrapper(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    /**
     * Type 1, the text screen's tabs: the first shows the source (the PDF, else the picture), the
     * second the recognised text.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The stored callback must be a TextProcessorActivity, whatever type holds, or this cast
        // throws ClassCastException.
        TextProcessorActivity activity = (TextProcessorActivity) this.callback;
        TextProcessorBinding binding = activity.getBinding();
        boolean showText = tab.getPosition() == 1;
        // Written as "pdf".equals so that a null fileType counts as a picture rather than
        // throwing.
        boolean pdf = "pdf".equals(activity.fileType);
        // Exactly one view ends up visible: tab 0 with a PDF shows only pdfView, and tab 0 with
        // any other type shows only previewImage.
        binding.resultText.setVisibility(showText ? View.VISIBLE : View.GONE);
        binding.pdfView.setVisibility(!showText && pdf ? View.VISIBLE : View.GONE);
        binding.previewImage.setVisibility(!showText && !pdf ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
