// Stand-in for GMS's internal certificate data (the shrunk CertData of GoogleCertificates): a certificate's bytes,
// equal to another certificate with the same bytes.
package unnamed

open class KnownCertificate(private val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is KnownCertificate && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}

/** A package's signing certificate, compared against the known ones. */
class PackageCertificate(bytes: ByteArray) : KnownCertificate(bytes)
