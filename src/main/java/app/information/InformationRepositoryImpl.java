/*
 * Supplies the notice list and keeps two lists of notice content IDs. execute returns the list
 * from the in-memory cache, or fetches it over HTTP, drops entries lacking a title or start day,
 * and caches the result; every other public method reads only the cache and never fetches. Both ID
 * lists live as JSON array strings in one preferences record: the read list
 * (readInformationListContentId) and the watched list (watchedInformationContentId), a snapshot of
 * all cached IDs. Each update reads the whole record, replaces one field and writes it back, so
 * the other field is kept. The unseen check and both update methods do nothing useful until
 * something has filled the cache.
 */
package app.information;

import app.card.CardConstants;

import app.http.HttpConfig;
import app.http.HttpExecutor;

import app.resource.GsonDeserializer;
import app.resource.ResourceUtil2;

import android.content.Context;
import android.text.TextUtils;

import cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.domain.tiida.information.InformationRepository;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONArray;
import org.json.JSONException;

public class InformationRepositoryImpl implements InformationRepository {
    /**
     * Log tag passed to every DcmLog enter, exit and debug call in this class.
     */
    private final String					    tag = "InformationRepositoryImpl";
    /**
     * Only used to resolve the contents server URL in fetchContentFromServer.
     */
    private final Context     				    context;
    private final HttpExecutor 				    httpClient;
    /**
     * Holds the list under INFORMATION_INFO_LIST_DATA; execute and every status and update method
     * read this same entry.
     */
    private final CacheManager               localCache;
    /**
     * Source and sink of the single record that holds both ID lists as JSON strings.
     */
    private final SharedPreferencesWrapper     preferences;

    /**
     * Package-private; InformationRepositoryModule.create builds it, passing the four dependencies
     * straight through.
     */
    InformationRepositoryImpl(Context context, HttpExecutor httpClient, CacheManager localCache, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.httpClient = httpClient;
        this.localCache = localCache;
        this.preferences = preferences;
    }

    /*
     * JSON->リスト変換メソッド
     */
    private List<String> contentIdJsonToList(String contentIdJson) {
        // Always a new mutable ArrayList, never null; addReadInformationListContentId and
        // updateReadInformationListContentId modify the list this returns.
        List<String> result = new ArrayList<>();
        DcmLog.enter(tag, "contentIdJsonStringToList");
        // A null or empty string yields an empty list without parsing.
        if (!TextUtils.isEmpty(contentIdJson)) {
            try {
                // String型をJSONArrayに変換しつつ
                // 要素が格納された List に変換します。
                final JSONArray array = new JSONArray(contentIdJson);
                // Element order is kept, so the string ["a","b"] gives the list [a, b].
                for (int i = 0; i < array.length(); i++) {
                    result.add(array.getString(i));
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged: whatever was added before the exception is
                // returned, which is an empty list when the string fails to parse at all.
                DcmLog.d(tag, "contentIdJsonStringToList Failure");
            }
        }
        DcmLog.exit(tag, "contentIdJsonStringToList");
        return result;
    }

    /*
     * リスト→JSON変換メソッド
     */
    private String contentIdListToJson(List<String> contentIdList) {
        DcmLog.enter(tag, "contentIdListToJsonString");
        // Order is kept, so [a, b] becomes ["a","b"] and an empty list becomes [].
        final JSONArray array = new JSONArray(contentIdList);
        final String result = array.toString();
        DcmLog.exit(tag, "contentIdListToJsonString");
        return result;
    }

    /*
     * InformationInfoListDataをキャッシュから取得するメソッド
     */
    private InformationInfoListData getCachedContent() {
        DcmLog.enter(tag ,"getContentFromLocalCache");
        // Whatever is stored under this key must be an InformationInfoListData, or the cast throws
        // ClassCastException.
        final InformationInfoListData informationInfoListData = (InformationInfoListData) localCache.getCache(CacheManager.CacheKey.INFORMATION_INFO_LIST_DATA);
        // Treating an entry with a null list as missing lets callers iterate
        // getInformationInfoList on any non-null result.
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            DcmLog.exit(tag ,"getContentFromLocalCache : informationInfoListData is null");
            return null;
        } else {
            DcmLog.exit(tag ,"getContentFromLocalCache");
            return informationInfoListData;
        }
    }

