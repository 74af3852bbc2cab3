/*
 * Backs the start-up check of an online payment launch. parseParams turns the launch Uri into a
 * parameter map, saveStartParams writes the order number, shop name and flag string into the
 * stored NetSettleInfo, and getFlags turns the hex flag string into a bit set. Before overwriting,
 * saveStartParams keeps the order number stored until then, and isDuplicate compares against that
 * copy, so isDuplicate reflects the previous launch only after saveStartParams has run on this
 * same instance. Launch readiness comes from LaunchUtil, and chip card info comes from the FeliCa
 * API.
 */
package paymentcheck;

import app.payment.ListPair;
import app.payment.StartupRepository;
import app.resource.HttpUtil;
import app.resource.LaunchUtil;

import android.net.Uri;

import felica2.FelicaCardApi;

import java.util.BitSet;
import java.util.Map;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * ネット決済起動チェックのリポジトリです。
 */
public class OnlinePaymentStartupCheckRepositoryImpl implements StartupRepository {

    private static final String TAG = "OnlinePaymentStartupCheckRepositoryImpl";

    /** 決済フラグ（pm）の桁数：16進3桁 */
    private static final int PAYMENT_FLAG_BITS = 12;

    private final SharedPreferencesWrapper sharedPreferences;
    private final FelicaCardApi felicaCardApi;

    /** 今回の起動パラメータを保存する前に保存されていた受注番号 */
    private String lastSeqNo;

    public OnlinePaymentStartupCheckRepositoryImpl(SharedPreferencesWrapper sharedPreferences, FelicaCardApi felicaCardApi) {
        this.sharedPreferences = sharedPreferences;
        this.felicaCardApi = felicaCardApi;
    }

    /**
     * 受注番号・店舗名・サービスパラメータを保存します。
     */
    @Override
    public void saveStartParams(String seqNo, String shopName, String paymentFlags) {
        DcmLog.enter(TAG, "saveStartParams");
        VariousAppData.NetSettleInfo info = sharedPreferences.getNetSettleInfo();
        // Must be read before the next line overwrites seqno; otherwise isDuplicate would compare
        // the number with itself.
        lastSeqNo = info.seqno;
        info.seqno = seqNo;
        info.shopName = shopName;
        info.sp = paymentFlags;
        // The whole record is written back, so the fields not set here keep their stored values.
        sharedPreferences.setNetSettleInfo(info);
        DcmLog.exit(TAG, "saveStartParams");
    }

    @Override
    public Map parseParams(Uri uri) {
        return HttpUtil.makeStartParameter2(uri);
    }

    /**
     * アプリ起動可否（再起動待機中でないか）
     */
    @Override
    public boolean isReady() {
        return LaunchUtil.isStartEnabled(sharedPreferences);
    }

    /**
     * チップのカード情報。取得できない場合は null。
     */
    @Override
    public ListPair getParamPair() {
        return felicaCardApi.getCardInfoLists();
    }

    /**
     * 決済フラグ（16進3桁）を、最上位ビットを0番としたビットセットにします。16進でない場合は null。
     */
    @Override
    public BitSet getFlags(String paymentFlags) {
        try {
            // Example: "A05" parses to 2565, binary 1010 0000 0101, so with bit 0 as the top bit
            // indices 0, 2, 9 and 11 are set. A null or non-hex string makes parseInt throw and
            // lands in the catch.
            return FormatUtil.toReverseBitSet(Integer.parseInt(paymentFlags, 16), PAYMENT_FLAG_BITS);
        } catch (NumberFormatException e) {
            DcmLog.d(TAG, "getFlags NumberFormatException : " + paymentFlags);
            return null;
        }
    }

    /**
     * 受注番号が前回の起動時のものと同じか
     */
    @Override
    public boolean isDuplicate(String seqNo) {
        // A null number is never a duplicate, and before saveStartParams runs lastSeqNo is null,
        // so the result is false.
        return seqNo != null && seqNo.equals(lastSeqNo);
    }
}
