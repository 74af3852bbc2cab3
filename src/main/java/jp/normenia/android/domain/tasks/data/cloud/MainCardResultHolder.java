package jp.normenia.android.domain.tasks.data.cloud;

import app.card.register.MainCardCheckResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

/**
 * Outcome of the main-card check: the main card (null when there is none or the check failed)
 * and the state of the check.
 */
public class MainCardResultHolder {

    private final DalteTecInfo mMainDalteTecInfo;

    private final MainCardCheckResult.MainCardCheckState mResultCode;

    public MainCardResultHolder(DalteTecInfo mainDalteTecInfo, MainCardCheckResult.MainCardCheckState resultCode) {
        mMainDalteTecInfo = mainDalteTecInfo;
        mResultCode = resultCode;
    }

    public DalteTecInfo getMainDalteTecInfo() {
        return mMainDalteTecInfo;
    }

    public MainCardCheckResult.MainCardCheckState getResultCode() {
        return mResultCode;
    }

    /** Marks the main card as one whose issuer has ended issuing. */
    public void updateIssuerCardEnd() {
        if (mMainDalteTecInfo != null) {
            mMainDalteTecInfo.setIssuerCardEnd(true);
        }
    }
}
