/*
 * Stand-in for Material's NavigationBarView.OnItemSelectedListener as the bar's menu callback in
 * app.imagetopdf.ui.FontMetricsCodec holds it: the listener that NavigationUI sets (an
 * app.callbacks.CallbackAdapter holding the nav controller); the navigation itself runs there.
 */
package bottomnav;

public interface ItemSelectedListener {
}
