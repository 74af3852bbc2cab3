/*
 * Lazily creates the one FaverImpl under the class lock, so concurrent first callers share it, and
 * gives it its FSC once at creation.
 */
package felica;

import com.felicanetworks.mfc.FSC;

/**
 * {@link FelicaCardManager} の唯一のインスタンスを持つ。オンライン処理用の FSC はここで渡す。
 */
public abstract class FelicaManager {
    private static FaverImpl instance = null;

    public static synchronized FelicaCardManager getInstance() {
        if (instance == null) {
            instance = new FaverImpl();
            instance.setFsc(new FSC());
        }
        return instance;
    }
}
