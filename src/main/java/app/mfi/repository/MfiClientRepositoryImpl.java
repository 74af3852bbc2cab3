/*
 * Implements FelicaCardApi by sending each call to one of three collaborators: the FelicaManager
 * singleton for slot, area, record and chip reads, the FelicaHandler singleton for service binding
 * and start/end, and the injected MfiClientExecutor for IDm, account info and card operations.
 * Most methods first call prepareContext, which calls bindMfc and bindFelica again before any
 * work, so a call made after unbind binds again. The callback-based executor operations (issue,
 * delete, enable, disable, card list, wallet login) are turned into blocking calls. Each one waits
 * on a one-count CountDownLatch, keeps any error in a Box, and rethrows it on the calling thread
 * after ExceptionConverter. Raw byte results are handed back as hex strings made by FormatUtil.
 */
package app.mfi.repository;

import app.resource.ExceptionConverter;
import app.resource.IoUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import felica.CardStatusConverter;
import felica.CardSlotState;
import felica.DeviceInfoBuilder;
import felica.FelicaCardManager;
import felica.FelicaHandler;
import felica.FelicaManager;
import felica.FelicaUtil;
import felica.FelicaCardParser;
import felica.MfiClientExecutor;
import felica.MfiTargetFactory;

import felica2.FelicaCardApi;

