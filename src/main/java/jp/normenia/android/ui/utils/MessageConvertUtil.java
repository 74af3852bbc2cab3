/*
 * Converts message text into display form. convertAladinMessage turns the two-character sequence
 * backslash-n into <br> and renders the text as HTML. For kind 2 it first has
 * parseAladinErrorFormatToHtml split a Shift_JIS byte stream of length-prefixed records into text
 * and links. convertLineSeparator swaps the same sequence for the system line separator, and both
 * public methods return null or empty input unchanged.
 */
package jp.normenia.android.ui.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/** アラジンから受けたメッセージのフォーマット修正やエラーメッセージの変換を行う */
public class MessageConvertUtil {
    private static final String TAG = "MessageConvertUtil";

    private MessageConvertUtil() {}

    /**
     * メッセージを表示用にHTMLとして変換する
     *
     * @param context　コンテキスト
     * @param targetString 入力文字列
     * @param convertKind 変換種別 0=指定した文字列限定、1=指定した文字列(改行文字変換あり)、2=指定した文字列(アラジンエラー専用)
     * @return 変換後文字列
     */
    public static CharSequence convertAladinMessage(
            Context context, String targetString, int convertKind) {
        DcmLog.enter(
                TAG,
                "convertAladinMessage targetString : " + targetString + " convertKind : " + convertKind);

        if (TextUtils.isEmpty(targetString)) {
            DcmLog.exit(TAG, "convertAladinMessage targetString is null");
            return targetString;
        }
        Spanned spanned;

        if (convertKind == 1) {
            // The regex matches a backslash followed by n, not a newline character; text A\n B
            // with a literal backslash becomes "A<br>B" and renders on two lines.
            spanned =
                    HtmlCompat.fromHtml(
                            targetString.replaceAll("\\\\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else if (convertKind == 2) {
            // The rebuilt text still holds literal backslash-n separators and markers, and the
            // replace afterwards turns them into <br> breaks.
            spanned =
                    HtmlCompat.fromHtml(
                            parseAladinErrorFormatToHtml(context, targetString)
                                    .toString()
                                    .replaceAll("\\\\n", "<br>"),
                            HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            // Any other kind, including 0, renders the text as HTML without touching backslash-n.
            spanned = HtmlCompat.fromHtml(targetString, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        DcmLog.exit(TAG, "convertAladinMessage result : " + spanned);
        return spanned;
    }

    /**
     * 入力文字列に含まれている<code>\n</code>をシステムの改行文字に置き換える.
     *
     * @param targetString 変換対象文字列
     * @return 変換後文字列
     */
    public static String convertLineSeparator(String targetString) {
        DcmLog.enter(TAG, "convertLineSeparator");

        if (TextUtils.isEmpty(targetString)) {
            DcmLog.exit(TAG, "convertLineSeparator targetString is null");
            return targetString;
        }

        String lineSeparator = System.getProperty("line.separator");
        if (TextUtils.isEmpty(lineSeparator)) {
            DcmLog.exit(TAG, "convertLineSeparator lineSeparator is null");
            return targetString;
        }

        String convertString = targetString.replaceAll("\\\\n", lineSeparator);

        DcmLog.exit(TAG, "convertLineSeparator convertString = " + convertString);
        return convertString;
    }

    /**
     * アラジンからのエラーメッセージを変換する.
     *
     * @param context　コンテキスト
     * @param eMessage　メッセージ
     * @return 変換後のエラーメッセージ
     */
    private static StringBuilder parseAladinErrorFormatToHtml(Context context, String eMessage) {
        DcmLog.enter(TAG, "parseAladinErrorFormatToHtml");
        StringBuilder ret = new StringBuilder();
        DcmLog.d(TAG, "eMessage : " + eMessage);

        try {
            // Lengths and offsets below count Shift_JIS bytes, so the text is encoded first.
            byte[] EMessageBuff = eMessage.getBytes("Shift_JIS");

            int start = 0;
            boolean findCtrl1 = false;
            DcmLog.d(TAG, "buffer.length:" + EMessageBuff.length);
            // Each record is a 17-byte header followed by a body. In the header, character 0 holds
            // the control number, character 7 the command and characters 8 to 11 the decimal body
            // length.
            while (start < EMessageBuff.length) {
                // 各メッセージの先頭17バイトが制御部
                String controlStrBuff =
                        new String(
                                EMessageBuff,
                                start,
                                17,
                                "Shift_JIS");

                String lengthStr =
                        controlStrBuff.substring(8, 12);

                // 次のメッセージの開始位置
                int length = Integer.parseInt(lengthStr);
                // end is where the next record starts. If the stated length runs past the buffer,
                // the body is cut to the bytes left: with 30 bytes, start 0 and length 20, end is
                // 37. The body then reads 13 bytes from offset 17, and start becomes 37, which
                // ends the loop.
                int end = start + 17 + length;
                if (end > EMessageBuff.length) {
                    length = length + (EMessageBuff.length - end);
                }
                DcmLog.d(TAG, "start:" + start + " messageLength:" + length);

                String strMessage =
                        new String(
                                EMessageBuff,
                                start + 17,
                                length,
                                "Shift_JIS");

                String commandStr =
                        controlStrBuff.substring(7, 8);

                int commandValue = Integer.parseInt(commandStr);

                String controlNumberStr =
                        controlStrBuff.substring(0, 1);

                int controlNumber = Integer.parseInt(controlNumberStr);

                // 制御番号1の直後の制御番号2のメッセージには区切りの文言を付ける
                if (controlNumber == 1) {
                    findCtrl1 = true;
                } else if (controlNumber == 2 && findCtrl1) {
                    StringBuffer ctrl2strBuffer = new StringBuffer();
                    ctrl2strBuffer.append("\\n\\n");
                    ctrl2strBuffer.append(context.getString(R.string.dialog_message_61));
                    ctrl2strBuffer.append("\\n\\n");
                    ctrl2strBuffer.append(strMessage);

                    strMessage = ctrl2strBuffer.toString();
                    findCtrl1 = false;
                } else {
                    findCtrl1 = false;
                }

                String head = "";
                String tail = "";
                String url = "";

                String[] splText = strMessage.split(";", 2);

                // A ';' splits the body into display text and a link target, which ends at the
                // first literal backslash-n. Text after that marker is not kept, and the display
                // text keeps one trailing marker. A target not starting with "http" is prefixed
                // with "tel:", so "1234" becomes "tel:1234".
                if (splText.length == 2) {
                    // urlを抜き出す
                    String str1 = splText[1];
                    int urlEndIndex = str1.indexOf("\\n");
                    if (-1 != urlEndIndex) {
                        strMessage = splText[0] + "\\n";
                        url = str1.substring(0, urlEndIndex);
                    } else {
                        strMessage = splText[0];
                        url = str1;
                    }

                    if (!url.startsWith("http")) {
                        url = "tel:" + url;
                    }
                }

                // Only commands 1 and 2 wrap the text in an anchor; a body without ';' then gets
                // an empty href.
                if (commandValue == 1 || commandValue == 2) {
                    head = "<a href=\"" + url + "\">";
                    tail = "</a>";
                }

                ret.append(head);
                ret.append(strMessage);
                ret.append(tail);

                start = end;
            }
        } catch (Exception e) {
            // Any failure discards the partial result and returns the original message as it came.
            // Examples are a non-numeric header field, fewer than 17 bytes left for a header, or
            // an unsupported charset.
            DcmLog.d(TAG, "The first number is not a control number", e);
            return new StringBuilder(eMessage);
        }
        DcmLog.exit(TAG, "parseAladinErrorFormatToHtml ret : " + ret);
        return ret;
    }
}
