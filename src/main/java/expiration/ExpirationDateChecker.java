/*
 * Classifies a card's validity date as before, near or passed, compared with today plus a per-card
 * notice window read from custom parameters. Each check method first tests that the card data is
 * usable and returns 0 when it is not; the local path takes CardInfoCommon and CardInfoDetail, and
 * the cloud paths take DalteTecInfo. checkValidityTerm and checkValidityTermForCloud then consult
 * an exclusion table, which forces 0 for a card recorded with the same validity date and deletes
 * the record when the date has changed. checkValidityTermForCloudUncheck skips that table and
 * reports 3 for a passed card whose getIssuerCardEnd is true.
 */
package expiration;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import custominfo.CustomInfoParser;
import resources.ResourceIds;
import jp.normenia.android.data.db.ExcludeValidityTermCheckTableHelper;
import jp.normenia.android.domain.definition.db.bean.ExcludeValidityTermCheckBean;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

public class ExpirationDateChecker {
    private final String tag = "ExpirationDateChecker";
    /**
     * Used only for the parameter lookup in getUpdateExpireDate; the public check methods take
     * their own context for the precondition test and the exclusion table.
     */
    private final Context context;

    ExpirationDateChecker(Context context) {
        final String method = "ExpirationDateChecker";
        DcmLog.enter("ExpirationDateChecker", method);
        this.context = context;
        DcmLog.exit("ExpirationDateChecker", method);
    }

    /**
     * Combines the notice window for this issuer code, pattern number and service kind with the
     * current date. The Calendar is created fresh here because calculateValidityStatus moves it.
     */
    public int getExpireDateType(String issuerCode, String patternNumber, int serviceKind, int expirationDate) {
        final String method = "getExpireDateType";
        DcmLog.enter("ExpirationDateChecker", method);
        int updateExpireDate = this.getUpdateExpireDate(issuerCode, patternNumber, serviceKind);
        Calendar today = Calendar.getInstance();
        int result = this.calculateValidityStatus(today, expirationDate, updateExpireDate);
        DcmLog.exit("ExpirationDateChecker", method + " : " + result);
        return result;
    }

    // 0: before the validity term, 1: near it, 2: already passed
    private int calculateValidityStatus(Calendar today, int validityTerm, int updateExpireDate) {
        final String method = "checkValidityTerm";
        // Defaults to near (1), so only the passed and before cases assign a value.
        int result = 1;
        DcmLog.enter("ExpirationDateChecker", method + today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today
                .get(Calendar.DATE) + " validity : " + validityTerm + " updateExpireDate : " + updateExpireDate);
        DcmLog.d("ExpirationDateChecker", "[AUTO] Check validityTerm, before or near or pass");
        // Moves today to midnight and clears milliseconds, so the outcome does not depend on the
        // time of day of the call.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 0, 0, 0);
        today.clear(Calendar.MILLISECOND);
        Date todayDate = today.getTime();
        Date validity = FormatUtil.formatDateFromInt(validityTerm);
        // Passed (2) only when today's midnight is strictly later than the parsed validity date;
        // an equal date falls through to the near test.
        if (todayDate.compareTo(validity) > 0) {
            result = 2;
            DcmLog.d("ExpirationDateChecker", "[AUTO] validityTerm is pass");
        } else {
            // Moves the same Calendar forward by the window. With the default window of 9 and
            // today on the 1st, a validity date on the 10th or earlier is near (1) and the 11th is
            // before (0), if the parsed date is at midnight.
            today.add(Calendar.DATE, updateExpireDate);
            Date afterAddDate = today.getTime();
            if (afterAddDate.compareTo(validity) >= 0) {
                DcmLog.d("ExpirationDateChecker", "[AUTO] validityTerm is near");
            } else {
                result = 0;
                DcmLog.d("ExpirationDateChecker", "[AUTO] validityTerm is before");
            }
        }

        DcmLog.exit("ExpirationDateChecker", method + " result : " + result);
        return result;
    }

