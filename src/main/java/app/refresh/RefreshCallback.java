package app.refresh;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.android.billingclient.api.Purchase;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads4.BillingManager;
import app.annotation.edit.AnnotationTask;
import app.annotation.model.AnnotationItem;
import app.handlers.TypedDelegate;
import app.imagelist.FilterAdapter;
import app.imagelist.PreviewPagerAdapter;
import app.listeners2.PageChangeListener;
import app.pdf.touch.PdfDocument2;
import app.settings.ValueObserver;
import app.task.BillingResult;
import app.task.ProductDetails;
import app.task.PurchasesQueryListener;
import app.task.SkuDetailsListener;
import pdf.selection.SelectionHighlighter;
import render.RenderListener;
import rendering.RenderInfo;
import ui.CommentDialog;
import ui.ConfirmDeleteListener;
import ui.OptionsMenuListener;

import java.util.List;

/**
 * The consent helper that settings share (one instance, made on first use from a context), and the
 * callbacks that several screens hand on, picked by kind: 16 the in-app product details of the
 * billing manager, 20 the settings' share entry, 21 the settings' in-app purchases, 25 a comment's
 * popup menu, 26 redo of deleting a page's notes, 28 redo of a marker highlight, 29 the filter
 * screen's images once they are copied.
 */
public class RefreshCallback implements Preference.OnPreferenceClickListener, PurchasesQueryListener,
        SkuDetailsListener, PopupMenu.OnMenuItemClickListener, RenderListener, io.reactivex.functions.Consumer {
    public static RefreshCallback instance;

    public final int kind;
    public final Object owner;
    /** Kind 25's owner, the comment's options listener, as the popup's menu callback reads it. */
    public final Object optionsListener;
    public ConsentInformation consentInformation;

    public RefreshCallback(Context context) {
        this.kind = -1;
        this.owner = null;
        this.optionsListener = null;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public RefreshCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.optionsListener = kind == 25 ? owner : null;
    }

    /** Kind 16: the in-app products become known by their ids; none come when billing is unavailable. */
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List details) {
        BillingManager manager = (BillingManager) ((TypedDelegate) this.owner).target;
        if (billingResult.responseCode != 0 || details == null) {
            return;
        }
        manager.inAppProducts = details;
        for (Object detail : details) {
            manager.inAppProductMap.put(((ProductDetails) detail).productId, detail);
        }
    }

    /** Kind 20: shares the app's store link. */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = ((SettingsFragment) this.owner).context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.signaturemaker_shareapp)));
        return true;
    }

    /** Kind 21: each in-app purchase found is handled as the settings handle an updated one. */
    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List list) {
        SettingsFragment fragment = (SettingsFragment) ((ValueObserver) this.owner).target;
        if (billingResult.responseCode == 0 && list != null) {
            for (Object purchase : list) {
                fragment.handlePurchase((Purchase) purchase);
            }
        }
    }

    /** Kind 25: deletes the comment (menu_delete_note's delete entry), or opens it in the editor. */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        OptionsMenuListener listener = (OptionsMenuListener) this.optionsListener;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete_note) {
            listener.callback.deleteAnnotation(listener.position);
            listener.dialog.renderComments(listener.context, listener.callback);
        } else if (itemId == R.id.edit_comment) {
            AnnotationItem item = (AnnotationItem) ((List) listener.callback.annotations).get(listener.position);
            CommentDialog dialog = listener.dialog;
            dialog.showEditor(new ConfirmDeleteListener(this), false, item.creator, item.text);
        }
        return true;
    }

    /** Kinds 26 and 28: redo of an edit that undo took back. */
    @Override
    public final void onShapeUpdated(RectF bounds, int page, String text, RenderInfo info) {
        if (this.kind == 26) {
            // The notes are read again and removed from the last, so the indexes stay valid.
            AnnotationTask task = (AnnotationTask) this.owner;
            PDFView view = (PDFView) task.view;
            task.refreshAnnotations();
            List items = (List) task.annotations;
            for (int i = items.size() - 1; i >= 0; i--) {
                view.pdfFile.removeAnnotation(((AnnotationItem) items.get(i)).index, task.pageIndex);
            }
            task.refreshAnnotations();
            view.redrawArea(task.pageIndex, bounds);
            return;
        }
        // The marker (subtype 9) is drawn again over the highlighter's last line rectangles.
        SelectionHighlighter highlighter = (SelectionHighlighter) this.owner;
        PDFView view = highlighter.pdfView;
        PdfDocument2 document = view.pdfFile;
        long annot = document.pdfiumCore.createComment(page, 9, document.pdfDocument);
        int color = PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .getInt("marker_container", view.getContext().getResources().getColor(2131099949));
        document.pdfiumCore.getAnnotColor(color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff, annot);
        document.setAnnotationRect(annot, bounds.left, bounds.top, bounds.right, bounds.bottom);
        for (Object line : highlighter.lineRects) {
            PdfiumCore.RectangleF rect = (PdfiumCore.RectangleF) line;
            document.pdfiumCore.appendAnnotQuadPoints(annot, rect.left, rect.top, rect.right, rect.bottom);
        }
        if (text != null) {
            document.setAnnotationName(annot, text);
        }
        document.closeAnnotation(annot);
        document.reloadPage(page);
        view.redrawArea(page, bounds);
    }

    /** Kind 29: with the images copied, the pager, the thumbnail strip and the page counter are set up. */
    @Override
    public final void accept(Object result) {
        FilterActivity activity = (FilterActivity) this.owner;
        FilterActivity.setEnabledRecursive(activity.binding.contentLayout, true);
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.pageAdapter = new PreviewPagerAdapter(activity, activity.images);
        activity.binding.viewPager.setAdapter(activity.pageAdapter);
        activity.binding.viewPager.setCurrentItem(activity.currentPosition);
        activity.binding.viewPager.addOnPageChangeListener(new PageChangeListener(activity, 3));
        activity.binding.thumbnailList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.thumbnailAdapter = new FilterAdapter(activity, activity.images, activity, activity.currentPosition);
        activity.binding.thumbnailList.setAdapter(activity.thumbnailAdapter);
        activity.binding.pageCounter.setText("(" + (activity.currentPosition + 1));
        activity.binding.totalPagesText.setText("/" + activity.images.size() + ")");
    }
}
