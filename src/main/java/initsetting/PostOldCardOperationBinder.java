/*
 * Static setters assign each dependency of PostOldCardOperation straight to its package-visible
 * field; all four must be set before preExecute or executeOperation reads them, because the
 * operation's constructor assigns none of them.
 */
package initsetting;

import app.customize.CustomizeInfoDownloader;
import app.customize.CustomizeInfoEnvironment;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import app.store.AppDataStore;

public abstract class PostOldCardOperationBinder implements dagger.MembersInjector {
    public static void setTaskExecutor(PostOldCardOperation operation, CardDeleteTask taskExecutor) {
        operation.taskExecutor = taskExecutor;
    }

    public static void setCustomizeInfoDownloader(PostOldCardOperation operation, CustomizeInfoDownloader customizeInfoDownloader) {
        operation.customizeInfoDownloader = customizeInfoDownloader;
    }

    /**
     * The environmentProvider argument is stored in the customizeProvider field.
     */
    public static void setCustomizeProvider(PostOldCardOperation operation, CustomizeInfoEnvironment environmentProvider) {
        operation.customizeProvider = environmentProvider;
    }

    public static void setDataStore(PostOldCardOperation operation, AppDataStore dataStore) {
        operation.dataStore = dataStore;
    }
}
