/*
 * Deserializes a JSON response body into IDS10ResponseData, then converts each card entry's read
 * data from hex text into byte arrays grouped by data id. parse does the null and empty checks and
 * the deserialization, reporting failures through setException on the response. It then calls
 * toBlockInfoMap once for each DalteTecInfoDetail and stores the result with setBlockInfoMap. The
 * byte order inside each array depends on the build variant reported by BuildVariantUtil.
 */
package app.response.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;

import app.resource.GsonDeserializer;

/**
 * IDS10レスポンスパーサクラス.
 *
 */

public class IDS10ResponseParser {
    /** 2桁 */
    private static final Pattern TWO_CHAR_PATTERN = Pattern.compile(".{2}");

    /**
     * 読み取りデータリストからブロック情報マップに変換.
     *
     * @param readDataList 読み取りデータリスト
     * @return ブロック情報マップ
     */
    private Map toBlockInfoMap(final List readDataList) {
        // dataIdごとのバイト配列リストを格納するマップ
        Map result = new HashMap();

        // Returns a map from each dataId to a list holding one byte array per data string; a null
        // list gives an empty map, never null.
        DcmLog.enter("IDS10ResponseParser ", "toBlockInfoMap: readDataList : " + readDataList);

        if (readDataList == null) {
            DcmLog.exit("IDS10ResponseParser ", "toBlockInfoMap: readDataList is null");
            return result;
        }

        // Entries that share a dataId overwrite earlier ones, because put replaces the stored
        // list.
        for (DalteTecInfoDetail.ReadData cardMapInfoList : (List<DalteTecInfoDetail.ReadData>) readDataList) {
            List<byte[]> block = new ArrayList<>();
            String dataId = cardMapInfoList.getDataId();
            List<String> dataList = cardMapInfoList.getData();

            // An entry with no data list is skipped, so its dataId gets no key in the map.
            if (dataList == null) {
                DcmLog.d("IDS10ResponseParser ", "toBlockInfoMap: dataList is null");
                continue;
            }

            //2文字ずつ抽出し、バイト配列へ変換
            for (String data : dataList) {
                // Each match is two characters parsed as base 16, so an odd trailing character is
                // never matched and is dropped; for example, "0AFF1" gives 0x0A and 0xFF.
                Matcher m = TWO_CHAR_PATTERN.matcher(data);
                List<Byte> mostIntList = new ArrayList<>();
                while (m.find()) {
                    int tmpLo = Integer.parseInt(m.group(), 16);
                    // The cast keeps the low eight bits, so "FF" (255) becomes the byte -1.
                    byte tmpLoNeo = (byte) tmpLo;
                    mostIntList.add(tmpLoNeo);
                }

                byte[] resultByte = new byte[mostIntList.size()];
                // スタブ以外のビルドでは逆順に格納する
                if (!BuildVariantUtil.isMfcStubVariants()) {
                    // index starts at the size and is decremented before each write, so the first
                    // byte lands in the last slot.
                    int index = mostIntList.size();
                    for (byte b : mostIntList) {
                        --index;
                        resultByte[index] = b;
                    }
                } else {
                    int index = 0;
                    for (byte b : mostIntList) {
                        resultByte[index] = b;
                        index++;
                    }
                }

                block.add(resultByte);
            }
            result.put(dataId, block);
        }

        DcmLog.exit("IDS10ResponseParser ", "toBlockInfoMap result: " + result);
        return result;
    }

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return IDS10レスポンスデータ
     */
    public IDS10ResponseData parse(final HttpResultData response) {
        DcmLog.enter("IDS10ResponseParser ", "parse");
        if (response == null) {
            DcmLog.exit("IDS10ResponseParser ", "parse: response is null or empty");
            return null;
        }

        String content = response.getContentAll();
        // A null or empty body marks BODY_EMPTY and returns null.
        if (TextUtils.isEmpty(content)) {
            response.setException(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY));
            DcmLog.exit("IDS10ResponseParser ", "parse: response is null or empty");
            return null;
        }

        // JSONからレスポンスデータへ変換
        IDS10ResponseData resultData = GsonDeserializer.deserializeJson(content, IDS10ResponseData.class);

        // A deserialization failure marks PARSE_FAILED and returns null before any hex conversion.
        if (resultData == null) {
            response.setException(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED));
            DcmLog.exit("IDS10ResponseParser ", "parse: data is null or empty");
            return null;
        }

        //readDataList から blockInfoMap に変換
        List<DalteTecInfoDetail> cardInfoDetailList = resultData.getCardInformationList();
        // A null card list is left as it is; a detail whose read data is null gets an empty map.
        if (cardInfoDetailList != null) {
            for (DalteTecInfoDetail detail : cardInfoDetailList) {
                Map blockInfoMap = toBlockInfoMap(detail.getReadData());
                detail.setBlockInfoMap(blockInfoMap);
            }
        }

        return resultData;
    }
}
