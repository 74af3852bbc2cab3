/*
 * Classifies an integer FeliCa error code in two ways through fixed switch tables: a detailed type
 * and a result type. Neither method keeps state, so they can be called in any order and on any
 * thread. Every code that gets a non-default detailed type also gets result type 3. Code 205 is
 * the only code mapped in the result table alone.
 */
package norvomex;

import jp.normenia.android.shared.log.DcmLog;

public class NorvoMexHandler {

    /**
     * FeliCaエラーコードから詳細エラーの種別を判定する
     *
     * @param exceptionError FeliCaエラーコード
     * @return エラーの種別
     */
    public int checkDetailedError(int exceptionError) {
        DcmLog.enter("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionDetailedError ");
        DcmLog.d("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionDetailedError exceptionError = " + exceptionError);
        // Codes not listed below keep 0. For example, an input of 1 returns 0.
        int errorType = 0;

        switch (exceptionError) {
            case 6:
            case 55:
            case 152:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 207:
            case 209:
            case 210:
            case 211:
            case 216:
            case 218:
            case 219:
            case 221:
            case 225:
            case 226:
                // Covers the largest group; for example, 6 and 226 both return 3.
                errorType = 3;
                break;

            case 8:
            case 39:
                errorType = 20;
                // Only 8 and 39 map to 20.
                break;

            case 31:
                // 31 is the only code mapped to 23.
                errorType = 23;
                break;

            case 150:
            case 215:
            case 217:
                // 150, 215 and 217 return 15.
                errorType = 15;
                break;

            case 208:
            case 212:
            case 214:
                // 208, 212 and 214 return 10.
                errorType = 10;
                break;

            case 213:
                // 213 is the only code mapped to 34.
                errorType = 34;
                break;

            default:
                break;
        }
        DcmLog.exit("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionDetailedError ");
        return errorType;
    }

    /**
     * FeliCaエラーコードから結果エラーの種別を判定する
     *
     * @param exceptionError FeliCaエラーコード
     * @return エラーの種別
     */
    public int checkResultError(int exceptionError) {
        DcmLog.enter("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionResultError ");
        DcmLog.d("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionResultError exceptionError = " + exceptionError);
        // Any code missing from the list returns 6. For example, 1 returns 6 here but 0 from
        // checkDetailedError.
        int errorType = 6;

        switch (exceptionError) {
            case 6:
            case 8:
            case 31:
            case 39:
            case 55:
            case 150:
            case 152:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            // 205 appears only in this table, so it gives result type 3 but detailed type 0.
            case 205:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
            case 218:
            case 219:
            case 221:
            case 225:
            case 226:
                errorType = 3;
                break;

            default:
                break;
        }
        DcmLog.exit("OtherAppCooperationNorvoMexHandler", "checkFelicaExceptionResultError ");
        return errorType;
    }
}
