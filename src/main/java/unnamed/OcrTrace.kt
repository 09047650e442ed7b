package unnamed

/**
 * The translations that came with an OCR read (the cloud reader returns them with the text), under
 * the name the camera session reads them by.
 */
typealias OcrTrace = KeyedValueSet
