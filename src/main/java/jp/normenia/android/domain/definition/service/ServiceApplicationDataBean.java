package jp.normenia.android.domain.definition.service;

/**
 * One entry of the service application list (a resource-file line "packageName,signatureHash"):
 * an app allowed to use the services, and the SHA-256 hash of its signatures.
 */
public class ServiceApplicationDataBean {

    /** パッケージ名 */
    public final String mPackageName;

    /** 署名ハッシュ */
    public final String mSignatureHash;

    public ServiceApplicationDataBean(String packageName, String signatureHash) {
        mPackageName = packageName;
        mSignatureHash = signatureHash;
    }
}
