/*
 * Stand-in for ad code that only a branch of app.dispatch3.MultiCallback names (ads are not rebuilt;
 * nothing in the app creates one). A paid-event callback of another ad format.
 */
package app.callbacks;

public class PaidEventCallback {
}
