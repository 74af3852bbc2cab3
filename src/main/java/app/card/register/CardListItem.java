/*
 * Concrete ListItemBase that adds nothing and inherits the items list and the visibility and
 * selection state.
 */
package app.card.register;

public class CardListItem extends ListItemBase {
}
