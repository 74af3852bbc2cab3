/*
 * Looks for expiring cards, either in cached FeliCa card info or in a supplied list of cloud card
 * info depending on which cards are included, and reports them through a ViewStateListener so a
 * dialog can be shown. Each run of the task walks a chain of inner step objects held in the state
 * field: each start() either hands over to the next step or stops and returns a CheckState, which
 * onPostExecuteResult turns into a callback. When a dialog is needed the chain pauses in a step,
 * with text and mode in resultHolder; the caller passes the answer to setDialogResult and runs the
 * task again, and runCheck resumes that step through getState. Expiring entries are kept in
 * invalidIndexes in list order and consumed one per dialog, while excludeBeans holds the record
 * that setDialogResult can save.
 */
package card;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import constants.CardConstants;
import definitions.Defaults;
import definitions.InterfaceIds;
import jp.normenia.android.domain.definition.db.bean.ExcludeValidityTermCheckBean;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;
import app.store.AppDataStore;
import app.card.view.ViewState;
import app.card.view.ViewStateListener;

/**
 * Card-expiration check.
 *
 * <p>Checks cached FeliCa card info and cloud card info for expiring cards
 * and reports them through a callback so that a dialog can be shown.
 */
public class CheckExpiration extends BaseCardTask {

    /** Results returned by the steps of the processing sequence. */
    public enum CheckState {
        /** No validity check needed. */
        STATE_1,
        /** Cached card info could not be read, or the dialog was answered in step 2. */
        STATE_2,
        /** No card info to check. */
        STATE_3,
        /** No expiring card found in the FeliCa card info. */
        STATE_4,
        /** No expiring card found in the cloud card info. */
        STATE_5,
        /** Dialog requested for an expiring FeliCa card. */
        STATE_6_START_ON_REQUEST,
        /** No more FeliCa cards to report. */
        STATE_6_START_COMPLETE,
        /** Dialog result handled (FeliCa card info). */
        STATE_6_DIALOG_RESULT,
        /** Dialog requested for an expiring cloud card. */
        STATE_7_START_ON_REQUEST,
        /** No more cloud cards to report. */
        STATE_7_START_COMPLETE,
        /** Dialog result handled (cloud card info). */
        STATE_7_DIALOG_RESULT
    }

    private final String logTag = "CheckExpiration";

    /**
     * Set by runCheck from its first argument, true when absent; when false, entries marked as
     * main (FeliCa mMainFlg, or cloud Position.FOREGROUND) are skipped by both expiry checks.
     */
    private boolean containsMainCard;
    /**
     * Set by runCheck from its second argument, true when absent; when false, non-main entries are
     * skipped. Main included with sub excluded is the one combination that sends SkipCheckState to
     * the FeliCa check.
     */
    private boolean containsSubCard;
    /**
     * Filled from getCardType() in isDataSavedToCache; checkCardExpireDate records nothing unless
     * this is positive.
     */
    private int cardCount;

    /**
     * These four flags feed needValidityCheck, which asks for the check when isSkipRequested is
     * set and otherwise only when the other three are all false.
     */
    private boolean validityChecked = false;
    private boolean dialogDisplayed = false;
    private boolean hasCheckedCloud = false;
    private boolean isSkipRequested = false;

    /**
     * Both FeliCa lists come from the same cached CardInfoBean and are read with the same index,
     * so entry i of the detail list is taken to belong to entry i of the common list.
     */
    private List commonCardInfos;
    private List detailCardInfos;
    /**
     * Cloud card info given through setDalteTecInfos; it is only checked when non-null, non-empty
     * and the run is not main-only.
     */
    private List dalteTecInfos;

    /**
     * Current step of the chain; null means the next run starts again from InitialState. A step
     * that asks for a dialog leaves itself here so the answer can be routed back to its getState.
     */
    private StateProvider state = null;
    /**
     * Maps a list index to the code from mapCardResult or getDalteTecType for each expiring entry;
     * LinkedHashMap keeps list order, and the dialog steps remove the first entry each time they
     * show it.
     */
    private Map invalidIndexes;
    /**
     * Defaults.NO_RESULT means no answer is pending; runCheck only resumes a paused step when
     * setDialogResult has stored some other code.
     */
    private int dialogResultCode = Defaults.NO_RESULT;
    /**
     * The user's answer; together with isPublishApp it decides whether the dialog steps stop early
     * or move to the next card.
     */
    private boolean dialogAccepted;
    /**
     * Set for each shown card from its publisher type through isIssueOrWithdraw; it selects
     * MODE_ALT and the alternative closing text when the account differs, and makes an accepted
     * answer end the sequence.
     */
    private boolean isPublishApp;
    private boolean needRequestFlag;
    /**
     * When true, only entries with code 2 are recorded and the dialog message builders return null
     * instead of a message.
     */
    private boolean suppressMessage;
    private boolean dialogRetry;

