/*
 * Builds a fixed lookup table, filled once at class load, from layout keys of the form
 * "layout/<name>_0" to the matching R.layout ids. One static initializer fills the shared
 * layoutIds map. Most entries go in through MapUtils.putPair calls, each of which passes two id
 * and key pairs, and nothing else in this class writes to the map. Readers then look entries up by
 * the exact key string.
 */
package app.dispatch4;

import com.dranoren.digitalsignaturemaker.R;

import util.MapUtils;

import java.util.HashMap;

/**
 * Declared abstract and holds only static members, so callers use it without creating an instance.
 */
public abstract class LayoutIdMap {

    /**
     * Raw HashMap shared by every caller. The 18 putPair calls pass 36 layouts and the final put
     * adds one more, which matches the initial capacity of 37. HashMap rounds that capacity up to
     * a 64-slot table with a resize threshold of 48, so filling the map causes no rehash.
     */
    @SuppressWarnings("rawtypes")
    public static final HashMap layoutIds = new HashMap(37);

    static {
        // The arguments go in the order id, map, key, then a second id and key. Keep each key
        // string in step with its layout name, because lookups match the exact "layout/<name>_0"
        // text.
        MapUtils.putPair(R.layout.activity_auto_signature_layout, layoutIds, "layout/activity_auto_signature_layout_0", R.layout.activity_camera, "layout/activity_camera_0");
        MapUtils.putPair(R.layout.activity_card_scanner, layoutIds, "layout/activity_card_scanner_0", R.layout.activity_crop_document, "layout/activity_crop_document_0");
        MapUtils.putPair(R.layout.activity_crop_signature, layoutIds, "layout/activity_crop_signature_0", R.layout.activity_dashboard, "layout/activity_dashboard_0");
        MapUtils.putPair(R.layout.activity_display_selected_image, layoutIds, "layout/activity_display_selected_image_0", R.layout.activity_doc_2_pdf, "layout/activity_doc_2_pdf_0");
        MapUtils.putPair(R.layout.activity_doc_2_pdf_convert, layoutIds, "layout/activity_doc_2_pdf_convert_0", R.layout.activity_draw_signature, "layout/activity_draw_signature_0");
        MapUtils.putPair(R.layout.activity_filter, layoutIds, "layout/activity_filter_0", R.layout.activity_filter_image, "layout/activity_filter_image_0");
        MapUtils.putPair(R.layout.activity_get_notified, layoutIds, "layout/activity_get_notified_0", R.layout.activity_image_ocr, "layout/activity_image_ocr_0");
        MapUtils.putPair(R.layout.activity_image_watermark, layoutIds, "layout/activity_image_watermark_0", R.layout.activity_organize_pdf, "layout/activity_organize_pdf_0");
        MapUtils.putPair(R.layout.activity_paint, layoutIds, "layout/activity_paint_0", R.layout.activity_pdf2_doc, "layout/activity_pdf2_doc_0");
        MapUtils.putPair(R.layout.activity_pdf_gallery, layoutIds, "layout/activity_pdf_gallery_0", R.layout.activity_pdf_ocr, "layout/activity_pdf_ocr_0");
        MapUtils.putPair(R.layout.activity_pdf_watermark, layoutIds, "layout/activity_pdf_watermark_0", R.layout.activity_preview_text, "layout/activity_preview_text_0");
        MapUtils.putPair(R.layout.activity_scan_document, layoutIds, "layout/activity_scan_document_0", R.layout.activity_subscribe, "layout/activity_subscribe_0");
        MapUtils.putPair(R.layout.dialog_brightness, layoutIds, "layout/dialog_brightness_0", R.layout.dialog_changes, "layout/dialog_changes_0");
        MapUtils.putPair(R.layout.document_viewer, layoutIds, "layout/document_viewer_0", R.layout.fragment_swash_list_dialog, "layout/fragment_swash_list_dialog_0");
        MapUtils.putPair(R.layout.fragment_swash_list_dialog_item, layoutIds, "layout/fragment_swash_list_dialog_item_0", R.layout.fragment_watermark_postion_popup, "layout/fragment_watermark_postion_popup_0");
        MapUtils.putPair(R.layout.fragment_watermark_type_popup, layoutIds, "layout/fragment_watermark_type_popup_0", R.layout.item_color_selection, "layout/item_color_selection_0");
        MapUtils.putPair(R.layout.item_filter, layoutIds, "layout/item_filter_0", R.layout.list_image, "layout/list_image_0");
        MapUtils.putPair(R.layout.pager_image, layoutIds, "layout/pager_image_0", R.layout.pdf_main_bottom_menu, "layout/pdf_main_bottom_menu_0");
        // The 37th layout has no partner for a pair, so it is added directly. This call shows the
        // direction of the map: key string to layout id.
        layoutIds.put("layout/row_item_filter_0", R.layout.row_item_filter);
    }
}
