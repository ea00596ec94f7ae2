/*
 * Turns an inflated Android view into a typed binding object through a two-step lookup. A layout
 * resource id is first translated through a static SparseIntArray into a small internal number
 * from 1 to 37. b then switches on that number, checks that the root view's tag reads exactly
 * "layout/<name>_0", and constructs the matching binding class, throwing if the tag is missing or
 * different. c runs the same lookup and tag check on an array of roots, a supplies three further
 * mappers from other packages, and d resolves a tag string to a layout id through LayoutIdMap. The
 * table is filled in the static initializer when the class loads, so every method sees the full
 * table.
 */
package com.dranoren.digitalsignaturemaker;

import databinding.BindingMapper;
import databinding.BindingBase;

import binding.ActivityAutoSignatureLayoutBinding;
import app.binding.ActivityBottomNavBinding;
import app.binding.ActivityCropBinding;
import app.binding.ActivityFilterBinding;
import app.binding.ActivityFilterImageBinding;
import app.binding.AdToolbarScreenBinding;
import app.binding.BrightnessDialogBinding;
import app.binding.CameraCropBinding;
import app.binding.CameraPreviewBinding2;
import app.binding.CameraScanBinding;
import app.binding.CardImageItemBinding;
import app.binding.CropListBinding;
import app.binding.DialogChangesBinding;
import app.binding.DisplaySelectedImageBinding;
import app.binding.FillDocumentBinding;
import app.binding.FilterButtonsBinding;
import app.binding.GalleryBinding;
import app.binding.HomeToolsBinding;
import app.binding.ItemAdProgressBinding;
import app.binding.ItemCardTextBinding;
import app.binding.ItemColorSelectionBinding;
import app.binding.ItemFilterBinding;
import app.binding.ItemProgressBinding;
import app.binding.LinearItemBinding;
import app.binding.ListImageBinding;
import app.binding.LoadingProgressBinding;
import app.binding.PagerImageBinding;
import app.binding.PaintActivityBinding;
import app.binding.PdfViewerBinding;
import app.binding.RadioOptionBinding;
import app.binding.RecyclerViewItemBinding;
import app.binding.SelectableItemBinding;
import app.binding.ShimmerListBinding;
import app.binding.SpinnerItemBinding;
import app.binding.TextEditBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.ViewerScreenBinding;
import app.dispatch4.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and all of them read the one static
 * table.
 */
