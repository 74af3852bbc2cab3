/*
 * Limits authentication attempts by counting failures in shared preferences and refusing further
 * attempts once the count reaches a configured maximum on the same formatted date.
 * addAuthenticationErrorCount stores the count and first failure date, and
 * isUnderAuthenticationErrorCountLimit reads them back, clears them when the date has changed, and
 * compares the count with getMaxErrorCount.
 */
package app.auth;

import app.card.CodeTables;

import app.resource.ResourceUtil2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;
import jp.normenia.android.shared.utils.RegExUtil;

/**
 * 逆総当り攻撃検知機能保持クラス
 */
public class ReverseBruteForceChecker {
	private final Context context;
	private final SharedPreferencesWrapper preferences;
	private final String tag = "ReverseBruteForceChecker";

	ReverseBruteForceChecker(Context context, SharedPreferencesWrapper preferences) {
		this.context = context;
		this.preferences = preferences;
	}

	/**
	 * 許容回数取得
	 * @return 許容回数
	 */
	private int getMaxErrorCount() {
		DcmLog.enter(tag, "getMaxErrorCount");
		String stringCount = ResourceUtil2.getMaxErrorCount(context);
		// The fallback of 6 is kept when the resource is null, not all digits (so blanks and
		// negatives fail), or too large for an int: "3" gives 3, but "-1" or "99999999999" gives
		// 6.
		int result = 6;
		try {
			if (stringCount != null && RegExUtil.checkRegEx("^[0-9]+$", stringCount)) {
				result = Integer.parseInt(stringCount);
			} else {
				DcmLog.d(tag, "getMaxErrorCount illegal value");
			}
		} catch (NumberFormatException e) {
			DcmLog.e(tag, "getMaxErrorCount : " + e);
		}
		DcmLog.exit(tag, "getMaxErrorCount result : " + result);
		return result;
	}

	/**
	 * 認証失敗回数チェック可否取得
	 * @return true/false
	 */
	private boolean isErrorCountCheck() {
		DcmLog.enter(tag, "isErrorCountCheck");
		String stringFlag = ResourceUtil2.getErrorCountCheckFlag(context);
		boolean result = false;
		// Only the exact lowercase string "true" turns checking on; null, empty, "TRUE" or any
		// other value leaves it off.
		if (!TextUtils.isEmpty(stringFlag)) {
			switch (stringFlag) {
				case "true":
					result = true;
					break;
				case "false":
					// 既にfalse設定
					break;
				default:
					DcmLog.d(tag, "isErrorCountCheck illegal value");
					break;
			}
		}
		DcmLog.exit(tag, "isErrorCountCheck result : " + result);
		return result;
	}

	/**
	 * 認証エラーカウントアップ
	 * @param errorCode エラーコード
	 */
	public void addAuthenticationErrorCount(String errorCode) {
		DcmLog.enter(tag, "addAuthenticationErrorCount");
		if (!isErrorCountCheck()) {
			DcmLog.exit(tag, "addAuthenticationErrorCount invalid count check");
			return;
		}

		DcmLog.d(tag, "addAuthenticationErrorCount errorCode : " + errorCode);

		// 引数のエラーコードが失敗コードで無い場合は処理しない
		if (errorCode != null && CodeTables.codeListR.contains(errorCode)) {
			SharedPreferencesWrapper.ReverseBruteForce reverseBruteForce = preferences.getReverseBruteForce();
			reverseBruteForce.errorCount++;
			DcmLog.d(tag, "addAuthenticationErrorCount error count up : " + reverseBruteForce.errorCount);

			// 初回失敗時は認証失敗日の日付けを保持
			if (reverseBruteForce.firstErrorDate == 0) {
				reverseBruteForce.firstErrorDate = FormatUtil.formatDate(new Date());
				DcmLog.d(tag, "addAuthenticationErrorCount set first error date : " + reverseBruteForce.firstErrorDate);
			}

			// Writing back is needed for the increment to persist.
			preferences.setReverseBruteForce(reverseBruteForce);
		}

		DcmLog.exit(tag, "addAuthenticationErrorCount");
	}

	/**
	 * 認証失敗回数閾値確認
	 * @return true:認証可能, false:認証不可
	 */
	public boolean isUnderAuthenticationErrorCountLimit() {
		DcmLog.enter(tag, "isUnderAuthenticationErrorCountLimit");
		// 回数チェックをOFFにした場合はここで終了
		if (!isErrorCountCheck()) {
			DcmLog.exit(tag, "isUnderAuthenticationErrorCountLimit invalid count check");
			return true;
		}

		int maxErrorCount = getMaxErrorCount();
		// A configured maximum of 0 blocks every attempt before stored data is read.
		if (maxErrorCount == 0) {
			DcmLog.exit(tag, "isUnderAuthenticationErrorCountLimit retry counter zero");
			// 許容回数が0の場合は無条件に認証させない
			return false;
		}

		// 保持情報取得
		SharedPreferencesWrapper.ReverseBruteForce reverseBruteForce = preferences.getReverseBruteForce();
		int firstErrorDate = reverseBruteForce.firstErrorDate;
		DcmLog.d(tag, "isUnderAuthenticationErrorCountLimit firstErrorDate : " + firstErrorDate);
		if (firstErrorDate != 0) {
			int nowDate = FormatUtil.formatDate(new Date());

			// A changed date clears the count and falls through to allow, so 6 failures stored
			// yesterday with a maximum of 6 still return true today.
			if (reverseBruteForce.firstErrorDate != nowDate) {
				// 失敗日付けと現在日付が異なる場合は保持情報を消す
				preferences.clearReverseBruteForce();
			} else {
				int errorCount = reverseBruteForce.errorCount;
				DcmLog.d(tag, "isUnderAuthenticationErrorCountLimit errorCount : " + errorCount);

				// With a maximum of 6, five stored failures allow another attempt, and six block
				// it.
				if (errorCount >= maxErrorCount) {
					DcmLog.exit(tag, "isUnderAuthenticationErrorCountLimit upper limit over");
					return false;
				}
			}
		}
		DcmLog.exit(tag, "isUnderAuthenticationErrorCountLimit result : true");
		return true;
	}
}
