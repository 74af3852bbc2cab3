/*
 * ExtendedResult subtype with no added state, told apart only by its type.
 */
package app.card.register;

public class IssueCardEvent extends ExtendedResult {

}
