package unnamed

/** Byte-signature checks on downloaded data. */
object ByteMatching {
    /** Whether [bytes] holds the ASCII [signature] starting at [offset]; false when it runs past the end. */
    @JvmStatic
    fun matchesAt(bytes: ByteArray, offset: Int, signature: String): Boolean {
        if (offset < 0 || offset + signature.length > bytes.size) return false
        for (i in signature.indices) {
            if (bytes[offset + i] != signature[i].code.toByte()) return false
        }
        return true
    }
}
