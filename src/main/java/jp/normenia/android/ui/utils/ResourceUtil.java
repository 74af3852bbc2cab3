/*
 * Reads text configuration files from a resources folder under the app's internal files directory
 * and looks up values in them. getString loads a whole file, whose name comes from a string
 * resource, as Shift_JIS text. getResourceParamArray splits that text into lines, and
 * getResourceParamStartWith scans those lines for a backslash-separated key and value.
 * getCommonSizeStartWith parses such a value as a float font size. Missing files and read errors
 * come back as null, which callers pass on or replace with a default.
 */
package jp.normenia.android.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * リソースファイルを操作するクラス
 */
public final class ResourceUtil {

    /**
     * ログ用タグ
     */
    private static final String TAG = "ResourceUtil";
    /**
     * リソースファイルのフォルダプレフィクス
     */
    private static final String RESOURCES_DIR_PREFIX = "resources";

    /**
     * 共通部の文字サイズノ取得方法
     * @param header ヘッダ
     * @param context コンテキスト
     * @return　共通部の文字サイズ
     */
    public static float getCommonSizeStartWith(String header, Context context) {
        final String METHOD_NAME = "getCommonSizeStartWith";
        DcmLog.enter(TAG, METHOD_NAME);
        String size = getResourceParamStartWith(R.string.res_file_name_app_config, header, context);
        // This default of 14 is kept when the key is absent, the value is empty or the value is
        // not a valid float; for example "16.5" gives 16.5f, while "abc" is logged and 14 is
        // returned.
        float fontSize = 14.0f;
        try {
            if(!TextUtils.isEmpty(size)){
                fontSize = Float.parseFloat(size);
            }
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "getCommonSizeStartWith exception : " + e );
        }
        DcmLog.exit(TAG, METHOD_NAME);
        return fontSize;
    }

    /**
     * リソースファイルを保存するディレクトリ取得
     * @param context コンテキスト
     * @return リソースファイルのディレクトリ
     */
    public static File getResourceDir(Context context) {
        //resourcesフォルダを作成する
        String name = context.getFilesDir() // 「/data/data/パッケージ名/files」が取得できる
                + File.separator
                + RESOURCES_DIR_PREFIX;
        File dir = new File(name);
        // The folder is created on first use, so every lookup reads from the same path; mkdir
        // makes only this single level under the files directory.
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }
    /**
     * 特定のリソースファイルより、配列形式でデータを取得する
     *
     * @param resId 取得対象のリソースID
     * @param context コンテキスト
     * @return 要素毎に分割された文字配列 リソースが無い場合は null
     */
    public static String[] getResourceParamArray(int resId, Context context) {
        final String METHOD_NAME = "getResourceParamArray";
        DcmLog.enter(TAG, METHOD_NAME);
        String[] params = null;

        String assetData = getString(resId, context);
        if (assetData != null) {
            // 改行コードで配列に格納
            params = assetData.split("\n");
        }
        DcmLog.exit(TAG, METHOD_NAME);
        return params;
    }

    /**
     * リソースフォルダから特定のリソースファイルを検索し、指定したヘッダから始まる要素を検索する。
     *
     * @param resId     リソースID
     * @param key       リソースに含まれる要素のヘッダ
     * @param context コンテキスト
     * @return 検索に使用したヘッダから始まる要素の値<br>
     * リソースファイルまたは要素が見つからない場合は null
     */
    public static String getResourceParamStartWith(int resId, String key, Context context) {
        final String METHOD_NAME = "getResourceParamStartWith";
        DcmLog.enter(TAG, METHOD_NAME);
        String value = null;

        String[] data = getResourceParamArray(resId, context);
        if (data != null) {
            for (String param : data) {
                // ￥記号で分割
                String[] split = param.split("\\\\");
                // Lines with no separator or with more than one are skipped; because split drops
                // trailing empty strings, "key\" yields one element and is skipped too.
                if (split != null && split.length == 2) {
                    // This is a prefix match rather than equality, so the first line whose key
                    // part starts with the given key wins; key "font" would also match a
                    // "fontSize\12" line that comes first.
                    if (split[0].startsWith(key)) {
                        value = split[1];
                        break;
                    }
                }
            }
        }
        DcmLog.exit(TAG, METHOD_NAME);
        return value;
    }

    /**
     * 特定のリソースファイルより、文字データを取得する
     *
     * @param resId 取得対象のリソースID
     * @param context コンテキスト
     * @return String リソースが無い場合は null
     */
    public static String getString(int resId, Context context) {
        final String METHOD_NAME = "getString";
        DcmLog.enter(TAG, METHOD_NAME);
        BufferedReader reader = null;
        try {
            File dir = getResourceDir(context);
            // resId selects the file name through a string resource, not the file content.
            File file = new File(dir, context.getString(resId));
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "Shift_JIS")); // Shift_JISで読み込み

            // データを1行ずつ読み込み、文字列に連結する
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is appended after each line,
                // including the last; LF and CRLF files both come out with LF only.
                stringBuilder.append(line + "\n"); // 行末に改行コードを付加
            }

            DcmLog.exit(TAG, METHOD_NAME);

            return stringBuilder.toString();

        } catch (UnsupportedEncodingException e) {
            // Each failure is recorded in the exit trace and turned into null, which callers
            // handle the same way as a missing file.
            DcmLog.exit(TAG, METHOD_NAME + " exit with UnsupportedEncodingException : " + e);
            return null;
        } catch (FileNotFoundException e) {
            DcmLog.exit(TAG, METHOD_NAME + " exit with FileNotFoundException : " + e);
            return null;
        } catch (IOException e) {
            DcmLog.exit(TAG, METHOD_NAME + " exit with IOException : " + e);
            return null;
        } finally {
            // This runs on every path, including the returns inside the try and catch blocks, so
            // the stream is closed whether reading succeeded or failed.
            IOUtils.closeQuietly(reader);
        }

    }
}
