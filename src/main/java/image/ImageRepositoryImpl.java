/*
 * Loads content images as Bitmaps. It first looks for a cached file whose name comes from the URL.
 * On a miss it downloads the bytes with an HTTP GET and saves them to the cache. A missing
 * response, a status other than 200 or an empty body is logged and yields null, and bytes that do
 * not decode also yield null.
 */
package image;

import app.card.CardConstants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.http.HttpConfig;
import app.http.HttpExecutor;
import app.push.TiidaContentOperator;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.shared.log.DcmLog;

public class ImageRepositoryImpl implements TiidaContentImageRepository {
    private final HttpExecutor httpClient;
    private final Context context;

    /**
     * The constructor is package-private, so code outside the package obtains instances through
     * ImageRepositoryFactory.create.
     */
    ImageRepositoryImpl(Context context, HttpExecutor httpClient) {
        this.context = context;
        this.httpClient = httpClient;
    }

    @Override
    public Bitmap getImage(CardConstants.ListCategory type, String url) {
        // The file name is derived from the URL, so repeated calls for the same URL and category
        // reach the same cached file.
        String fileName = TiidaContentOperator.getFileName(url);
        CardConstants.ResourceType resourceType = CardConstants.ResourceType.IMAGE;
        byte[] cachedData = TiidaContentOperator.getContentFile(this.context, resourceType, type, fileName);
        // A cache hit skips the network entirely. A cached file that does not decode returns null
        // without a fresh download.
        if (cachedData != null) {
            return BitmapFactory.decodeByteArray(cachedData, 0, cachedData.length);
        }
        // The BINARY response type is requested so that the body can be read through getBinary.
        HttpResultData response = this.httpClient.executeGet(url, HttpConfig.HttpResponseType.BINARY);
        if (response == null) {
            DcmLog.d("TiidaContentImageRepositoryImpl", "getImage " + url + " : result data null : ");
            return null;
        }
        int status = response.getResponseCode();
        // Only an exact 200 counts as success. Any other code, including other 2xx codes, returns
        // null and writes nothing to the cache.
        if (status != 200) {
            DcmLog.d("TiidaContentImageRepositoryImpl", "getImage " + url + " : responseCode : " + status);
            return null;
        }
        byte[] data = response.getBinary();
        if (data == null) {
            DcmLog.d("TiidaContentImageRepositoryImpl", "getImage " + url + " : response is null");
            return null;
        }
        // The data is decoded first and saved only when it decodes, so undecodable bytes are not cached.
        // decodeByteArray returns null for bytes that do not decode.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            TiidaContentOperator.saveContentFile(this.context, data, resourceType, type, fileName);
        }
        return bitmap;
    }
}
