/*
 * Provides the error codes to recognise and the Japanese user message for each CDL code: two
 * arrays list HTTP and CDL codes, and a map gives the text.
 */
package app.card;

import java.util.HashMap;
import java.util.Map;

public abstract class ErrorMessages {

    /**
     * HTTP statuses are stored as strings, so an int status needs converting before comparison.
     */
    public static final String[] httpErrorCodes = new String[]{"500", "503", "504"};
    public static final String[] cdlErrorCodes = new String[]{"E0007", "E0014", "E0015", "E0026", "E0027", "E0074", "E1401", "E1402", "E1403", "E1404", "E1405", "E1406", "E1407", "E1408"};

    /**
     * Every code in cdlErrorCodes has an entry, so get returns text for those codes and null for
     * any other. Each text ends, after a newline, with its code in the form "（CDL01:E0007）". final
     * applies only to the reference, so the anonymous HashMap still accepts put.
     */
    public final static Map messagesByCode = new HashMap() {
        {

            put("E0007", "ご利用の機種は対応していません。\n（CDL01:E0007）");
            put("E0074", "通信エラーが発生しました。\n（CDL01:E0074）");
            put("E1401", "通信エラーが発生しました。\n（CDL01:E1401）");
            put("E1403", "通信エラーが発生しました。\n（CDL01:E1403）");
            put("E1404", "通信エラーが発生しました。\n（CDL01:E1404）");
            put("E1405", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E1405）");
            put("E1406", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E1406）");
            put("E0015", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E0015）");
            put("E1402", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E1402）");
            put("E1407", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E1407）");
            put("E1408", "カード情報が預入されています。iDアプリを再度起動し、カード受取を行ってください。\n（CDL01:E1408）");
            put("E0014", "カード情報が取得できませんでした。\nご利用のカード会社へお問い合わせください。\n（CDL01:E0014）");
            put("E0026", "ただいま、メンテナンス中です。大変申し訳ございませんがしばらくたってから再度ご利用ください。\n（CDL01:E0026）");
            put("E0027", "ただいま、メンテナンス中です。大変申し訳ございませんがしばらくたってから再度ご利用ください。\n（CDL01:E0027）");
        }
    };
}
