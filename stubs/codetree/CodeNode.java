/*
 * Stand-in for a node of the CCITT fax decoder's code tree (pdfbox keeps it private) as
 * app.imagetopdf.ui.FontMetricsCodec (kind 16) builds the tree: a zero and a one branch, and at a
 * leaf the decoded value.
 */
package codetree;

public class CodeNode {
    public CodeNode zeroChild;
    public CodeNode oneChild;
    public int value;
    public boolean leaf;
    /** Set on every node of the path of code 0. */
    public boolean zeroCode;
}
