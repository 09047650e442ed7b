/*
 * Checks a TLS peer's hostname against the subject alternative names of its first peer
 * certificate. verify refuses non-ASCII hostnames and passes the certificate to
 * matchesCertificate. matchesCertificate compares IP literals against IP-address entries and other
 * hosts against DNS-name entries, allowing a single leading wildcard label. isAsciiOnly decides
 * ASCII-ness by measuring the string's UTF-8 size, and getSubjectAltNames extracts the string
 * values of one name type. Certificate parsing errors and SSL exceptions yield no match instead of
 * propagating.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Returns the string values of subject alternative names whose type code equals i (X.509 uses
     * 2 for DNS names and 7 for IP addresses). Entries with fewer than two elements or a null
     * value are skipped. A certificate without the extension, or one that fails to parse, gives an
     * empty list.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        Object obj;
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return EmptyList2.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2 && ObjectEquality.areEqual(list.get(0), Integer.valueOf(i)) && (obj = list.get(1)) != null) {
                    arrayList.add((String) obj);
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return EmptyList2.INSTANCE;
        }
    }

    // True when the UTF-8 size of the string equals its length, i.e. it is plain ASCII.
    public static boolean isAsciiOnly(String str) {
        int length = str.length();
        int length2 = str.length();
        if (length2 >= 0) {
            if (length2 > str.length()) {
                StringBuilder sbBuildIntString = CommonHelpers.buildIntString(length2, "endIndex > string.length: ", " > ");
                sbBuildIntString.append(str.length());
                throw new IllegalArgumentException(sbBuildIntString.toString());
            }
            int i = 0;
            long length3 = 0;
            // Counts UTF-8 bytes: 1 below 128, 2 below 2048, 3 for other BMP chars, 4 for a valid
            // high/low surrogate pair (both chars consumed) and 1 for a lone surrogate. For
            // example, "ab" counts 2, equal to its length, so the result is true; "é" counts 2
            // against a length of 1, so it is false.
            while (i < length2) {
                char cCharAt = str.charAt(i);
                if (cCharAt < 128) {
                    length3++;
                } else {
                    long j;
                    if (cCharAt < 2048) {
                        j = 2;
                    } else {
                        if (cCharAt >= 55296 && cCharAt <= 57343) {
                            int i2 = i + 1;
                            char cCharAt2 = i2 < length2 ? str.charAt(i2) : (char) 0;
                            if (cCharAt <= 56319 && cCharAt2 >= 56320 && cCharAt2 <= 57343) {
                                length3 += 4;
                                i += 2;
                                continue;
                            }
                            length3++;
                            i = i2;
                            continue;
                        }
                        j = 3;
                    }
                    length3 += j;
                }
                i++;
            }
            return length == ((int) length3);
        }
        OperationHelper.throwWithValue(SessionStateNames.joinWithInt(length2, "endIndex < beginIndex: ", " < 0"));
        return false;
    }

    public static boolean matchesCertificate(String str, X509Certificate x509Certificate) {
        // For IP hosts, the host and each IP-address entry are both normalized before comparing,
        // so different spellings of one address match; an empty entry list means no match.
        if (AddressUtils.INSTANCE.isIpAddress(str)) {
            String strNormalize = AddressUtils.normalize(str);
            List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator<String> it = subjectAltNames.iterator();
            while (it.hasNext()) {
                if (ObjectEquality.areEqual(strNormalize, AddressUtils.normalize(it.next()))) {
                    return true;
                }
            }
            return false;
        } else {
            // Only ASCII hostnames are lowercased, and Locale.US avoids locale-specific case
            // mapping.
            if (isAsciiOnly(str)) {
                Locale locale = Locale.US;
                str = CommonHelpers.toLowerCaseLocale(locale, str, locale);
            }
            List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
            if (subjectAltNames2.isEmpty()) {
                return false;
            }
            Iterator<String> it2 = subjectAltNames2.iterator();
            while (true) {
                boolean matches = false;
                if (!it2.hasNext()) {
                    return false;
                }
                String str2 = it2.next();
                // An empty name, one starting with a dot, or one ending with two dots on either
                // side makes this entry fail, and the loop moves on; if the host itself is
                // invalid, every entry fails and the result is false.
                if (str.length() != 0 && !StringSearch.startsWith(str, ".", false) && !StringSearch.endsWith(str, "..", false) && str2 != null && str2.length() != 0 && !StringSearch.startsWith(str2, ".", false) && !StringSearch.endsWith(str2, "..", false)) {
                    // Both names are made absolute with a trailing dot, so "host.test" and
                    // "host.test." compare equal; the endsWith check keeps str from gaining a
                    // second dot on later iterations.
                    if (!StringSearch.endsWith(str, ".", false)) {
                        str = str + '.';
                    }
                    String strConcat = str;
                    String string = StringSearch.endsWith(str2, ".", false) ? str2 : str2 + '.';
                    if (isAsciiOnly(string)) {
                        Locale locale2 = Locale.US;
                        string = CommonHelpers.toLowerCaseLocale(locale2, string, locale2);
                    }
                    String strLowercase = string;
                    // Without a '*', the pattern must equal the host exactly. With one, it must
                    // start with "*.", have no other '*' (the search starts at index 1), be no
                    // longer than the host, and be more than just "*.".
                    if (!TextScan.contains(strLowercase, "*", false)) {
                        matches = strConcat.equals(strLowercase);
                    } else if (StringSearch.startsWith(strLowercase, "*.", false) && TextScan.indexOf(strLowercase, '*', 1, 4) == -1 && strConcat.length() >= strLowercase.length() && !"*.".equals(strLowercase)) {
                        // A wildcard covers exactly one label: no further dot before the matched suffix.
                        String strSubstring = strLowercase.substring(1);
                        if (StringSearch.endsWith(strConcat, strSubstring, false)) {
                            // For example, pattern "*.host.test." gives the suffix ".host.test.".
                            // Host "a.host.test." leaves prefix "a", which has no dot, so it
                            // matches; "a.b.host.test." leaves "a.b" and fails.
                            int length = strConcat.length() - strSubstring.length();
                            if (length <= 0 || TextScan.lastIndexOf(strConcat, '.', length - 1, 4) == -1) {
                                matches = true;
                            }
                        }
                    }
                    if (matches) {
                        return true;
                    }
                }
            }
        }
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String hostname, SSLSession session) {
        // Non-ASCII hostnames are refused without reading the certificate. Only the first peer
        // certificate is checked, and an SSLException, such as an unverified peer, returns false.
        if (isAsciiOnly(hostname)) {
            try {
                Certificate certificate = session.getPeerCertificates()[0];
                return matchesCertificate(hostname, (X509Certificate) certificate);
            } catch (SSLException e) {
            }
        }
        return false;
    }
}
