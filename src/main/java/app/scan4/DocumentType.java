package app.scan4;

/**
 * The kinds of scan. The scan screen branches on the ordinal (3, 4 and 5 are the ID card and
 * passport kinds) and the database stores the name, so neither the order nor the names change.
 */
public enum DocumentType {
    SINGLE,
    BATCH,
    BOOK,
    ID_CARD_ONE_SIDED,
    ID_CARD_TWO_SIDED,
    PASSPORT,
    TEXT,
    QRCODE
}
