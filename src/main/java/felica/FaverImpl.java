/*
 * Reads and decodes blocks from a FeliCa chip and drives FSC online processing, with the chip
 * access this class makes itself funneled through executeFelica. That method refuses the main
 * thread, runs a FelicaOperation with the Felica handle from FelicaHandler.syncExecute, and turns
 * FelicaException into FaverIcLockException or FaverRuntimeException. The block readers
 * (readOffline, getCardInfo, getSlotState and the methods built on them) go through readBlocks,
 * which can reverse each block's bytes before ByteBuffer parsing picks fields out at fixed
 * offsets. IDm, IC code and container issue information live in static caches shared by every
 * instance; they are filled lazily or by saveStaticChipData, and getIDm, getICCode and
 * getContainerInfo hand out copies. The context stored by bindMfc or setContext is passed to
 * parsing in getCardInfoList, while requestOnline uses the FSC stored by setFsc and blocks on an
 * FscOnlineListener for its result.
 */
package felica;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.DeviceList;
import com.felicanetworks.mfc.FSC;
import com.felicanetworks.mfc.FSCEventListener;
import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.KeyInformation;
import com.felicanetworks.mfc.RandomData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.resource.IoUtil;
import constants.CardConstants;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverIcLockException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * FeliCaチップへのアクセスを行う実装クラス。<br/>
 */
public class FaverImpl implements FelicaCardManager{

    /**
     * ログキー
     */
    private static final String TAG = "FaverImpl";

    /**
     * コンテキスト
     */
    private Context context;

    /**
     * idm キャッシュ<br/>
     */
    private static byte[] idmCache;

    /**
     * ICコードキャッシュ<br/>
     */
    private static byte[] icCodeCache;

    /**
     * コンテナ発行情報キャッシュ<br/>
     */
    private static byte[] containerInfoCache;

    /**
     * オンライン処理用FSC<br/>
     */
    private FSC fsc;

    /**
     * One unit of work run with the live Felica handle inside executeFelica; whatever execute
     * returns comes back as a plain Object, so each caller casts it to the type its implementation
     * produces, and a FelicaException it throws is converted there.
     */
    protected interface FelicaOperation {
        Object execute(Felica felica) throws com.felicanetworks.mfc.FelicaException, InterruptedException;
    }

    /**
     * フラグ。<br/>
     * データ使用可否のフラグ。<br/>
     * 引数で指定したフラグの使用可否を検査する。<br/>
     *
     * @param flag フラグ
     * @return true:フラグが0 false:フラグが0以外
     */
    private boolean isValid(final byte flag) {
        DcmLog.enter(TAG, "getValidity() enter.");
        // Despite the name, true means the flag byte is zero; callers negate it, so a flag of 0x01
        // makes isValid false and the resulting field true, while 0x00 makes that field false.
        if (flag == 0) {
            DcmLog.exit(TAG, "getValidity() exit.");
            return true;
        } else {
            DcmLog.exit(TAG, "getValidity() exit.");
            return false;
        }
    }

    /**
     * リモートステータスを取得
     *
     * @param slotNo スロット番号
     * @return リモートステータス
     */
    private int getRemoteStatus(final int slotNo) {
        // Reads a single block of service 16523 with reverse set, so offset 8 is counted on the
        // already reversed bytes; getAreaStatus treats a result of 3 from slot 1 as DELETING.
        DcmLog.enter(TAG, "getRemoteStatus() enter.");
        DcmLog.v(TAG, String.format(Locale.US, "getRemoteStatus(%d) Called", slotNo));
        // Slot n's flag byte is at offset 8 of block 2n (block 2 for slot 1, block 4 for slot 2).
        // Its low five bits are the same remote status that getCardInfo stores.
        final int result = ByteBuffer.wrap(readOffline(16523, slotNo << 1, 1, true)[0]).get(8) & 0x1F;
        DcmLog.v(TAG, String.format(Locale.US, "getRemoteStatus(%d) Exited with %d", slotNo, result));
        DcmLog.exit(TAG, "getRemoteStatus() exit.");
        return result;
    }

    /**
     * Felicaの暗号化エリアを確認する
     * @param felica Felica
     * @return Felicaの暗号化エリア
     */
    private static BitSet readAreaEncryption(final Felica felica) throws FelicaException {
        // Queries key versions for service 16520, the same service getKeyVersion reads, and turns
        // them into flags: bit 1 when a DES version is present and bit 2 when an AES version is
        // present, with 65535 (0xFFFF) counting as absent. Bit 0 is never set, and a null or empty
        // answer leaves the BitSet empty. Example: DES 0xFFFF with AES 0x0010 yields {2}.
        final KeyInformation[] keyInformations = felica.getKeyVersionV2(new int[]{16520});
        BitSet status = new BitSet(8);
        if (keyInformations != null && keyInformations.length > 0) {
            long desArea = keyInformations[0].getDesVersion().intValue();
            long aesArea = keyInformations[0].getAesVersion().intValue();
            DcmLog.d(TAG, "getAreaEncryptionStatus desArea:" + Long.toHexString(desArea)
                    + " aesArea:" + Long.toHexString(aesArea));

            if (desArea != 65535L) {
                status.set(1);
            }
            if (aesArea != 65535L) {
                status.set(2);
            }
        }
        return status;
    }

    /**
     * fsc をFaverImplインスタンス経由で取得する。
     *
     * @param faverImpl FaverImplのインスタンス
     * @return fsc
     */
    static FSC getFsc(final FaverImpl faverImpl) {
        // Returns the instance's FSC as stored by setFsc; requestOnline configures and starts it
        // through this accessor inside the chip session.
        return faverImpl.fsc;
    }

    /**
     * idmCache を取得する。
     */
    static byte[] getCachedIdm() {
        // Returns the shared array itself, not a copy, unlike getIDm; saveStaticChipData uses it
        // as the return value of its operation.
        return idmCache;
    }

    /**
     * containerInfoCache をFaverImplに登録する。
     */
    static void setContainerInfoCache(final byte[] info) {
        // The three cache setters write static fields, so a value set through one instance is seen
        // by every FaverImpl, and unbindMfc does not clear it.
        containerInfoCache = info;
    }

    /**
     * icCodeCache をFaverImplに登録する。
     */
    static void setIcCodeCache(final byte[] cache) {
        icCodeCache = cache;
    }

    /**
     * idmCache をFaverImplに登録する。
     */
    static void setIdmCache(final byte[] cache) {
        idmCache = cache;
    }

