/*
 * Nests the CardAction enum of six constants inside an abstract holder.
 */
package app.card;

public abstract class CardActions {
    public enum CardAction {
        UPDATE, DELETE, CONTACT, URL, OTHER, URLX,
    }
}
