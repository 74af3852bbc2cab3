/*
 * Carries one instruction from CardChangeModelViewModel to the fragment: an action plus at most
 * one payload, which is a card list result, a card type or a processing result. The constructor
 * chosen by payload type decides which getter returns a value, and the other two stay null.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import androidx.annotation.Nullable;

import app.processing.ProcessingResult;

import app.predeposit.CardListResult;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;

public class ChangeModelFragmentEvent {
    /**
     * Every constructor assigns this field, while each payload field is assigned by at most one
     * constructor.
     */
    private CardChangeModelViewModel.CardChangeModelAction mAction;
    @Nullable private CardListResult mGetDepositCardInfoEvent;
    @Nullable private CardTypeInfo mCardTypeInfo;
    @Nullable private ProcessingResult mProcessingResult;

    public CardChangeModelViewModel.CardChangeModelAction getAction() {
        return mAction;
    }

    @Nullable
    public CardListResult getGetDepositCardInfoEvent() {
        return mGetDepositCardInfoEvent;
    }

    @Nullable
    public CardTypeInfo getCardTypeInfo() {
        return mCardTypeInfo;
    }

    @Nullable
    public ProcessingResult getProcessingResult() {
        return mProcessingResult;
    }

    public ChangeModelFragmentEvent(CardChangeModelViewModel.CardChangeModelAction action, CardListResult event) {
        this.mAction = action;
        this.mGetDepositCardInfoEvent = event;
    }

    public ChangeModelFragmentEvent(CardChangeModelViewModel.CardChangeModelAction action, ProcessingResult event) {
        this.mAction = action;
        this.mProcessingResult = event;
    }

    public ChangeModelFragmentEvent(CardChangeModelViewModel.CardChangeModelAction action, CardTypeInfo event) {
        this.mAction = action;
        this.mCardTypeInfo = event;
    }

    /**
     * With only an action, all three payload getters return null, so readers must check the action
     * before reading a payload.
     */
    public ChangeModelFragmentEvent(CardChangeModelViewModel.CardChangeModelAction action) {
        this.mAction = action;
    }
}
