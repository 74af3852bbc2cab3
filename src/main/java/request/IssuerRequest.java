/*
 * Carries an IssuerType along with the auto-confirm and force-refresh flags passed in; the base
 * interface id is always 0.
 */
package request;

import jp.normenia.android.domain.definition.db.common.IssuerType;

public class IssuerRequest extends ServiceRequest {

    private IssuerType issuerType;

    public IssuerRequest(int interfaceId, boolean autoConfirm, boolean forceRefresh, IssuerType issuerType) {
        super(0, autoConfirm, forceRefresh);
        this.issuerType = issuerType;
    }

    public IssuerType getIssuerType() {
        return this.issuerType;
    }
}
