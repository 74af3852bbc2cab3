/*
 * Declares launch and push state flags, an int-keyed support check, and access to the push info
 * record.
 */
package push;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public interface AppDataProvider {

    boolean isFirstLaunch();

    boolean isPushAgainEnabled();

    boolean isPushEnabled();

    boolean isSupported(int i);

    VariousAppData.PushInfo getPushInfo();
}
