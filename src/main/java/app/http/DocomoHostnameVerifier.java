/*
 * Accepts a TLS peer only when its first certificate's subject has an O= value from a configured
 * list, a CN equal to the requested hostname, and a current validity period. verify hands that
 * certificate to verifyCertificate, which runs the organization, hostname and date checks in that
 * order and throws SSLException at the first failure. verify turns any SSLException into false.
 * Both name checks split the subject's distinguished name on commas and rejoin the pieces of a
 * quoted value that itself contains commas.
 */
package app.http;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.StringTokenizer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import jp.normenia.android.shared.log.DcmLog;

class DocomoHostnameVerifier implements HostnameVerifier {

    /**
     * Accepted O= values, compared with exact, case-sensitive equals; an empty array fails every
     * certificate.
     */
    private final String[] organizations;

    DocomoHostnameVerifier(String[] organizations) {
        this.organizations = organizations;
    }

    private boolean checkHost(String hostname, X509Certificate x509Certificate) {
        DcmLog.enter("DocomoVerifier", "checkHost");

        String principal = x509Certificate.getSubjectX500Principal().toString();
        boolean found = false;
        StringTokenizer tokenizer = new StringTokenizer(principal, ",");
        while (tokenizer.hasMoreTokens()) {
            String sep = tokenizer.nextToken();
            int ilocation = sep.indexOf("CN=");
            if (ilocation >= 0) {
                String cn = sep.substring(ilocation + 3);
                if (cn.startsWith("\"")) { // コンマを含むCNへの対応
                    while (!cn.endsWith("\"")) {
                        // Subject CN="a,b" splits into the pieces CN="a and b"; rejoining them
                        // gives "a,b" with its quotes.
                        cn = cn.concat(",").concat(tokenizer.nextToken());
                    }
                }
                DcmLog.d("DocomoVerifier", "Certificate field:CN=%s", cn);

                if (hostname.equals(cn)) {
                    found = true;
                    break;
                }
            }
        }

        DcmLog.exit("DocomoVerifier", "checkHost result : "+found);
        return found;
    }

    /**
     * Pieces are trimmed so the space after each comma does not hide a leading O=, and OU= pieces
     * fail startsWith("O=") and are skipped.
     */
    private boolean checkOrganization(X509Certificate x509Certificate) {
        DcmLog.enter("DocomoVerifier", "checkON");

        String principal = x509Certificate.getSubjectX500Principal().toString();
        boolean found = false;
        StringTokenizer tokenizer = new StringTokenizer(principal, ",");
        while (tokenizer.hasMoreTokens()) {
            String sep = tokenizer.nextToken().trim();
            int ilocation = sep.indexOf('=');
            if (ilocation >= 0 && sep.startsWith("\"", ilocation + 1)) { // コンマを含む値への対応
                while (!sep.endsWith("\"")) {
                    // For O="Acme, Inc." the trimmed piece O="Acme is joined with the untrimmed
                    // piece for Inc., so the inner space survives.
                    sep = sep.concat(",").concat(tokenizer.nextToken());
                }
            }
            if (sep.startsWith("O=")) {
                String o = sep.substring(2);
                DcmLog.d("DocomoVerifier", "Certificate field:O=%s", o);

                for (String organization : this.organizations) {
                    if (organization.equals(o)) {
                        found = true;
                        break;
                    }
                }
            }
        }

        DcmLog.exit("DocomoVerifier", "checkON result : "+found);
        return found;
    }

    /**
     * Returns true or throws; both date failures become SSLException so callers handle them like
     * the name checks. checkValidity() with no argument compares against the current time.
     */
    private boolean checkValidity(X509Certificate x509Certificate)
            throws SSLException {
        DcmLog.enter("DocomoVerifier", "checkValidity");

        try {
            x509Certificate.checkValidity();
        } catch (CertificateExpiredException ex) {
            DcmLog.w("DocomoVerifier", ex);
            throw new SSLException(ex);
        } catch (CertificateNotYetValidException ex){
            DcmLog.w("DocomoVerifier", ex);
            throw new SSLException(ex);
        }

        DcmLog.exit("DocomoVerifier", "checkValidity result : true");
        return true;
    }

    private boolean verifyCertificate(String hostname, X509Certificate x509Certificate)
            throws SSLException {
        DcmLog.enter("DocomoVerifier", "verify");

        if (!checkOrganization(x509Certificate)) {
            StringBuilder buf = new StringBuilder();
            buf.append("Certificate for <");
            buf.append(hostname);
            buf.append("> doesn't contain O=");
            for (String organization : this.organizations) {
                buf.append("[");
                buf.append(organization);
                buf.append("]");
            }
            throw new SSLException(buf.toString());
        }

        if(!checkHost(hostname, x509Certificate)) {
            throw new SSLException("hostname <"+hostname+"> in certificate didn't match");
        }

        // 期間切れ、有効開始日前の証明書のチェック
        boolean result =  checkValidity(x509Certificate);

        DcmLog.exit("DocomoVerifier", "verify result : "+result);
        return result;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        DcmLog.enter("DocomoVerifier", "verify");
        boolean result = false;

        try {
            // getPeerCertificates lists the peer's own certificate first, and it throws
            // SSLPeerUnverifiedException, a subclass of SSLException, when the peer is unverified,
            // so that case also ends as false.
            X509Certificate x509Certificate = (X509Certificate) session.getPeerCertificates()[0];
            result = verifyCertificate(hostname, x509Certificate);
        } catch (SSLException ex) {
            DcmLog.w("DocomoVerifier", ex);
        }
        DcmLog.enter("DocomoVerifier", "verify result : "+result);
        return result;
    }
}
