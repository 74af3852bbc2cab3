/*
 * AbstractTaskResult subclass with an empty body that adds no state.
 */
package app.card.register;

public class CardTaskState extends AbstractTaskResult {

}
