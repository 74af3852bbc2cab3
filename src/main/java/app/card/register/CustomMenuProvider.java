/*
 * Supplies custom card menu data, and returns a boolean check for a given menu data entry.
 */
package app.card.register;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public interface CustomMenuProvider {
    boolean checkMenuItem(VariousAppData.CustomCardMenuData data);
    VariousAppData.CustomCardMenuData getCustomMenuData();
}
