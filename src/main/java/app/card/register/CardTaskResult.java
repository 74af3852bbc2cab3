/*
 * DepositCardEvent subclass that adds no fields or methods of its own.
 */
package app.card.register;

public class CardTaskResult extends DepositCardEvent {

}
