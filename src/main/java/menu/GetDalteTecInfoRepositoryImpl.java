/*
 * Builds the app's card list from the FeliCa chip and cloud card details. getCardInfoBean reads
 * card data through FelicaManager. convertDalteTecInfoList then turns each MfiCardInfo into a
 * DalteTecInfo: the card picked by findMainCardInfo is built from that chip-read bean, and every
 * other card from the block map of its cloud detail, parsed by FelicaUtil. Both chip entry points,
 * getCardInfoBean and isFormatVersion, first call initializeFelicaContext to bind the
 * FelicaManager and FelicaHandler singletons to the context. The other methods hand off to
 * DalteTecInfoTableHelper for the stored card table or to FelicaUtil for parsing block lists.
 */
package menu;

import app.card.register.CardInfoRepository;

import android.content.Context;

import felica.CardStatusConverter;
import felica.DalteTecDetailFinder;
import felica.FelicaHandler;
import felica.FelicaManager;
import felica.FelicaUtil;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * クラウドカード情報を取得するリポジトリです。
 */
public class GetDalteTecInfoRepositoryImpl implements CardInfoRepository {

    /**
     * Passed to the FeliCa singletons, the card table helper and the parsing utilities.
     */
    private final Context context;

    public GetDalteTecInfoRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * FeliCaコンテキストを初期化します。
     */
    private void initializeFelicaContext() {
        // getCardInfoBean and isFormatVersion both call this before any FelicaManager work.
        FelicaManager.getInstance().setContext(context);
        FelicaHandler.getInstance2().bindFelica(context);
        // Only on build variants that need it, the MFC version is queried with the context after a
        // process restart. A FelicaException there is logged and not rethrown.
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                Felica.getMFCVersion(context);
            } catch (FelicaException e) {
                DcmLog.e("GetDalteTecInfoRepositoryImpl", e);
            }
        }
    }

    /**
     * メインカード情報を構築します。
     */
    private DalteTecInfo buildMainCardInfo(MfiCardInfo mfiCardInfo, CardInfoBean cardInfoBean) {

        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "buildMainCardInfo ");
        // A null bean, or a bean with a null or empty common or detail list, gives null, and
        // convertDalteTecInfoList then leaves the main card out.
        if (cardInfoBean == null
                || cardInfoBean.getCardInfoCommonList() == null
                || cardInfoBean.getCardInfoDetailList() == null
                || !(cardInfoBean.getCardInfoCommonList().size() > 0)
                || !(cardInfoBean.getCardInfoDetailList().size() > 0)
        ) {
            DcmLog.d("GetDalteTecInfoRepositoryImpl", "buildMainCardInfo ", "illegal data.");
            return null;
        }

        // Only the first common and first detail entries are used, and any further entries are
        // ignored.
        CardInfoCommon common = cardInfoBean.getCardInfoCommonList().get(0);
        CardInfoDetail detail = cardInfoBean.getCardInfoDetailList().get(0);
        // The card name is rewritten on the common object taken from the bean itself, so the
        // caller's CardInfoBean sees the new name too.
        common.mCardName = FormatUtil.replaceCardNameForDcardMini(context, common.mCardName);
        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "buildMainCardInfo ");

        // The status, position and task codes from the chip are converted by CardStatusConverter
        // before being stored.
        return new DalteTecInfo(
                mfiCardInfo.getCid(),
                CardStatusConverter.convertCardStatus(mfiCardInfo.getCardStatus()),
                CardStatusConverter.convertCardPosition(mfiCardInfo.getCardPosition()),
                CardStatusConverter.convertTask(mfiCardInfo.getTask()),
                common,
                detail);

    }

    /**
     * サブカード情報を構築します。
     */
    private DalteTecInfo buildSubCardInfo(MfiCardInfo mfiCardInfo, List<DalteTecInfoDetail> dalteTecInfoDetail) {

        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo ");

        //詳細リストがnullの場合
        if (dalteTecInfoDetail == null) {

            DcmLog.d("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo infoDetailList is null.");
            DcmLog.exit("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo ");
            return null;
        }

        //クラウドカード詳細取得
        DalteTecInfoDetail cardDetail = DalteTecDetailFinder.findByCid(dalteTecInfoDetail, mfiCardInfo.getCid());
        // A missing detail throws instead of returning null, so one unmatched CID aborts the whole
        // convertDalteTecInfoList call.
        if (cardDetail == null) {

            DcmLog.d("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo dalteTecInfoDetail is null.");
            throw new ApplicationRuntimeException("not found cloud card detail.");

        }

        //ブロックインフォマップを取得
        Map blockInfoMap = cardDetail.getBlockInfoMap();
        // A null or empty block map returns null, and that card is then skipped by
        // convertDalteTecInfoList.
        if (blockInfoMap == null) {

            DcmLog.d("GetDalteTecInfoRepositoryImpl",
                    "buildSubCardInfo buildSubCardInfo() readData not found : "
                            + mfiCardInfo + ", dalteTecInfoDetail = " + cardDetail);

            DcmLog.exit("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo ");
            return null;
        }

        if (blockInfoMap.isEmpty()) {

            DcmLog.d("GetDalteTecInfoRepositoryImpl",
                    "buildSubCardInfo buildSubCardInfo() readData not found : "
                            + mfiCardInfo + ", dalteTecInfoDetail = " + cardDetail);

            DcmLog.exit("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo ");
            return null;
        }

        // The "0121" rows are wrapped as ByteBuffers without copying and passed through
        // ListUtil.skip with a count of 1 before FelicaUtil.parseCommonInfo reads them.
        final List<ByteBuffer> commonInfoBuf = ListUtil.skip(
                ListUtil.map((List<byte[]>) blockInfoMap.get("0121"), new ListUtil.IMapper<byte[], ByteBuffer>() {
                    @Override
                    public ByteBuffer call(byte[] value) {
                        return ByteBuffer.wrap(value);
                    }
                }),
                1
        );
        // The same wrapping and skip count of 1 are applied to the "0122" rows, which feed
        // FelicaUtil.parseDetailInfo.
        final List<ByteBuffer> detailInfoBuf = ListUtil.skip(
                ListUtil.map((List<byte[]>) blockInfoMap.get("0122"), new ListUtil.IMapper<byte[], ByteBuffer>() {
                    @Override
                    public ByteBuffer call(byte[] value) {
                        return ByteBuffer.wrap(value);
                    }
                }),
                1
        );

        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "buildSubCardInfo ");

        return new DalteTecInfo(
                mfiCardInfo.getCid(),
                CardStatusConverter.convertCardStatus(mfiCardInfo.getCardStatus()),
                CardStatusConverter.convertCardPosition(mfiCardInfo.getCardPosition()),
                CardStatusConverter.convertTask(mfiCardInfo.getTask()),
                FelicaUtil.parseCommonInfo(context, commonInfoBuf),
                FelicaUtil.parseDetailInfo(detailInfoBuf));
    }

    /**
     * メインカード情報を取得します。
     */
    private MfiCardInfo findMainCardInfo(List<MfiCardInfo> dalteTecInfoList) {

        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "findMainCardInfo ");

        // The first card with position 0 and status 1 wins, and later matches are ignored. A null
        // result means there is no main card, so every card goes through buildSubCardInfo.
        MfiCardInfo mainCardInfo = null;
        // Position 0 with status 1 marks the main card. Example: for cards with (position, status)
        // of (1,1), (0,0), (0,1) the third is chosen.
        for (MfiCardInfo item : dalteTecInfoList) {
            //メインカード有効
            if (item.getCardPosition() == 0
                    && item.getCardStatus() == 1) {
                mainCardInfo = item;
                break;
            }
        }
        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "findMainCardInfo ");
        return mainCardInfo;
    }

    @Override
    public CardInfoBean getCardInfoBean() throws BusyException {

        CardInfoBean cardInfoBean;
        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "getCardInfoBean ");

        initializeFelicaContext();

        try {

            // Any status other than 1 makes the method return null without reading the chip or
            // caching chip data.
            int MFC_AREA_PUBLISHED = 1;
            if (MFC_AREA_PUBLISHED != FelicaManager.getInstance().getAreaPublishStatus()) {
                DcmLog.w("GetDalteTecInfoRepositoryImpl", "getCardInfoBean " + "Not Area Published.");
                cardInfoBean = null;
            } else {

                //カード情報を読み出す
                cardInfoBean = FelicaManager.getInstance().readCardInfoBean();

                // 読み出し後の後処理
                FelicaManager.getInstance().cacheStaticChipData();
            }

        } catch (BusyException e) {

            // BusyException and FaverRuntimeException are only logged and rethrown, and other
            // exceptions pass through without logging.
            DcmLog.e("GetDalteTecInfoRepositoryImpl", "getCardInfoBean " + e);
            // 再スローする
            throw e;

        } catch (FaverRuntimeException e) {

            DcmLog.e("GetDalteTecInfoRepositoryImpl", "getCardInfoBean " + e);
            // 再スローする
            throw e;
        }

        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "getCardInfoBean ");
        return cardInfoBean;
    }

    @Override
    public List convertDalteTecInfoList(List cardInfoList, List dalteTecDetailList, CardInfoBean cardInfoBean) {

        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList ");
        List<DalteTecInfo> result = new ArrayList<>();

        // An empty input gives a new empty list without touching the cloud details or the bean. A
        // null cardInfoList would throw here.
        if (cardInfoList.isEmpty()) {
            DcmLog.d("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList cardInfoList is empty.");
            DcmLog.exit("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList ");
            return result;
        }

        //カード情報リストからメインカード情報を取得
        MfiCardInfo mainCardInfo = findMainCardInfo(cardInfoList);

        //取得したカードの数だけループする
        for (Object item : cardInfoList) {

            MfiCardInfo mfiCardInfo = (MfiCardInfo) item;

            DalteTecInfo dalteTecInfo;

            // Cards are matched to the main card by CID with Objects.equals, so a null CID on both
            // sides also counts as a match.
            if (mainCardInfo != null && Objects.equals(mainCardInfo.getCid(), mfiCardInfo.getCid())) {
                //メインカード情報を作成
                dalteTecInfo = buildMainCardInfo(mfiCardInfo, cardInfoBean);
            } else {
                //サブカード情報を作成
                dalteTecInfo = buildSubCardInfo(mfiCardInfo, dalteTecDetailList);
            }

            //構築できたカード情報のみ追加
            if (dalteTecInfo != null) {

                // Output keeps the input order, minus cards that could not be built.
                result.add(dalteTecInfo);
            }
        }

        DcmLog.d("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList ----------------- CARD INFO -----------------");
        for (DalteTecInfo info : result) {
            DcmLog.d("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList "
                    + "CID[" + info.getCid() + "], "
                    + "Issue Code[" + info.getIssuerCode() + "], "
                    + "PNO[" + info.getPatternNumber() + "], "
                    + "CardStatus[" + info.getPosition() + "], "
                    + "Card Name[" + info.getName() + "]");
        }
        DcmLog.d("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList ----------------- CARD INFO -----------------");

        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "convertDalteTecInfoList ");
        return result;
    }

    /**
     * クラウドカードのデータを削除します。
     */
    @Override
    public void clearCache() {
        // Clears the stored card table and does not touch the repository caches in
        // DepositCardRepositoryImpl.
        DalteTecInfoTableHelper.clear(context);
    }

    /**
     * 詳細リストから対象のクラウドカード情報を取得
     */
    @Override
    public DalteTecInfoDetail getDalteTecDetail(List dalteTecInfoDetail, String cardId) {
        // Uses the same CID lookup that buildSubCardInfo uses, but returns null here instead of
        // throwing when nothing matches.
        return DalteTecDetailFinder.findByCid(dalteTecInfoDetail, cardId);
    }

    @Override
    public CardInfoCommon getCardInfoCommon(List results) {
        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "parseCommonInfoFromBytes ");
        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "parseCommonInfoFromBytes ");
        return FelicaUtil.parseCommonInfo(context, results);
    }

    @Override
    public List getAllCardList() {
        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "loadDalteTecInfo ");
        List<DalteTecInfo> list = DalteTecInfoTableHelper.loadList(context);
        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "loadDalteTecInfo ");
        return list;
    }

    @Override
    public boolean isFormatVersion() throws BusyException {

        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "isFormatVersion ");

        initializeFelicaContext();

        try {

            //フォーマットバージョンをチェック
            FelicaManager.getInstance().checkFormatVersion();

        } catch (BusyException | FaverRuntimeException e) {

            // Only a FelicaException cause with ID 5 and type 11 is treated as the no-area case
            // and turned into a false result.
            boolean isIgnorable = false;
            if (e.getCause() instanceof FelicaException) {

                FelicaException cause = (FelicaException) e.getCause();
                if ((5 == cause.getID()) && (11 == cause.getType())) {
                    isIgnorable = true;
                }

            }

            if (isIgnorable) {
                //エリアがない旨のエラーはfalseを返却
                DcmLog.e("GetDalteTecInfoRepositoryImpl", "isFormatVersion no area");
                return false;
            }

            // Every other failure is logged and rethrown with its original type.
            DcmLog.e("GetDalteTecInfoRepositoryImpl", "isFormatVersion " + "Exception : " + e);
            //再スローする
            throw e;
        }

        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "isFormatVersion ");
        // True means checkFormatVersion finished without throwing.
        return true;
    }

    @Override
    public CardInfoDetail getCardInfoDetail(List results) {
        DcmLog.enter("GetDalteTecInfoRepositoryImpl", "parseDetailInfoFromBytes ");
        DcmLog.exit("GetDalteTecInfoRepositoryImpl", "parseDetailInfoFromBytes ");
        return FelicaUtil.parseDetailInfo(results);
    }
}
