/*
 * Decides whether a TLS peer's leaf certificate covers the requested host, for use as a
 * HostnameVerifier. verify takes the first peer certificate from the session and passes it to
 * matchesCertificate. If the host parses as an IP literal, matchesCertificate compares it with
 * subject alternative names of type 7 (IP address). Otherwise it compares it with names of type 2
 * (DNS name), through verifyHostname, which allows one leading wildcard label. The subject common
 * name is never consulted, so a certificate without a matching alternative name fails.
 */
package app.security.hostname;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class CertHostnameVerifier implements HostnameVerifier{
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    public boolean matchesCertificate(String host, X509Certificate cert) {
        // An IP literal is only ever compared exactly and case-insensitively with IP entries, so
        // no DNS wildcard can cover it.
        if (Util.verifyAsIpAddress(host)) {
            List<String> subjectAltNames = getSubjectAltNames(cert, 7);
            for (int i = 0; i < subjectAltNames.size(); i++) {
                if (host.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lower-casing independent of the device locale, for example the dotless i
        // of Turkish.
        String lowerCaseHost = host.toLowerCase(Locale.US);
        for (String altName : getSubjectAltNames(cert, 2)) {
            if (verifyHostname(lowerCaseHost, altName)) {
                return true;
            }
        }
        return false;
    }

    // Matches a lower-cased host against a DNS name, allowing a single leading "*." label wildcard.
    private boolean verifyHostname(String host, String pattern) {
        // Rejects empty names, a leading dot and a trailing double dot, since each would leave an
        // empty label once a trailing dot is added.
        if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")
                || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Giving both sides a trailing dot makes absolute and relative forms compare equal:
        // "a.com" and "a.com." both become "a.com.".
        if (!host.endsWith(".")) {
            host = host + ".";
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + ".";
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return host.equals(pattern);
        }
        // Only the form "*.rest" is accepted: a star anywhere else, a second star, a bare "*." or
        // a host shorter than the pattern fails.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1 || host.length() < pattern.length()
                || "*.".equals(pattern)) {
            return false;
        }
        String suffix = pattern.substring(1);
        if (!host.endsWith(suffix)) {
            return false;
        }
        int prefixLength = host.length() - suffix.length();
        if (prefixLength > 0 && host.lastIndexOf('.', prefixLength - 1) != -1) {
            return false;
        }
        return true;
    }

    /**
     * IP entries come first, then DNS entries, each group in the order the certificate lists them.
     */
    public static List<String> getSubjectNames(X509Certificate certificate) {
        List<String> ipAltNames = getSubjectAltNames(certificate, 7);
        List<String> altNames = getSubjectAltNames(certificate, 2);
        List<String> names = new ArrayList<>(ipAltNames.size() + altNames.size());
        names.addAll(ipAltNames);
        names.addAll(altNames);
        return names;
    }

    /**
     * Each entry is a list with the integer type first and the value second. Entries that are
     * short, have a null or different type, or have a null value are skipped. A missing extension
     * or a parse failure gives an empty list instead of an exception, so matching simply fails.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        Integer altNameType;
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (!(subjectAltName == null || subjectAltName.size() < 2 || (altNameType = (Integer) subjectAltName.get(0)) == null || altNameType.intValue() != type)) {
                    String altName = (String) subjectAltName.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String host, SSLSession ssl) {
        try {
            // Only the leaf at index 0 is matched; an SSLException, such as an unverified peer,
            // counts as no match.
            Certificate[] certificates = ssl.getPeerCertificates();
            return matchesCertificate(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
