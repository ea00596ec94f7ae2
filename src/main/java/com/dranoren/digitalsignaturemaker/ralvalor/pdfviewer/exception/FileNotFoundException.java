/*
 * A runtime exception with no message or cause, thrown unchecked.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.exception;

public class FileNotFoundException extends RuntimeException {
}
