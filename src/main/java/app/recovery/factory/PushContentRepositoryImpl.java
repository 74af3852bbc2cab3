/*
 * Fetches push notification content from a content server, and exposes locally saved content and
 * push preferences through TiidaPushContentOperator, SharedPreferencesWrapper and
 * DalteTecInfoTableHelper. createContents is the main path. resolveContentServerUrl turns a kind
 * number into a base URL, loadContentData appends the content id and .json, downloadContentFile
 * fetches and saves the file, and the saved JSON is read back and parsed. Images take the same
 * download path through isSameKey, with an extra decode check. clearCache needs
 * launchRestrictionRepository assigned first.
 */
package app.recovery.factory;

import app.card.CardConstants;
import app.http.HttpConfig;
import app.push.TiidaPushContentOperator;
import app.resource.Base64Encoder;
import app.resource.ResourceUtil2;
import app.ssl2.SslCertChecker;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import push.ContentsRepository;
import push.PreferenceStore;

public class PushContentRepositoryImpl implements ContentsRepository {
    private final Context context;
    private final SharedPreferencesWrapper preferences;
    /**
     * Set from outside after construction, since the constructor leaves it null; clearCache reads
     * both its flag and its contents id.
     */
    public PreferenceStore launchRestrictionRepository;
    private final NotificationStore notificationStore;

    PushContentRepositoryImpl(Context context, SharedPreferencesWrapper preferences, NotificationStore notificationStore) {
        this.context = context;
        this.preferences = preferences;
        this.notificationStore = notificationStore;
    }

