// Stand-in for GMS's list of Google's signing certificates (GoogleSignatureVerifier's known certificates). Google's
// certificates can't be had, so this holds none: its one entry is empty and equals no package's signature, so
// HunyuanMtModelEngine.isGoogleSigned answers "not Google-signed" for every package.
package unnamed

object TrustedCertificates {
    @JvmField
    val all: Array<KnownCertificate> = arrayOf(KnownCertificate(ByteArray(0)))
}