    /**
     * ブロックデータの読み込み
     *
     * @param blockList ブロックリスト
     * @param reverse エンディアンを変更するか否か
     * @return ブロックデータ
     */
    protected byte[][] readBlocks(final BlockList blockList, final boolean reverse) {
        // Reads every block in the list with one felica.read inside a single executeFelica
        // session, so the Data entries follow the BlockList order, and returns one fresh byte
        // array per Data. Each Data is cast to RandomData, so any other Data type would fail with
        // ClassCastException. readOffline, getCardInfo and getSlotState all read the chip through
        // this method.
        DcmLog.enter(TAG, "readOfflineList() enter.");
        DcmLog.v(TAG, "readOfflineList() Called");
        byte[][] result = (byte[][]) executeFelica(new FelicaOperation() { // Anonymous class implementation of FelicaOperation
            @Override
            public byte[][] execute(final Felica felica) throws FelicaException {
                final Data[] datas = felica.read(blockList);
                final List<byte[]> bytes = new ArrayList<>(datas.length);
                for (final Data data : datas) {
                    final byte[] dst = ((RandomData) data).getBytes();
                    final byte[] reverseBytes = new byte[dst.length];
                    //バイト順を逆転させる
                    if (reverse) {
                        // With reverse set, byte i lands at length-1-i, so a block 01 02 ... 0F 10
                        // comes back as 10 0F ... 02 01, and every fixed offset the parsers use is
                        // counted on this reversed order.
                        for (int i = 0; i < dst.length; i++) {
                            reverseBytes[dst.length - 1 - i] = dst[i];
                        }
                    }
                    else {
                        // Without reverse the bytes are copied into the new array unchanged, which
                        // is what callers passing false, such as readRawBinary, ask for.
                        System.arraycopy(dst, 0, reverseBytes, 0, dst.length);
                    }
                    bytes.add(reverseBytes);
                }
                return bytes.toArray(new byte[bytes.size()][]);
            }
        });
        DcmLog.v(TAG, "readOfflineList() Exited");
        DcmLog.exit(TAG, "readOfflineList() exit.");
        return result;
    }

    /**
     * fsc を登録する。
     */
    void setFsc(FSC fsc) {
        this.fsc = fsc;
    }

    /**
     * IDm,IcCode,ContainerInfoをキャッシュする。<br/>
     */
    @Override
    public void saveStaticChipData() {
        DcmLog.enter(TAG, "saveStaticChipDataForCache() enter.");
        // Fills all three static caches in one chip session when at least one of them is null,
        // overwriting any that were already set; when all three are present the chip is not
        // touched.
        if (idmCache == null || icCodeCache == null || containerInfoCache == null) {
            executeFelica(new FelicaOperation() {
                @Override
                public byte[] execute(Felica felica) throws FelicaException {
                    setIdmCache(felica.getIDm());
                    byte[] icCode = felica.getICCode();
                    //バイト順を逆転させる
                    byte[] reverseIcCode = new byte[icCode.length];
                    // The IC code is cached in reversed byte order, matching getICCode, so the
                    // cache content does not depend on which method filled it first.
                    for (int i = 0; i < icCode.length; i++) {
                        reverseIcCode[icCode.length - 1 - i] = icCode[i];
                    }
                    setIcCodeCache(reverseIcCode);
                    setContainerInfoCache(felica.getContainerIssueInformation());
                    // The returned IDm is discarded by saveStaticChipData; the operation only
                    // needs some return value.
                    return getCachedIdm();
                }
            });
        }
        DcmLog.exit(TAG, "saveStaticChipDataForCache() exit.");
    }

    /**
     * フェリカカードIC登録されているチケット状態を取得
     *
     * 0 -> DELETE<br>
     * 2 -> DOING<br>
     * 1 -> DONE<br>
     * 3 -> DELETING<br>
     *
     * @return チケット状態
     */
    @Override
    public int getAreaStatus() {
        // Maps the chip state to a ticket status in three steps: a format version of 0 gives 2, a
        // FelicaException with ID 5 and type 11 while reading the version gives 0, and otherwise
        // slot 1's remote status decides between 3 (status 3) and 1 (anything else). Only slot 1
        // is examined, and any other FaverRuntimeException is rethrown unchanged.
        DcmLog.enter(TAG, "getAreaStatus() enter.");
        int version;
        try {
            version = getFormatVersion();
            if (version == 0) {
                DcmLog.v(TAG, "getAreaStatus() Exited with DOING");
                DcmLog.exit(TAG, "getAreaStatus() exit.");
                return 2;
            }
        } catch (FaverRuntimeException e) {
            // The cast relies on executeFelica, which builds each FaverRuntimeException with the
            // original FelicaException as its cause.
            final FelicaException cause = (FelicaException) e.getCause();
            // ID:5, Type:11 のFelicaExceptionの場合は、DELETE
            if (5 == cause.getID() && 11 == cause.getType()) {
                DcmLog.v(TAG, "getAreaStatus() Exited with DELETE");
                DcmLog.exit(TAG, "getAreaStatus() exit.");
                return 0;
            } else {
                throw e;
            }
        }
        // フォーマットバージョンが取得できた場合のみ、リモートステータスを取得する
        final int status  = getRemoteStatus(1);
        // Any remote status other than 3, including 0, reports DONE.
        if (status == 3) {
            DcmLog.v(TAG, "getAreaStatus() Exited with DELETING");
            DcmLog.exit(TAG, "getAreaStatus() exit.");
            return 3;
        } else {
            DcmLog.v(TAG, "getAreaStatus() Exited with DONE");
            DcmLog.exit(TAG, "getAreaStatus() exit.");
            return 1;
        }
    }

