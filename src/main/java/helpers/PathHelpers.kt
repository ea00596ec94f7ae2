package helpers

/**
 * The folder a converted document's files go to: its name without the extension ("report.pdf"
 * gives "report").
 */
fun String.getSubDir(): String = substringBeforeLast('.')
