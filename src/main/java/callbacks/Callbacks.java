package callbacks;

import app.pdf.link.LinkHandler;

/**
 * The screens and handlers that a PDFView reports to, taken from the load's configurator.
 */
public class Callbacks {
    public ActivityHost activity;
    public LinkActivityHost linkActivity;
    public ToolbarHost toolbar;
    public TextSelectionHost selection;
    public LinkHandler linkHandler;
}
