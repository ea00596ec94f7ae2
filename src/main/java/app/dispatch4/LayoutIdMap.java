package app.dispatch4;

import util.MapUtils;

import java.util.HashMap;

public abstract class LayoutIdMap {

    @SuppressWarnings("rawtypes")
    public static final HashMap layoutIds = new HashMap(37);

    static {
        MapUtils.putPair(2131558430, layoutIds, "layout/activity_auto_signature_layout_0", 2131558433, "layout/activity_camera_0");
        MapUtils.putPair(2131558434, layoutIds, "layout/activity_card_scanner_0", 2131558437, "layout/activity_crop_document_0");
        MapUtils.putPair(2131558438, layoutIds, "layout/activity_crop_signature_0", 2131558439, "layout/activity_dashboard_0");
        MapUtils.putPair(2131558440, layoutIds, "layout/activity_display_selected_image_0", 2131558441, "layout/activity_doc_2_pdf_0");
        MapUtils.putPair(2131558442, layoutIds, "layout/activity_doc_2_pdf_convert_0", 2131558446, "layout/activity_draw_signature_0");
        MapUtils.putPair(2131558450, layoutIds, "layout/activity_filter_0", 2131558451, "layout/activity_filter_image_0");
        MapUtils.putPair(2131558455, layoutIds, "layout/activity_get_notified_0", 2131558459, "layout/activity_image_ocr_0");
        MapUtils.putPair(2131558461, layoutIds, "layout/activity_image_watermark_0", 2131558469, "layout/activity_organize_pdf_0");
        MapUtils.putPair(2131558471, layoutIds, "layout/activity_paint_0", 2131558472, "layout/activity_pdf2_doc_0");
        MapUtils.putPair(2131558473, layoutIds, "layout/activity_pdf_gallery_0", 2131558474, "layout/activity_pdf_ocr_0");
        MapUtils.putPair(2131558477, layoutIds, "layout/activity_pdf_watermark_0", 2131558483, "layout/activity_preview_text_0");
        MapUtils.putPair(2131558492, layoutIds, "layout/activity_scan_document_0", 2131558504, "layout/activity_subscribe_0");
        MapUtils.putPair(2131558636, layoutIds, "layout/dialog_brightness_0", 2131558639, "layout/dialog_changes_0");
        MapUtils.putPair(2131558658, layoutIds, "layout/document_viewer_0", 2131558715, "layout/fragment_swash_list_dialog_0");
        MapUtils.putPair(2131558716, layoutIds, "layout/fragment_swash_list_dialog_item_0", 2131558717, "layout/fragment_watermark_postion_popup_0");
        MapUtils.putPair(2131558718, layoutIds, "layout/fragment_watermark_type_popup_0", 2131558733, "layout/item_color_selection_0");
        MapUtils.putPair(2131558736, layoutIds, "layout/item_filter_0", 2131558794, "layout/list_image_0");
        MapUtils.putPair(2131558918, layoutIds, "layout/pager_image_0", 2131558921, "layout/pdf_main_bottom_menu_0");
        layoutIds.put("layout/row_item_filter_0", 2131558950);
    }
}
