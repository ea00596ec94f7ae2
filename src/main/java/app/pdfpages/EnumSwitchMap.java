/*
 * An empty abstract class that declares no fields or methods.
 */
package app.pdfpages;

public abstract class EnumSwitchMap {
}