    private ViewStateListener callback;
    /**
     * One ViewState reused for every report: the steps write mode, message and card info into it,
     * and onPostExecuteResult hands this same object to the callback.
     */
    private final ViewState resultHolder = new ViewState();
    /**
     * Record for the card currently shown, rebuilt by each dialog message builder and written out
     * by saveDoNotShowAgain, which then sets it to null.
     */
    private List excludeBeans;

    /**
     * This and database are dereferenced without null checks throughout, so both must be assigned
     * before the task runs.
     */
    CardInfoService cardInfoUtil;

    AppDataStore database;

    /**
     * needRequestFlag starts true so the cloud dialog step reports cards unless setNeedRequestFlag
     * turns it off.
     */
    CheckExpiration() {
        this.needRequestFlag = true;
    }

    // ── Message builders ──────────────────────────────────────────────────────

    private SpannableStringBuilder createExpireMessage(CardInfoCommon commonInfo, CardInfoDetail detailInfo, int resultCode) {
        // Builds the two-part text for one FeliCa card: a message naming the card, then the expiry
        // date. The expiry value is printed in decimal and characters 2-3 become the month and 4-5
        // the day; a value printed as 123456 gives the strings 34 and 56, and a value with fewer
        // than six digits makes substring throw StringIndexOutOfBoundsException.
        DcmLog.enter(logTag, "addExpireDialogDispMessage");
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        int expireDate = detailInfo.mExpirationDate;
        String expireMonth = Integer.toString(expireDate).substring(2, 4);
        String expireDay = Integer.toString(expireDate).substring(4, 6);
        String cardType = commonInfo.mCardName;

        // For a card that isMatchingCard accepts, the card name is replaced by a label: data value
        // 1 selects CARD_LABEL_FIRST, 2 or 3 selects CARD_LABEL_OTHER, and any other value keeps
        // mCardName.
        if (cardInfoUtil.isMatchingCard(commonInfo.mCid, commonInfo.mPno)) {
            switch (detailInfo.mCardData) {
                case 1:
                    cardType = String.valueOf(cardInfoUtil.getCardLabel(InterfaceIds.CARD_LABEL_FIRST));
                    break;
                case 2:
                case 3:
                    cardType = String.valueOf(cardInfoUtil.getCardLabel(InterfaceIds.CARD_LABEL_OTHER));
                    break;
            }
        }
        // Result code 1 selects MSG_FIRST; every other code, including 2, selects MSG_OTHER.
        int intMessage = 1 == resultCode ? InterfaceIds.MSG_FIRST : InterfaceIds.MSG_OTHER;
        String strMessage = cardInfoUtil.getCardMessage(intMessage, cardType);

        // The styled span covers the first cardType.length() characters of the appended message,
        // measured from where that message starts in the builder.
        int start = messageBuilder.length();
        messageBuilder.append(strMessage);
        cardInfoUtil.applyCardStyle(messageBuilder, start, start + cardType.length());

        // The date part is appended after the card text and styled over its whole length.
        String dateString = cardInfoUtil.buildCardMessage(InterfaceIds.EXPIRE_FORMAT, expireMonth, expireDay);
        int s = messageBuilder.length();
        messageBuilder.append(dateString);
        cardInfoUtil.applyCardStyle(messageBuilder, s, s + dateString.length());

        DcmLog.exit(logTag, "addExpireDialogDispMessage");
        return messageBuilder;
    }

    /**
     * Cloud counterpart of createExpireMessage with the same digit slicing, label and message
     * rules, taking issuer code, pattern number and service kind from the DalteTecInfo.
     */
    private SpannableStringBuilder createCloudExpireMessage(DalteTecInfo cardInfo, int resultCode) {
        DcmLog.enter(logTag, "addExpireDialogDispMessageForCloud");
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        int expireDate = cardInfo.getExpiredDate();
        String expireMonth = Integer.toString(expireDate).substring(2, 4);
        String expireDay = Integer.toString(expireDate).substring(4, 6);
        String cardType = cardInfo.getName();
        // A null name becomes empty so the span end below can be computed; the first style span
        // then has zero length.
        if (cardType == null) {
            cardType = "";
        }
        if (cardInfoUtil.isMatchingCard(cardInfo.getIssuerCode(), cardInfo.getPatternNumber())) {
            switch (cardInfo.getServiceKind()) {
                case 1:
                    cardType = String.valueOf(cardInfoUtil.getCardLabel(InterfaceIds.CARD_LABEL_FIRST));
                    break;
                case 2:
                case 3:
                    cardType = String.valueOf(cardInfoUtil.getCardLabel(InterfaceIds.CARD_LABEL_OTHER));
                    break;
            }
        }
        int intMessage = 1 == resultCode ? InterfaceIds.MSG_FIRST : InterfaceIds.MSG_OTHER;
        String strMessage = cardInfoUtil.getCardMessage(intMessage, cardType);

        int start = messageBuilder.length();
        messageBuilder.append(strMessage);
        cardInfoUtil.applyCardStyle(messageBuilder, start, start + cardType.length());

        String dateString = cardInfoUtil.buildCardMessage(InterfaceIds.EXPIRE_FORMAT, expireMonth, expireDay);
        int s = messageBuilder.length();
        messageBuilder.append(dateString);
        cardInfoUtil.applyCardStyle(messageBuilder, s, s + dateString.length());

        DcmLog.exit(logTag, "addExpireDialogDispMessageForCloud");
        return messageBuilder;
    }