    /**
     * カードアクセスし、全カードの状態情報と、内容詳細情報を一括取得する。<br/>
     *
     * @return 共通情報と内容詳細情報が格納されたBeanクラスのインスタンス。
     */
    @Override
    public CardInfoBean getCardInfo() {
        // Reads the common block range of service 16523 in one session and the detail ranges of
        // services 16587 and 16715 in a second session, then decodes two slots from each into one
        // CardInfoBean. Both detail ranges are appended to one BlockList, so slot 2's detail
        // blocks start at index thirdLimit, which is what base relies on below. Fields are pulled
        // from the reversed blocks by ByteBuffer relative reads, so the order of the get calls is
        // part of the format.
        DcmLog.enter(TAG, "getCardInfo() enter.");

        // Beanクラスのインスタンスの生成
        final CardInfoBean cardInfoBean = new CardInfoBean();

        //共通情報、及び内容詳細情報、その他の取得
        final BlockList commonInfoBlockList = new BlockList();

        final BlockList cardInfoDetailBlockList = new BlockList();

        //共通情報のリストを作成
        for (int i = CardConstants.LimitValues.firstLimit; i < CardConstants.LimitValues.firstLimit + CardConstants.LimitValues.secondLimit; i++) {
            commonInfoBlockList.add(new Block(16523, i));
        }

        //詳細情報のリストを作成
        for (int i = CardConstants.LimitValues.firstLimit; i < CardConstants.LimitValues.firstLimit + CardConstants.LimitValues.thirdLimit; i++) {
            cardInfoDetailBlockList.add(new Block(16587, i));
        }

        //その他の情報のリストを作成
        for (int i = CardConstants.LimitValues.firstLimit; i < CardConstants.LimitValues.firstLimit + CardConstants.LimitValues.thirdLimit; i++) {
            cardInfoDetailBlockList.add(new Block(16715, i));
        }

        //共通情報、及び内容詳細情報、その他をカードから取得
        final byte[][] commonInfoBlockData = readBlocks(commonInfoBlockList, true);
        final byte[][] detailsInfoBlockData = readBlocks(cardInfoDetailBlockList, true);

        // ロジックからの簡易アプローチとするため、読み取ったデータをListに詰める
        final ByteBuffer[] byteIt1 = new ByteBuffer[commonInfoBlockData.length];
        for (int i = 0; i < commonInfoBlockData.length; i++) {
            byteIt1[i] = ByteBuffer.wrap(commonInfoBlockData[i]);
        }
        final ByteBuffer[] byteIt2 = new ByteBuffer[detailsInfoBlockData.length];
        for (int i = 0; i < detailsInfoBlockData.length; i++) {
            byteIt2[i] = ByteBuffer.wrap(detailsInfoBlockData[i]);
        }

        final List<CardInfoCommon> cardInfoCommonList = cardInfoBean.getCardInfoCommonList();

        //共通情報切り出し
        for (int i = 0; i < 2; i++) {
            // Slot i (0 or 1) uses common blocks 2i and 2i+1 of the read range, so at least four
            // common blocks are needed.
            final CardInfoCommon cardInfoCommon = new CardInfoCommon();
            // The name field is 24 bytes: all of the first block plus the start of the second,
            // e.g. 16 + 8 for 16-byte blocks, decoded as Shift_JIS and trimmed.
            byte[] byteTmp = new byte[24];

            byteIt1[i << 1].get(byteTmp, 0, commonInfoBlockData[i << 1].length);
            byteIt1[(i << 1) + 1].get(byteTmp, commonInfoBlockData[i << 1].length, 24 - commonInfoBlockData[i << 1].length);

            try {
                cardInfoCommon.mCardName = new String(byteTmp, "Shift_JIS").trim();
            } catch (UnsupportedEncodingException e) {
                DcmLog.e(TAG, e);
                // A JVM without Shift_JIS aborts the whole read with ApplicationRuntimeException
                // rather than returning a partial bean.
                throw new ApplicationRuntimeException(e);
            }
            // This relative read depends on the name copy above: it takes the byte right after the
            // name, which is offset 8 of the second block for 16-byte blocks. getRemoteStatus and
            // getSlotState read that same byte at that offset.
            final byte flags = byteIt1[(i << 1) + 1].get();
            // Flag byte layout: bit 7 use flag, bit 6 main flag, bits 0-4 remote status; e.g. 0xC3
            // gives use true, main true and remote status 3.
            cardInfoCommon.mUseFlg = (flags & 0x80) != 0;
            cardInfoCommon.mRemoteStatus = (byte) (flags & 0x1f);
            cardInfoCommon.mMainFlg = (flags & 0x40) != 0;

            if (cardInfoCommon.mUseFlg) {
                // bit1-14:Pno, bit15-31:Cid
                final int issuerInfo = byteIt1[(i << 1) + 1].getInt();
                // Big-endian int from the four bytes after the flag byte; masking after the
                // arithmetic shift drops sign-extended bits, so a negative value still yields a
                // 17-bit Cid. Example: 98306 = (3 << 15) | (1 << 1) gives Pno 0001 and Cid 00003.
                cardInfoCommon.mPno = FormatUtil.leftPad(
                        String.valueOf(issuerInfo >> 1 & 0x3fff),
                        4,
                        '0');
                cardInfoCommon.mCid = FormatUtil.leftPad(
                        String.valueOf(issuerInfo >> 15 & 0x1ffff),
                        5,
                        '0');
                // One byte between the issuer int and the publisher code is skipped, so with
                // 16-byte blocks the publisher code is read from offset 14 of the second block.
                byteIt1[(i << 1) + 1].get();
                final byte publisherCode = byteIt1[(i << 1) + 1].get();
                DcmLog.d(TAG, "Issuer.14B: Publisher:%02x", publisherCode);
                // The publisher code is BCD: high nibble times 10 plus low nibble, with the & 0x0F
                // masks undoing sign extension; 0x42 becomes 42 and 0x07 becomes 07.
                cardInfoCommon.mPublisher = String.format("%02d", ((publisherCode >> 4) & 0x0F) * 10 + (publisherCode & 0x0F));
            } else {
                // For an unused slot Pno and Cid are null and mPublisher is left as CardInfoCommon
                // initializes it.
                cardInfoCommon.mPno = null;
                cardInfoCommon.mCid = null;
            }
            DcmLog.d(TAG, "cardinfo(%d):%s", i + 1, cardInfoCommon);
            cardInfoCommonList.add(cardInfoCommon);
        }

        // カード共通情報
        cardInfoBean.setCardInfoCommonList(cardInfoCommonList);

        final List<CardInfoDetail> cardInfoDetailList = cardInfoBean.getCardInfoDetailList();

        //内容詳細情報切り出し
        for (int i = 1; i <= 2; i++) {
            // skipBytes is only a scratch sink for skipped fields; 16 bytes covers the largest
            // skip of 7.
            byte[] skipBytes = new byte[16];
            final CardInfoDetail cardInfoDetail = new CardInfoDetail();
            // Slot1の場合は base == 0 となる
            int base = (i - 1) * CardConstants.LimitValues.thirdLimit;
            byte[] userNoBytes = new byte[8];
            // Block base holds the user number after 3 skipped bytes, so reading 3 + 8 bytes from
            // it needs at least 11 bytes per block.
            byteIt2[base].get(skipBytes, 0, 3);
            byteIt2[base].get(userNoBytes);
            cardInfoDetail.mUserNo = FormatUtil.toHexString(userNoBytes);
            byte[] expirationBytes = new byte[4];
            byteIt2[base + 1].get(expirationBytes);
            // Integer.valueOf parses the hex digits as a decimal number, so bytes 0x12 0x34 0x56
            // 0x78 would give 12345678; a nibble above 9 would make it throw
            // NumberFormatException. mMaxSum and mUsedSum are decoded the same way from 3 bytes.
            cardInfoDetail.mExpirationDate = Integer.valueOf(FormatUtil.toHexString(expirationBytes));
            byte[] clearDayBytes = new byte[1];
            byteIt2[base + 1].get(clearDayBytes);
            cardInfoDetail.mMonthlyClearDay = FormatUtil.toHexString(clearDayBytes);
            // Block base+1 is consumed as 4 expiration bytes, 1 clear-day byte, 4 skipped bytes, 1
            // online-authority flag and 3 max-sum bytes, 13 bytes in all, in exactly this order.
            byteIt2[base + 1].get(skipBytes, 0, 4);
            cardInfoDetail.mCanOnlineAuthorityFlg = !isValid(byteIt2[base + 1].get());
            byte[] sumBytes = new byte[3];
            byteIt2[base + 1].get(sumBytes);
            cardInfoDetail.mMaxSum = Integer.valueOf(FormatUtil.toHexString(sumBytes));
            // An absolute get: it reads offset 3 of block base+2 without moving that buffer's
            // position.
            cardInfoDetail.mCardData = byteIt2[base + 2].get(3);
            // Block base+3 gives the validity flag, 3 last-transaction bytes, 7 skipped bytes and
            // 3 used-sum bytes; block base+4 is not read, and block base+5 supplies the house card
            // kind at offset 5, so each slot needs at least 6 detail blocks for slot 1 not to read
            // into slot 2's range.
            cardInfoDetail.mValidFlg = !isValid(byteIt2[base + 3].get());
            byte[] lastTransactionBytes = new byte[3];
            byteIt2[base + 3].get(lastTransactionBytes);
            cardInfoDetail.mLastTransactionDate = FormatUtil.toHexString(lastTransactionBytes);
            byteIt2[base + 3].get(skipBytes, 0, 7);
            byteIt2[base + 3].get(sumBytes);
            cardInfoDetail.mUsedSum = Integer.valueOf(FormatUtil.toHexString(sumBytes));
            byteIt2[base + 5].get(skipBytes, 0, 5);
            byte[] houseCardKindBytes = new byte[1];
            byteIt2[base + 5].get(houseCardKindBytes);
            cardInfoDetail.mHouseCardKind = FormatUtil.toHexString(houseCardKindBytes);

            DcmLog.d(TAG, "cardinfodetail(%d):%s", i, cardInfoDetail);
            cardInfoDetailList.add(cardInfoDetail);
        }

        // カード情報詳細
        cardInfoBean.setCardInfoDetailList(cardInfoDetailList);
        DcmLog.exit(TAG, "getChipInfo() exit.");

        return cardInfoBean;
    }

