/*
 * Callback a host implements to receive a chosen watermark type and its text.
 */
package watermark;

public interface WatermarkTypeListener {
    void onWatermarkTypeChanged(WatermarkType watermarkType, String str);
}
