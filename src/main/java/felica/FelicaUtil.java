/*
 * Wraps FeliCa chip access for the app. It checks that the MFi client and MFC components are
 * installed and new enough, and probes two service areas by reading block 0 through a
 * FelicaHandler callback. It also decodes raw 16-byte blocks into CardInfoCommon and
 * CardInfoDetail, and runs a blocking wallet login handshake. That handshake shares two static
 * fields, a latch and the last result, between startWalletActivity on the waiting thread and
 * setResultCode on a HandlerThread. The parsers read each ByteBuffer from its current position and
 * advance it, so buffers must be handed in unread.
 */
package felica;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.MfiClientException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class FelicaUtil {

    private static final String LOG_TAG = "FelicaUtil";

    /**
     * Holds the minimum MFi client version that compareVersion measures against; versions below it
     * make isMfiSupportApplication return false.
     */
    private abstract static class FelicaUtilConstant {
        //アプリ版数チェック用定数
        private static final String APPLICATION_VERSION = "3.1.1";

    }

    /**
     * Result of the most recent wallet login, written by setResultCode on the receiver thread and
     * returned by startWalletActivity after the latch opens.
     */
    private static WalletResultInfo lastResult;

    public static class WalletResultInfo {

        public int resultCode;
        public int code;

        /**
         * Starts with resultCode 1 and code 0; setResultCode overwrites both before the object is
         * published.
         */
        public WalletResultInfo() {
            DcmLog.enter(LOG_TAG, "WalletResultInfo() enter.");
            this.resultCode = 1;
            this.code = 0;

            DcmLog.exit(LOG_TAG, "WalletResultInfo() exit.");
        }
    }

    /**
     * Non-null only while startWalletActivity is waiting; setResultCode checks it to decide
     * whether to schedule the release.
     */
    private static CountDownLatch latch;

    /*
     *  バージョン比較
     * */
    public static int compareVersion(String mfiVersion) {

        DcmLog.enter(LOG_TAG, "compareVersion() enter.");
        DcmLog.d(LOG_TAG, "compareVersion called. mfiVersion = " + mfiVersion);

        //複数パターンがあり得るため正規表現”.”でsplitする.
        String[] versionTerms = mfiVersion.split("\\.", -1);
        // Limit -1 keeps trailing empty strings, so "3.1." yields three terms with an empty last
        // one rather than dropping it.
        String[] referenceTerms = FelicaUtilConstant.APPLICATION_VERSION.split("\\.", -1);

        // Only the terms both versions have are compared; if those all match, the result is 0 even
        // when one version has extra terms, e.g. "3.1" against "3.1.1".
        int termMin = referenceTerms.length;

        if (termMin > versionTerms.length) {
            // versionTermsの要素数が少ないときは、versionTermsの要素数にあわせる
            termMin = versionTerms.length;
        }

        int compare = 0;
        for (int i = 0; i < termMin; i++) {
            //バージョンの番号(横断比較)
            compare = versionTerms[i].length() - referenceTerms[i].length();
            // A longer term is the larger number when neither has leading zeros, so length is
            // compared first and string order only breaks ties: "3.10.0" against "3.1.1" gives 0
            // on the first term, then 2 - 1 = 1 on the second, so 1 is returned.
            if (compare == 0) {
                compare = versionTerms[i].compareTo(referenceTerms[i]);
            }
            if (compare != 0) {
                // 辞書順なので、値の差分がある時点でループを停止する
                break;
            }
        }

        DcmLog.d(LOG_TAG, "compareVersion() compare = " + compare);
        DcmLog.exit(LOG_TAG, "compareVersion() exit.");

        // Negative means the given version is older than the minimum, zero equal over the compared
        // terms, positive newer; only the sign carries meaning.
        return compare;
    }

    /*
     *  mfiClientVersionがアプリが満たすべき最低バージョン未満 、もしくは取得出来ない場合はfalseを戻す
     *  @param context コンテキスト
     *  @return boolean 判定結果
     * */
    public static boolean isMfiSupportApplication(Context context) {

        DcmLog.enter(LOG_TAG, "isMfiSupportApplication()");

        boolean result;

        try {
            String version = Felica.getMfiClientVersion(context);

            DcmLog.d(LOG_TAG, "version : " + version);

            // A version equal to the minimum counts as supported.
            if (compareVersion(version) < 0) {
                result = false;
                DcmLog.d(LOG_TAG, "isMfiSupportApplication() MfiClientVersion is low");
            } else {
                result = true;
            }
        } catch (MfiClientException e) {
            // MFiクライアントが取得できない場合はfalse
            result = false;
            // ログ出力
            DcmLog.e(LOG_TAG, "MfiClientException");
        }

        // ログ出力
        DcmLog.exit(LOG_TAG, "isMfiSupportApplication() result :" + result);

        return result;
    }

    /*
     *   MFCアプリケーションが存在するかの判定
     *   @param context コンテキスト
     *   @return boolean 判定結果
     * */
    public static boolean isExistMfcApplication(final Context context) {

        DcmLog.enter(LOG_TAG, "isExistMfcApplication()");

        boolean result;

        try {
            // Only whether the call throws matters; the returned version is discarded.
            Felica.getMFCVersion(context);

            // 取得できた場合は存在しているとみなす
            result = true;
        } catch (FelicaException e) {
            // 取得できない場合はfalse
            result = false;

            // ログ出力
            DcmLog.e(LOG_TAG, "catch FelicaException not exist MFC. " + e);
        }

        // ログ出力
        DcmLog.exit(LOG_TAG, "isExistMfcApplication() result : " + result);

        return result;
    }

    /*
     * 　共通領域の参照
     * ID 5、種別 11 のFelicaExceptionが投げられた場合は存在しないエリアを参照したことになる
     *
     * @return boolean 読み込み結果
     * */
    public static boolean isExistsArea() {

        DcmLog.enter(LOG_TAG, "isExistsArea() enter.");

        // 共通領域のサービスコード
        final int serviceCode = 0x408B;

        // 共通領域のブロック番号
        final int blockNumber = 0x0;

        // Callers get either a boolean or an unchecked ApplicationRuntimeException; only
        // FelicaException ID 5 with type 11 is turned into false.
        try {

            // syncExecute は FelicaException を宣言しないため、捕捉できるようにする
            if (false) {
                throw (FelicaException) null;
            }
            // The callback's return value is ignored; reaching the next line means the read of
            // block 0 in service 0x408B finished without an exception.
            FelicaHandler.getInstance2().syncExecute(new FelicaCallback<Boolean>() {
                @Override
                public Boolean call(Felica felica) throws FelicaException {

                    // ブロック指定
                    BlockList list = new BlockList();
                    list.add(new Block(serviceCode, blockNumber));

                    // 読み込み
                    felica.read(list);

                    return null;
                }
            });

            // ログ出力
            DcmLog.exit(LOG_TAG, "isExistsArea() exit.");

            // 問題なく読み込めたらtrueを返す
            return true;
        } catch (FelicaException e) {
            // FelicaClientクラスExceptionの場合の処理

            // エラーの種別判定、処理実行をするかどうかを判定する。
            if (e.getID() == 5 && e.getType() == 11) {
                // ログ出力
                DcmLog.exit(LOG_TAG, "isExistsArea() exit.");

                // 未サポートエリアを参照した場合はfalse
                return false;
            } else {
                // その他の場合はExceptionをApplicationRuntimeExceptionでラッピングしてthrowする。
                throw new ApplicationRuntimeException(e);
            }
        } catch (Exception e) {
            // その他のExceptionの場合の処理
            throw new ApplicationRuntimeException(e);
        }
    }

    /**
     * Same probe as isExistsArea but against service 0x408F, with an extra check once the block
     * has been read.
     */
    public static boolean isMfiSupportArea() {

        DcmLog.enter(LOG_TAG, "isMfiSupportArea() enter.");

        // サービスコード
        final int serviceCode = 0x408F;

        // ブロック番号
        final int blockNumber = 0x0;

        try {

            // syncExecute は FelicaException を宣言しないため、捕捉できるようにする
            if (false) {
                throw (FelicaException) null;
            }
            FelicaHandler.getInstance2().syncExecute(new FelicaCallback<Boolean>() {
                @Override
                public Boolean call(Felica felica) throws FelicaException {

                    // ブロック指定
                    BlockList list = new BlockList();
                    list.add(new Block(serviceCode, blockNumber));

                    // 読み込み
                    felica.read(list);

                    // Runs only after the read returned, inside the same callback, so it is
                    // skipped whenever the read throws.
                    checkMfiSupport();

                    return null;
                }
            });

            // ログ出力
            DcmLog.exit(LOG_TAG, "isMfiSupportArea() exit.");

            // 問題なく読み込めたらtrueを返す
            return true;
        } catch (FelicaException e) {
            // FelicaClientクラスExceptionの場合の処理

            // エラーの種別判定、処理実行をするかどうかを判定する。
            if (e.getID() == 5 && e.getType() == 11) {
                // ログ出力
                DcmLog.exit(LOG_TAG, "isMfiSupportArea() exit.");

                // 未サポートエリアを参照した場合はfalse
                return false;
            } else {
                // その他の場合はExceptionをApplicationRuntimeExceptionでラッピングしてthrowする。
                throw new ApplicationRuntimeException(e);
            }
        } catch (Exception e) {
            // その他のExceptionの場合の処理
            throw new ApplicationRuntimeException(e);
        }
    }

    /*
     * 第一共通領域の情報を取得する。
     *
     * @param　brocks　ブロックデータの配列
     * @return 共通情報(第一)一覧のクラス
     * */
    public static CardInfoCommon parseCommonInfo(Context context, List<ByteBuffer> brocks) {

        DcmLog.enter(LOG_TAG, "parseCommonInfoFromBytes() enter.");

        // Needs at least two blocks; only the first two are read, and both must hold exactly 16
        // bytes.
        if (null == brocks || brocks.size() < 2) {
            throw new IllegalArgumentException("invalid block format.");
        }

        // 各ブロックのバイト配列の取得
        ByteBuffer block1 = brocks.get(0);
        ByteBuffer block2 = brocks.get(1);

        // ブロック1の長さ
        int sizeOfBlock1 = block1.capacity();

        if (16 != sizeOfBlock1 || 16 != block2.capacity()) {
            // ブロック長が16でない場合はエラー
            throw new IllegalArgumentException("invalid block length.");
        }

        // 第一共通領域オブジェクトの作成
        CardInfoCommon info = new CardInfoCommon();

        // カード種別名(24バイト)
        byte[] cardName = new byte[24];

        // カード種別名ブロックの読み込み
        block1.get(cardName, 0, sizeOfBlock1);

        // 残りを2ブロック目から読み取り
        block2.get(cardName, sizeOfBlock1, 24 - sizeOfBlock1);

        // カード種別名の設定
        try {
            // The 24-byte name spans all 16 bytes of block 1 plus the first 8 bytes of block 2 (24
            // - 16 = 8); trim drops surrounding spaces and NUL padding before
            // FormatUtil.replaceCardNameForDcardMini rewrites it.
            String rawCardName = new String(cardName, "Shift_JIS").trim();
            info.mCardName = FormatUtil.replaceCardNameForDcardMini(context, rawCardName);
        } catch (UnsupportedEncodingException e) {
            DcmLog.e(LOG_TAG, e);
            throw new ApplicationRuntimeException(e);
        }

        // フラグの取得(使用フラグ、主カードフラグ、リモートステータス)
        byte b = block2.get();
        // This is byte 8 of block 2, right after the name bytes: bit 7 is the use flag, bit 6 the
        // main-card flag, the low five bits the remote status, so 0xC3 gives both flags true and
        // status 3.
        info.mUseFlg = 0 != (b & 0x80);
        info.mMainFlg = 0 != (b & 0x40);
        info.mRemoteStatus = (byte) (b & 0x1F);

        // 使用フラグがONの場合項番ブロックを読み取る
        if(info.mUseFlg) {

            // 項番ブロックの取得
            int itemNumber = block2.getInt();

            // The int is block 2 bytes 9 to 12 in the buffer's byte order, big-endian by default;
            // bits 1 to 14 give the Pno and bits 15 to 31 the CID, so 0x00010006 yields Pno "0003"
            // and CID "00002".
            info.mPno = FormatUtil.leftPad(String.valueOf((itemNumber >> 1) & 0x3FFF), 4, '0');
            info.mCid =FormatUtil.leftPad(String.valueOf((itemNumber >> 15) & 0x1FFFF), 5, '0');

            // Skips byte 13 so the publisher comes from byte 14.
            block2.get();   // 1バイト読み飛ばす

            // 発行者識別(BCD)
            b = block2.get();
            // Each nibble is one decimal digit, so 0x25 becomes 2 * 10 + 5 = 25; the masks undo
            // sign extension of the signed byte.
            int publisher = (((b >> 4) & 0x0F) * 10) + (b & 0x0F);

            // 発行者名は“%02d”出力する
            info.mPublisher = String.format("%02d", publisher);
        }

        DcmLog.exit(LOG_TAG, "parseCommonInfoFromBytes() exit.");

        // When the use flag is off, Pno, CID and publisher are not set here.
        return info;
    }

    /*
     * 第二共通領域の情報を取得する。
     *
     * @param brocks ブロックデータの配列
     * @return 共通情報(第二)一覧のクラス
     * */
    public static CardInfoDetail parseDetailInfo(List<ByteBuffer> brocks) {

        DcmLog.enter(LOG_TAG, "parseDetailInfoFromBytes() enter.");

        // Blocks at list indexes 0 to 3 must be 16 bytes long; the house card kind is read from
        // the block at list index 5.
        if (null == brocks || brocks.size() < 4) {
            throw new IllegalArgumentException("invalid block format.");
        }

        // 各ブロックのバイト配列の取得
        ByteBuffer block1 = brocks.get(0);
        ByteBuffer block2 = brocks.get(1);
        ByteBuffer block3 = brocks.get(2);
        ByteBuffer block4 = brocks.get(3);
        ByteBuffer block5 = brocks.get(5);

        if (16 != block1.capacity() || 16 != block2.capacity()
                || 16 != block3.capacity() || 16 != block4.capacity()) {
            // ブロック長が16でない場合はエラー
            throw new IllegalArgumentException("invalid block length.");
        }

        // 第二共通領域オブジェクトの作成
        CardInfoDetail info = new CardInfoDetail();

        // 読み飛ばし用バイト配列の作成
        byte[] circle = new byte[16];

        // ユーザ番号
        byte[] userNo = new byte[8];
        // circle is only scratch space for skipped bytes, and 16 covers the longest skip of 7;
        // block 1 bytes 0 to 2 are skipped, and bytes 3 to 10 become the user number as hex text.
        block1.get(circle, 0, 3);
        block1.get(userNo);

        info.mUserNo = FormatUtil.toHexString(userNo);

        // 有効期限(BCD)
        byte[] expirationDate = new byte[4];
        // Block 2 layout: bytes 0 to 3 expiry, byte 4 monthly clear day, bytes 5 to 8 reserved,
        // byte 9 online flag, bytes 10 to 12 maximum amount; each get continues where the previous
        // one stopped.
        block2.get(expirationDate); // 8桁の数値をBCDで取得
        info.mExpirationDate = FormatUtil.toBcdInt(expirationDate);

        // 月次クリア日
        byte[] clearDay = new byte[1];
        block2.get(clearDay);

        // The clear day is kept as the hex text of its raw byte, not converted to a number.
        info.mMonthlyClearDay = FormatUtil.toHexString(clearDay);
        // オンライン許可権限フラグ
        block2.get(circle, 0, 4);  // 第二共通領域のブロック2には4バイトの予備領域があるため、読み飛ばす

        // Any non-zero byte counts as permitted.
        info.mCanOnlineAuthorityFlg = (0 != block2.get());

        // 上限額
        byte[] maxSum = new byte[3];
        block2.get(maxSum); // 6桁の数値をBCDで取得
        info.mMaxSum = FormatUtil.toBcdInt(maxSum);

        // カードデータ
        // 4バイト目を取得
        info.mCardData = block3.get(3);

        // 有効フラグ
        info.mValidFlg = (0 != block4.get());

        // 最終決済日
        byte[] lastPayDate = new byte[3];
        // Block 4 layout: byte 0 valid flag, bytes 1 to 3 last payment date as hex text, bytes 4
        // to 10 skipped, bytes 11 to 13 the used total. Block 3 was read above with an absolute
        // index, so its position is left unchanged.
        block4.get(lastPayDate);
        info.mLastTransactionDate = FormatUtil.toHexString(lastPayDate);

        // 7バイト読み飛ばす
        block4.get(circle, 0, 7);

        // 利用情報累計額
        byte[] used = new byte[3];
        block4.get(used);   // 6桁の数値をBCDで取得
        info.mUsedSum = FormatUtil.toBcdInt(used);

        // 企業カード種別
        block5.get(circle, 0, 5);
        byte[] cardKind = new byte[1];
        // House card kind is byte 5 of that block, after skipping bytes 0 to 4, and is stored as
        // hex text.
        block5.get(cardKind);
        info.mHouseCardKind = FormatUtil.toHexString(cardKind);

        DcmLog.exit(LOG_TAG, "parseDetailInfoFromBytes() exit.");

        return info;
    }

    /**
     * Stores the result first, then, if startWalletActivity is waiting, schedules finishWaiting
     * 500 ms later on the given thread's looper, so the waiting thread sees this result once
     * released; with no latch the result is only stored.
     */
    public static void setResultCode(final int resultCode, final int code, final HandlerThread thread) {
        DcmLog.enter(LOG_TAG, "setResultCodeFromWalletActivity() enter.");
        DcmLog.enter(LOG_TAG, "resultCode = " + resultCode + " code = " + code);
        final WalletResultInfo result = new WalletResultInfo();
        result.resultCode = resultCode;
        result.code = code;
        lastResult = result;
        if (latch != null) {
            new Handler(thread.getLooper()).postDelayed(() -> finishWaiting(thread), 500);
        }
        DcmLog.exit(LOG_TAG, "setResultCodeFromWalletActivity() exit.");
    }

    /**
     * Opens the latch, then quitSafely lets messages already due run before the handler thread's
     * looper ends.
     */
    private static void finishWaiting(HandlerThread mHandlerThread) {
        latch.countDown();
        mHandlerThread.quitSafely();
    }

    /**
     * Blocks the calling thread with no timeout until finishWaiting opens the latch.
     */
    static WalletResultInfo startWalletActivity(final Intent intent) throws InterruptedException {
        DcmLog.enter(LOG_TAG, "startWalletActivity");
        // The latch must exist before the event is posted, or an early result would find it null
        // and never schedule the release.
        latch = new CountDownLatch(1);
        final HandlerThread mHandlerThread = new HandlerThread("FeliCa_Wallet_App_Login_Receive");
        mHandlerThread.start();
        // The receiver's callbacks run on the dedicated handler thread, the same thread
        // setResultCode later posts finishWaiting to and then stops.
        ResultReceiver receiver = new ResultReceiver(new Handler(mHandlerThread.getLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // Bundle.getInt returns 0 when the key is absent.
                FelicaUtil.setResultCode(resultCode, resultData.getInt("BUNDLE_WALLET_APP_LOGIN_RESULT_CODE"), mHandlerThread);
            }
        };
        // The receiver is handed over inside the event; its onReceiveResult is what eventually
        // releases the latch.
        final WalletLoginRequest event = new WalletLoginRequest(intent, receiver);
        EventBus.getDefault().post(event);
        // 結果を受け取るまで待機する
        latch.await();
        // Clearing the latch makes later setResultCode calls only store their result, without
        // scheduling a release.
        latch = null;
        DcmLog.exit(LOG_TAG, "startWalletActivity");
        // Returns the shared static result, which a later setResultCode call can replace.
        return lastResult;
    }

}
