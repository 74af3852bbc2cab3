package app.tasks;

import app.card.register.CardInfoRepository;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import dagger.MembersInjector;

/**
 * GetMainDalteTecInfoTask インジェクター
 */
public abstract class GetMainDalteTecInfoTaskInjector implements dagger.MembersInjector {

	/**
	 * カード情報取得元設定.
	 * @param taskInstance taskInstance
	 * @param cloudSource cloudSource
	 */
	public static void injectCloudSource(GetMainDalteTecInfoTask taskInstance, CardInfoRepository cloudSource) {

		// The fields are package-private, so this injector in the same package sets them directly.
		taskInstance.cloudSource = cloudSource;
	}//injectCloudSource

	/**
	 * カード情報保存先設定.
	 * @param taskInstance taskInstance
	 * @param cardStore cardStore
	 */
	public static void injectCardStore(GetMainDalteTecInfoTask taskInstance, AppDataStore cardStore) {

		// cardStore is used on every path of loadMainCard and in handlePostExecute, so it must be
		// set before the task runs.
		taskInstance.cardStore = cardStore;
	}//injectCardStore

	/**
	 * Cardカード読み込みモジュール.
	 * @param taskInstance taskInstance
	 * @param cardReader CardApi
	 */
	public static void injectCardReader(GetMainDalteTecInfoTask taskInstance, FelicaCardApi cardReader) {

		// cardReader is only used when the cache is off.
		taskInstance.cardReader = cardReader;
	}//injectCardReader

}