import app.payment.ListPair;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.CardInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoHolder;
import jp.normenia.android.domain.tasks.data.entity.Box;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.felica.IMfiEventCallback;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.shared.utils.FormatUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MfiClientRepositoryImpl implements FelicaCardApi {
    private static final String TAG = "MfiClientRepositoryImpl";
    /**
     * Used for binding both services and for version, application and device-info queries. It is
     * never replaced after construction.
     */
    private final Context context;
    /**
     * Carries the MFI client calls. Its callbacks release the latches that the blocking wrappers
     * below wait on.
     */
    private final MfiClientExecutor mfiService;
    public MfiClientRepositoryImpl(final Context context, final MfiClientExecutor mfiService) {
        this.context = context;
        this.mfiService = mfiService;
    }
    /**
     * Runs before almost every operation, so the binding is redone on every call. Bind results are
     * ignored here; only mfcBindCheck checks them.
     */
    private void prepareContext() {
        // サービスへの接続を開始
        FelicaCardManager manager = FelicaManager.getInstance();
        manager.bindMfc(context);
        FelicaHandler.getInstance2().bindFelica(context);
        // The version string is thrown away here. A FelicaException from this call is only logged,
        // so preparation goes on and the caller's operation still runs.
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                Felica.getMFCVersion(context);
            } catch (FelicaException error) {
                DcmLog.e(TAG, error);
            }
        }
    }

    @Override
    public String getFelicaCarrierCode() {
        DcmLog.enter(TAG, "getFelicaCarrierCode");
        prepareContext();
        String info;
        try {
            FelicaCardManager manager = FelicaManager.getInstance();
            // Reads the same container bytes that getContainerInfo returns whole. Here only a
            // three-byte slice of them is kept.
            byte[] felicaCarrierCodeInfo = manager.getContainerInfo();
            if (felicaCarrierCodeInfo == null) {
                DcmLog.d(TAG, "getFelicaCarrierCode FelicaCarrierCodeInfo is null");
                DcmLog.exit(TAG, "getFelicaCarrierCode");
                // A missing container, or any exception while reading or converting it, gives null
                // rather than an exception.
                return null;
            }
            info = FormatUtil.toHexString(felicaCarrierCodeInfo);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            DcmLog.exit(TAG, "getFelicaCarrierCode");
            return null;
        }
        // Keeps hex characters 4 to 9, which are bytes 2 to 4. For example, bytes 01 02 03 04 05
        // give "0102030405", which becomes "030405". The hex string needs at least ten characters,
        // and this line is outside the try.
        String code = info.substring(4, 10);

        DcmLog.d(TAG, "setFelicaCarrierCode() carrier code: " + code);
        DcmLog.exit(TAG, "getFelicaCarrierCode");
        return code;
    }

    @Override
    public ListPair getCardInfoLists() {
        DcmLog.enter(TAG, "getCardInfo");
        prepareContext();
        try {
            FelicaCardManager manager = FelicaManager.getInstance();
            CardSlotState cardSlotState = manager.getSlotState();
            // Both lists are copied into new ArrayLists, so the returned ListPair does not hold
            // the list objects the manager returned.
            List<CardInfoCommon> cardInfoList = new ArrayList<>(manager.getCardList());
            List<CardInfoDetail> cardInfoDetailList = new ArrayList<>(manager.getInnerCardList());
            DcmLog.exit(TAG, "getCardInfo");
            // The main slot is taken from the slot state read at the start of this call, not from
            // getMainSlot.
            return new ListPair(cardInfoList, cardInfoDetailList, cardSlotState.mainSlot);
        } catch (BusyException error) {
            DcmLog.exit(TAG, "getCardInfoError: BusyException > OnlinePaymentResult.NO_CARD");
            // Only BusyException is turned into null. Any other exception from the manager reaches
            // the caller.
            return null;
        }
    }

    @Override
    public DalteTecInfoHolder getMainCardInfo() {
        DcmLog.enter(TAG, "getMainCardInfo ");
        prepareContext();
        FelicaCardManager manager = FelicaManager.getInstance();
        int slotAreaStatus = manager.getSlotAreaStatus();
        DalteTecInfoHolder result = null;
        // A holder is built only when the slot area is done (status 1) and a main slot is set; 0
        // means none. Otherwise the result is null.
        if (slotAreaStatus == 1) {
            int mainSlot = manager.getMainSlot();
            if (mainSlot != 0) {
                CardInfoCommon cardInfoCommon = manager.getCardInfoCommon(mainSlot);
                CardInfoDetail cardInfoDetail = manager.getCardInfoDetail(mainSlot);
                DcmLog.exit(TAG, "getMainCardInfo exists area");
                result = new DalteTecInfoHolder(cardInfoCommon, cardInfoDetail);
            }
        } else {
            DcmLog.exit(TAG, "getMainCardInfo not exists area");
        }
        return result;
    }

    @Override
    public String getIDm() {
        DcmLog.enter(TAG, "getIDm");
        prepareContext();
        String uidStr;
        try {
            // The IDm comes from the executor here, while getFaverIDm reads it from FelicaManager.
            final byte[] result = this.mfiService.getIDm();
            uidStr = FormatUtil.toHexString(result);
        } catch (BusyException | FelicaException | MfiClientExecutorException | MfiSilentStartException error) {
            DcmLog.e(TAG, "getIDm", error);
            // Each of the four listed failures, BusyException included, gives an empty string. Use
            // getIDmWithException when the caller must see a busy state.
            uidStr = "";
        }
        DcmLog.exit(TAG, "getIDm" + " idm : " + uidStr);
        return uidStr;
    }

    @Override
    public String getCurrentAccountInfo() throws Exception {
        DcmLog.enter(TAG, "getCurrentAccountInfo ");
        prepareContext();
        String result;
        try {
            result = this.mfiService.getCurrentAccountInfo();
        } catch (FelicaException error) {
            DcmLog.e(TAG, error);
            // Only FelicaException is converted before it is rethrown. Anything else the executor
            // throws passes through unchanged.
            throw ExceptionConverter.convert(error);
        }
        DcmLog.d(TAG, "getCurrentAccountInfo accountInfo: " + result);
        DcmLog.exit(TAG, "getCurrentAccountInfo ");
        return result;
    }

    @Override
    public void deleteCard(String linkageData, String target) throws Exception {
        DcmLog.enter(TAG, "delete ");
        prepareContext();
        FelicaCardParser felicaCardParser;
        // TextUtils.isEmpty is true for both null and "", so either one selects the default
        // parser.
        if (TextUtils.isEmpty(target)) {
            felicaCardParser = MfiTargetFactory.createDefault();
        } else {
            felicaCardParser = MfiTargetFactory.create(target);
        }

        // Carries the error from the callback to this thread. It stays empty on success.
        Box<Exception> errorResult = new Box<>();

        // A count of one means whichever callback fires first releases the waiting thread.
        CountDownLatch waiter = new CountDownLatch(1);
        this.mfiService.delete(felicaCardParser, linkageData, new IMfiEventCallback<Void>() {
            @Override
            public void onSuccess(final Void result) {
                DcmLog.d(TAG, "delete onSuccess");
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "delete onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        // await has no timeout. The caller stays blocked until the executor calls onSuccess or
        // onError, and an interrupt surfaces as InterruptedException.
        waiter.await();

        // onError sets the Box before it counts down. The latch makes that write visible once
        // await returns, so this check sees the converted error.
        if (errorResult.get() != null) {
            throw errorResult.get();
        }
        DcmLog.exit(TAG, "delete ");

    }

    @Override
    public MfiCardInfo issueCard(final String linkageData) throws Exception {
        DcmLog.enter(TAG, "issueCard ");
        prepareContext();
        DcmLog.d(TAG, "issueCard " + " linkageData : " + linkageData);
        Box<MfiCardInfo> cardInfoResult = new Box<>();
        Box<Exception> errorResult = new Box<>();
        CountDownLatch waiter = new CountDownLatch(1);
        this.mfiService.issueCard(linkageData, new IMfiEventCallback<CardInfo>() {
            @Override
            public void onSuccess(final CardInfo result) {
                DcmLog.d(TAG, "issueCard onSuccess");
                // An MfiCardInfo is built even when the result is null, so success returns an
                // empty object rather than null. walletAppId is not copied here, unlike in
                // listCards.
                MfiCardInfo resultCardInfo = new MfiCardInfo();
                if (result != null) {
                    resultCardInfo.mCid = result.getCid();
                    resultCardInfo.mCardPosition = result.getCardPosition();
                    resultCardInfo.mServiceId = result.getServiceId();
                    resultCardInfo.mTask = result.getTask();
                    resultCardInfo.mCardStatus = result.getCardStatus();
                }
                cardInfoResult.set(resultCardInfo);
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "issueCard onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        waiter.await();
        if (errorResult.get() != null) {
            throw errorResult.get();
        }

        DcmLog.exit(TAG, "issueCard ");
        return cardInfoResult.get();
    }

    @Override
    public String readFirstSlotRawBinary() throws IOException {
        // Fixed to slot 1. It shares readRawBinary's error handling, including the null result.
        return this.readRawBinary(1);
    }

    @Override
    public void enableCard(String target) throws Exception {
        DcmLog.enter(TAG, "enable ");
        prepareContext();

        FelicaCardParser felicaCardParser;
        if (TextUtils.isEmpty(target)) {
            felicaCardParser = MfiTargetFactory.createDefault();
        } else {
            felicaCardParser = MfiTargetFactory.create(target);
        }

        Box<Exception> errorResult = new Box<>();

        CountDownLatch waiter = new CountDownLatch(1);
        // Same blocking pattern as deleteCard, but no linkage data is passed.
        this.mfiService.enable(felicaCardParser, new IMfiEventCallback<Void>() {
            @Override
            public void onSuccess(final Void result) {
                DcmLog.d(TAG, "enable onSuccess");
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "enable onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        // Blocks until enable reports back. A converted error is then rethrown here.
        waiter.await();
        if (errorResult.get() != null) {
            throw errorResult.get();
        }

        DcmLog.exit(TAG, "enable ");
    }

    @Override
    public void disableCard(String target) throws Exception {
        DcmLog.enter(TAG, "disable ");
        prepareContext();

        FelicaCardParser felicaCardParser;
        if (TextUtils.isEmpty(target)) {
            felicaCardParser = MfiTargetFactory.createDefault();
        } else {
            felicaCardParser = MfiTargetFactory.create(target);
        }

        Box<Exception> errorResult = new Box<>();

        CountDownLatch waiter = new CountDownLatch(1);
        // Same blocking pattern as enableCard. Only the executor operation differs.
        this.mfiService.disable(felicaCardParser, new IMfiEventCallback<Void>() {
            @Override
            public void onSuccess(final Void result) {
                DcmLog.d(TAG, "disable onSuccess");
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "disable onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        waiter.await();
        if (errorResult.get() != null) {
            throw errorResult.get();
        }

        DcmLog.exit(TAG, "disable ");
    }

    @Override
    public String getFaverIDm() {
        DcmLog.enter(TAG, "getFaverIDm");
        prepareContext();

        FelicaCardManager manager = FelicaManager.getInstance();
        // Calls the manager directly with no exception handling. Failures here reach the caller,
        // unlike in getIDm.
        byte[] result = manager.getIDm();
        String idmStr = FormatUtil.toHexString(result);

        DcmLog.exit(TAG, "getFaverIDm"  + " IDm : " + idmStr);
        return idmStr;
    }

    @Override
    public void unbind() {
        DcmLog.d(TAG, "mfcUnBind() Calling Faver.destroy().");
        FelicaCardManager manager = FelicaManager.getInstance();
        // Does not call prepareContext. Any later method that does will bind both services again.
        manager.unbindMfc();

        DcmLog.d(TAG, "mfcUnBind() Calling FelicaHandler.unbindService().");
        FelicaHandler felicaHandler = FelicaHandler.getInstance2();
        felicaHandler.unbindFelica();
    }

    @Override
    public CardInfoDetail getCardDetail(int slotNumber) {
        DcmLog.enter(TAG, "getCardInfoDetail" + " slotNumber: " + slotNumber);
        prepareContext();
        // The exit is logged before the lookup, so a failure in getCardInfoDetail shows up after
        // the exit log line.
        DcmLog.exit(TAG, "getCardInfoDetail");

        return FelicaManager.getInstance().getCardInfoDetail(slotNumber);
    }

    @Override
    public int getFormatVersion() {
        DcmLog.enter(TAG, "getFormatVersion");
        prepareContext();
        int formatVersion;
        try {
            formatVersion = FelicaManager.getInstance().getFormatVersion();
        } catch (FaverRuntimeException error) {
            // When the cause is a FelicaException, its ID and type are rethrown as strings with
            // the converted exception as the cause. Any other cause is swallowed, and 0 is
            // returned.
            if (error.getCause() instanceof FelicaException) {
                FelicaException fe = (FelicaException) error.getCause();
                Exception conv = ExceptionConverter.convert(fe);
                throw new FaverRuntimeException(String.valueOf(fe.getID()), String.valueOf(fe.getType()), conv);
            }
            formatVersion = 0;
        }
        DcmLog.exit(TAG, "getFormatVersion"  + " FormatVersion : " + formatVersion);
        return formatVersion;
    }

    /**
     * 0: no area, 1: issued, 2: issuing, 3: deleting.
     */
    @Override
    public int getAreaStatus() {
        DcmLog.enter(TAG, "getAreaStatus");
        prepareContext();
        // Passed through without any check or mapping of the status value.
        int areaStatus = FelicaManager.getInstance().getAreaStatus();
        DcmLog.exit(TAG, "getAreaStatus" + " AreaStatus : " + areaStatus);
        return areaStatus;
    }

    @Override
    public void endFelica() {

        FelicaHandler felicaHandler = FelicaHandler.getInstance2();
        // Neither this method nor startFelica calls prepareContext, and nothing here waits for or
        // checks the outcome.
        felicaHandler.endFelicaAsync();

    }

    @Override
    public void startFelica() {

        FelicaHandler felicaHandler = FelicaHandler.getInstance2();
        felicaHandler.startFelicaAsync();

    }

    @Override
    public void checkWalletAppLoginStatus() throws Exception {
        DcmLog.enter(TAG, "getWalletAppLoginStatus ");
        prepareContext();

        Box<Exception> errorResult = new Box<>();

        CountDownLatch waiter = new CountDownLatch(1);
        // The Intent handed to onSuccess is ignored. Only whether an error came back matters, and
        // that error is thrown after the wait.
        this.mfiService.getWalletAppLoginStatus(new IMfiEventCallback<Intent>() {
            @Override
            public void onSuccess(final Intent result) {
                DcmLog.d(TAG, "getWalletAppLoginStatus onSuccess");
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "getWalletAppLoginStatus onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        waiter.await();
        if (errorResult.get() != null) {
            throw errorResult.get();
        }

        DcmLog.exit(TAG, "getWalletAppLoginStatus ");
    }

    @Override
    public int requestOnline(String url) throws BusyException {
        DcmLog.enter(TAG, "getOnline" + " url = " + url);
        prepareContext();
        try {
            // Does not catch any other exception. Those propagate unwrapped, just like the
            // BusyException that is rethrown below.
            int online = FelicaManager.getInstance().requestOnline(url);
            DcmLog.exit(TAG, "getOnline" + " = " + online);
            return online;
        } catch (BusyException e) {
            // BusyException は呼び出し元へ再throwする
            DcmLog.e(TAG, "getOnline BusyException!");
            throw e;
        }
    }

    @Override
    public String readCardOffline(int slotNum) {
        DcmLog.enter(TAG, "getCardReadOffLine" + "slotNum = " + slotNum);
        prepareContext();

        String rawBinary;
        FelicaCardManager manager = FelicaManager.getInstance();
        // When getInstance yields null, the method returns an empty string without reading
        // anything.
        if (manager != null) {
            try {
                // 読み込み開始アドレス
                int address = 16587 + (128 * (slotNum - 1));
                // カード種別
                int area = 1;
                // 読み込みブロック数
                int blockCount = 4;
                // カードレコードのデータ
                byte[][] readRecords = manager.readRecords(address, area, blockCount, false);
                ByteArrayOutputStream outputStr = new ByteArrayOutputStream();

                // Record arrays are joined in the order they were returned, so the hex string
                // holds the blocks back to back.
                for (byte[] readRecord : readRecords) {
                    outputStr.write(readRecord);
                }
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns every byte written.
                IoUtil.closeQuietly(outputStr);
                rawBinary = FormatUtil.toHexString(outputStr.toByteArray());
            } catch (NullPointerException e) {
                DcmLog.e(TAG, e);
                throw new ApplicationRuntimeException(e);
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                throw new ApplicationRuntimeException(e);
            }
        } else {
            rawBinary = "";
        }
        return rawBinary;
    }

    @Override
    public JSONObject getSeInfo() throws JSONException {
        prepareContext();
        // Binds first, then builds the device JSON from the context. A JSONException is left to
        // the caller.
        return DeviceInfoBuilder.build(context);
    }

    @Override
    public void saveStaticChipDataForCache() {
        DcmLog.enter(TAG, "saveStaticChipDataForCache");
        prepareContext();
        FelicaCardManager manager = FelicaManager.getInstance();
        // Whatever the manager stores here is kept by the manager. This method returns nothing and
        // adds no handling.
        manager.saveStaticChipData();
        DcmLog.exit(TAG, "saveStaticChipDataForCache");
    }

    @Override
    public String getContainerInfo() {
        DcmLog.enter(TAG, "getContainerInfo");
        prepareContext();
        String rawBinary;
        FelicaCardManager manager = FelicaManager.getInstance();
        if (manager != null) {
            try {
                // Unlike getFelicaCarrierCode, this returns the whole hex string. Failures throw
                // ApplicationRuntimeException instead of giving null.
                byte[] record = manager.getContainerInfo();
                rawBinary = FormatUtil.toHexString(record);
            } catch (NullPointerException e) {
                DcmLog.e(TAG, e);
                throw new ApplicationRuntimeException(e);
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                throw new ApplicationRuntimeException(e);
            }
        } else {
            rawBinary = "";
        }
        return rawBinary;
    }

    @Override
    public List listCards() throws Exception {
        DcmLog.enter(TAG, "getCardList ");
        prepareContext();

        // Declared final so the callback can fill it. The caller reads it only after the latch is
        // released.
        final List<MfiCardInfo> result = new ArrayList<>();

        Box<Exception> errorResult = new Box<>();

        CountDownLatch waiter = new CountDownLatch(1);
        this.mfiService.getCardList(new IMfiEventCallback<List<CardInfo>>() {
            @Override
            public void onSuccess(final List<CardInfo> list) {
                DcmLog.d(TAG, "getCardList onSuccess");
                // A null list from the executor gives an empty result, not an error.
                if (list != null) {
                    // Entries are built in a local list first and then added all at once, so
                    // result is not touched until every element has been copied.
                    final List<MfiCardInfo> cardInfoList = new ArrayList<>(list.size());
                    for (final CardInfo cardInfo : list) {
                        final MfiCardInfo cardInfoBean = new MfiCardInfo();
                        cardInfoBean.mCid = cardInfo.getCid();
                        cardInfoBean.mCardPosition = cardInfo.getCardPosition();
                        cardInfoBean.mServiceId = cardInfo.getServiceId();
                        cardInfoBean.mTask = cardInfo.getTask();
                        cardInfoBean.mCardStatus = cardInfo.getCardStatus();
                        // walletAppId is copied here, so entries from this list carry six fields,
                        // one more than issueCard sets.
                        cardInfoBean.mWalletAppId = cardInfo.getWalletAppId();
                        cardInfoList.add(cardInfoBean);
                    }
                    result.addAll(cardInfoList);
                }
                waiter.countDown();
            }

            @Override
            public void onError(final Exception error) {
                DcmLog.d(TAG, "getCardList onError");
                DcmLog.e(TAG, error);
                errorResult.set(ExceptionConverter.convert(error));
                waiter.countDown();
            }
        });

        // Blocks with no timeout until getCardList calls one of its callbacks.
        waiter.await();

        if (errorResult.get() != null) {
            throw errorResult.get();
        }
        DcmLog.exit(TAG, "getCardList ");
        return result;
    }

    @Override
    public boolean isMfiSupportArea() {
        prepareContext();
        return FelicaUtil.isMfiSupportArea();
    }

    @Override
    public boolean isFelicaSupported() {
        DcmLog.enter(TAG, "isFelicaSupported");
        prepareContext();

        // Checked after binding. mfcBindCheck runs the same check after verifying that each bind
        // succeeded.
        boolean result = Felica.isFelicaSupported();

        DcmLog.exit(TAG, "isFelicaSupported" + " result : " + result);
        return result;
    }

    @Override
    public int getMainSlot() {
        DcmLog.enter(TAG, "getMainSlot");
        prepareContext();
        FelicaCardManager felicaCardManager = FelicaManager.getInstance();
        // Returns the raw main slot, which can be 0. Callers such as checkChangeMainCard map 0 to
        // 1 themselves.
        int mainSlot = felicaCardManager.getMainSlot();
        DcmLog.enter(TAG, "getMainSlot" + " MainSlot : " + mainSlot);
        return mainSlot;
    }

    @Override
    public boolean isSlotValid(int slotNo) {
        DcmLog.enter(TAG, "getNegaCard" + " slotNo: " + slotNo);
        prepareContext();
        CardSlotState cardSlotState = FelicaManager.getInstance().getSlotState();
        // Only slot 1 uses slot1Valid. Every other number, including 0 and negatives, uses
        // slot2Valid.
        if (slotNo == 1) {
            DcmLog.exit(TAG, "getNegaCard" + " SLOT_1");
            return cardSlotState.slot1Valid;
        }

        DcmLog.exit(TAG, "getNegaCard" + " Other Slot");
        return cardSlotState.slot2Valid;
    }

    @Override
    public boolean mfcBindCheck() {
        DcmLog.enter(TAG, "mfcBindCheck");

        //Faverオブジェクトの生成
        FelicaCardManager manager = FelicaManager.getInstance();
        // Unlike prepareContext, the bind result is checked here: any value other than 0 fails.
        // The checks run in order (MFC bind, FeliCa bind, support, client version), and each
        // failure stops the checks that follow.
        int result = manager.bindMfc(context);
        if (result != 0) {
            DcmLog.d(TAG, "mfcBindCheck() : " + "MFC" + " : false");
            return false;
        }

        // サービスへの接続を開始
        if (FelicaHandler.getInstance2().bindFelica(context) != 0) {
            DcmLog.d(TAG, "mfcBindCheck() : " + "FeliCa" + " : false");
            return false;
        }

        boolean felicaSupported = Felica.isFelicaSupported();
        if (felicaSupported) {
            DcmLog.d(TAG, "mfcBindCheck() isFelicaSupported is true.");
        } else {
            DcmLog.d(TAG, "mfcBindCheck() isFelicaSupported is false.");
            return false;
        }

        String mfcVersion;
        String mfiClientVersion;
        try {
            // The MFC version is used only in the log line below. Only the MFI client version
            // takes part in the decision.
            mfcVersion      = Felica.getMFCVersion(context);
            mfiClientVersion    = Felica.getMfiClientVersion(context);
            int compareVersion = FelicaUtil.compareVersion(mfiClientVersion);
            // A negative comparison means the installed MFI client is older than what FelicaUtil
            // requires, which gives false.
            if (compareVersion < 0) {
                DcmLog.d(TAG, "mfcBindCheck() MfiClientVersion is low");
                return false;
            }
        } catch (FelicaException e) {
            // A FelicaException from either version query gives false rather than an exception.
            DcmLog.e(TAG, e);
            return false;
        }
        DcmLog.d(TAG, String.format("mfcVersion = %s, mfiVesion = %s", mfcVersion, mfiClientVersion));

        DcmLog.d(TAG, "mfcBindCheck() : " + "true");
        return true;
    }

    @Override
    public boolean isMfiSupportApplication() {
        DcmLog.enter(TAG, "isMfiSupportApplication");
        prepareContext();
        boolean result = FelicaUtil.isMfiSupportApplication(context);
        DcmLog.exit(TAG, "isMfiSupportApplication" + " result : " + result);
        return result;
    }

    @Override
    public boolean isExistMfcApplication() {
        DcmLog.enter(TAG, "isExistMfcApplication");
        prepareContext();
        // Uses the context field, so no argument is needed. The result is returned as is after
        // logging.
        boolean result = FelicaUtil.isExistMfcApplication(context);
        DcmLog.exit(TAG, "isExistMfcApplication" + "" + " result : " + result);
        return result;
    }

    @Override
    public boolean isExistsArea() {
        prepareContext();
        // Binds first, then asks FelicaUtil without the context.
        return FelicaUtil.isExistsArea();
    }

    @Override
    public String getIDmWithException() throws BusyException {
        DcmLog.enter(TAG, "getIDmWithException");
        prepareContext();
        String uidStr;
        try {
            final byte[] result = this.mfiService.getIDm();
            uidStr = FormatUtil.toHexString(result);
        } catch (BusyException error) {
            DcmLog.e(TAG, "getIDm", error);
            throw error;
        } catch (FelicaException | MfiClientExecutorException | MfiSilentStartException error) {
            DcmLog.e(TAG, "getIDm", error);
            uidStr = "";
        }
        DcmLog.exit(TAG, "getIDmWithException" + " idm : " + uidStr);
        return uidStr;
    }

    @Override
    public int checkChangeMainCard(int change, int slot) {
        DcmLog.enter(TAG, "checkChangeMainCard");
        prepareContext();
        int mainSlot = 0;
        int slotAreaStatus = 0;
        try {
            // When change is non-zero, the current main slot is returned, with 1 used when the
            // slot area is deleted (status 0) or has no main slot (0). When change is zero, slot is returned unchanged.
            // Any exception returns 0.
            if (change != 0) {
                // For example, change=1 with status 1 and main slot 2 returns 2. Change=0 with
                // slot=3 returns 3 and never touches the manager.
                slotAreaStatus = FelicaManager.getInstance().getSlotAreaStatus();
                if (slotAreaStatus != 0) {
                    mainSlot = FelicaManager.getInstance().getMainSlot();
                } else {
                    mainSlot = 1;
                }
                if (mainSlot == 0) {
                    mainSlot = 1;
                }
            } else {
                mainSlot = slot;
            }
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            mainSlot = 0;
            DcmLog.exit(TAG, "checkChangeMainCard");
            return mainSlot;
        }
        DcmLog.exit(TAG, "checkChangeMainCard");
        return mainSlot;
    }

    @Override
    public String readRawBinary(int slotNum) throws IOException {
        DcmLog.enter(TAG, "getDalroTiaBinary");
        DcmLog.d(TAG, "getDalroTiaBinary" + "slot number: " + slotNum);
        prepareContext();

        String rawBinary;
        try {
            // The manager's bytes are turned into hex in one step. A conversion failure is not in
            // this catch and propagates.
            rawBinary = FormatUtil.toHexString(FelicaManager.getInstance().readRawBinary(slotNum));
        } catch (BusyException | FaverRuntimeException error) {
            // Applies the same FelicaException rewrapping as getFormatVersion. A busy or runtime
            // failure with any other cause gives null.
            if (error.getCause() instanceof FelicaException) {
                FelicaException fe = (FelicaException) error.getCause();
                Exception conv = ExceptionConverter.convert(fe);
                throw new FaverRuntimeException(String.valueOf(fe.getID()), String.valueOf(fe.getType()), conv);
            }
            rawBinary = null;
        }
        DcmLog.exit(TAG, "getDalroTiaBinary" + " rawBinary : " + rawBinary);
        return rawBinary;
    }

    @Override
    public CardInfoCommon getCardInfoCommon(int slotNumber) {
        DcmLog.enter(TAG, "getCardInfoCommon" + " slotNumber: " + slotNumber);
        prepareContext();
        DcmLog.exit(TAG, "getCardInfoCommon");

        return FelicaManager.getInstance().getCardInfoCommon(slotNumber);
    }

    @Override
    public int getSlotAreaStatus() {
        prepareContext();
        // Binds and then returns the manager's status as is, with no logging.
        return FelicaManager.getInstance().getSlotAreaStatus();
    }

    @Override
    public DalteTecInfo convertMfcToDalteTec(final List slotList) {
        // Does not call prepareContext. slotList must not be null, since its size is read here
        // first.
        DcmLog.enter(TAG, "convertMfcToDalteTec slot list size : " + slotList.size());
        FelicaCardManager manager = FelicaManager.getInstance();
        DalteTecInfo result = null;
        // Only status 1 is considered. Any other status gives null without reading the list.
        if (manager.getSlotAreaStatus() == 1) {
            int mainSlot = manager.getMainSlot();
            if (mainSlot == 0) {
                DcmLog.exit(TAG, "convertMfcToDalteTec mainSlot == 0");
                return null;
            }
            // Unchecked assignment from a raw List. An element that is not a VariousAppData.Slot
            // fails with ClassCastException inside the loop.
            final List<VariousAppData.Slot> slots = slotList;
            // The loop never breaks. If several entries match the main slot, the last one wins,
            // and if none matches the result stays null.
            for (final VariousAppData.Slot slot : slots) {
                if (mainSlot == slot.slotNumber) {
                    // Built with a null first argument and fixed ACTIVE, FOREGROUND and ISSUE
                    // values. Only the common and detail records come from the slot.
                    result = new DalteTecInfo(
                            null,
                            Status.ACTIVE,
                            Position.FOREGROUND,
                            Task.ISSUE,
                            manager.getCardInfoCommon(slot.slotNumber),
                            manager.getCardInfoDetail(slot.slotNumber)
                    );
                }
            }
        }
        DcmLog.exit(TAG, "convertMfcToDalteTec result : " + result);
        return result;
    }

    @Override
    public void printCardStatus(List cardInfoList) {
        DcmLog.enter(TAG, "printCardStatus" + " cardInfoList: " + cardInfoList);

        // Expects MfiCardInfo elements, such as the list from listCards. It only writes logs and
        // changes nothing.
        final List<MfiCardInfo> innerList = cardInfoList;
        for (final MfiCardInfo info : innerList) {
            String status = CardStatusConverter.statusToString(info.getCardStatus());
            String card = CardStatusConverter.positionToString(info.getCardPosition());
            String task = CardStatusConverter.taskToString(info.getTask());
            String cardId = info.getCid();
            String walletAppId = info.getWalletAppId();

            DcmLog.d(TAG, String.format("Status = %s, Position = %s, Task = %s, CID = %s, WalletAppId = %s",
                status, card, task, cardId, walletAppId));
        }
        DcmLog.exit(TAG, "printCardStatus");
    }

    @Override
    public CardInfoBean getCardInfoBean() {
        DcmLog.enter(TAG, "getCardInfoBean");
        prepareContext();
        // Binds and then returns the manager's bean as is. getCardInfo below performs the same
        // lookup.
        CardInfoBean defaultCardInfo = FelicaManager.getInstance().getCardInfo();
        DcmLog.exit(TAG, "getCardInfoBean");

        return defaultCardInfo;
    }

    @Override
    public CardInfoBean getCardInfo() {
        DcmLog.enter(TAG, "getCardInfoWithException");
        prepareContext();
        DcmLog.exit(TAG, "getCardInfoWithException");

        // Same lookup as getCardInfoBean, with only the log tags differing.
        return FelicaManager.getInstance().getCardInfo();
    }
}
