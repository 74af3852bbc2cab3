/*
 * Supplies the campaign list either from the server or from the CacheManager. Each public entry
 * point decides whether to contact the server: display uses the long cache interval,
 * pull-to-refresh uses the short one, and reload skips the check entirely. A server fetch
 * downloads text and filters the JSON "data" array down to complete entries. It then deserializes
 * the result with Gson, stores both the list and the fetch time in the cache, and deletes stored
 * campaign image files. Each failure check on that path returns the cached list instead, which may
 * itself be null.
 */
package campaign;

import app.card.CardConstants;
import app.http.HttpConfig;
import app.http.HttpExecutor;
import app.push.TiidaContentOperator;
import app.resource.GsonDeserializer;
import app.resource.ResourceUtil2;
import cache.CacheManager;

import android.content.Context;
import android.text.TextUtils;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignRepositoryImpl implements CampaignRepository {

    private final String tag = "CampaignRepositoryImpl"; // ログ出力用

    private final Context context;
    private final HttpExecutor client;
    /**
     * Holds the campaign list and its fetch time under two separate keys; shouldAccessServer reads
     * only the time and getLocalCampaignInfo reads only the list, so the two must be written
     * together.
     */
    private final CacheManager cache;

    CampaignRepositoryImpl(Context context, HttpExecutor client, CacheManager cache) {
        this.context = context;
        this.client = client;
        this.cache = cache;
    }

    @Override
    public CampaignInfoListData executeByDisplay() {
        DcmLog.enter(tag, "executeByDisplay");
        // May return null when the cached time is still fresh but no list is cached, because
        // getLocalCampaignInfo never falls back to the server.
        boolean isAccessServer = shouldAccessServer(CardConstants.longCacheMillis);
        CampaignInfoListData data = (isAccessServer)? fetchServerCampaignInfo() : getLocalCampaignInfo();
        DcmLog.exit(tag, "executeByDisplay");
        return data;
    }

    @Override
    public CampaignInfoListData executeByPullToRefresh() {
        DcmLog.enter(tag, "executeByPullToRefresh");
        // The only difference from executeByDisplay is the interval handed to shouldAccessServer.
        boolean isAccessServer = shouldAccessServer(CardConstants.shortCacheMillis);
        CampaignInfoListData data = (isAccessServer)? fetchServerCampaignInfo() : getLocalCampaignInfo();
        DcmLog.exit(tag, "executeByPullToRefresh");
        return data;
    }

    @Override
    public CampaignInfoListData executeByReload() {
        DcmLog.enter(tag, "executeByReload");
        // Reload skips the freshness check, but a failed fetch still returns the cached list or
        // null.
        CampaignInfoListData data = fetchServerCampaignInfo();
        DcmLog.exit(tag, "executeByReload");
        return data;
    }

    // 取得済みのキャンペーン情報をローカルキャッシュから取得
    private CampaignInfoListData getLocalCampaignInfo() {
        // Returns null both when nothing is cached and when the cached object has a null list; the
        // cast requires that this key holds only CampaignInfoListData, and any other type would
        // throw ClassCastException.
        DcmLog.enter(tag,"getContentFromLocalCache");
        //ローカルキャッシュから取得
        CampaignInfoListData campaignInfoListData = (CampaignInfoListData) cache.getCache(CacheManager.CacheKey.CAMPAIGN_INFO_LIST_DATA);
        if (campaignInfoListData == null || campaignInfoListData.getCampaignInfoList() == null) {
            DcmLog.exit(tag,"getContentFromLocalCache : campaignInfoListData is null");
            return null;
        }
        DcmLog.exit(tag,"getContentFromLocalCache");
        return campaignInfoListData;
    }

    // サーバーから最新のキャンペーン情報を取得する
    private CampaignInfoListData fetchServerCampaignInfo() {
        // The fetch time is written only after a successful parse, so a failed attempt leaves the
        // previous time in place and later calls judge freshness by that older time.
        DcmLog.enter(tag,"getContentFromServer");

        //サーバーのURL取得
        String url = ResourceUtil2.getContentsServerUrlStartWith2(context, CardConstants.ListCategory.CAMPAIGN);
        // Without a campaign server URL no request is made, and the cached data is returned
        // instead.
        if (url == null) {
            DcmLog.exit(tag, "getContentFromServer : url is null");
            return getLocalCampaignInfo();
        }

        //サーバーから取得
        HttpResultData resultData = client.executeGet(url, HttpConfig.HttpResponseType.TEXT);
        // Only HTTP 200 counts as success; any other code, including other 2xx codes, falls back
        // to the cache.
        if (resultData == null || resultData.getResponseCode() != 200) {
            DcmLog.exit(tag, "getContentFromServer : connection error");
            return getLocalCampaignInfo();
        }
        String response = resultData.getContentAll();
        if (response == null) {
            DcmLog.exit(tag, "getContentFromServer : response is null");
            return getLocalCampaignInfo();
        }
        //文字列からネットワーク取得情報を生成
        String validatedJsonString = filterValidCampaigns(response);
        // On a JSON error filterValidCampaigns returns an empty string rather than throwing, and
        // that string is handed to the deserializer here.
        CampaignInfoListData campaignInfoListData = GsonDeserializer.deserializeJson(validatedJsonString, CampaignInfoListData.class);
        // A null list is rejected as well, because getLocalCampaignInfo treats a null list as no
        // data and the cache should not hold such an entry.
        if (campaignInfoListData == null||campaignInfoListData.getCampaignInfoList() ==null) {
            DcmLog.exit(tag,"getContentFromServer : campaignInfoListData is null");
            return getLocalCampaignInfo();
        }

        //取得したjsonの保持と取得時間の保持
        cache.storeCache(CacheManager.CacheKey.CAMPAIGN_INFO_LIST_DATA, campaignInfoListData);
        // The time is stored as a boxed Long, which shouldAccessServer casts back, so storing any
        // other type under this key would break that cast.
        cache.storeCache(CacheManager.CacheKey.GET_CAMPAIGN_INFO_TIME, System.currentTimeMillis());

        //取得した画像を削除
        TiidaContentOperator.deleteContentFile(context, CardConstants.ResourceType.IMAGE, CardConstants.ListCategory.CAMPAIGN);
        DcmLog.exit(tag,"getContentFromServer");
        return campaignInfoListData;
    }

    /**
     * サーバーに通信する必要があるかの判別を行う
     * 1. ローカルキャッシュの時間を取得
     * 2. ローカルキャッシュが存在しない場合はtrueを返す（サーバーにアクセス）
     * 3. 現在の時間とサーバーに送ってもらったキャッシュの成功時間との差で判断する
     *
     * @param interval 送ってもらう情報のインターバル時間
     * @return キャッシュの有効期限から、サーバーに通信するか判断する
     */
    private boolean shouldAccessServer(long interval) {
        DcmLog.enter(tag, "shouldAccessServer");
        long currentTime = System.currentTimeMillis();
        // A null value means no fetch has succeeded yet, which makes the result true.
        Long lastTime = (Long) cache.getCache(CacheManager.CacheKey.GET_CAMPAIGN_INFO_TIME);
        DcmLog.d(tag, "shouldAccessServercurrentTime: " + currentTime);
        DcmLog.d(tag, "shouldAccessServerlastTime: " + lastTime);
        DcmLog.d(tag, "shouldAccessServerinterval: " + interval);

        // The cache counts as fresh only if a time exists, it is not later than now, and less than
        // interval has passed; a stored time in the future forces a server access. Example: last
        // 1000, now 1500, interval 600 gives 500 < 600, so false and the cache is used; with
        // interval 500 the result is true.
        boolean result = !(lastTime != null
                && lastTime <= currentTime
                && (currentTime - lastTime) < interval);

        DcmLog.exit(tag, "shouldAccessServer : result = " + result);
        return result;
    }

    /**
     * キャンペーン画像が有効である判断するかのバリデーション
     *
     * @param jsonStringData 各キャンペーンのバリデーション対象のjsonStringData
     * @return バリデーションを通ったキャンペーンのみのjsonStringData
     */
    private String filterValidCampaigns(String jsonStringData) {
        // Keeps the top-level object and all of its fields except "data" as received, replacing
        // "data" with the entries that pass the checks, in their original order.
        DcmLog.enter(tag, "validateCampaignInfoListData");
        try {
            // 正常データ
            JSONArray dataArray = new JSONArray();
            // jsonをObject型に変換
            JSONObject jsonObj = new JSONObject(jsonStringData);
            // ｢data｣の中の値のみを取り出す
            for (int i = 0; i < jsonObj.getJSONArray("data").length(); i++) {
                // If "data" is missing or not an array, or an element is not an object, a
                // JSONException aborts the whole filter, not just that one entry.
                JSONObject item = jsonObj.getJSONArray("data").getJSONObject(i);
                // has() keeps get() from throwing on an absent key; an absent key becomes null,
                // and null, JSON null and non-string values all fail the instanceof checks below.
                Object title = item.has("title") ? item.get("title") : null;
                Object startDay = item.has("startday") ? item.get("startday") : null;
                Object endDay = item.has("endday") ? item.get("endday") : null;
                Object btnUrl = item.has("btnurl") ? item.get("btnurl") : null;
                Object imageUrl = item.has("imageurl") ? item.get("imageurl") : null;

                // An entry is kept only if all five fields are non-empty strings and both days
                // pass isValidateDateFromString; the start and end days are not compared with each
                // other. Example: of three entries where the second lacks imageurl, two remain.
                if (title instanceof String
                        && !TextUtils.isEmpty((String)title)
                        && (startDay instanceof String
                        && !TextUtils.isEmpty((String)startDay)
                        && FormatUtil.isValidateDateFromString((String)startDay, null))
                        && (endDay instanceof String
                        && !TextUtils.isEmpty((String)endDay)
                        && FormatUtil.isValidateDateFromString((String)endDay,null))
                        && (btnUrl instanceof String
                        && !TextUtils.isEmpty((String)btnUrl))
                        && (imageUrl instanceof String
                        && !TextUtils.isEmpty((String)imageUrl))) {

                    // すべてのチェックが正常の場合は、dataArrayに追加
                    dataArray.put(item);
                }
                // 不正のデータは追加しない
            }
            // jsonデータ初期化
            jsonObj.remove("data");
            // jsonデータに正常データ追加
            jsonObj.put("data", dataArray);
            DcmLog.exit(tag, "validateCampaignInfoListData");
            return jsonObj.toString();
        } catch (JSONException e) {
            // Any JSON error yields an empty string, not null; the null checks after
            // deserialization then decide whether the cache is used instead.
            DcmLog.e(tag, "validateCampaignInfoListDataException: " + e);
            return "";
        }
    }
}