    /**
     * メインチケットのスロット番号を取得
     *
     * @return メインチケットのスロット番号
     */
    @Override
    public int getMainSlot() {
        // Reads five blocks through getSlotState and keeps only its mainSlot.
        DcmLog.enter(TAG, "getMainSlot() enter.");
        DcmLog.v(TAG, "getMainSlot() Called");
        int mainSlot = this.getSlotState().mainSlot;
        DcmLog.v(TAG, String.format(Locale.US, "getMainSlot() Exited with %d", mainSlot));
        DcmLog.exit(TAG, "getMainSlot() exit.");
        return mainSlot;
    }

    /**
     * 共通情報を取得
     *
     * @param slotNo スロット番号
     * @return Felicaチケット共通情報
     */
    @Override
    public CardInfoCommon getCardInfoCommon(final int slotNo) {
        // Reads and parses both slots' common blocks on every call and returns the requested one;
        // slotNo 1 or 2 selects it, and any other value fails with IndexOutOfBoundsException from
        // List.get rather than the ApplicationRuntimeException getCardInfoDetail throws.
        DcmLog.enter(TAG, "getCardInfoCommon() enter.");
        DcmLog.v(TAG, "getCardInfoCommon() Called");
        List<CardInfoCommon> cardInfoList = this.getCardInfoList();
        DcmLog.v(TAG, String.format("getCardInfoCommon() Exited with %s", TextUtils.join(", ", cardInfoList)));
        DcmLog.exit(TAG, "getCardInfoCommon() exit.");
        return cardInfoList.get(slotNo - 1);
    }

    /**
     * TESTMODEの判定。<br/>
     * テスト用サービスの鍵バージョン取得に成功した場合にTESTMODEと判定する。<br/>
     *
     * @return isTestMode true-TESTMODE/false-NOT TESTMODE
     */
    @Override
    public boolean getTestKeyVersion() {
        DcmLog.enter(TAG, "getTestKeyVersion() enter.");
        DcmLog.v(TAG, "getTestKeyVersion(Faver) Called");
        Boolean result = (Boolean) executeFelica(new FelicaOperation() {
            public Boolean execute(final Felica felica) {
                boolean isTestMode = true;
                // Any FelicaException from the key-version query of service 14528 is caught inside
                // the operation and read as not test mode, so it never reaches executeFelica's
                // conversion; failures outside the query still surface as executeFelica's
                // exceptions.
                try {
                    felica.getKeyVersion(14528);
                } catch (final FelicaException fe) {
                    DcmLog.d(TAG, "getKeyVersion:FelicaException:id=%d, type=%d", fe.getID(), fe.getType());
                    isTestMode = false;
                }
                return isTestMode;
            }
        });
        DcmLog.v(TAG, "getTestKeyVersion(Faver) Exited with %s", result);
        DcmLog.exit(TAG, "getTestKeyVersion() exit.");
        return result;
    }

    /**
     * 暗号化エリアを確認する。
     *
     * @return 暗号化エリア
     * @throws FaverRuntimeException Felica例外
     */
    @Override
    public BitSet getAreaEncryptionStatus() {
        DcmLog.enter(TAG, "getAreaEncryptionStatus");
        // FelicaOperation has a single abstract method, so a lambda works here in place of the
        // anonymous classes used elsewhere; a FelicaException from the key query is converted by
        // executeFelica.
        BitSet status = (BitSet) executeFelica(felica -> FaverImpl.readAreaEncryption(felica));
        DcmLog.exit(TAG, "getAreaEncryptionStatus status : " + status);
        return status;
    }

    /**
     * ICコードを取得
     *
     * @return ICコード
     */
    @Override
    public byte[] getICCode() {
        DcmLog.enter(TAG, "getICCode() enter.");
        DcmLog.v(TAG, "getICCode() Called");
        byte[] result;

        // Lazily fills the shared cache on first use with the reversed IC code, then returns a
        // copy so callers cannot alter the cached bytes.
        if (icCodeCache == null) {
            icCodeCache = (byte[]) executeFelica(new FelicaOperation() {
                @Override
                public byte[] execute(final Felica felica) throws FelicaException {
                    byte[] icCode = felica.getICCode();
                    //バイト順を逆転させる
                    byte[] reverseIcCode = new byte[icCode.length];
                    for (int i = 0; i < icCode.length; i++) {
                        reverseIcCode[icCode.length - 1 - i] = icCode[i];
                    }
                    return reverseIcCode;
                }
            });
        }
        result = new byte[icCodeCache.length];
        System.arraycopy(icCodeCache, 0, result, 0, icCodeCache.length);

        DcmLog.v(TAG, "getICCode() Exited");
        DcmLog.exit(TAG, "getICCode() exit.");
        return result;
    }

