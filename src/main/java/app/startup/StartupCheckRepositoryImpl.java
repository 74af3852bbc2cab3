/*
 * Implements the startup status callbacks on top of a shared-preferences wrapper and the FeliCa
 * SDK. isStartupBlocked first initializes the FeliCa manager and handler, then reports whether the
 * context is an MFI support application. isCompatible copies the card info lists into 1-based
 * preference slots when the operation state is 1; for any other state it clears slots 1 and 2. The
 * chip-write-over flag and date in the common preference record are read by isDialogShown and
 * getStatusCode and reset by requestStop. Records are changed by reading them from prefs, editing
 * fields and writing them back.
 */
package app.startup;

import app.startup2.StartupStatusCallbacks;

import app.system.AirplaneModeChecker;
import app.system.SystemServiceManager;

import app.resource.CardUtil;

import felica.FelicaManager;
import felica.FelicaHandler;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import java.util.List;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;

import android.content.Context;

import felica.FelicaUtil;

import resources.InterfaceIds;

import constants.CardConstants;

public class StartupCheckRepositoryImpl implements StartupStatusCallbacks
{
    private final String logTag = "StartupCheckRepositoryImpl";

    private final String defaultNumber = "99999999999";
    private final int maxLength = 25;
    private final int pinLength = 16;

    /**
     * Each collaborator is supplied once by the constructor and never reassigned.
     */
    private final Context context;
    private final SharedPreferencesWrapper prefs;

    private final SystemServiceManager dataSource;
    private final AirplaneModeChecker cardStore;

    StartupCheckRepositoryImpl(final Context context,
                               final SharedPreferencesWrapper prefs,
                               final SystemServiceManager dataSource,
                               final AirplaneModeChecker cardStore)
    {
        this.context = context;
        this.prefs = prefs;
        this.dataSource = dataSource;
        this.cardStore = cardStore;
    }