    /**
     * Every step change goes through here; passing null ends the chain so the next run restarts at
     * InitialState.
     */
    private void setState(StateProvider newState) {
        DcmLog.enter(logTag, "changeState");
        this.state = newState;
        DcmLog.exit(logTag, "changeState");
    }

    // ── Expiry checks ─────────────────────────────────────────────────────────

    private void checkCardExpireDate(int cardCount, List commonCardInfos, List detailCardInfos) {
        // Rebuilds invalidIndexes from the FeliCa lists. On a null list or a non-positive count it
        // returns before touching invalidIndexes, so the map keeps whatever it held before (null
        // on a first run), and ExpireCheckState then decides on that earlier value.
        DcmLog.enter(logTag, "checkExpireDate");
        if (commonCardInfos == null || detailCardInfos == null || cardCount <= 0) {
            DcmLog.exit(logTag, "checkExpireDate : No CardInfo");
            return;
        }
        this.invalidIndexes = new LinkedHashMap();
        for (int i = 0; i < commonCardInfos.size(); i++) {
            // Skips main entries when main cards are excluded and sub entries when sub cards are
            // excluded; with both included nothing is skipped.
            if ((((CardInfoCommon) commonCardInfos.get(i)).mMainFlg && !this.containsMainCard) ||
                    (!((CardInfoCommon) commonCardInfos.get(i)).mMainFlg && !this.containsSubCard)) {
                continue;
            }
            // The third argument is the 1-based position of the card, so index 0 is passed as 1.
            int expire = cardInfoUtil.mapCardResult(
                    (CardInfoCommon) commonCardInfos.get(i),
                    (CardInfoDetail) detailCardInfos.get(i),
                    i + 1
            );
            // Normally any non-zero code is recorded; with suppressMessage only code 2 is. For
            // example code 1 is kept without suppression and dropped with it.
            if ((!this.suppressMessage && expire != 0) || (this.suppressMessage && 2 == expire)) {
                this.invalidIndexes.put(i, expire);
            }
        }
        DcmLog.exit(logTag, "checkExpireDate");
    }

    /**
     * Same filter and recording rule as checkCardExpireDate, applied to cloud entries, with
     * Position.FOREGROUND marking a main card. SkipCheckState only enters this path with a
     * non-null, non-empty list, so there is no null check here.
     */
    private void checkCloudExpireDate(List dalteTecInfos) {
        DcmLog.enter(logTag, "checkExpireDate");
        this.invalidIndexes = new LinkedHashMap();
        for (int i = 0; i < dalteTecInfos.size(); i++) {
            if ((Position.FOREGROUND == ((DalteTecInfo) dalteTecInfos.get(i)).getPosition() && !this.containsMainCard) ||
                    (Position.FOREGROUND != ((DalteTecInfo) dalteTecInfos.get(i)).getPosition() && !this.containsSubCard)) {
                continue;
            }
            // A zero code means the entry is not reported.
            int cloudInvalid = cardInfoUtil.getDalteTecType((DalteTecInfo) dalteTecInfos.get(i));
            if ((!this.suppressMessage && cloudInvalid != 0) || (this.suppressMessage && 2 == cloudInvalid)) {
                this.invalidIndexes.put(i, cloudInvalid);
            }
        }
        DcmLog.exit(logTag, "checkExpireDate");
    }

    /**
     * Resets the pending answer so the following run is not routed to getState again; the
     * answer-handling steps call it before moving on.
     */
    private void clearDialogResultData() {
        DcmLog.enter(logTag, "clearDialgResultData");
        this.dialogResultCode = Defaults.NO_RESULT;
        this.dialogAccepted = false;
        this.dialogRetry = false;
        DcmLog.exit(logTag, "clearDialgResultData");
    }

    // ── Dialog message helpers ────────────────────────────────────────────────

