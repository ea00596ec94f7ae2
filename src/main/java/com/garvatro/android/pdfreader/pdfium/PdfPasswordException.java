package com.garvatro.android.pdfreader.pdfium;

import java.io.IOException;

/**
 * Exception thrown when user tries to open Password protected PDF File
 */
public class PdfPasswordException extends IOException {
}
