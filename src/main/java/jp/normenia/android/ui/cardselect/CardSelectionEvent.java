/*
 * Immutable message that the card selection view model posts to the screen. It holds an action
 * plus whatever payload that action needs. Every shorter constructor delegates to the full one,
 * which leaves the unused references null and the card type at 0. Readers must therefore check the
 * action before trusting any getter.
 */
package jp.normenia.android.ui.cardselect;

import app.processing.ProcessingResult;

import app.cardselect.SelectDcmxResult;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;

class CardSelectionEvent {

    private final CardSelectionViewModel.ScreenAction mAction;
    private final IssuerInfo mIssuerInfo;
    private final CardTypeInfo mCardTypeInfo;
    private final SelectDcmxResult mSelectDcmxResult;
    /**
     * Card type is only meaningful for format error events built with a proxy status result; every
     * other constructor leaves it 0.
     */
    private final int mCardType;
    private final ProcessingResult mProcessingResult;

    CardSelectionEvent(CardSelectionViewModel.ScreenAction action) {
        this(action, null, null, null, 0, null);
    }

    /**
     * The view model uses this form for issuer-based navigation events and for format errors when
     * no proxy status result is stored.
     */
    CardSelectionEvent(CardSelectionViewModel.ScreenAction action, IssuerInfo issuerInfo) {
        this(action, issuerInfo, null, null, 0, null);
    }

    CardSelectionEvent(CardSelectionViewModel.ScreenAction action, CardTypeInfo cardTypeInfo) {
        this(action, null, cardTypeInfo, null, 0, null);
    }

    /**
     * The issuer list and custom info error handler events carry their failing result through this
     * form.
     */
    CardSelectionEvent(CardSelectionViewModel.ScreenAction action, ProcessingResult processingResult) {
        this(action, null, null, null, 0, processingResult);
    }

    /**
     * Used for a format error when a proxy status result is known, so the screen gets that result
     * and the card type that was current when it arrived.
     */
    CardSelectionEvent(CardSelectionViewModel.ScreenAction action, CardTypeInfo cardTypeInfo, SelectDcmxResult selectDcmxResult, int cardType) {
        this(action, null, cardTypeInfo, selectDcmxResult, cardType, null);
    }

    CardSelectionEvent(CardSelectionViewModel.ScreenAction action, IssuerInfo issuerInfo, CardTypeInfo cardTypeInfo, SelectDcmxResult selectDcmxResult, int cardType, ProcessingResult processingResult) {
        mAction = action;
        mIssuerInfo = issuerInfo;
        mCardTypeInfo = cardTypeInfo;
        mSelectDcmxResult = selectDcmxResult;
        mCardType = cardType;
        mProcessingResult = processingResult;
    }

    public CardSelectionViewModel.ScreenAction getAction() {
        return mAction;
    }

    public int getCardType() { return mCardType; }

    public CardTypeInfo getCardTypeInfo() {
        return mCardTypeInfo;
    }

    public IssuerInfo getIssuerInfo() {
        return mIssuerInfo;
    }

    public ProcessingResult getProcessingResult() { return mProcessingResult; }

    public SelectDcmxResult getSelectDcmxResult() { return mSelectDcmxResult; }
}
