package com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.exception;

/**
 * An exception for when PDF page rendering fails
 */
public class PageRenderingException extends Exception {
    public final int pageIndex;

    /**
     * pageIndex records which page failed, and the cause is kept.
     */
    public PageRenderingException(int pageIndex, Exception exception) {
        super(exception);
        this.pageIndex = pageIndex;
    }
}