    /**
     * Downloads path with GET and saves the body under contentId through
     * TiidaPushContentOperator.saveFile. Each of these gives false: a non-200 status, an empty
     * body, an image that BitmapFactory cannot decode, a failed save, or any IOException,
     * including a malformed URL and the two SSL exceptions.
     */
    private boolean downloadContentFile(String contentId, String path, CardConstants.ResourceType type) {
        // The result is true only once the downloaded content has been saved
        boolean result = false;
        boolean isSaved = false;
        // result2 is the value returned; it and the other flags become true only together with
        // isSaved.
        boolean result2 = false;
        boolean isInputSuccess = false;
        DcmLog.enter("OperatePushContentRepositoryImpl", "downloadFileFromContentServer contentId = " + contentId + ", address = " + path + ", kind = " + type);
        try {
            URL httpUrl = new URL(path);
            URLConnection aplHttpUrlConnection = httpUrl.openConnection();
            String authId = HttpConfig.getBasicAuthId(this.context, path);
            String authPass = HttpConfig.getBasicAuthPass(this.context, path);
            // The header is sent only when both id and password are non-empty; for example, user
            // and pw give Basic followed by the Base64 of user:pw.
            if (authId.length() > 0 && authPass.length() > 0) {
                DcmLog.d("OperatePushContentRepositoryImpl", "Setting Basic Authorization");
                String str = "Basic " + Base64Encoder.encode((authId + ":" + authPass).getBytes());
                aplHttpUrlConnection.setRequestProperty("Authorization", str);
            }
            HttpURLConnection urlConnection = (HttpURLConnection) aplHttpUrlConnection;
            // Redirects are followed, so the status checked below is that of the final response.
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setRequestMethod("GET");
            com.nttdocomo.android.ocsplib.f_2 aplOcspConnection;
            // The scheme test ignores case; https paths are opened through the wrapper built
            // around urlConnection rather than by connect().
            if (path.toLowerCase().startsWith("https://")) {
                DcmLog.i("OperatePushContentRepositoryImpl", "SSL certificate revocation check > %s", path);
                aplOcspConnection = new com.nttdocomo.android.ocsplib.f_2(urlConnection);
                SslCertChecker.logUrlConnection(this.context, aplOcspConnection, path);
                aplOcspConnection.a();
            } else {
                urlConnection.connect();
            }
            int response = urlConnection.getResponseCode();
            DcmLog.d("OperatePushContentRepositoryImpl", "HttpURLConnection.getResponseCode() Returned. response = " + response);
            // Only exactly 200 counts; 204, 304 or a redirect that was not followed returns false
            // without reading the body.
            if (200 != response) {
                DcmLog.w("OperatePushContentRepositoryImpl", "Contents Server Connection Fail");
            } else {
                DcmLog.d("OperatePushContentRepositoryImpl", "Contents Server Connection Success");
                InputStream inputStream = urlConnection.getInputStream();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks until read returns -1; a 10000-byte body that fills
                // the buffer each time arrives as 4096, 4096 and 1808 bytes.
                byte[] readByte = new byte[4096];
                while (true) {
                    int length = dataInputStream.read(readByte);
                    if (-1 == length) {
                        break;
                    }
                    byteArrayOutputStream.write(readByte, 0, length);
                }
                dataInputStream.close();
                // An empty body is rejected before anything is written to storage.
                if (byteArrayOutputStream.size() <= 0) {
                    DcmLog.w("OperatePushContentRepositoryImpl", "outputStream.size() <= 0");
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    DcmLog.d("OperatePushContentRepositoryImpl", String.format(Locale.US, "Contents size: %d", byteArray.length));
                    // Only IMAGE content must decode as a bitmap; JSON and other types are saved
                    // without any content check.
                    if (type == CardConstants.ResourceType.IMAGE && BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length) == null) {
                        DcmLog.d("OperatePushContentRepositoryImpl", "Contents cannot image decoded");
                    } else {
                        isSaved = TiidaPushContentOperator.saveFile(this.context, byteArray, type, contentId);
                        result2 = isSaved;
                        result = isSaved;
                        isInputSuccess = isSaved;
                        if (isSaved) {
                            DcmLog.d("OperatePushContentRepositoryImpl", "Contents saved");
                        } else {
                            DcmLog.d("OperatePushContentRepositoryImpl", "Contents save failed");
                        }
                    }
                }
            }
        } catch (SSLHandshakeException e) {
            // Handshake failures are logged as warnings; result2 stays false unless the file was
            // already saved.
            DcmLog.w("OperatePushContentRepositoryImpl", "SSLHandshakeException " + e.getMessage());
            result2 = isInputSuccess;
        } catch (SSLPeerUnverifiedException e2) {
            DcmLog.w("OperatePushContentRepositoryImpl", "SSLPeerUnverifiedException " + e2.getMessage());
            result2 = result;
        } catch (IOException e3) {
            // Other I/O errors, such as a malformed URL or a dropped connection, leave result2 at
            // its last value, which is false unless saving succeeded.
            DcmLog.w("OperatePushContentRepositoryImpl", e3.getMessage());
        }
        DcmLog.exit("OperatePushContentRepositoryImpl", "downloadFileFromContentServer ret = " + result2);
        return result2;
    }

    private ContentsJsonData loadContentData(String contentFileUrlWithoutFile, String contentId) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "getContentData contentFileUrl = " + contentFileUrlWithoutFile + " , contentId = " + contentId);
        ContentsJsonData contentsJsonData = null;
        // The file URL is the base, File.separator, contentId and .json; with base B and id 42 on
        // Android that is B/42.json, saved as JSON type.
        if (downloadContentFile(contentId, contentFileUrlWithoutFile + File.separator + contentId + ".json", CardConstants.ResourceType.JSON)) {
            DcmLog.d("OperatePushContentRepositoryImpl", "Download Json Data Success");
            // Parses the copy read back from storage rather than the downloaded bytes, so the
            // result reflects what saveFile wrote; null here means the stored JSON could not be
            // parsed.
            contentsJsonData = TiidaPushContentOperator.parseContentsJson(TiidaPushContentOperator.getContentJson2(this.context, contentId));
            if (contentsJsonData != null) {
                DcmLog.d("OperatePushContentRepositoryImpl", "Parse JSON Data Success");
            } else {
                DcmLog.d("OperatePushContentRepositoryImpl", "Parse JSON Data Fail");
            }
        } else {
            DcmLog.d("OperatePushContentRepositoryImpl", "Download Json Data Fail");
        }
        DcmLog.exit("OperatePushContentRepositoryImpl", "getContentDatacontentsJsonData = " + contentsJsonData);
        return contentsJsonData;
    }

    /**
     * Maps kindNo 0 to 4 onto content server categories: 0 campaign, 1 new shop, 2 information, 3
     * issuer and 4 device. Any other value logs an error and returns null.
     */
    private String resolveContentServerUrl(int kindNo, String issCode, String ptnNo) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "getContentServerUrl kindNoValue = " + kindNo + " , issCode = " + issCode + " , ptnNo = " + ptnNo);
        String contentFileUrlWithoutFile = null;
        if (kindNo == 0) {
            DcmLog.d("OperatePushContentRepositoryImpl", "kindNo = CAMPAIGN");
            contentFileUrlWithoutFile = ResourceUtil2.getContentsServerUrlStartWith2(this.context, CardConstants.ListCategory.PUSH_CAMPAIGN);
        } else if (kindNo == 1) {
            DcmLog.d("OperatePushContentRepositoryImpl", "kindNo = NEW");
            contentFileUrlWithoutFile = ResourceUtil2.getContentsServerUrlStartWith2(this.context, CardConstants.ListCategory.PUSH_NEW_SHOP);
        } else if (kindNo == 2) {
            DcmLog.d("OperatePushContentRepositoryImpl", "kindNo = INFORMATION");
            contentFileUrlWithoutFile = ResourceUtil2.getContentsServerUrlStartWith2(this.context, CardConstants.ListCategory.PUSH_INFORMATION);
        } else if (kindNo == 3) {
            // Issuer and device URLs gain two extra path segments, base/issCode/ptnNo, so issCode
            // a1 and ptnNo 7 give base/a1/7. A null code is appended as the text null.
            contentFileUrlWithoutFile = ResourceUtil2.getContentsServerUrlStartWith2(this.context, CardConstants.ListCategory.PUSH_ISSUER) + File.separator + issCode + File.separator + ptnNo;
            DcmLog.d("OperatePushContentRepositoryImpl", "kindNo = ISSUER, path = " + contentFileUrlWithoutFile);
        } else if (kindNo == 4) {
            contentFileUrlWithoutFile = ResourceUtil2.getContentsServerUrlStartWith2(this.context, CardConstants.ListCategory.PUSH_DEVICE) + File.separator + issCode + File.separator + ptnNo;
            DcmLog.d("OperatePushContentRepositoryImpl", "kindNo = DEVICE, path = " + contentFileUrlWithoutFile);
        } else {
            DcmLog.e("OperatePushContentRepositoryImpl", "invalid kindNo");
        }
        DcmLog.exit("OperatePushContentRepositoryImpl", "getContentServerUrlcontentFileUrl = " + contentFileUrlWithoutFile);
        return contentFileUrlWithoutFile;
    }

    /**
     * Returns the list loaded by DalteTecInfoTableHelper as it is.
     */
    @Override
    public List getCampaigns() {
        DcmLog.enter("OperatePushContentRepositoryImpl", "loadDalteTecInfoList");
        List dalteTecInfoList = DalteTecInfoTableHelper.loadList(this.context);
        DcmLog.exit("OperatePushContentRepositoryImpl", "loadDalteTecInfoListcloudCardInfoList = " + dalteTecInfoList);
        return dalteTecInfoList;
    }

    @Override
    public JSONObject loadJson(String tranId) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "getContentJson contentId = " + tranId);
        // Reads the locally saved JSON for tranId; nothing is downloaded here.
        JSONObject contentJson = TiidaPushContentOperator.getContentJson2(this.context, tranId);
        DcmLog.exit("OperatePushContentRepositoryImpl", "getContentJson jsonObject = " + contentJson);
        return contentJson;
    }

    @Override
    public void saveCampaign(VariousAppData.NotificationCampaignInfo notificationCampaignInfo) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "initializeNotificationCampaignInfo notificationCampaignInfo = " + notificationCampaignInfo);
        // The write result is logged but not returned, unlike isCampaignShown, which performs the
        // same write.
        boolean result = this.preferences.setNotificationCampaignInfo(notificationCampaignInfo);
        DcmLog.exit("OperatePushContentRepositoryImpl", "initializeNotificationCampaignInfo result = " + result);
    }

    @Override
    public boolean isCampaignShown(VariousAppData.NotificationCampaignInfo notificationCampaignInfo) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "setNotificationCampaignInfo notificationCampaignInfo = " + notificationCampaignInfo);
        // Writes the given info and returns the write result; nothing is read or compared.
        boolean result = this.preferences.setNotificationCampaignInfo(notificationCampaignInfo);
        DcmLog.exit("OperatePushContentRepositoryImpl", "setNotificationCampaignInfo result = " + result);
        return result;
    }

    @Override
    public boolean isSameKey(String contentId, String contentServerFileName) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "downloadFileFromContentServerForImage contentId = " + contentId + " , address = " + contentServerFileName);
        // Downloads contentServerFileName as an image for contentId, so it returns true only if
        // the bytes decode as a bitmap and are saved.
        boolean result = downloadContentFile(contentId, contentServerFileName, CardConstants.ResourceType.IMAGE);
        DcmLog.exit("OperatePushContentRepositoryImpl", "downloadFileFromContentServerForImage result = " + result);
        return result;
    }

    @Override
    public boolean deleteContent(String contentId) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "deleteContent contentID = " + contentId);
        boolean result = TiidaPushContentOperator.deleteContent(this.context, contentId);
        DcmLog.exit("OperatePushContentRepositoryImpl", "deleteContent result = " + result);
        return result;
    }

    @Override
    public VariousAppData.PushAgainInfo getPushAgainInfo() {
        return this.preferences.getPushAgainInfo();
    }

    @Override
    public boolean isPushEnabled() {
        DcmLog.enter("OperatePushContentRepositoryImpl", "isSha2App");
        // Returns ResourceUtil2.isSha2App2 unchanged; no push setting is consulted.
        boolean isApp = ResourceUtil2.isSha2App2(this.context);
        DcmLog.exit("OperatePushContentRepositoryImpl", "isSha2App isSha2App = " + isApp);
        return isApp;
    }

    @Override
    public ContentsJsonData createContents(String name, int contentsId, String contentVersion, String nodeId) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "setLaunchRestrictionInfocontentsId = " + name + ", kindNoValue = " + contentsId + " , issCode = " + contentVersion + " , ptnNo = " + nodeId);
        // The parameters are passed on as the content id (name), the kind number (contentsId),
        // issCode (contentVersion) and ptnNo (nodeId).
        String contentServerUrl = resolveContentServerUrl(contentsId, contentVersion, nodeId);
        // An unknown kind number ends here with null, before any network call and without the exit
        // log.
        if (contentServerUrl == null) {
            return null;
        }
        // Null is also returned when the download or the parse fails.
        ContentsJsonData contentData = loadContentData(contentServerUrl, name);
        DcmLog.exit("OperatePushContentRepositoryImpl", "setLaunchRestrictionInfo contentsJsonData = " + contentData);
        return contentData;
    }

    @Override
    public void clearCache() {
        DcmLog.enter("OperatePushContentRepositoryImpl", "deleteAllContents");
        // Passes the saved restriction flag and contents id to deleteContentsData and ignores its
        // boolean result; a null launchRestrictionRepository throws NullPointerException here.
        TiidaPushContentOperator.deleteContentsData(this.context, this.launchRestrictionRepository.isFlagSet(), this.launchRestrictionRepository.getToken());
        DcmLog.exit("OperatePushContentRepositoryImpl", "deleteAllContents");
    }

    @Override
    public boolean shouldPushAgain(VariousAppData.PushAgainInfo pushAgainInfo) {
        // Writes the given push-again info and returns whether the write succeeded; no decision is
        // computed.
        return this.preferences.setPushAgainInfo(pushAgainInfo);
    }

    @Override
    public Bitmap loadBitmap(String contentId) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "getContentImage contentId = " + contentId);
        // Loads the saved image for contentId from local storage; no download happens.
        Bitmap contentImage = TiidaPushContentOperator.getContentImage(this.context, contentId);
        DcmLog.exit("OperatePushContentRepositoryImpl", "getContentImage");
        return contentImage;
    }

    @Override
    public ContentsJsonData parseContents(JSONObject contentJsonObject) {
        DcmLog.enter("OperatePushContentRepositoryImpl", "setLaunchRestrictionInfo jsonObject = " + contentJsonObject);
        // Parses an already loaded JSON object with the same parser that loadContentData uses
        // after a download.
        ContentsJsonData contentsJsonData = TiidaPushContentOperator.parseContentsJson(contentJsonObject);
        DcmLog.exit("OperatePushContentRepositoryImpl", "setLaunchRestrictionInfo contentsJsonData = " + contentsJsonData);
        return contentsJsonData;
    }

    @Override
    public VariousAppData.NotificationCampaignInfo getCampaignInfo() {
        DcmLog.enter("OperatePushContentRepositoryImpl", "getNotificationCampaignInfo");
        // Reads the campaign info last written by saveCampaign or isCampaignShown.
        VariousAppData.NotificationCampaignInfo notificationCampaignInfo = this.preferences.getNotificationCampaignInfo();
        DcmLog.exit("OperatePushContentRepositoryImpl", "getNotificationCampaignInfo notificationCampaignInfo = " + notificationCampaignInfo);
        return notificationCampaignInfo;
    }
}