    private SpannableStringBuilder createDialogMessage(List commonCardInfos, List detailCardInfos) {
        // Handles only the first entry of invalidIndexes and removes it from the map, so each call
        // consumes one card; it returns null when the map is empty or suppressMessage is set.
        // Besides the text it records an exclusion bean, sets isPublishApp for the card and
        // appends a closing label: MSG_ALT when the publisher type passes isIssueOrWithdraw and
        // the account is not the same, otherwise MSG_NO_DIALOG.
        DcmLog.enter(logTag, "createDialogMessage");
        if (this.invalidIndexes.size() <= 0) {
            DcmLog.exit(logTag, "createDialogMessage");
            return null;
        }
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        this.excludeBeans = new ArrayList();
        Iterator ite = this.invalidIndexes.entrySet().iterator();
        boolean isSameAccountFlg = false;
        if (ite.hasNext()) {
            Map.Entry entry = (Map.Entry) ite.next();
            int index = ((Integer) entry.getKey()).intValue();
            int resultCode = ((Integer) entry.getValue()).intValue();
            messageBuilder.append(createExpireMessage(
                    (CardInfoCommon) commonCardInfos.get(index),
                    (CardInfoDetail) detailCardInfos.get(index),
                    resultCode
            ));
            String cid = ((CardInfoCommon) commonCardInfos.get(index)).mCid;
            String pno = ((CardInfoCommon) commonCardInfos.get(index)).mPno;
            int cardData = ((CardInfoDetail) detailCardInfos.get(index)).mCardData;
            int expirationDate = ((CardInfoDetail) detailCardInfos.get(index)).mExpirationDate;
            // registerCard's return value becomes the bean's last field, next to the values that
            // identify the card and its expiry.
            int cardId = cardInfoUtil.registerCard(cid, pno, cardData, expirationDate);
            ExcludeValidityTermCheckBean excludeBean = new ExcludeValidityTermCheckBean(
                    cid, pno, cardData, expirationDate, cardId
            );
            DcmLog.d(logTag, "createDialogMessage to save to DB's ExcludeValidityTermCheckBean : " + excludeBean);
            this.excludeBeans.add(excludeBean);
            this.isPublishApp = CardConstants.CardTypeChecks.isIssueOrWithdraw(((CardInfoCommon) commonCardInfos.get(index)).mPublisher);
            isSameAccountFlg = this.database.isSameAccount(cid, pno);
            // Removing through the iterator drops the shown card, so the next start() of
            // CloudStartState moves on to the following entry.
            ite.remove();
        }
        if (!this.suppressMessage) {
            int intMessage = InterfaceIds.MSG_NO_DIALOG;
            if (this.isPublishApp && !isSameAccountFlg) {
                intMessage = InterfaceIds.MSG_ALT;
            }
            messageBuilder.append(cardInfoUtil.getCardLabel(intMessage));
            DcmLog.exit(logTag, "createDialogMessage");
            return messageBuilder;
        }
        DcmLog.exit(logTag, "createDialogMessage");
        return null;
    }

    /**
     * Builds the dialog text for the given cloud entry. Unlike createDialogMessage it does not
     * remove the entry, which CloudDialogState does after this call, and it also stores the
     * DalteTecInfo in resultHolder.
     */
    private SpannableStringBuilder createCloudDialogMessage(List dalteTecInfos, Map.Entry invalidCard) {
        DcmLog.enter(logTag, "createDialogMessageForCloud");
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        this.excludeBeans = new ArrayList();

        int index = ((Integer) invalidCard.getKey()).intValue();
        int resultCode = ((Integer) invalidCard.getValue()).intValue();

        messageBuilder.append(createCloudExpireMessage((DalteTecInfo) dalteTecInfos.get(index), resultCode));
        this.resultHolder.setCardInfo((DalteTecInfo) dalteTecInfos.get(index));

        String cid = ((DalteTecInfo) dalteTecInfos.get(index)).getIssuerCode();
        String pno = ((DalteTecInfo) dalteTecInfos.get(index)).getPatternNumber();
        int cardData = ((DalteTecInfo) dalteTecInfos.get(index)).getServiceKind();
        int expirationDate = ((DalteTecInfo) dalteTecInfos.get(index)).getExpiredDate();
        int resultCode2 = cardInfoUtil.registerCard(cid, pno, cardData, expirationDate);

        ExcludeValidityTermCheckBean excludeBean = new ExcludeValidityTermCheckBean(
                cid, pno, cardData, expirationDate, resultCode2
        );
        DcmLog.d(logTag, "createDialogMessageForCloud ExcludeValidityTermCheckBean : " + excludeBean);
        this.excludeBeans.add(excludeBean);
        this.isPublishApp = CardConstants.CardTypeChecks.isIssueOrWithdraw(((DalteTecInfo) dalteTecInfos.get(index)).getPublishAppType());

        if (!this.suppressMessage) {
            int intMessage = InterfaceIds.MSG_NO_DIALOG;
            if (this.isPublishApp) {
                // A null issuer code or pattern number is passed to isSameAccount as an empty
                // string.
                if (!this.database.isSameAccount(cid == null ? "" : cid, pno == null ? "" : pno)) {
                    intMessage = InterfaceIds.MSG_ALT;
                }
            }
            messageBuilder.append(cardInfoUtil.getCardLabel(intMessage));
            DcmLog.exit(logTag, "createDialogMessageForCloud");
            return messageBuilder;
        }
        DcmLog.exit(logTag, "createDialogMessageForCloud");
        return null;
    }

