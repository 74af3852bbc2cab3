/*
 * Subclass of MainCardCheckResult that adds no fields or methods of its own.
 */
package app.card.register;

public class CardListState extends MainCardCheckResult {

}
