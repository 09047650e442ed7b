package unnamed

/** The script key of an OCR pack as the catalog names it (the pack's "script" entry). */
typealias ScriptDescriptor = String
