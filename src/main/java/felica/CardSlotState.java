/*
 * Mutable holder with public fields; a new instance reports main slot 0 and both slots invalid
 * until set.
 */
package felica;

/**
 * メインスロットの番号と、各スロットのカードが有効かどうか。
 */
public class CardSlotState {
    public int mainSlot = 0;
    public boolean slot1Valid = false;
    public boolean slot2Valid = false;

    @Override
    public String toString() {
        return "CardSlotState{mainSlot=" + mainSlot + ", slot1Valid=" + slot1Valid + ", slot2Valid=" + slot2Valid + "}";
    }
}
