/*
 * Picks a fixed list of ten menu ids from the pattern number passed to the constructor, and keeps
 * that list together with the number. Patterns 1, 2 and 3 each map to their own ids: the first two
 * ids come from InterfaceIds and the other eight from ResourceIds. Any other pattern leaves the
 * list null, so callers of getMenuItems must expect null. Entry and exit of construction are
 * logged.
 */
package app.card.register;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.shared.log.DcmLog;

import menu.InterfaceIds;
import menu.ResourceIds;

public class CardMenuCustomize {
    private final String logTag = "CardMenuCustomize";

    /**
     * Raw ArrayList of Integer ids, null when the pattern is outside 1 to 3. getMenuItems returns
     * this same object, so a caller that changes the list changes this instance's menu.
     */
    private ArrayList menuItems;
    private final int patternNumber;

    public CardMenuCustomize(int PATTERN_NUMBER) {
        DcmLog.enter(logTag, "CardMenuCustomize");
        DcmLog.d(logTag, "CardMenuCustomize PATTERN_NUMBER:" + PATTERN_NUMBER);

        patternNumber = PATTERN_NUMBER;

        // For example, 2 selects PATTERN2_MENU1 to PATTERN2_MENU10 in that order, while 0 or 4
        // falls to default and assigns nothing.
        switch (PATTERN_NUMBER) {
            case 1 -> {
                List<Integer> actionIdList = Arrays.asList(
                        InterfaceIds.PATTERN1_MENU1,
                        InterfaceIds.PATTERN1_MENU2,
                        ResourceIds.PATTERN1_MENU3,
                        ResourceIds.PATTERN1_MENU4,
                        ResourceIds.PATTERN1_MENU5,
                        ResourceIds.PATTERN1_MENU6,
                        ResourceIds.PATTERN1_MENU7,
                        ResourceIds.PATTERN1_MENU8,
                        ResourceIds.PATTERN1_MENU9,
                        ResourceIds.PATTERN1_MENU10);
                // Copied into an ArrayList because the list from Arrays.asList has a fixed size;
                // the copy can grow or shrink.
                menuItems = new ArrayList(actionIdList);
            }
            case 2 -> {
                List<Integer> actionIdList = Arrays.asList(
                        InterfaceIds.PATTERN2_MENU1,
                        InterfaceIds.PATTERN2_MENU2,
                        ResourceIds.PATTERN2_MENU3,
                        ResourceIds.PATTERN2_MENU4,
                        ResourceIds.PATTERN2_MENU5,
                        ResourceIds.PATTERN2_MENU6,
                        ResourceIds.PATTERN2_MENU7,
                        ResourceIds.PATTERN2_MENU8,
                        ResourceIds.PATTERN2_MENU9,
                        ResourceIds.PATTERN2_MENU10);
                menuItems = new ArrayList(actionIdList);
            }
            case 3 -> {
                List<Integer> actionIdList = Arrays.asList(
                        InterfaceIds.PATTERN3_MENU1,
                        InterfaceIds.PATTERN3_MENU2,
                        ResourceIds.PATTERN3_MENU3,
                        ResourceIds.PATTERN3_MENU4,
                        ResourceIds.PATTERN3_MENU5,
                        ResourceIds.PATTERN3_MENU6,
                        ResourceIds.PATTERN3_MENU7,
                        ResourceIds.PATTERN3_MENU8,
                        ResourceIds.PATTERN3_MENU9,
                        ResourceIds.PATTERN3_MENU10);
                menuItems = new ArrayList(actionIdList);
            }
            default -> {
            }
        }
        DcmLog.exit(logTag, "CardMenuCustomize");
    }

    public ArrayList getMenuItems() {
        return menuItems;
    }

    public int getPatternNumber() {
        return patternNumber;
    }
}
