package jp.normenia.android.ui.information;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import information.InformationUseCase;

import jp.normenia.android.domain.tiida.information.InformationEvent;
import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * お知らせ一覧画面のViewModel
 *
 */
@HiltViewModel
public class InformationViewModel extends ViewModel {

    InformationViewModel() {

    }

    @Inject
    InformationUseCase mUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /** ログに表示するためのクラス名 */
    private final String TAG = "InformationViewModel";

    /** お知らせ一覧画面のアクション種別 */
    enum ScreenAction {

        /** 画面を閉じる */
        TO_CLOSE,

        /** お知らせの取得に失敗した */
        LOAD_FAILED,
    }

    /** お知らせ一覧 */
    final CustomLiveData<ArrayList<InformationInfo>> mInformationInfoList = CustomLiveData.get();

    /** 画面遷移用LiveData */
    final CustomLiveData<ScreenAction> mScreenAction = CustomLiveData.get();

    /** 表示するお知らせのURL */
    final CustomLiveData<String> mInformationUrl = CustomLiveData.get();

    /**
     * お知らせ一覧を取得する
     */
    public void loadInformation() {
        DcmLog.enter(TAG, "loadInformation");
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        mUseCase.requestInformation();
        DcmLog.exit(TAG, "loadInformation");
    }

    /**
     * お知らせ一覧の取得結果
     *
     * @param event 取得結果（取得できなかった場合はデータがnull）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InformationEvent event) {
        DcmLog.enter(TAG, "onEvent InformationEvent");
        EventBus.getDefault().unregister(this);
        InformationInfoListData data = event.getInformationInfoListData();
        if (data == null || data.getInformationInfoList() == null) {
            mScreenAction.postValue(ScreenAction.LOAD_FAILED);
            DcmLog.exit(TAG, "onEvent InformationEvent no data");
            return;
        }
        // 既読でないお知らせに未読アイコンを付ける
        List<String> readList = mUseCase.getReadInformationListContentId();
        for (InformationInfo info : data.getInformationInfoList()) {
            info.setUnReadIcon(!readList.contains(info.getContentId()));
        }
        // 一覧にないお知らせの既読情報を削除し、表示したお知らせを確認済みにする
        mUseCase.updateReadInformationListContentId();
        mUseCase.updateWatchedInformationContentId();
        mInformationInfoList.postValue(data.getInformationInfoList());
        DcmLog.exit(TAG, "onEvent InformationEvent");
    }

    /**
     * お知らせをクリックする。
     *
     * @param informationInfo クリックされたお知らせ
     */
    public void onClickNotificationList(InformationInfo informationInfo) {
        DcmLog.enter(TAG, "onClickNotificationList");
        mUseCase.addReadInformationListContentId(informationInfo.getContentId());
        informationInfo.setUnReadIcon(false);
        mInformationInfoList.postValue(mInformationInfoList.getValue());
        if (!TextUtils.isEmpty(informationInfo.getBtnurl())) {
            mInformationUrl.postValue(informationInfo.getBtnurl());
        }
        DcmLog.exit(TAG, "onClickNotificationList");
    }

    /**
     * 閉じるアイコンをクリックする。
     */
    public void onClickCloseIcon() {
        DcmLog.enter(TAG, "onClickCloseIcon");
        mScreenAction.postValue(ScreenAction.TO_CLOSE);
        DcmLog.exit(TAG, "onClickCloseIcon");
    }

    /**
     * 再読み込みボタンをクリックする。
     */
    public void onClickReloadButton() {
        DcmLog.enter(TAG, "onClickReloadButton");
        loadInformation();
        DcmLog.exit(TAG, "onClickReloadButton");
    }

    @Override
    protected void onCleared() {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onCleared();
    }
}