public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
     * not hold. b and c treat any result above 0 as a known layout, so a constant of 0 could not
     * be told apart from an unknown layout. Each constant must stay unique, since it selects
     * exactly one switch case in b.
     */
    private static final int LAYOUT_ACTIVITYAUTOSIGNATURELAYOUT = 1;

    private static final int LAYOUT_ACTIVITYCAMERA = 2;

    private static final int LAYOUT_ACTIVITYCARDSCANNER = 3;

    private static final int LAYOUT_ACTIVITYCROPDOCUMENT = 4;

    private static final int LAYOUT_ACTIVITYCROPSIGNATURE = 5;

    private static final int LAYOUT_ACTIVITYDASHBOARD = 6;

    private static final int LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE = 7;

    private static final int LAYOUT_ACTIVITYDOC2PDF = 8;

    private static final int LAYOUT_ACTIVITYDOC2PDFCONVERT = 9;

    private static final int LAYOUT_ACTIVITYDRAWSIGNATURE = 10;

    private static final int LAYOUT_ACTIVITYFILTER = 11;

    private static final int LAYOUT_ACTIVITYFILTERIMAGE = 12;

    private static final int LAYOUT_ACTIVITYGETNOTIFIED = 13;

    private static final int LAYOUT_ACTIVITYIMAGEOCR = 14;

    private static final int LAYOUT_ACTIVITYIMAGEATERMARK = 15;

    private static final int LAYOUT_ACTIVITYORGANIZEPDF = 16;

    private static final int LAYOUT_ACTIVITYPAINT = 17;

    private static final int LAYOUT_ACTIVITYPDF2DOC = 18;

    private static final int LAYOUT_ACTIVITYPDFGALLERY = 19;

    private static final int LAYOUT_ACTIVITYPDFOCR = 20;

    private static final int LAYOUT_ACTIVITYPDFATERMARK = 21;

    private static final int LAYOUT_ACTIVITYPREVIEWTEXT = 22;

    private static final int LAYOUT_ACTIVITYSCANDOCUMENT = 23;

    private static final int LAYOUT_ACTIVITYSUBSCRIBE = 24;

    private static final int LAYOUT_DIALOGBRIGHTNESS = 25;

    private static final int LAYOUT_DIALOGCHANGES = 26;

    private static final int LAYOUT_DOCUMENTVIEWER = 27;

    private static final int LAYOUT_FRAGMENTSWASHLISTDIALOG = 28;

    private static final int LAYOUT_FRAGMENTSWASHLISTDIALOGITEM = 29;

    private static final int LAYOUT_FRAGMENTWATERMARKPOSTIONPOPUP = 30;

    private static final int LAYOUT_FRAGMENTWATERMARKTYPEPOPUP = 31;

    private static final int LAYOUT_ITEMCOLORSELECTION = 32;

    private static final int LAYOUT_ITEMFILTER = 33;

    private static final int LAYOUT_LISTIMAGE = 34;

    private static final int LAYOUT_PAGERIMAGE = 35;

    private static final int LAYOUT_PDFMAINBOTTOMMENU = 36;

    /**
     * This is the highest number, 37, which equals the count of puts in the static block and the
     * initial capacity of the table below. Adding a layout takes three steps: a new constant, a
     * put in the static block and a case in b.
     */
    private static final int LAYOUT_ROWITEMFILTER = 37;

    /**
     * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 37
     * only sizes the backing arrays up front; SparseIntArray grows if more entries are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

    static {
        // Each resource id maps to exactly one number. If two puts used the same resource id, the
        // later put would overwrite the earlier one and only the later layout would resolve.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_signature_layout, LAYOUT_ACTIVITYAUTOSIGNATURELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_scanner, LAYOUT_ACTIVITYCARDSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_document, LAYOUT_ACTIVITYCROPDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_signature, LAYOUT_ACTIVITYCROPSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_selected_image, LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_2_pdf, LAYOUT_ACTIVITYDOC2PDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_2_pdf_convert, LAYOUT_ACTIVITYDOC2PDFCONVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draw_signature, LAYOUT_ACTIVITYDRAWSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_image, LAYOUT_ACTIVITYFILTERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_notified, LAYOUT_ACTIVITYGETNOTIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_ocr, LAYOUT_ACTIVITYIMAGEOCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_watermark, LAYOUT_ACTIVITYIMAGEATERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organize_pdf, LAYOUT_ACTIVITYORGANIZEPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paint, LAYOUT_ACTIVITYPAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf2_doc, LAYOUT_ACTIVITYPDF2DOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_gallery, LAYOUT_ACTIVITYPDFGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_ocr, LAYOUT_ACTIVITYPDFOCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_watermark, LAYOUT_ACTIVITYPDFATERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_text, LAYOUT_ACTIVITYPREVIEWTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_document, LAYOUT_ACTIVITYSCANDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brightness, LAYOUT_DIALOGBRIGHTNESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_changes, LAYOUT_DIALOGCHANGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_viewer, LAYOUT_DOCUMENTVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swash_list_dialog, LAYOUT_FRAGMENTSWASHLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swash_list_dialog_item, LAYOUT_FRAGMENTSWASHLISTDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_postion_popup, LAYOUT_FRAGMENTWATERMARKPOSTIONPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_type_popup, LAYOUT_FRAGMENTWATERMARKTYPEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_selection, LAYOUT_ITEMCOLORSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_image, LAYOUT_LISTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_image, LAYOUT_PAGERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_main_bottom_menu, LAYOUT_PDFMAINBOTTOMMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_filter, LAYOUT_ROWITEMFILTER);
    }

    /**
     * Returns the mappers of three other packages, so a caller that combines mappers can also
     * resolve layouts those packages define. A new ArrayList is built on each call, so changing
     * the returned list does not affect later calls. The list order is the order of the add calls.
     */
    @Override
    public final List<BindingMapper> a() {
        // The capacity of 3 matches the three add calls, so the list does not resize while it is
        // filled.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ads.control.DataBinderMapperImpl());
        result.add(new com.potyvideo.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.activity_paint maps to 17,
     * and a view tagged "layout/activity_paint_0" yields a new PaintActivityBinding. The same view
     * with any other tag throws IllegalArgumentException, with the received tag in the message. A
     * layoutId absent from the table returns null without the tag ever being read.
     */
    @Override
    public final BindingBase b(View view, int layoutId) {
        // An unknown layoutId gives 0 here because SparseIntArray.get falls back to 0. That is why
        // the next test is a greater-than-zero check rather than a null check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known. For a known layout, a null tag
            // raises an error before any case runs instead of falling through to null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 37 cases either returns a binding or throws. Once the switch is entered
            // with a number from the table, control never reaches the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTOSIGNATURELAYOUT: {
                    // equals is called on the string literal, so the comparison cannot throw
                    // whatever type the tag has. A non-String tag never matches and leads to the
                    // throw below. The "_0" suffix is part of the exact expected string, so a tag
                    // ending in "_1" also fails and throws.
                    if ("layout/activity_auto_signature_layout_0".equals(tag)) {
                        return new ActivityAutoSignatureLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auto_signature_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERA: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        // The binding class for each case is fixed by this switch, not derived
                        // from the layout name. Here activity_camera produces a CameraCropBinding,
                        // and other cases pair names the same way, such as activity_dashboard with
                        // ActivityBottomNavBinding.
                        return new CameraCropBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARDSCANNER: {
                    if ("layout/activity_card_scanner_0".equals(tag)) {
                        return new CameraPreviewBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_scanner is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROPDOCUMENT: {
                    if ("layout/activity_crop_document_0".equals(tag)) {
                        return new CropListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_document is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROPSIGNATURE: {
                    if ("layout/activity_crop_signature_0".equals(tag)) {
                        return new ActivityCropBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_signature is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new ActivityBottomNavBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE: {
                    if ("layout/activity_display_selected_image_0".equals(tag)) {
                        return new DisplaySelectedImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_display_selected_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOC2PDF: {
                    if ("layout/activity_doc_2_pdf_0".equals(tag)) {
                        return new ItemProgressBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doc_2_pdf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOC2PDFCONVERT: {
                    if ("layout/activity_doc_2_pdf_convert_0".equals(tag)) {
                        return new ItemAdProgressBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doc_2_pdf_convert is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRAWSIGNATURE: {
                    if ("layout/activity_draw_signature_0".equals(tag)) {
                        return new AdToolbarScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_draw_signature is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTER: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTERIMAGE: {
                    if ("layout/activity_filter_image_0".equals(tag)) {
                        return new ActivityFilterImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGETNOTIFIED: {
                    if ("layout/activity_get_notified_0".equals(tag)) {
                        return new FilterButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_get_notified is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEOCR: {
                    if ("layout/activity_image_ocr_0".equals(tag)) {
                        return new ViewerScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_ocr is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEATERMARK: {
                    if ("layout/activity_image_watermark_0".equals(tag)) {
                        return new ShimmerListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_watermark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYORGANIZEPDF: {
                    if ("layout/activity_organize_pdf_0".equals(tag)) {
                        return new ToolbarRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_organize_pdf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAINT: {
                    if ("layout/activity_paint_0".equals(tag)) {
                        return new PaintActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_paint is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDF2DOC: {
                    if ("layout/activity_pdf2_doc_0".equals(tag)) {
                        return new LoadingProgressBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf2_doc is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFGALLERY: {
                    if ("layout/activity_pdf_gallery_0".equals(tag)) {
                        return new GalleryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFOCR: {
                    if ("layout/activity_pdf_ocr_0".equals(tag)) {
                        return new PdfViewerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_ocr is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFATERMARK: {
                    if ("layout/activity_pdf_watermark_0".equals(tag)) {
                        return new HomeToolsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_watermark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREVIEWTEXT: {
                    if ("layout/activity_preview_text_0".equals(tag)) {
                        return new TextEditBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANDOCUMENT: {
                    if ("layout/activity_scan_document_0".equals(tag)) {
                        return new CameraScanBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_document is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBSCRIBE: {
                    if ("layout/activity_subscribe_0".equals(tag)) {
                        return new SelectableItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBRIGHTNESS: {
                    if ("layout/dialog_brightness_0".equals(tag)) {
                        return new BrightnessDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_brightness is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHANGES: {
                    if ("layout/dialog_changes_0".equals(tag)) {
                        return new DialogChangesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_changes is invalid. Received: " + tag);
                }
                case  LAYOUT_DOCUMENTVIEWER: {
                    if ("layout/document_viewer_0".equals(tag)) {
                        return new FillDocumentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for document_viewer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSWASHLISTDIALOG: {
                    if ("layout/fragment_swash_list_dialog_0".equals(tag)) {
                        return new RecyclerViewItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_swash_list_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSWASHLISTDIALOGITEM: {
                    if ("layout/fragment_swash_list_dialog_item_0".equals(tag)) {
                        return new ItemCardTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_swash_list_dialog_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWATERMARKPOSTIONPOPUP: {
                    if ("layout/fragment_watermark_postion_popup_0".equals(tag)) {
                        return new SpinnerItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watermark_postion_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWATERMARKTYPEPOPUP: {
                    if ("layout/fragment_watermark_type_popup_0".equals(tag)) {
                        return new RadioOptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watermark_type_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLORSELECTION: {
                    if ("layout/item_color_selection_0".equals(tag)) {
                        return new ItemColorSelectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTER: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ItemFilterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTIMAGE: {
                    if ("layout/list_image_0".equals(tag)) {
                        return new ListImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_image is invalid. Received: " + tag);
                }
                case  LAYOUT_PAGERIMAGE: {
                    if ("layout/pager_image_0".equals(tag)) {
                        return new PagerImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for pager_image is invalid. Received: " + tag);
                }
                case  LAYOUT_PDFMAINBOTTOMMENU: {
                    if ("layout/pdf_main_bottom_menu_0".equals(tag)) {
                        return new LinearItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for pdf_main_bottom_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWITEMFILTER: {
                    // Unlike the other 36 cases, this one does not hand the view to a one-argument
                    // constructor. It looks up the child views itself and finishes setting up the
                    // binding before returning it.
                    if ("layout/row_item_filter_0".equals(tag)) {
                        // Map the child views, tag the root, then mark everything dirty and rebind
                        Object[] boundViews = BindingBase.mapBindings(view, 2, CardImageItemBinding.viewIdIndex);
                        // mapBindings is asked for 2 views using CardImageItemBinding.viewIdIndex.
                        // Slot 0 is cast to MaterialCardView and slot 1 to ImageView, so the slot
                        // order that index produces must match these casts, or a
                        // ClassCastException is thrown.
                        CardImageItemBinding binding = new CardImageItemBinding(view,
                                (MaterialCardView) boundViews[0], (ImageView) boundViews[1]);
                        // -1L sets all 64 bits of dirtyFlags. The synchronized write below
                        // replaces it before requestRebind runs.
                        binding.dirtyFlags = -1L;
                        // The card view receives the same tag string the root was checked against
                        // at the top of this case.
                        binding.cardView.setTag("layout/row_item_filter_0");
                        // Stores the binding on the root view as a keyed tag under 2131362494, so
                        // a keyed getTag with that key returns this binding. The plain tag that b
                        // read earlier is separate and keeps its "layout/row_item_filter_0" value.
                        view.setTag(2131362494, binding);
                        // The write is made while holding the binding's monitor, so another thread
                        // that reads dirtyFlags under the same lock sees 1L rather than the
                        // earlier -1L.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // This runs after the synchronized write, so dirtyFlags holds 1L when the
                        // rebind is requested.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for row_item_filter is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in the table, because every known case returns or
        // throws. A null result means this mapper has no binding for that layout.
        return null;
    }

    /**
     * Handles bindings that span several root views. Every path that completes returns null: an
     * empty array, an unknown layout, and a known layout whose first root is tagged. The only
     * other outcome is a RuntimeException, thrown for a known layout whose first root has no tag.
     */
    @Override
    public final BindingBase c(View[] views, int layoutId) {
        // The length test comes first so that views[0] below is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        // Uses the same table lookup as b; 0 again means the layout is unknown, and in that case
        // the tag is not inspected.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the tags of the remaining views are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Translates a tag string into a layout id through LayoutIdMap.layoutIds, returning 0 whenever
     * no id is found.
     */
    @Override
    public final int d(String tag) {
        // A null tag returns 0 before the map is touched, so the lookup below always receives a
        // non-null key.
        if (tag == null) {
            return 0;
        }
        // The value is cast to Integer, so the map must hold Integer values under tag keys; a
        // value of another type would throw ClassCastException here.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        // A missing key yields null from get. It becomes 0 here instead of being unboxed, which
        // would throw NullPointerException, so an unknown tag gives 0 rather than an exception.
        return tmpVal == null ? 0 : tmpVal;
    }
}