    /**
     * SDKの初期化を行う
     */
    private void initializeSdk()
    {
        /* FelicaManager 初期化 */
        FelicaManager.getInstance().initialize(context);

        // The handler is bound only after the manager has been initialized with the same context.
        FelicaHandler.getInstance2().bindFelica(context);

        // 必要な場合だけ MFC SDKバージョンを取得する
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                // Only the call is needed here; the returned version is discarded, and a failure
                // is logged without stopping initialization.
                Felica.getMFCVersion(context);
            } catch (FelicaException e) {

                // 例外はログに出力するのみ
                DcmLog.e(logTag, e);
            }
        }
    }

    /**
     * FeliCa側で持っているカード情報をスロットに保持する
     */
    private void updateFelicaSlot(final List cardInfoList, final int operationState, final int accountId)
    {
        DcmLog.enter(logTag, "updateFelicaData");
        CardInfoDetail cardInfo = null;

        // 状態が1の場合のみカード詳細を取得する
        if (operationState == 1) {
            // accountId is 1-based, so slot 2 reads element 1; the list must hold at least
            // accountId entries when the state is 1.
            cardInfo = (CardInfoDetail)cardInfoList.get(accountId - 1);
        }

        // For any state other than 1, cardInfo stays null, and neither the slot nor the menu data
        // is written.
        if (cardInfo != null) {
            final VariousAppData.Slot slot = prefs.getSlot(accountId);
            slot.cardNumber = cardInfo.mUserNo;
            slot.expiredDate = cardInfo.mExpirationDate;
            prefs.setSlot(slot);

            final VariousAppData.CustomCardMenuData customCardMenuData = prefs.getCustomCardMenuData();
            // Storing card details also clears the menu-update request.
            customCardMenuData.needUpdateMenu = false;
            prefs.setCustomCardMenuData(customCardMenuData);
        }
        DcmLog.exit(logTag, "updateFelicaData");
    }

    @Override
    public boolean isStartupBlocked()
    {
        DcmLog.enter(logTag, "isMfiSupportApplication");

        /* SDKの初期化を行う */
        initializeSdk();
        /* MfiSupportApplicationか判定 */
        boolean result = FelicaUtil.isMfiSupportApplication(context);
        DcmLog.exit(logTag, "isMfiSupportApplication result : " + result);

        return result;
    }

    @Override
    public void requestStop()
    {
        DcmLog.enter(logTag, "clearChipWriteOverFlag");
        final VariousAppData.Common common = prefs.getCommon();
        common.chipWriteOverFlag = false;
        // Resetting the date to 0 together with the flag means getStatusCode returns 0 until
        // something sets a new date.
        common.checkChipWriteOverDate = 0;
        prefs.setCommon(common);
        DcmLog.exit(logTag, "clearChipWriteOverFlag");
    }

    @Override
    public boolean isCompatible(final List cardInfoList, final List cardInfoDetailList, final int operationState)
    {
        DcmLog.enter(logTag, "synchronizeAppData");

        // State 1 means the card lists are valid; any other value is handled as having no cards.
        if (operationState == 1) {
            // カード情報をスロット情報に保持
            for (int i = 0; i < cardInfoList.size(); i++) {
                final CardInfoCommon cardInfo = (CardInfoCommon)cardInfoList.get(i);
                // List index i maps to slot i + 1, so the first card goes to slot 1.
                final VariousAppData.Slot slot = prefs.getSlot(i + 1);
                slot.cardName = cardInfo.mCardName;
                slot.cardCid = cardInfo.mCid;
                slot.cardPno = cardInfo.mPno;
                slot.remoteStatusFlag = cardInfo.mRemoteStatus;
                slot.cardPublisher = cardInfo.mPublisher;

                final String cid = slot.cardCid;
                final String pno = slot.cardPno;
                // Only cards that pass the CID/PNO check take a service kind from the matching
                // detail entry; all others get service kind 0.
                if (CardUtil.isDcmxCode(cid, pno)) {
                    slot.serviceKind = ((CardInfoDetail)cardInfoDetailList.get(i)).mCardData;
                    // Kind 3 is folded into kind 2, so the switch below handles 3 as well, using
                    // the kind-2 card name.
                    if (slot.serviceKind == 3) {
                        slot.serviceKind = 2;
                    }
                    // For issue-or-withdraw publishers, the name from the card is replaced by a
                    // localized name for kinds 1 and 2; other kinds keep it.
                    if (CardConstants.CardTypeChecks.isIssueOrWithdraw(slot.cardPublisher)) {
                        switch (slot.serviceKind) {
                            case 1:
                                slot.cardName = context.getString(InterfaceIds.serviceKindOneCardName);
                                break;

                            case 2:
                                slot.cardName = context.getString(InterfaceIds.serviceKindTwoCardName);
                                break;
                        }
                    }
                } else {
                    slot.serviceKind = 0;
                }
                // The slot is saved before updateFelicaSlot, which reads it again from prefs to
                // add the card number and expiry date.
                prefs.setSlot(slot);
                // FeliCaカードの情報をスロットに保持
                updateFelicaSlot(cardInfoDetailList, operationState, i + 1);
            }

        } else {
            // それ以外の場合はスロット情報をクリアする
            prefs.clearSlot(1);
            // Only slots 1 and 2 are cleared, even if a longer card list filled more slots
            // earlier.
            prefs.clearSlot(2);
        }
        DcmLog.exit(logTag, "synchronizeAppData");

        // The result is true on both branches, so callers cannot use it to detect a failed sync.
        return true;
    }

    @Override
    public int getStatusCode()
    {
        DcmLog.enter(logTag, "getCheckChipWriteOverIntDate");
        // This is the date last stored with the chip-write-over flag, or 0 after requestStop.
        final int chipWriteOverDate = prefs.getCommon().checkChipWriteOverDate;
        DcmLog.exit(logTag, "getCheckChipWriteOverIntDate ChipWriteOverDate : " + chipWriteOverDate);
        return chipWriteOverDate;
    }

    @Override
    public boolean isDialogShown()
    {
        DcmLog.enter(logTag, "isChipWriteOver");
        final boolean isChipWriteOver = prefs.getCommon().chipWriteOverFlag;
        DcmLog.exit(logTag, "isChipWriteOver : " + isChipWriteOver);
        return isChipWriteOver;
    }
}
