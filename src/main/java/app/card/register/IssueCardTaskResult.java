/*
 * ExtendedResult subclass with an empty body that adds nothing.
 */
package app.card.register;

public class IssueCardTaskResult extends ExtendedResult {

}