    /*
     * InformationInfoListDataをコンテンツサーバから取得するメソッド
     */
    private InformationInfoListData fetchContentFromServer() {
        DcmLog.enter(tag ,"getContentFromServer");
        // A null URL ends the fetch before any network call.
        final String url = ResourceUtil2.getContentsServerUrlStartWith2(context, CardConstants.ListCategory.INFORMATION);
        if (url == null) {
            DcmLog.exit(tag ,"getContentFromServer : url is null");
            return null;
        }
        final HttpResultData httpResultData = httpClient.executeGet(url, HttpConfig.HttpResponseType.TEXT);
        // Only status 200 counts as success; any other code, or a null result, returns null and
        // leaves the cache untouched.
        if (httpResultData == null || httpResultData.getResponseCode() != 200) {
            DcmLog.exit(tag ,"getContentFromServer : connection error");
            return null;
        }

        final String jsonStr = httpResultData.getContentAll();
        if (jsonStr == null) {
            DcmLog.exit(tag ,"getContentFromServer : response is null");
            return null;
        }

        // A body that does not deserialize, or has no list, is dropped without caching.
        final InformationInfoListData informationInfoListData = GsonDeserializer.deserializeJson(jsonStr, InformationInfoListData.class);
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            DcmLog.exit(tag ,"getContentFromServer : informationInfoListData is null");
            return null;
        }

        // Filtering runs before storing, so the copy cached here holds only entries with both
        // title and start day; reversing these two lines would cache unfiltered items.
        validateContent(informationInfoListData);
        localCache.storeCache(CacheManager.CacheKey.INFORMATION_INFO_LIST_DATA, informationInfoListData);