    /**
     * Loads the card count and both FeliCa lists only when getCardCount() returns 1; for any other
     * count it leaves the fields as they were and still returns true. A BusyException sets
     * MODE_ERROR in resultHolder and returns false, which keeps ExpireDialogState current so it
     * reports STATE_2.
     */
    private boolean isDataSavedToCache() {
        DcmLog.enter(logTag, "isDataSavedToCache");
        try {
            if (1 == this.cardInfoUtil.getCardCount()) {
                this.cardCount = this.cardInfoUtil.getCardType();
                CardInfoBean cardInfo = this.cardInfoUtil.getCardInfo();
                this.commonCardInfos = cardInfo.getCardInfoCommonList();
                this.detailCardInfos = cardInfo.getCardInfoDetailList();
            }
        } catch (BusyException e) {
            this.resultHolder.setMode(Defaults.MODE_ERROR);
            return false;
        }
        DcmLog.exit(logTag, "isDataSavedToCache");
        return true;
    }

    /**
     * The skip request wins over everything else; otherwise any one of the three done-flags means
     * no check. Example: skip false, checked false, displayed true gives false.
     */
    private boolean needValidityCheck(boolean validityChecked, boolean dialogDisplayed, boolean hasCheckedCloud, boolean isSkipRequested) {
        DcmLog.enter(logTag, "needValidityCheck");
        if (isSkipRequested) {
            return true;
        }
        if (validityChecked) {
            return false;
        }
        if (dialogDisplayed) {
            return false;
        }
        if (hasCheckedCloud) {
            return false;
        }
        DcmLog.exit(logTag, "needValidityCheck");
        return true;
    }

    /**
     * Writes excludeBeans through validateCardList and logs the outcome at error level either way;
     * the list is then dropped, so a second call before the next dialog message passes null.
     */
    private void saveDoNotShowAgain() {
        DcmLog.enter(logTag, "setDoNotShowAgainDialog");
        boolean result = this.cardInfoUtil.validateCardList(this.excludeBeans);
        if (result) {
            DcmLog.e(logTag, "Exclude Expire-Date Table Insert successed.");
        } else {
            DcmLog.e(logTag, "Exclude Expire-Date Table Insert Failed.");
        }
        this.excludeBeans = null;
        DcmLog.exit(logTag, "setDoNotShowAgainDialog");
    }

    // ── Task callbacks ────────────────────────────────────────────────────────

    // Untyped task entry points delegating to the typed implementations.
    @Override
    protected Object doInBackground(Object[] params) {
        // params must be a Boolean[] at run time for this cast to succeed.
        return runCheck((Boolean[]) params);
    }

    /**
     * Reads the main and sub inclusion flags from args, counting missing values as true, then
     * takes one of three paths: with no step yet it starts the chain at InitialState; with a step
     * and a stored answer it resumes that step through getState; with a step but no answer it
     * treats the run as an invalid event and resets the answer and pending entries before starting
     * over.
     */
    protected CheckState runCheck(Boolean... args) {
        DcmLog.enter(logTag, "doInBackground");
        Boolean contain = null;
        Boolean containSub = null;
        if (args != null && 0 != args.length) {
            contain = args[0];
            if (2 <= args.length) {
                containSub = args[1];
            } else {
                containSub = true;
            }
        } else {
            contain = true;
            containSub = true;
        }
        this.containsMainCard = contain.booleanValue();
        this.containsSubCard = containSub.booleanValue();
        DcmLog.d(logTag, "doInBackgroundis contain main card: " + this.containsMainCard);
        CheckState ret;
        if (this.state == null) {
            setState(new InitialState());
            ret = this.state.start();
        } else if (this.dialogResultCode != Defaults.NO_RESULT) {
            ret = this.state.getState(this.dialogAccepted);
        } else {
            DcmLog.e(logTag, "Dialog event received[INVALID state]");
            clearDialogResultData();
            // Leftover entries are cleared so the restarted chain does not show cards from the
            // abandoned sequence.
            if ((this.invalidIndexes != null) && (this.invalidIndexes.size() > 0)) {
                this.invalidIndexes.clear();
            }
            setState(new InitialState());
            ret = this.state.start();
        }
        DcmLog.exit(logTag, "doInBackground");
        return ret;
    }

    @Override
    protected void onCancelled(Object result) {
        onCancelledResult((CheckState) result);
    }

