/*
 * Adapts SharedPreferencesWrapper to CustomMenuProvider, so custom card menu data is written to
 * and read from preferences through the wrapper.
 */
package menu;

import android.content.Context;

import app.card.register.CustomMenuProvider;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public class CustomCardMenuStore implements CustomMenuProvider {

    private final Context ctx;
    private final SharedPreferencesWrapper pref;

    public CustomCardMenuStore(Context ctx, SharedPreferencesWrapper sharedPrefs) {
        this.ctx = ctx;
        this.pref = sharedPrefs;
    }

    /**
     * Writes the given data through setCustomCardMenuData and passes on the wrapper's boolean
     * result; it does not only check.
     */
    @Override
    public boolean checkMenuItem(VariousAppData.CustomCardMenuData data) {
        return this.pref.setCustomCardMenuData(data);
    }

    @Override
    public VariousAppData.CustomCardMenuData getCustomMenuData() {
        return this.pref.getCustomCardMenuData();
    }
}