    /**
     * Local-card test: true only when every input is non-null, mCid and mPno are non-empty,
     * mValidFlg is false and mRemoteStatus is 0. Each failing step logs its reason and returns
     * false.
     */
    private boolean checkValidityTermPreCondition(Context context, CardInfoCommon common, CardInfoDetail detail) {
        final String method = "checkValidityTermPreCondition";
        DcmLog.enter("ExpirationDateChecker", method);
        if (context != null && common != null && detail != null) {
            if (!TextUtils.isEmpty(common.mCid) && !TextUtils.isEmpty(common.mPno)) {
                if (detail.mValidFlg) {
                    DcmLog.d("ExpirationDateChecker", "[AUTO][OLD] This iD Card is Nega");
                    DcmLog.exit("ExpirationDateChecker", method + " result : false");
                    return false;
                } else if (common.mRemoteStatus != 0) {
                    DcmLog.d("ExpirationDateChecker", "[AUTO][OLD] This iD Card is need Recovery");
                    DcmLog.exit("ExpirationDateChecker", method + " result : false");
                    return false;
                } else {
                    DcmLog.exit("ExpirationDateChecker", method + " result : true");
                    return true;
                }
            } else {
                DcmLog.d("ExpirationDateChecker", "[AUTO][OLD] This Slot is empty");
                DcmLog.exit("ExpirationDateChecker", method + " result : false");
                return false;
            }
        } else {
            DcmLog.e("ExpirationDateChecker", "[AUTO][OLD] Param error.");
            DcmLog.exit("ExpirationDateChecker", method + " result : false");
            return false;
        }
    }

    /**
     * Cloud-card test: true only when the inputs are non-null, the issuer code and pattern number
     * are non-empty, and isValid() is true.
     */
    private boolean checkValidityTermPreConditionForCloud(Context context, DalteTecInfo cardInfo) {
        final String method = "checkValidityTermPreConditionForCloud";
        DcmLog.enter("ExpirationDateChecker", method);
        if (context != null && cardInfo != null) {
            if (!TextUtils.isEmpty(cardInfo.getIssuerCode()) && !TextUtils.isEmpty(cardInfo.getPatternNumber())) {
                if (!cardInfo.isValid()) {
                    DcmLog.d("ExpirationDateChecker", "[AUTO][OLD] This iD Card is Nega");
                    DcmLog.exit("ExpirationDateChecker", method + " result : false");
                    return false;
                } else {
                    DcmLog.exit("ExpirationDateChecker", method + " result : true");
                    return true;
                }
            } else {
                DcmLog.d("ExpirationDateChecker", "[AUTO][OLD] This Slot is empty");
                DcmLog.exit("ExpirationDateChecker", method + " result : false");
                return false;
            }
        } else {
            DcmLog.e("ExpirationDateChecker", "[AUTO][OLD] Param error.");
            DcmLog.exit("ExpirationDateChecker", method + " result : false");
            return false;
        }
    }

    /**
     * Computes the date type first, then looks up the exclusion row keyed by issuer code, pattern
     * number and service kind. A row with a different validity term is deleted and the computed
     * type is kept; a row with the same term forces 0; with no row the type stands. The whole
     * table is also written to the log on each call.
     */
    private int getShouldShowNotice(Context context, String issuerCode, String patternNumber, int serviceKind, int expirationDate) {
        final String method = "getShouldShowNoticeOrNot";
        DcmLog.enter("ExpirationDateChecker", method);
        int result = this.getExpireDateType(issuerCode, patternNumber, serviceKind, expirationDate);
        ExcludeValidityTermCheckTableHelper db = new ExcludeValidityTermCheckTableHelper(context);
        ExcludeValidityTermCheckBean selectedData = db.selectByPrimaryKey(issuerCode, patternNumber, serviceKind);
        db.outputAllExcludeValidityTermDbForLog();
        if (selectedData != null && selectedData.mValidityTerm != expirationDate) {
            db.delete(selectedData);
        } else if (selectedData != null) {
            result = 0;
        }

        DcmLog.exit("ExpirationDateChecker", method + " result : " + result);
        return result;
    }