    /**
     * Dropping the step makes the next run start from InitialState instead of resuming a paused
     * step.
     */
    protected void onCancelledResult(CheckState result) {
        DcmLog.enter(logTag, "onCancelled");
        setState((StateProvider) null);
        DcmLog.exit(logTag, "onCancelled");
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(logTag, "onPreExecute");
        DcmLog.exit(logTag, "onPreExecute");
    }

    @Override
    public void onPostExecute(Object result) {
        onPostExecuteResult((CheckState) result);
    }

    /**
     * Turns the final CheckState into a callback: STATE_1 reports false; STATE_2 and the two
     * ON_REQUEST states pass resultHolder so a dialog can be shown; STATE_4, STATE_5 and the two
     * COMPLETE states report true; the DIALOG_RESULT states report true only when the card was a
     * publish-app card and the answer was accepted; STATE_3 calls nothing. callback must be set
     * before this runs.
     */
    public void onPostExecuteResult(CheckState result) {
        DcmLog.enter(logTag, "onPostExecute");
        // A null result reports false and drops the step so the next run starts over.
        if (result == null) {
            DcmLog.e(this.logTag, "Result is NULL");
            this.callback.onFlagChanged(false);
            this.state = null;
            return;
        }
        DcmLog.d(this.logTag, "Result : " + result);
        switch (result) {
            case STATE_1:
                this.callback.onFlagChanged(false);
                break;
            case STATE_2:
                this.callback.onStateChanged(this.resultHolder);
                break;
            case STATE_4:
            case STATE_5:
            case STATE_6_START_COMPLETE:
            case STATE_7_START_COMPLETE:
                this.callback.onFlagChanged(true);
                break;
            case STATE_6_START_ON_REQUEST:
            case STATE_7_START_ON_REQUEST:
                this.callback.onStateChanged(this.resultHolder);
                break;
            case STATE_6_DIALOG_RESULT:
            case STATE_7_DIALOG_RESULT:
                if ((this.isPublishApp) && (this.dialogAccepted)) {
                    this.callback.onFlagChanged(true);
                }
                break;
            case STATE_3:
                break;
            default:
                DcmLog.e(this.logTag, "Invalid result : " + result);
                this.callback.onFlagChanged(false);
                this.state = null;
        }
        DcmLog.exit(logTag, "onPostExecute");
    }

    @Override
    protected void onProgressUpdate(Object[] progresses) {
        onProgressUpdate((Void[]) progresses);
    }

    protected void onProgressUpdate(Void... progresses) {
        DcmLog.enter(logTag, "onProgressUpdate");
        DcmLog.exit(logTag, "onProgressUpdate");
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public void setCallback(ViewStateListener callback) {
        // Receives every report made in onPostExecuteResult.
        DcmLog.enter(logTag, "setCallBack");
        this.callback = callback;
        DcmLog.exit(logTag, "setCallBack");
    }

    /**
     * When false, CloudDialogState shows nothing and returns STATE_7_START_COMPLETE even with
     * expiring cloud cards.
     */
    public void setNeedRequestFlag(boolean flg) {
        this.needRequestFlag = flg;
    }

    /**
     * invalidIndexes stores positions in this list, so replacing it while a cloud dialog is
     * pending makes those positions refer to the new list.
     */
    public void setDalteTecInfos(List dalteTecInfos) {
        this.dalteTecInfos = dalteTecInfos;
    }

    /**
     * Stores the answer for the next run, which resumes the paused step through getState; any code
     * other than Defaults.NO_RESULT counts as an answer. With isDetailAgree the shown card's
     * exclusion record is saved right away.
     */
    public void setDialogResult(int resultCode, boolean accepted, boolean isDetailAgree) {
        DcmLog.enter(logTag, "setDialogResult");
        this.dialogResultCode = resultCode;
        this.dialogAccepted = accepted;
        if (isDetailAgree) {
            saveDoNotShowAgain();
        }
        DcmLog.exit(logTag, "setDialogResult");
    }

    // ── Inner state classes ───────────────────────────────────────────────────

    /** S1: decides whether the validity check is needed. */
    private class InitialState implements StateProvider {
        /**
         * Returns STATE_1 and ends the chain when no check is needed; otherwise the result is
         * whatever ExpireDialogState returns.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S1", "start");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_1;
            if (needValidityCheck(validityChecked, dialogDisplayed, hasCheckedCloud, isSkipRequested)) {
                setState(new ExpireDialogState());
                state = CheckExpiration.this.state.start();
            } else {
                setState(null);
            }
            DcmLog.exit(logTag + "_S1", "start");
            return state;
        }

        /**
         * Steps that never wait for an answer return StateResolver.resolveState's result
         * unchanged.
         */
        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            return StateResolver.resolveState(this, accepted);
        }
    }

