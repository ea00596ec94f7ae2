/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The on-device models.
 */
package models;

public final class ModelManager {
}
