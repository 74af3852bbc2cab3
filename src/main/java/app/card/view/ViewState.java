/*
 * Mutable holder for card-view data: a styled message, an int mode, card info and a flag. Each
 * field is read and written only through a plain getter and setter that store and return the given
 * reference as is, with no validation.
 */
package app.card.view;

import android.text.SpannableStringBuilder;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

import config.Defaults;

public class ViewState {

    private SpannableStringBuilder message;

    /**
     * Starts at Defaults.DEFAULT_MODE rather than zero until setMode is called.
     */
    private int mode = Defaults.DEFAULT_MODE;

    private DalteTecInfo cardInfo;
    private boolean flagged;

    public SpannableStringBuilder getMessage() {
        return message;
    }

    public int getMode() {
        return mode;
    }

    public DalteTecInfo getCardInfo() {
        return cardInfo;
    }


    public boolean isFlagged() {
        return flagged;
    }

    public void setMessage(final SpannableStringBuilder message) {
        this.message = message;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public void setCardInfo(final DalteTecInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setFlagged(final boolean flagged) {
        this.flagged = flagged;
    }
}
