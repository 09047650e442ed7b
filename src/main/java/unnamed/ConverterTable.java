/*
 * Fixed two-entry table holding the PRIMARY and SECONDARY certificate stubs, in that order.
 */
package unnamed;

public abstract class ConverterTable {
    public static final GoogleCertificateStub[] CONVERTERS = {CertificateStubs.PRIMARY, CertificateStubs.SECONDARY};
}