        DcmLog.exit(tag ,"getContentFromServer");
        return informationInfoListData;
    }

    /**
     * InformationInfoListDataを検証
     * 指定された条件を満たすデータのみでリストを作成
     */
    private void validateContent(InformationInfoListData informationInfoListData) {
        DcmLog.enter(tag ,"validateInformationInfoListData");
        // Builds a new list and swaps it in through the setter, so the passed object changes in
        // place and order is kept; three entries where one has an empty title leave two.
        final ArrayList<InformationInfo> list = new ArrayList<>();
        for (final InformationInfo informationInfo : informationInfoListData.getInformationInfoList()) {
            // title と startday がnullか空の場合リストに追加しない
            final String title = informationInfo.getTitle();
            final String startday = informationInfo.getStartday();
            // TextUtils.isEmpty treats null and the empty string alike, so either one drops the
            // entry.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(startday)) {
               continue;
            }
            list.add(informationInfo);
        }
        informationInfoListData.setInformationInfoList(list);
        DcmLog.exit(tag ,"validateInformationInfoListData");
    }

    /**
     * お知らせ一覧に表示されているコンテンツIDを記憶します。
     * @param contentId 読み込んでいるコンテンツのコンテンツID
     */
    @Override
    public void addReadInformationListContentId(String contentId) {
        DcmLog.enter(tag, "addReadInformationListContentId");
        // A null ID is ignored and nothing is written.
        if (contentId == null) {
            DcmLog.exit(tag, "addReadInformationListContentId : ContentId is null");
            return;
        }

        // Stored IDs keep insertion order and an ID already present is not appended again: stored
        // [A] with input B gives [A, B], with input A it stays [A].
        List<String> infos = getReadInformationListContentId();
        if (infos.isEmpty()) {
            infos.add(contentId);
        } else {
            // 同値チェック
            if (!infos.contains(contentId)) {
                infos.add(contentId);
            }
        }
        // SharedPreferencesWrapper 反映
        SharedPreferencesWrapper.ReadInformationContentIdData data = preferences.getReadInformationContentId();
        data.readInformationListContentId = contentIdListToJson(infos);
        preferences.setReadInformationContentId(data);
        DcmLog.exit(tag, "addReadInformationListContentId");
    }

    @Override
    public InformationInfoListData execute() {
        DcmLog.enter(tag, "execute");
        // Cache first; the server is asked only on a miss, and null comes back when both fail.
        InformationInfoListData informationInfoListData = getCachedContent();
        if (informationInfoListData == null) {
            informationInfoListData = fetchContentFromServer();
        }
        DcmLog.exit(tag, "execute");
        return informationInfoListData;
    }

    /**
     * お知らせ詳細で読み込みされているコンテンツID配列を返します。
     */
    @Override
    public List<String> getReadInformationListContentId() {
        DcmLog.enter(tag, "getReadInformationListContentId");
        final SharedPreferencesWrapper.ReadInformationContentIdData data = preferences.getReadInformationContentId();
        // The caller gets a freshly parsed list it may modify; an absent or malformed value gives
        // an empty list, but the record itself must be non-null because its field is read
        // directly.
        List<String> result = contentIdJsonToList(data.readInformationListContentId);
        DcmLog.exit(tag, "getReadInformationListContentId");
        return result;
    }

    /**
     * アプリ画面内 お知らせのNewアイコン表示制御用メソッド
     * 1つ以上のコンテンツIDが一致しない場合true、それ以外はfalseを返す
     */
    @Override
    public boolean isExistNotWatchedInformation() {
        DcmLog.enter(tag ,"isExistNotWatchedInformation");
        // Reads the cache only and never fetches, so an empty cache always answers false.
        final InformationInfoListData informationInfoListData = getCachedContent();
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            DcmLog.exit(tag ,"isExistNotWatchedInformation : informationInfoListData is null");
            return false;
        } else {
            // 確認済みコンテンツIDのリストを取得します。
            // JSON -> List に変換します。
            final SharedPreferencesWrapper.ReadInformationContentIdData data = preferences.getReadInformationContentId();
            // Compares against the watched list, not the read list that
            // addReadInformationListContentId maintains.
            final List<String> watchedContentId = contentIdJsonToList(data.watchedInformationContentId);

            for (final InformationInfo informationInfo : informationInfoListData.getInformationInfoList()) {
                // 確認済みコンテンツIDリストに含まれないコンテンツIDが1件でもあれば true を返す
                if (!watchedContentId.contains(informationInfo.getContentId())) {
                    DcmLog.exit(tag ,"isExistNotWatchedInformation");
                    return true;
                }
            }
            DcmLog.exit(tag ,"isExistNotWatchedInformation");
            return false;
        }
    }

    /**
     * アプリ画面 お知らせボタンのNewアイコン表示制御用メソッド
     * お知らせ情報がキャッシュに保存済みかを返す。
     * @return 保存済みフラグ (true:保存済み)
     */
    @Override
    public boolean isInformationDataSaved() {
        DcmLog.enter(tag, "IsInformationDataSaved");
        // True only when the cache holds data with a non-null list; no fetch is attempted.
        final InformationInfoListData informationInfoListData = getCachedContent();
        if (informationInfoListData == null) {
            DcmLog.exit(tag, "IsInformationDataSaved : informationData is null");
            return false;
        }
        DcmLog.exit(tag, "IsInformationDataSaved");
        return true;
    }

    /**
     * 記憶しているコンテンツIDのうち、キャッシュのお知らせに存在しないものを
     * 削除して保存し直すメソッドです。
     *
     * キャッシュデータが無い場合 NOP
     */
    @Override
    public void updateReadInformationListContentId() {
        DcmLog.enter(tag, "updateReadInformationListContentId");
        // Without cached data the stored read list is left as it is.
        final InformationInfoListData informationInfoListData = getCachedContent();
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            DcmLog.exit(tag ,"updateReadInformationListContentId : informationInfoListData is null");
            return;
        }

        List<String> oldList = getReadInformationListContentId();
        // Prunes IDs no longer among the cached notices: stored [A, C] against cached [A, B]
        // leaves [A]. Each stored ID scans the whole cached list, so the cost grows with the
        // product of both sizes.
        if (!oldList.isEmpty()) {
            final List<String> notMatchList = new ArrayList<>();
            // 記憶しているコンテンツIDを全て取り出して確認する
            for (final String oldContentId : oldList) {
                boolean isMatch = false;
                for (final InformationInfo informationInfo : informationInfoListData.getInformationInfoList()) {
                    // 一致するコンテンツIDがあれば一致フラグを変えてループ脱出
                    if (oldContentId.equals(informationInfo.getContentId())) {
                        isMatch = true;
                        break;
                    }
                }
                // 全てのコンテンツ情報を回して、一致しないコンテンツIDの場合
                if (!isMatch) {
                    notMatchList.add(oldContentId);
                }
            }
            // マッチしなかったお知らせのコンテンツIDをリストから削除して、最新のデータに更新
            oldList.removeAll(notMatchList);
        }
        // SharedPreferencesWrapper 反映
        SharedPreferencesWrapper.ReadInformationContentIdData data = preferences.getReadInformationContentId();
        data.readInformationListContentId = contentIdListToJson(oldList);
        preferences.setReadInformationContentId(data);
        DcmLog.exit(tag, "updateReadInformationListContentId");
    }

    /**
     * リストに表示しているお知らせ情報をもとに、
     * 表示中のコンテンツIDリストを作成して保存するメソッドです。
     *
     * キャッシュデータが無い場合 NOP
     */
    @Override
    public void updateWatchedInformationContentId() {
        DcmLog.enter(tag ,"updateWatchedInformationContentId");
        final InformationInfoListData informationInfoListData = getCachedContent();
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            DcmLog.exit(tag ,"updateWatchedInformationContentId : informationInfoListData is null");
            return;
        }

        // Replaces the watched list wholesale with every cached ID in list order, which becomes
        // the baseline that isExistNotWatchedInformation compares against.
        final List<String> contentIdList = new ArrayList<>();
        for (final InformationInfo informationInfo : informationInfoListData.getInformationInfoList()) {
            contentIdList.add(informationInfo.getContentId());
        }
        //SharedPreferencesWrapper反映
        final SharedPreferencesWrapper.ReadInformationContentIdData data = preferences.getReadInformationContentId();
        // Only the watched field is replaced; the read list in the same record is carried over
        // unchanged.
        data.watchedInformationContentId = contentIdListToJson(contentIdList);
        preferences.setReadInformationContentId(data);
        DcmLog.exit(tag, "updateWatchedInformationContentId");
    }
}
