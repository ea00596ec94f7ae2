/*
 * Holds five path and filename strings from a response; @Keep stops shrinkers from removing or
 * renaming it, so field names stay as declared.
 */
package com.dranoren.digitalsignaturemaker.doc2pdf

import androidx.annotation.Keep

@Keep
data class DataResponse(
    val pdf_path: String,
    val document_path: String,
    val input_filename: String,
    val output_filename: String,
    val file_path: String
) {
    override fun toString(): String {
        return "Response{pdf_path='$pdf_path', document_path='$document_path', input_filename='$input_filename', output_filename='$output_filename', file_path='$file_path'}"
    }
}
