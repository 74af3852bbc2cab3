/*
 * Base state for a list row: a raw item list plus visible and selected flags, set and read through
 * plain accessors.
 */
package app.card.register;

import java.util.List;

public abstract class ListItemBase {

    private List items;
    /**
     * Rows start visible and unselected, and items stays null until setItems is called.
     */
    private boolean visible = true;
    private boolean selected;

    public List getItems() {
        return items;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
