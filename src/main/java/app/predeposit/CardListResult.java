/*
 * Carries an integer result code and a next-screen choice, both fixed at construction, alongside
 * two optional card lists and a separately settable ProcessingResult. The two-argument constructor
 * leaves both lists null, and getResult returns null until setResult is called.
 */
package app.predeposit;

import app.processing.ProcessingResult;

import java.util.List;

public class CardListResult {

	private List cardList;
	private List nextScreen;
	private ProcessingResult code;
	private final int resultCode;
	private final NextScreen screen;

	public CardListResult (int resultCode, NextScreen screen) {
		this.resultCode = resultCode;
		this.screen = screen;
		this.cardList = null;
		this.nextScreen = null;
	}

	public CardListResult (int resultCode, NextScreen screen, List nextCardList, List cardList) {
		this.resultCode = resultCode;
		this.screen = screen;
		this.nextScreen = nextCardList;
		this.cardList = cardList;
	}

	public ProcessingResult getResult () {
		return this.code;
	}

	public void setResult (ProcessingResult result) {
		this.code = result;
	}

	/**
	 * Returns the list passed as nextCardList to the four-argument constructor, not the card list;
	 * it is null after the two-argument constructor.
	 */
	public List getFMCList() {
		return nextScreen;
	}

	public List getCardList() {
		return cardList;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public CardListResult.NextScreen getNextScreen () {
		return this.screen;
	}

	public enum NextScreen {
		TO_HANDLE_ERROR,
		TO_GET_COOKIE,
		TO_NO_DATA_SCREEN,
		TO_SUCCESS_SCREEN
	}
}