    /** S2: loads the cached FeliCa card info. */
    private class ExpireDialogState implements StateProvider {
        /**
         * Returns STATE_2 and stays current when the cache cannot be read; the callback then
         * receives resultHolder in MODE_ERROR.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S2", "start");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_2;
            if (isDataSavedToCache()) {
                setState(new SkipCheckState());
                state = CheckExpiration.this.state.start();
            }
            DcmLog.exit(logTag + "_S2", "start");
            return state;
        }

        /**
         * An accepted answer retries the cache read by calling start() of this same step; a
         * refused one sets MODE_CANCEL and ends the chain, still returning STATE_2 so the callback
         * receives resultHolder with that mode.
         */
        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            StateResolver.resolveState(this, accepted);
            DcmLog.enter(logTag + "_S2", "dialogResult");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_2;
            if (accepted) {
                state = CheckExpiration.this.state.start();
            } else {
                CheckExpiration.this.resultHolder.setMode(Defaults.MODE_CANCEL);
                setState(null);
            }
            clearDialogResultData();
            DcmLog.exit(logTag + "_S2", "dialogResult");
            return state;
        }
    }

    /** S3: chooses between the FeliCa and the cloud card check. */
    private class SkipCheckState implements StateProvider {
        /**
         * Main cards only sends the run to the FeliCa check; any other combination uses the cloud
         * check when cloud info is present, and otherwise ends with STATE_3, for which no callback
         * is made.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S3", "start");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_3;
            if (CheckExpiration.this.containsMainCard && !CheckExpiration.this.containsSubCard) {
                setState(new ExpireCheckState());
                state = CheckExpiration.this.state.start();
            } else if ((dalteTecInfos != null) && (dalteTecInfos.size() > 0)) {
                setState(new CardListState());
                state = CheckExpiration.this.state.start();
            } else {
                setState(null);
            }
            DcmLog.exit(logTag + "_S3", "start");
            return state;
        }

        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            return StateResolver.resolveState(this, accepted);
        }
    }

    /** S4: expiry check of the FeliCa card info. */
    private class ExpireCheckState implements StateProvider {
        /**
         * Hands over to CloudStartState, the step that shows the FeliCa dialogs, when any entry
         * was recorded; otherwise ends the chain with STATE_4.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S4", "start");
            checkCardExpireDate(cardCount, commonCardInfos, detailCardInfos);
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_4;
            if ((invalidIndexes != null) && (invalidIndexes.size() > 0)) {
                setState(new CloudStartState());
                state = CheckExpiration.this.state.start();
            } else {
                setState(null);
            }
            DcmLog.exit(logTag + "_S4", "start");
            return state;
        }

        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            return StateResolver.resolveState(this, accepted);
        }
    }

    /** S5: expiry check of the cloud card info. */
    private class CardListState implements StateProvider {
        /**
         * Hands over to CloudDialogState when any cloud entry was recorded; otherwise ends the
         * chain with STATE_5.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S5", "start");
            checkCloudExpireDate(dalteTecInfos);
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_5;
            if ((invalidIndexes != null) && (invalidIndexes.size() > 0)) {
                setState(new CloudDialogState());
                state = CheckExpiration.this.state.start();
            } else {
                setState(null);
            }
            DcmLog.exit(logTag + "_S5", "start");
            return state;
        }

        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            return StateResolver.resolveState(this, accepted);
        }
    }

    /** S6: expiry dialog for the FeliCa card info. */
    private class CloudStartState implements StateProvider {
        /**
         * Shows one FeliCa card per call: STATE_6_START_ON_REQUEST with text, mode and card info
         * in resultHolder while entries remain, and STATE_6_START_COMPLETE with the end of the
         * chain once the map is empty.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S6", "start");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_6_START_ON_REQUEST;
            if ((invalidIndexes != null) && (invalidIndexes.size() > 0)) {
                // The index is read before createDialogMessage because that call removes the entry
                // from invalidIndexes.
                int index = ((Integer) invalidIndexes.keySet().iterator().next()).intValue();
                SpannableStringBuilder messageBuilder = createDialogMessage(
                        CheckExpiration.this.commonCardInfos,
                        CheckExpiration.this.detailCardInfos
                );
                String cid = ((CardInfoCommon) CheckExpiration.this.commonCardInfos.get(index)).mCid;
                String pno = ((CardInfoCommon) CheckExpiration.this.commonCardInfos.get(index)).mPno;
                String publishApp = ((CardInfoCommon) CheckExpiration.this.commonCardInfos.get(index)).mPublisher;
                // Mode is MODE_ALT only for a publish-app card whose account isSameAccount
                // rejects; createDialogMessage has already set isPublishApp for this card.
                int modeValue = Defaults.MODE_OK;
                if (isPublishApp) {
                    if (database.isSameAccount(cid, pno)) {
                        modeValue = Defaults.MODE_OK;
                    } else {
                        modeValue = Defaults.MODE_ALT;
                    }
                }
                CheckExpiration.this.resultHolder.setMode(modeValue);
                CheckExpiration.this.resultHolder.setMessage(messageBuilder);
                int serviceKind = ((CardInfoDetail) CheckExpiration.this.detailCardInfos.get(index)).mCardData;
                DcmLog.d(CheckExpiration.this.logTag + "_S6", "start issuerCode = " + cid);
                DcmLog.d(CheckExpiration.this.logTag + "_S6", "start patternNumber = " + pno);
                DcmLog.d(CheckExpiration.this.logTag + "_S6", "start serviceKind = " + serviceKind);
                DcmLog.d(CheckExpiration.this.logTag + "_S6", "start publishAppType = " + publishApp);
                // A DalteTecInfo is built from the FeliCa fields so resultHolder carries card info
                // of the same type as in the cloud step.
                CheckExpiration.this.resultHolder.setCardInfo(new DalteTecInfo(cid, pno, serviceKind, publishApp));
            } else {
                setState(null);
                state = CheckExpiration.CheckState.STATE_6_START_COMPLETE;
            }
            DcmLog.exit(logTag + "_S6", "start");
            return state;
        }

        /**
         * Accepting the dialog of a publish-app card ends the sequence and drops the remaining
         * entries; any other answer moves to the next entry by calling start() again, so the
         * result is that call's state.
         */
        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            StateResolver.resolveState(this, accepted);
            DcmLog.enter(logTag + "_S6", "dialogResult");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_6_DIALOG_RESULT;
            if (CheckExpiration.this.isPublishApp && accepted) {
                setState(null);
                clearDialogResultData();
                if ((CheckExpiration.this.invalidIndexes != null) && (CheckExpiration.this.invalidIndexes.size() > 0)) {
                    CheckExpiration.this.invalidIndexes.clear();
                }
            } else {
                clearDialogResultData();
                state = CheckExpiration.this.state.start();
            }
            DcmLog.exit(logTag + "_S6", "dialogResult");
            return state;
        }
    }

    /** S7: expiry dialog for the cloud card info. */
    private class CloudDialogState implements StateProvider {
        /**
         * Works like CloudStartState.start on cloud entries but also needs needRequestFlag; when
         * the flag is false or the map is empty it returns STATE_7_START_COMPLETE and ends the
         * chain.
         */
        @Override
        public CheckExpiration.CheckState start() {
            DcmLog.enter(logTag + "_S7", "start");
            DcmLog.d(logTag + "_S7", ", needRequestFlag: " + needRequestFlag);
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_7_START_ON_REQUEST;
            if ((invalidIndexes != null) && (invalidIndexes.size() > 0) && needRequestFlag) {
                Iterator ite = invalidIndexes.entrySet().iterator();

                Map.Entry invalidCard = (Map.Entry) ite.next();
                SpannableStringBuilder messageBuilder = createCloudDialogMessage(
                        dalteTecInfos,
                        invalidCard
                );
                int index = ((Integer) invalidCard.getKey()).intValue();
                String issuerCode = ((DalteTecInfo) dalteTecInfos.get(index)).getIssuerCode();
                String patternNumber = ((DalteTecInfo) dalteTecInfos.get(index)).getPatternNumber();

                int modeValue = Defaults.MODE_OK;
                if (isPublishApp) {
                    if (database.isSameAccount(
                            issuerCode == null ? "" : issuerCode,
                            patternNumber == null ? "" : patternNumber
                    )) {
                        modeValue = Defaults.MODE_OK;
                    } else {
                        modeValue = Defaults.MODE_ALT;
                    }
                }

                resultHolder.setMode(modeValue);
                resultHolder.setMessage(messageBuilder);

                // The shown entry is removed only here, after its message is built, so the next
                // start() takes the following one.
                ite.remove();
            } else {
                setState(null);
                state = CheckExpiration.CheckState.STATE_7_START_COMPLETE;
            }
            DcmLog.exit(logTag + "_S7", "start");
            return state;
        }

        /**
         * Same answer handling as CloudStartState.getState, returning STATE_7_DIALOG_RESULT when
         * it stops early.
         */
        @Override
        public CheckExpiration.CheckState getState(boolean accepted) {
            StateResolver.resolveState(this, accepted);
            DcmLog.enter(logTag + "_S7", "dialogResult");
            CheckExpiration.CheckState state = CheckExpiration.CheckState.STATE_7_DIALOG_RESULT;
            if (CheckExpiration.this.isPublishApp && accepted) {
                setState(null);
                clearDialogResultData();
                if ((CheckExpiration.this.invalidIndexes != null) && (CheckExpiration.this.invalidIndexes.size() > 0)) {
                    CheckExpiration.this.invalidIndexes.clear();
                }
            } else {
                clearDialogResultData();
                state = CheckExpiration.this.state.start();
            }
            DcmLog.exit(logTag + "_S7", "dialogResult");
            return state;
        }
    }
}
