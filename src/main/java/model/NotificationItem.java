/*
 * Selectable entry holding a name and an id. The constructor takes the name first; getLabel
 * returns the name and getCode the id. The selection flag starts false and is the only mutable
 * state.
 */
package model;

public class NotificationItem {

    private final String cateId;
    private final String cateName;
    private boolean isChecked;

    public NotificationItem(String cateName, String cateId) {
        this.cateName = cateName;
        this.cateId = cateId;
        this.isChecked = false;
    }

    public String getLabel() {
        return this.cateName;
    }

    public String getCode() {
        return this.cateId;
    }

    public boolean isSelected() {
        return this.isChecked;
    }

    public void setSelected(boolean checked) {
        this.isChecked = checked;
    }
}
