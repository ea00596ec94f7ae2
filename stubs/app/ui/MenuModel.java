/*
 * Stand-in for appcompat's MenuBuilder as the bottom navigation bar's menu callback in
 * app.imagetopdf.ui.FontMetricsCodec names it (app.ui.MenuGroup is the same menu elsewhere).
 */
package app.ui;

public abstract class MenuModel extends MenuGroup {
}