    /**
     * Reads UPDATE_EXPIRE_DATE for the card and returns it minus one as a day count.
     */
    private int getUpdateExpireDate(String issuerCode, String patternNumber, int serviceKind) {
        final String method = "getUpdateExpireDate";
        DcmLog.enter("ExpirationDateChecker", method + " cid : " + issuerCode + " pno : " + patternNumber + " cardType : " + serviceKind);
        CustomInfoParser customInfoParser = new CustomInfoParser(issuerCode, patternNumber, serviceKind);
        String updareExpireDateStr = customInfoParser.getParameter(this.context, ResourceIds.UPDATE_EXPIRE_DATE);
        // matches requires the whole string to be one or two digits, so null, "7 " or "100" fall
        // back to "10", which gives 9; "1" gives 0, so only a validity date of today counts as
        // near.
        String regEx = "[0-9]{1,2}";
        if (updareExpireDateStr == null || !updareExpireDateStr.matches(regEx)) {
            DcmLog.d("ExpirationDateChecker", "updateExpireDate not match use default value");
            updareExpireDateStr = "10";
        }

        int result = Integer.parseInt(updareExpireDateStr) - 1;
        DcmLog.exit("ExpirationDateChecker", method + " updateExpireDate : " + result);
        return result;
    }

    /**
     * Returns 0 when common or detail is null or the precondition fails; otherwise it passes mCid,
     * mPno, mCardData as the service kind, and mExpirationDate to getShouldShowNotice.
     */
    public int checkValidityTerm(Context context, CardInfoCommon common, CardInfoDetail detail, int remoteStatus) {
        final String method = "checkValidityTerm";
        DcmLog.enter("ExpirationDateChecker", method);
        if (common != null && detail != null) {
            if (this.checkValidityTermPreCondition(context, common, detail)) {
                int result = this.getShouldShowNotice(context, common.mCid, common.mPno, detail.mCardData, detail.mExpirationDate);
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult : " + result);
                return result;
            } else {
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult : 0");
                return 0;
            }
        } else {
            DcmLog.exit("ExpirationDateChecker", method + " CheckResult : 0");
            return 0;
        }
    }

    /**
     * Same flow as checkValidityTerm for a cloud card; a null issuer code or pattern number
     * returns 0 before the precondition runs.
     */
    public int checkValidityTermForCloud(Context context, DalteTecInfo info) {
        final String method = "checkValidityTermForCloud";
        DcmLog.enter("ExpirationDateChecker", method);
        if (info != null && info.getIssuerCode() != null && info.getPatternNumber() != null) {
            if (this.checkValidityTermPreConditionForCloud(context, info)) {
                int result = this.getShouldShowNotice(context, info.getIssuerCode(), info.getPatternNumber(), info.getServiceKind(), info.getExpiredDate());
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult : " + result);
                return result;
            } else {
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult : 0");
                return 0;
            }
        } else {
            DcmLog.exit("ExpirationDateChecker", method + " CheckResult : 0");
            return 0;
        }

    }

    /**
     * Like checkValidityTermForCloud but ignores the exclusion table, so an excluded card still
     * gets its real type. It returns 0 both for a term well ahead and for a card that fails the
     * checks.
     */
    public int checkValidityTermForCloudUncheck(Context context, DalteTecInfo cardInfo) {
        final String method = "checkValidityTermForCloudUncheck";
        DcmLog.enter("ExpirationDateChecker", method);
        if (cardInfo != null && cardInfo.getIssuerCode() != null && cardInfo.getPatternNumber() != null) {
            if (this.checkValidityTermPreConditionForCloud(context, cardInfo)) {
                int result = this.getExpireDateType(cardInfo.getIssuerCode(), cardInfo.getPatternNumber(), cardInfo.getServiceKind(), cardInfo.getExpiredDate());
                // A passed card (2) whose getIssuerCardEnd is true becomes 3; near and before are
                // unchanged.
                if (result == 2 && cardInfo.getIssuerCardEnd()) result = 3;
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult : " + result);
                return result;
            } else {
                int result = 0;
                DcmLog.exit("ExpirationDateChecker", method + " CheckResult (Not Need Check): " + result);
                return result;
            }
        } else {
            int result = 0;
            DcmLog.exit("ExpirationDateChecker", method + " CheckResult (Param Error) : " + result);
            return result;
        }
    }
}
