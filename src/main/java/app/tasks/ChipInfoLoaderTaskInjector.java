package app.tasks;

import felica2.FelicaCardApi;
import dagger.MembersInjector;
import app.card.register.CardRepository;

/**
 * ChipInfoLoaderTask インジェクター
 */
public abstract class ChipInfoLoaderTaskInjector implements dagger.MembersInjector {

	/**
	 * Cardカード読み込みモジュール.
	 * @param taskInstance 設定先Task
	 * @param cardReader CardApi
	 */
	public static void injectCardReader(ChipInfoLoaderTask taskInstance, FelicaCardApi cardReader) {

		// Writes the package-private field directly. This must happen before execution, since
		// loadChipInfo dereferences cardReader.
		taskInstance.cardReader = cardReader;
	}//injectCardReader

	/**
	 * カードホルダー情報.
	 * @param taskInstance 設定先Task
	 * @param cardInfoHolder cardInfoHolder
	 */
	public static void injectCardInfoHolder(ChipInfoLoaderTask taskInstance, CardRepository cardInfoHolder) {

		taskInstance.cardInfoHolder = cardInfoHolder;
	}//injectCardInfoHolder
}
