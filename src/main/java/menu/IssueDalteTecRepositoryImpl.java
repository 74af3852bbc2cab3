/*
 * Serves card issuing with two stores. The card list, the main card and the lookup by issuer code
 * and pattern number each call DalteTecInfoTableHelper with the stored Context, so every call
 * reads the card table again. The Mfi and Mini recovery records are read and written through the
 * preferences wrapper. The main-card flag set through setMainCardExisting is kept only in this
 * object's memory.
 */
package menu;

import app.card.register.CardRepository;
import app.welrezo.MainCardChecker;

import android.content.Context;

import java.util.List;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * カード発行のリポジトリです。
 * Cloud cards come from the card table, recovery info from the preferences.
 */
public class IssueDalteTecRepositoryImpl implements CardRepository, MainCardChecker {

    private static final String TAG = "IssueDalteTecRepositoryImpl";

    /**
     * Passed to every DalteTecInfoTableHelper call; no card data is cached in this object.
     */
    private final Context context;
    /**
     * Backs the four recovery getters and setters, which hand their values straight to and from
     * the wrapper.
     */
    private final SharedPreferencesWrapper sharedPreferences;

    /** 多重発行抑止状態 */
    private boolean mainCardExisting;

    public IssueDalteTecRepositoryImpl(Context context, SharedPreferencesWrapper sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 全てのカードを取得します。
     */
    @Override
    public List getCardList() {
        // The list comes back raw-typed, so callers must know its element type.
        return DalteTecInfoTableHelper.loadList(context);
    }

    /**
     * メインカードが存在するかを返します。
     */
    @Override
    public boolean hasMainCard() {
        // Answers from the card table alone; the flag given to setMainCardExisting plays no part
        // here.
        return DalteTecInfoTableHelper.isExistsMainCard(context);
    }

    @Override
    public void setMainCardExisting(boolean existMainCard) {
        // Logs the new value before storing it, so the log shows each change of the flag.
        DcmLog.d(TAG, "setMainCardExisting : " + existMainCard);
        this.mainCardExisting = existMainCard;
    }

    @Override
    public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
        return sharedPreferences.getMfiRecoveryInfo();
    }

    @Override
    public void setMfiRecoveryInfo(final VariousAppData.MfiRecoveryInfo info) {
        sharedPreferences.setMfiRecoveryInfo(info);
    }

    @Override
    public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
        return sharedPreferences.getMiniRecoveryInfo();
    }

    @Override
    public void setMiniRecoveryInfo(final VariousAppData.MiniRecoveryInfo info) {
        sharedPreferences.setMiniRecoveryInfo(info);
    }

    /**
     * メインカードを取得します。ない場合は null。
     */
    @Override
    public DalteTecInfo getDalteTec() {
        // Same helper as hasMainCard, so a true answer there should match a non-null card here
        // only if the table is unchanged between the calls.
        return DalteTecInfoTableHelper.loadMainCard(context);
    }

    /**
     * 発行者コードとパターン番号からカードを取得します。ない場合は null。
     */
    @Override
    public DalteTecInfo findDalteTec(final String cardId, final String cardKey) {
        // The two keys go to the helper in the same order they arrive.
        return DalteTecInfoTableHelper.load(context, cardId, cardKey);
    }
}