    /**
     * IDmを取得
     *
     * @return IDm
     */
    @Override
    public byte[] getIDm() {
        DcmLog.enter(TAG, "getIDm() enter.");
        DcmLog.v(TAG, "getIDm() Called");
        byte[] result;

        // Unlike the IC code, the IDm is cached in the byte order the chip returns; the copy below
        // keeps callers from writing into the shared cache.
        if (idmCache == null) {
            idmCache = (byte[]) executeFelica(new FelicaOperation() {
                @Override
                public byte[] execute(final Felica felica) throws FelicaException {
                    return felica.getIDm();
                }
            });
        }

        result = new byte[idmCache.length];
        System.arraycopy(idmCache, 0, result, 0, idmCache.length);

        DcmLog.v(TAG, "getIDm() Exited");
        DcmLog.exit(TAG, "getIDm() exit.");
        return result;
    }

    /**
     * 鍵バージョンを取得
     *
     * @return 鍵バージョン
     */
    @Override
    public int getKeyVersion() {
        DcmLog.enter(TAG, "getKeyVersion() enter.");
        DcmLog.v(TAG, "getKeyVersion() Called");
        // Reads the key version of service 16520, the same service readAreaEncryption queries; the
        // Integer is auto-unboxed on return.
        Integer result = (Integer) executeFelica(new FelicaOperation() {
            public Integer execute(final Felica felica) throws FelicaException {
                return felica.getKeyVersion(16520);
            }
        });
        DcmLog.v(TAG, String.format(Locale.US, "getKeyVersion() Exited with %d", result));
        DcmLog.exit(TAG, "getKeyVersion() exit.");
        return result;
    }

    /**
     * 内容詳細情報を取得
     *
     * @param slotNo スロット番号
     * @return Felicaチケット内容詳細情報
     */
    @Override
    public CardInfoDetail getCardInfoDetail(final int slotNo) {
        DcmLog.enter(TAG, "getCardInfoDetail() enter.");
        DcmLog.v(TAG, String.format(Locale.US, "getCardInfoDetail(%d) Called", slotNo));
        final int service;
        // Slot 1 maps to service 16587 and slot 2 to 16715, the same services getCardInfo reads
        // for details; any other slot number fails before the chip is touched.
        if (slotNo == 1) {
            service = 16587;
        } else if (slotNo == 2) {
            service = 16715;
        } else {
            DcmLog.e(TAG, "unexpected arg : slotNumber : " + slotNo);
            throw new ApplicationRuntimeException("slotNumber is " + slotNo);
        }
        // Reads thirdLimit reversed blocks starting at firstLimit, the same range getCardInfo uses
        // per slot, and leaves field decoding to FelicaUtil.parseDetailInfo.
        byte[][] readResult = this.readOffline(service, CardConstants.LimitValues.firstLimit, CardConstants.LimitValues.thirdLimit, true);
        // ロジックからの簡易アプローチとするため、読み取ったデータをListに詰める
        final List<ByteBuffer> data = new ArrayList<>(readResult.length);
        for (int i = 0; i < readResult.length; i++) {
            data.add(ByteBuffer.wrap(readResult[i]));
        }
        final CardInfoDetail cardInfoDetail = FelicaUtil.parseDetailInfo(data);
        DcmLog.v(TAG, String.format(Locale.US, "getCardInfoDetail(%d) Exited with %s", slotNo, cardInfoDetail));
        DcmLog.exit(TAG, "getCardInfoDetail() exit.");
        return cardInfoDetail;
    }

