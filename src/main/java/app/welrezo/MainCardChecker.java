/*
 * Reports whether a main card exists, which decides whether DcmxJoinUseCase refreshes the card
 * list before issuing.
 */
package app.welrezo;

public interface MainCardChecker {
    boolean hasMainCard();
}
