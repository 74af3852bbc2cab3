/*
 * Supplies the brand information list, either from a local cache or from the contents server,
 * choosing by the age of the last successful download. Display and pull-to-refresh differ only in
 * the cache interval they allow, while reload always goes to the server. A server load that fails
 * at any step falls back to whatever is cached. A successful load replaces the cached list,
 * records the download time and deletes saved brand image files, and the list and its timestamp
 * are kept under two CacheManager keys shared by these methods.
 */
package app.brand;

import app.card.CardConstants;

import app.http.HttpConfig;
import app.http.HttpExecutor;

import app.push.TiidaContentOperator;

import app.resource.GsonDeserializer;
import app.resource.ResourceUtil2;

import android.content.Context;

import cache.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.tiida.brand.BrandInfoListData;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.shared.log.DcmLog;

public class BrandRepositoryImpl implements BrandRepository {
    private final String tag = "BrandRepositoryImpl";
    private final Context context;
    private final HttpExecutor httpClient;
    private final CacheManager localCache;

    BrandRepositoryImpl(Context context, HttpExecutor httpClient, CacheManager localCache) {
        this.context = context;
        this.httpClient = httpClient;
        this.localCache = localCache;
    }

    @Override
    public BrandInfoListDataList executeByDisplay() {
        DcmLog.enter(tag, "executeByDisplay");
        BrandInfoListDataList response;

        // The long interval lets the cached list be reused for longer than on pull-to-refresh.
        long cacheMillis = CardConstants.longCacheMillis;
        // refer cache if cache interval has not elapsed
        if (!shouldAccessServer(cacheMillis)) {
            response = loadFromLocalCache();
        } else {
            // if cache interval has elapsed, access to contents server
            response = loadFromServer();
        }
        DcmLog.exit(tag, "executeByDisplay");
        return response;
    }

    @Override
    public BrandInfoListDataList executeByPullToRefresh() {
        DcmLog.enter(tag, "executeByPullToRefresh");
        BrandInfoListDataList response;
        // With the short interval, a recent download is still served from cache, but an older one
        // triggers a server load sooner than executeByDisplay would.
        long cacheMillis = CardConstants.shortCacheMillis;
        // refer cache if cache interval has not elapsed
        if (!shouldAccessServer(cacheMillis)) {
            response = loadFromLocalCache();
        } else {
            // if cache interval has elapsed, access to contents server
            response = loadFromServer();
        }
        DcmLog.exit(tag, "executeByPullToRefresh");
        return response;
    }

    @Override
    public BrandInfoListDataList executeByReload() {
        DcmLog.enter(tag, "executeByReload");
        // Ignores the timestamp and always tries the server, still falling back to cache on
        // failure.
        BrandInfoListDataList response = loadFromServer();
        DcmLog.exit(tag, "executeByReload");
        return response;
    }

    /**
     * Each failure (no URL, no result or a non-200 status, a null body, a null result from
     * deserializeJson) returns the cached list instead, which is null if nothing has been cached.
     * Only a fully parsed response updates the cache and deletes stored brand images.
     */
    private BrandInfoListDataList loadFromServer() {
        DcmLog.enter(tag, "getContentFromServer");

        // get url
        String url = ResourceUtil2.getContentsServerUrlStartWith2(context, CardConstants.ListCategory.BRAND);
        if (url == null) {
            DcmLog.exit(tag, "getContentFromServer : url is null");
            return loadFromLocalCache();
        }

        HttpConfig.HttpResponseType responseType = HttpConfig.HttpResponseType.TEXT;
        HttpResultData resultData = httpClient.executeGet(url, responseType);
        if (resultData == null || resultData.getResponseCode() != 200) {
            DcmLog.exit(tag, "getContentFromServer : connection error");
            return loadFromLocalCache();
        }

        // parse json response
        String response = resultData.getContentAll();
        if (response == null) {
            DcmLog.exit(tag, "getContentFromServer : response is null");
            return loadFromLocalCache();
        }

        BrandInfoListData[] brandInfoListDataArray = GsonDeserializer.deserializeJson(response, BrandInfoListData[].class);
        if (brandInfoListDataArray == null) {
            DcmLog.exit(tag, "getContentFromServer : brandInfoListDataArray is null");
            return loadFromLocalCache();
        }

        // Arrays.asList gives a fixed-size view, so the elements are copied into a resizable
        // ArrayList before being wrapped, cached and returned.
        ArrayList<BrandInfoListData> brandInfoListDataList = new ArrayList<>(Arrays.asList(brandInfoListDataArray));
        BrandInfoListDataList brandInfoListDataListList = new BrandInfoListDataList();
        brandInfoListDataListList.setBrandInfoListDataList(brandInfoListDataList);

        // store cache
        localCache.storeCache(CacheManager.CacheKey.BRAND_INFO_LIST_DATA_LIST, brandInfoListDataListList);
        // The timestamp is written after the list, and the brand image files are deleted next.
        // shouldAccessServer reads only this key to judge whether the cached list is fresh.
        localCache.storeCache(CacheManager.CacheKey.GET_BRAND_INFO_TIME, System.currentTimeMillis());

        // delete contents
        TiidaContentOperator.deleteContentFile(context,
                CardConstants.ResourceType.IMAGE, CardConstants.ListCategory.BRAND);
        DcmLog.exit(tag, "getContentFromServer");
        return brandInfoListDataListList;
    }

    /**
     * Returns false (use cache) only when a timestamp exists, is not in the future and is younger
     * than cacheMillis. Example: last 1,000, now 4,000 and interval 5,000 give an age of 3,000,
     * below 5,000, so the cache is used. A timestamp later than now, such as after the clock moved
     * back, forces a server load.
     */
    private boolean shouldAccessServer(long cacheMillis) {
        DcmLog.enter(tag, "shouldAccessServer");
        boolean result = true;
        long currentTime = System.currentTimeMillis();
        // loadFromServer stores currentTimeMillis boxed as a Long, which matches this cast; null
        // means no download has been recorded.
        Long lastTime = (Long) localCache.getCache(CacheManager.CacheKey.GET_BRAND_INFO_TIME);
        DcmLog.d(tag, "shouldAccessServer" + "current" + "Time: " + currentTime);
        DcmLog.d(tag, "shouldAccessServer" + "last" + "Time: " + lastTime);
        DcmLog.d(tag, "shouldAccessServer" + "interval: " + cacheMillis);
        if (lastTime != null && lastTime <= currentTime && (currentTime - lastTime) < cacheMillis) {
            result = false;
        }
        DcmLog.exit(tag, "shouldAccessServer : result = " + result);
        return result;
    }

    private BrandInfoListDataList loadFromLocalCache() {
        DcmLog.enter(tag, "getContentFromLocalCache");
        // The cast relies on the key holding the BrandInfoListDataList that loadFromServer stores;
        // the result is null when no list has been cached.
        BrandInfoListDataList response = (BrandInfoListDataList) localCache.getCache(CacheManager.CacheKey.BRAND_INFO_LIST_DATA_LIST);
        DcmLog.exit(tag, "getContentFromLocalCache");
        return response;
    }
}