    /**
     * カードのバイナリ生データを取得
     *
     * @param slotNo スロット番号
     * @return カードのバイナリ生データ
     * @throws IOException 入出力例外
     */
    @Override
    public byte[] readRawBinary(final int slotNo) throws IOException {
        DcmLog.enter(TAG, "getDalroTiaBinary() enter.");

        // Reads go through the FelicaManager singleton rather than this instance, and slotNo is
        // used in the block and service arithmetic without a range check.
        FelicaCardManager felicaManager = FelicaManager.getInstance();
        // The output is slot n's two common blocks and the 9 detail blocks, both not reversed,
        // followed by 8 blocks of ASCII '0'. With 16-byte blocks that is 19 * 16 = 304 bytes. Slot
        // 2 maps to service 16587 + 128 = 16715, the same one getCardInfoDetail uses.
        byte[][][] fragments = {
            felicaManager.readOffline(16523, 1 + ((slotNo - 1) << 1), 2, false),
            felicaManager.readOffline(16587 + (slotNo - 1) * 128, 0, 9, false),
            new byte[8][16],
        };

        // Each of the 8 filler rows is 16 bytes regardless of the chip's block size.
        for (byte[] bytes : fragments[2]) {
            Arrays.fill(bytes, (byte) 48);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Concatenates the fragments in order: common blocks, detail blocks, then the filler rows.
        for (int lineCategory = 0; lineCategory < fragments.length; lineCategory++) {
            byte[][] lines = fragments[lineCategory];
            for (int lineNumber = 0; lineNumber < lines.length; lineNumber++) {
                baos.write(lines[lineNumber]);
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns everything
        // written.
        IoUtil.closeQuietly(baos);

        DcmLog.exit(TAG, "getDalroTiaBinary() exit.");
        return baos.toByteArray();
    }

    /**
     * フォーマットバージョンを取得
     *
     * @return フォーマットバージョン
     */
    @Override
    public int getFormatVersion() {
        DcmLog.enter(TAG, "getFormatVersion() enter.");
        DcmLog.v(TAG, "getFormatVersion() Called");
        final byte[][] readResult = this.readOffline(16523, 0, 1, true);
        final ByteBuffer buf = ByteBuffer.wrap(readResult[0]);
        // Takes the first two bytes of the reversed block 0, that is its last two raw bytes, as a
        // signed big-endian short: raw ... 01 00 reads as 0x0001 = 1, and raw FF FF reads as -1,
        // which getAreaStatus treats like any other nonzero version.
        final int result = buf.getShort();
        DcmLog.v(TAG, String.format(Locale.US, "getFormatVersion() Exited with %d", result));
        DcmLog.exit(TAG, "getFormatVersion() exit.");
        return result;
    }

    /**
     * コンテナ発行情報を取得
     *
     * @return コンテナ発行情報
     */
    @Override
    public byte[] getContainerInfo() {
        DcmLog.enter(TAG, "getContainerInfo() enter.");
        DcmLog.v(TAG, "getContainerInfo() Called");
        byte[] result;

        // Filled lazily like the other caches, kept in the chip's byte order, and returned as a
        // copy.
        if (containerInfoCache == null) {
            containerInfoCache = (byte[]) executeFelica(new FelicaOperation() {
                @Override
                public byte[] execute(final Felica felica) throws FelicaException {
                    return felica.getContainerIssueInformation();
                }
            });
        }

        result = new byte[containerInfoCache.length];
        System.arraycopy(containerInfoCache, 0, result, 0, containerInfoCache.length);

        DcmLog.v(TAG, "getContainerInfo() Exited");
        DcmLog.exit(TAG, "getContainerInfo() exit.");
        return result;
    }

    /**
     * FSCServiceから切断する。
     */
    @Override
    public void unbindMfc() {
        DcmLog.enter(TAG, "destroy() enter.");
        DcmLog.v(TAG, "destroy() Called");
        // Disconnects the LaunchRestrictionManager singleton; the static caches, context and FSC
        // are left as they are.
        LaunchRestrictionManager connection = LaunchRestrictionManager.getInstance();
        //FSCServiceから切断
        DcmLog.v(TAG, "destroy() fscServiceConnection.disconnect()");
        connection.disconnect();
        DcmLog.v(TAG, "destroy() Exited");
        DcmLog.exit(TAG, "destroy() exit.");
    }

    /**
     * デバイスに登録されているチケット分の共通情報のリストを取得
     *
     * @return チケット共通情報のリスト
     */
    @Override
    public List getCardInfoList() {
        DcmLog.enter(TAG, "getCardInfoList() enter.");
        DcmLog.v(TAG, "getCardInfoList() Called");
        final List<CardInfoCommon> cardInfoCommonList = new ArrayList<>(2);

        // Reads blocks 1 to 4 of service 16523 reversed in one session; blocks 1-2 belong to slot
        // 1 and blocks 3-4 to slot 2.
        final byte[][] readResult = this.readOffline(16523, 1, 4, true);
        // ロジックからの簡易アプローチとするため、読み取ったデータをListに詰める
        final List<ByteBuffer> byteIt = new ArrayList<>(readResult.length);
        for (int i = 0; i < readResult.length; i++) {
            byteIt.add(ByteBuffer.wrap(readResult[i]));
        }
        for (int i = 0; i < 2; i++) {
            final List<ByteBuffer> data = Arrays.asList(byteIt.get(i << 1), byteIt.get((i << 1) + 1));
            // FelicaUtil.parseCommonInfo receives this.context, which stays null unless bindMfc or
            // setContext ran first.
            final CardInfoCommon cardInfoCommon = FelicaUtil.parseCommonInfo(this.context, data);
            DcmLog.d(TAG, "cardInfo(%d):%s", i + 1, cardInfoCommon);
            cardInfoCommonList.add(cardInfoCommon);
        }
        DcmLog.v(TAG, String.format(Locale.US, "getCardInfoList() Exited with %s", cardInfoCommonList));
        DcmLog.exit(TAG, "getCardInfoList() exit.");
        // The list is wrapped unmodifiable, so callers cannot add or remove slots.
        return Collections.unmodifiableList(cardInfoCommonList);
    }

    /**
     * デバイスに登録されているチケット分の内容詳細情報のリストを取得
     *
     * @return チケット内容詳細情報のリスト
     */
    @Override
    public List getInnerCardList() {
        DcmLog.enter(TAG, "getCardInfoDetailList() enter.");
        DcmLog.v(TAG, "getCardInfoDetailList() Called");
        final List<CardInfoDetail> list = new ArrayList<>();
        // Each slot is read by its own getCardInfoDetail call, so the two details come from
        // separate chip sessions.
        for (int i = 1; i <= 2; i++) {
            final CardInfoDetail cardInfoDetail = getCardInfoDetail(i);
            list.add(cardInfoDetail);
        }
        DcmLog.v(TAG, String.format(Locale.US, "getCardInfoDetailList() Exited with %s", list));
        DcmLog.exit(TAG, "getCardInfoDetailList() exit.");
        return Collections.unmodifiableList(list);
    }

    /**
     * メインスロットの番号及び、各カードの有効情報を取得
     *
     * @return CardSlotStateインスタンス
     */
    @Override
    public CardSlotState getSlotState() {
        DcmLog.enter(TAG, "getCardInfoSlot() enter.");
        DcmLog.v(TAG, "getCardInfoSlot() Called");
        CardSlotState slotState = new CardSlotState();
        final BlockList cardInfoCommonBlockList = new BlockList();
        // The order of these adds fixes the byteBuffers indices used below: index 0 carries the
        // main slot at offset 3, indices 1 and 3 the slot flag bytes, and indices 2 and 4 the slot
        // validity bytes, all read reversed in one session.
        cardInfoCommonBlockList.add(new Block(16523, 0));
        cardInfoCommonBlockList.add(new Block(16523, 2));
        cardInfoCommonBlockList.add(new Block(16587, 4));
        cardInfoCommonBlockList.add(new Block(16523, 4));
        cardInfoCommonBlockList.add(new Block(16715, 4));
        final byte[][] commonInfoBlockData = readBlocks(cardInfoCommonBlockList, true);

        // ロジックからの簡易アプローチとするため、読み取ったデータをListに詰める
        final ByteBuffer[] byteBuffers = new ByteBuffer[commonInfoBlockData.length];
        for (int i = 0; i < commonInfoBlockData.length; i++) {
            byteBuffers[i] = ByteBuffer.wrap(commonInfoBlockData[i]);
        }
        //メインスロット 先頭ブロックのIndex:3
        slotState.mainSlot = byteBuffers[0].get(3);

        //slot1有効
        if ((byteBuffers[1].get(8) & 0x80) != 0) {
            // Offset 8 with bit 7 is the same use flag getCardInfo decodes as mUseFlg; only when
            // it is set is the first byte of the slot's block 4 read, nonzero meaning valid.
            // Otherwise the slot field keeps whatever CardSlotState gives it.
            slotState.slot1Valid = !isValid(byteBuffers[2].get());
        }

        //slot2有効
        if ((byteBuffers[3].get(8) & 0x80) != 0) {
            slotState.slot2Valid = !isValid(byteBuffers[4].get());
        }
        DcmLog.v(TAG, String.format("getCardInfoSlot() Exited with %s", slotState));
        DcmLog.exit(TAG, "getCardInfoSlot() exit.");
        return slotState;
    }

    /**
     * 初期処理<br/>
     *
     * @param context アプリケーションコンテキスト
     * @return 0:正常(端末のFSCServiceに接続済), -1:異常(端末にFSCServiceなし), -2:タイムアウト
     */
    @Override
    public int bindMfc(final Context context) {

        DcmLog.enter(TAG, "init() enter.");
        DcmLog.v(TAG, "init() Called.");
        // The context is stored before connecting, so it is kept even when the connect fails.
        this.context = context;
        // デバイスにFSCServiceがサポートされている場合
        final LaunchRestrictionManager connection = LaunchRestrictionManager.getInstance();

        // Returns -1 at once when connect reports false; otherwise polls isConnected up to 50
        // times with 222 ms sleeps, giving 0 as soon as it turns true and -2 after about 50 x 222
        // = 11,100 ms, all on the calling thread.
        if (!connection.connect(context)) {
            DcmLog.d(TAG, "FSCService is not found");
            DcmLog.exit(TAG, "init() exit.");
            return -1;
        } else {
            //接続完了待ち。
            for (int waitNomber = 0; waitNomber < 50; waitNomber++) {
                DcmLog.d(TAG, "waitNomber is [" + waitNomber + "]");
                if (connection.isConnected()) {
                    DcmLog.v(TAG, "init() Exited with Successfully.");
                    DcmLog.exit(TAG, "init() exit.");
                    return 0;
                }
                try {
                    DcmLog.d(TAG, "Thread sleep start");
                    Thread.sleep(222);
                } catch (final InterruptedException e) {
                    // An interrupt during the sleep is only logged; Thread.sleep has cleared the
                    // interrupt flag and the loop keeps polling.
                    DcmLog.d(TAG, e.getMessage());
                }
                DcmLog.d(TAG, "Thread sleep end");
            }
            DcmLog.d(TAG, "Connection is timeout");
            DcmLog.exit(TAG, "init() exit.");
            return -2;
        }
    }

    /**
     * オフライン読み取り
     *
     * @param serviceCode サービスコード
     * @param blockNo     ブロック番号
     * @param bCount      ブロック数
     * @param reverse     エンディアンの変換をするか否か
     * @return ブロックバイト配列
     */
    @Override
    public byte[][] readOffline(final int serviceCode, final int blockNo, final int bCount, final boolean reverse) {
        DcmLog.enter(TAG, "readOffline() enter.");
        DcmLog.v(TAG, "readOffline() Called");
        final BlockList blocks0 = new BlockList();
        // Builds consecutive blocks blockNo to blockNo + bCount - 1 of one service, e.g. (16523,
        // 2, 1) is just block 2, as getRemoteStatus reads it for slot 1, and reads them in one
        // session.
        for (int i = 0; i < bCount; i++) {
            blocks0.add(new Block(serviceCode, blockNo + i));
        }
        byte[][] result = readBlocks(blocks0, reverse);
        DcmLog.v(TAG, "readOffline() Exited");
        DcmLog.exit(TAG, "readOffline() exit.");
        return result;
    }

    /**
     * カードのオンライン処理<br/>
     *
     * @param url url
     * @return FSCの結果コード
     */
    @Override
    public int requestOnline(final String url) {
        DcmLog.enter(TAG, "online() enter.");
        DcmLog.v(TAG, String.format("online(%s) Called", url));
        Integer result = (Integer) executeFelica(new FelicaOperation() { // Anonymous class implementation of FelicaOperation
            @Override
            public Integer execute(final Felica felica) throws com.felicanetworks.mfc.FelicaException, InterruptedException {
                DcmLog.v(TAG, "call() Called");
                // The FSC is configured inside the chip session with an empty DeviceList, this
                // session's Felica handle and a fresh listener, so each call gets its own latch
                // and result.
                getFsc(FaverImpl.this).setDeviceList(new DeviceList());
                getFsc(FaverImpl.this).setFelica(felica);
                final FscOnlineListener listener = new FscOnlineListener();
                getFsc(FaverImpl.this).setFSCEventListener(listener);
                DcmLog.d(TAG, "one time url = %s", url);
                // For a package name ending in devappli, a url containing errCode= exactly once
                // with text after it is not sent online: timeout or TO leaves the listener
                // untouched, so awaitResult runs for 60 seconds and yields 8003, while a number
                // such as errCode=7 is passed straight to finished and returned as 7. A null url
                // starts nothing and likewise ends in 8003.
                if (felica.getPackageName().endsWith("devappli")) {
                    if (url != null) {
                        final String errCode[] = url.split("errCode=");
                        if (errCode.length == 2) {
                            DcmLog.d(TAG, "one time test!!!error code = %s", errCode[1]);
                            if (errCode[1].compareTo("timeout") == 0 || errCode[1].toUpperCase().compareTo("TO") == 0) {
                                //Timeout
                            } else {
                                final int code = Integer.parseInt(errCode[1]);
                                listener.finished(code);
                            }
                        } else {
                            DcmLog.d(TAG, "Calling FSC.start()");
                            getFsc(FaverImpl.this).start(url);
                        }
                    }
                } else {
                    DcmLog.d(TAG, "Calling FSC.start()");
                    getFsc(FaverImpl.this).start(url);
                }
                // Blocks this worker thread, still inside the chip session, until a listener
                // callback arrives or the 60 second limit passes.
                listener.awaitResult();

                DcmLog.exit(TAG, "online() exit.");
                // Returns errorCode whether the listener saw finished or errorOccurred, so the
                // result code and the error code share one int.
                return listener.errorCode;
            }
        });
        DcmLog.v(TAG, String.format(Locale.US, "online(%s) Exited with %d", url, result));
        DcmLog.exit(TAG, "online() exit.");
        return result;
    }

    /**
     * Felica処理
     *
     * @param operation 操作
     * @return 操作の結果
     */
    Object executeFelica(FelicaOperation operation) {
        DcmLog.enter(TAG, "doFelica() enter.");
        final Thread mainThread = Looper.getMainLooper().getThread();
        // Compares thread ids with the main Looper's thread and refuses the call there with
        // IllegalThreadStateException before the handler is touched.
        if (mainThread.getId() == Thread.currentThread().getId()) {
            throw new IllegalThreadStateException("doFelica can't call UI Thread.");
        }

        Object result;

        try {
            // syncExecute は FelicaException / BusyException を宣言しないため、捕捉できるようにする
            if (false) {
                throw (FelicaException) null;
            }
            if (false) {
                throw (BusyException) null;
            }
            // The FelicaHandler singleton runs the callback with a Felica handle and hands back
            // its return value as result.
            FelicaHandler mFelicaHandler = FelicaHandler.getInstance2();
            result = mFelicaHandler.syncExecute(new FelicaCallback() { // Anonymous class implementation of FelicaCallback
                @Override
                public Object call(Felica felica) throws com.felicanetworks.mfc.FelicaException, InterruptedException {

                    DcmLog.enter(TAG, "doFelica() call() execute.");
                    return operation.execute(felica);
                    // 例外として、com.felicanetworks.mfc.FelicaException, BusyException, InterruptedException を想定
                }
            });
        } catch (FelicaException fe) {
            // FelicaException の type が 55 の場合は FaverIcLockException とする
            if (fe.getType() == 55) {
                throw new FaverIcLockException(fe);
                // 上記に当てはまらなかった場合は FaverRuntimeException とする
            } else {
                // Any other type keeps both ID and type as strings, with the FelicaException as
                // cause, which getAreaStatus unwraps to detect ID 5 type 11.
                throw new FaverRuntimeException(String.valueOf(fe.getID()), String.valueOf(fe.getType()), fe);
            }
        } catch (BusyException be) {
            // sneakyThrow rethrows the BusyException itself, unwrapped, even though this method
            // declares no checked exceptions.
            throw FaverImpl.<RuntimeException>sneakyThrow(be);
        } catch (Exception e) { // InterruptedException
            // Remaining exceptions, such as an InterruptedException thrown by an operation, become
            // ApplicationRuntimeException, so callers see only unchecked exceptions apart from the
            // rethrown BusyException.
            throw new ApplicationRuntimeException(e);
        }

        DcmLog.enter(TAG, "doFelica() exit.");
        return result;
    }

    /**
     * FSCのオンライン処理結果を受け取るリスナー
     */
    static class FscOnlineListener implements FSCEventListener {

        /**
         * ログキー
         */
        private final String logTag = TAG + "$FSCOnlineListener@" + Integer.toHexString(hashCode());

        /**
         * 1プロセス同期用
         */
        private final CountDownLatch onlineLatch = new CountDownLatch(1);

        /**
         * オンライン結果
         */
        private boolean onlineResult;

        /**
         * エラーコード
         */
        int errorCode;

        /**
         * エラーメッセージ
         */
        String errorMessage;

        /**
         * オンライン処理結果まで同期待ち。<br/>
         *
         * @return true:正常終了(finished), false:以外
         * @throws InterruptedException interrupt例外
         */
        public boolean awaitResult() throws InterruptedException {
            // Waits on a latch that errorOccurred or finished counts down; on release the latch
            // also makes the fields written before countDown visible here. If 60 seconds pass
            // first, onlineResult is returned as it stands, false unless a callback set it.
            DcmLog.d(logTag, "Called. await online result.");

            // 最大60秒待ち。
            if (!this.onlineLatch.await(60, TimeUnit.SECONDS)) {
                // On timeout errorCode is set to 8003 with a matching message, which requestOnline
                // then returns as its result.
                this.errorCode = 8003;
                this.errorMessage = "FSC#start unresponse 60 seconds.";
                DcmLog.e(logTag, "FSC#start unresponse 60 seconds.");
            } else {
                DcmLog.d(logTag, "release sync wait.");
            }

            return this.onlineResult;
        }

        /**
         * エラー発生時に呼び出される
         *
         * @param errorCode エラーコード
         * @param errorMessage エラーメッセージ
         */
        @Override
        public void errorOccurred(final int errorCode, final String errorMessage) {
            DcmLog.w(logTag, "errorOccurred(%d, %s) Called.", errorCode, errorMessage);
            // Fields are written before countDown so the thread released from awaitResult reads
            // this error's code and message.
            this.onlineResult = false;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.onlineLatch.countDown();
        }

        /**
         * 終了時に呼び出される
         *
         * @param resultCode 結果コード
         */
        @Override
        public void finished(final int resultCode) {
            DcmLog.v(logTag, "finished(%d) Called", resultCode);
            this.onlineResult = true;
            // The result code goes into errorCode as well, so requestOnline returns it the same
            // way as an error code.
            this.errorCode = resultCode;
            this.onlineLatch.countDown();
        }

        /**
         * 未使用。nullを返す。<br/>
         */
        @Override
        public byte[] operationRequested(final int command, final String parameter, final byte[] data) {
            DcmLog.v(logTag, "operationRequested(%d, %s) Called", command, parameter);
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked and
        // erased, so the original Throwable is thrown unchanged; the RuntimeException return type
        // only lets callers write throw, since this method never returns normally.
        throw (T) thrown;
    }

    /**
     * Replaces the context passed to parseCommonInfo without connecting to FSCService.
     */
    @Override
    public void setContext(final Context context) {
        this.context = context;
    }

    /**
     * Alias of bindMfc with the same 0, -1 and -2 results.
     */
    @Override
    public int initialize(final Context context) {
        return bindMfc(context);
    }

    /**
     * Alias of saveStaticChipData; nothing is read when all three caches are already filled.
     */
    @Override
    public void cacheStaticChipData() {
        saveStaticChipData();
    }

    /**
     * Same result as getAreaStatus, one of 0 to 3.
     */
    @Override
    public int getAreaPublishStatus() {
        return getAreaStatus();
    }

    /**
     * Alias of getCardInfo, which reads both slots in two chip sessions.
     */
    @Override
    public CardInfoBean readCardInfoBean() {
        return getCardInfo();
    }

    /**
     * Alias of getMainSlot, which reads five blocks to get it.
     */
    @Override
    public int getPrioritySlot() {
        return getMainSlot();
    }

    /**
     * チケット状態（{@link #getAreaStatus()}）を取得
     */
    @Override
    public int getSlotAreaStatus() {
        return getAreaStatus();
    }

    /**
     * Reads block 0 only for its side effects: the version is discarded, so a failed read
     * surfacing as FaverRuntimeException or FaverIcLockException is the only outcome a caller
     * sees.
     */
    @Override
    public void checkFormatVersion() {
        getFormatVersion();
    }

    /**
     * Alias of getCardInfoList; the returned list is unmodifiable.
     */
    @Override
    public List getCardList() {
        return getCardInfoList();
    }

    /**
     * Alias of readOffline with the same argument meanings.
     */
    @Override
    public byte[][] readRecords(final int serviceCode, final int blockNo, final int bCount, final boolean reverse) {
        return readOffline(serviceCode, blockNo, bCount, reverse);
    }

    /**
     * FaverImplインスタンスを生成する。
     */
    FaverImpl(){
        // Creates an instance with neither context nor FSC; bindMfc or setContext and setFsc
        // supply them.
        DcmLog.enter(TAG, "FaverImpl() execute.");
    }
}
