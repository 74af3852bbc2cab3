/*
 * File helpers for recursive deletion, reading whole files into bytes, a Bitmap, JSON or text
 * lines, writing bytes after creating parent directories, and extracting zip data into a
 * directory. saveFile and unzip both call makeDirectoryPath2 to prepare parent folders. Several
 * methods close streams through IoUtil.closeQuietly, so failures to close are only logged. Read
 * and write failures are rethrown as new IOException or JSONException that carry only the
 * original's toString text.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ファイル操作ユーティリティ
 */
public abstract class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 指定したファイルまたはディレクトリを削除します。<br>
     * ディレクトリの場合は配下の全ファイル削除後にディレクトリを削除。
     *
     * @param content 削除対象パス名
     * @return 処理結果 true:削除成功
     */
    public static boolean deleteAll(File content) {
        DcmLog.enter(TAG, "deleteAll.content : " + content);

        // A path that does not exist returns false without touching anything.
        if (!content.exists()) {
            DcmLog.exit(TAG, "deleteAll content not exist");
            return false;
        }

        if (content.isDirectory()) {
            // listFiles returns null on an I/O error; the directory delete below is still
            // attempted and then fails unless the directory is empty.
            File[] files = content.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Children go first because File.delete only removes empty directories. Their
                    // results are ignored, so a child that stays behind only shows up as false
                    // from the final delete of its parent.
                    deleteAll(file);
                }
            }
        }

        // The returned result reflects only this top-level delete.
        boolean result = content.delete();

        DcmLog.exit(TAG, "deleteAll result = " + result);
        return result;
    }

    /**
     * ファイル取得を行う
     *
     * @param filePath ファイルパス
     * @return ファイルの内容
     * @throws IOException
     */
    public static byte[] readFileBytes(String filePath) throws IOException {
        byte[] body;
        try (InputStream is = new FileInputStream(filePath)) {
            // available() sizes the buffer from the bytes remaining in the file, and a single read
            // then fills it.
            body = new byte[is.available()];
            is.read(body);
        } catch (IOException e) {
            DcmLog.w(TAG, "getFile error : " + e);
            // The catch also covers FileNotFoundException from opening the file, which is rethrown
            // as a plain IOException.
            throw new IOException(e.toString());
        }
        return body;
    }

    /**
     * 指定した画像ファイルより画像を取得します。
     *
     * @param imageFilePath 画像ファイルPath
     * @return Bitmap 画像情報
     * @throws FileNotFoundException
     */
    public static Bitmap readBitmap(String imageFilePath) throws FileNotFoundException {
        DcmLog.d(TAG, "getImage() Called. imageFilePath = " + imageFilePath);

        // The file is opened outside the try, so a missing file throws FileNotFoundException
        // before any close is needed. BitmapFactory.decodeStream returns null when the data cannot
        // be decoded, and that null is returned.
        FileInputStream fis = new FileInputStream(imageFilePath);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(fis);
        } finally {
            IoUtil.closeQuietly(fis);
        }

        DcmLog.d(TAG, "getImage() Returned. bitmap = " + bitmap);
        return bitmap;
    }

    /**
     * 指定したJSONファイルよりJSONObjectを取得します。
     *
     * @param jsonFilePath Json ファイルPath
     * @return JSONObject JSONObject
     * @throws IOException
     * @throws JSONException
     */
    public static JSONObject readJsonObject(String jsonFilePath) throws IOException, JSONException {
        DcmLog.d(TAG, "getJsonObject() Called. jsonFilePath = " + jsonFilePath);

        InputStream in = new FileInputStream(jsonFilePath);
        byte[] readBuff = new byte[in.available()];
        JSONObject jsonObj = null;
        try {
            int readResult = in.read(readBuff);
            // For an empty file the buffer has length 0 and read returns 0, so the method logs and
            // returns null rather than throwing.
            if (readResult > 0) {
                // The bytes are decoded with the platform default charset.
                String resultStr = new String(readBuff);
                jsonObj = new JSONObject(resultStr);
            } else {
                DcmLog.e(TAG, "getJsonObject() readResult:" + readResult);
            }

        } catch (IOException e) {
            DcmLog.e(TAG, e);
            // Read failures reach callers as JSONException, not IOException.
            throw new JSONException(e.toString());
        } finally {
            in.close();
        }

        DcmLog.d(TAG, "getJsonObject() Returned. jsonObject = " + jsonObj);
        return jsonObj;
    }

    /**
     * 指定したパスにディレクトリを作成します。
     *
     * @param directoryPath ディレクトリPath
     * @return boolean true：成功 false：失敗
     */
    private static boolean makeDirectoryPath2(String directoryPath) {
        DcmLog.d(TAG, "makeDirectoryPath() Called. directoryPath = " + directoryPath);

        // Returns true when the path already exists as a directory. A path that exists as a
        // regular file returns false through the isDirectory check, even though mkdirs is never
        // called.
        boolean ret = true;
        File file = new File(directoryPath);
        if (!file.exists()) {
            ret = file.mkdirs();
        }

        if (!file.isDirectory()) {
            ret = false;
        }

        DcmLog.d(TAG, "makeDirectoryPath() Returned. ret = " + ret);
        return ret;
    }

    /**
     * 文字列ファイルをリストとして読み込み
     *
     * @param file     読み込み対象文字列ファイル
     * @param encoding 文字列ファイルのエンコード種類
     * @return 読み込み行リスト
     * @throws IOException
     */
    public static Iterable<String> readLines(File file, String encoding)
            throws IOException {
        // The whole file is loaded into memory. readLine strips the line terminators. An unknown
        // encoding name makes the InputStreamReader constructor throw UnsupportedEncodingException
        // before any line is read.
        List<String> lines = new ArrayList<String>();

        BufferedReader reader = null;
        String line;

        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), encoding));
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            return lines;
        } finally {
            IoUtil.closeQuietly(reader);
        }
    }

    /**
     * バイナリーデータをファイルとして保存
     *
     * @param data     保存対象データ
     * @param filePath 保存する際のファイルパス
     * @return true:保存成功 / false:保存失敗
     * @throws IOException
     */
    public static boolean saveFile(byte[] data, String filePath) throws IOException {
        DcmLog.enter(TAG, "saveFile");

        boolean result = true;
        File imageFile = new File(filePath);

        // filePath needs a parent part: getParent returns null for a bare name, and new File(null)
        // in makeDirectoryPath2 throws NullPointerException.
        String directoryPath = imageFile.getParent();
        result = makeDirectoryPath2(directoryPath);

        if (result) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                 DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(fileOutputStream))) {
                dataOutputStream.write(data, 0, data.length);
                result = true;
            } catch (IOException e) {
                DcmLog.e(TAG, e);
                throw new IOException(e.toString());
            }
        }

        DcmLog.exit(TAG, "saveFile");
        // false only means the directory could not be prepared; write failures throw instead.
        return result;
    }

    /**
     * zipデータを解凍します.
     *
     * @param zipFileInputStrem zipファイルの入力ストリーム
     * @param directory         解凍データを配置先のディレクトリ
     * @throws IOException ファイルの取り扱いエラー
     */
    public static void unzip(InputStream zipFileInputStrem, File directory) throws IOException {
        // JarInputStream also reads plain zip archives. A META-INF/MANIFEST.MF at the start of the
        // archive is consumed as the manifest and is not extracted.
        JarInputStream inputStream = new JarInputStream(zipFileInputStrem);

        try {
            ZipEntry entry;
            while ((entry = inputStream.getNextJarEntry()) != null) {
                // Directory entries are skipped; parent directories are created for each file below.
                if (entry.isDirectory()) {
                    inputStream.closeEntry();
                    continue;
                }

                File fileOutput = new File(directory, entry.getName());
                // 配置先ディレクトリの外を指すエントリは展開しない
                if (!fileOutput.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
                    inputStream.closeEntry();
                    continue;
                }
                // The result is ignored; if the directory cannot be created, the FileOutputStream
                // constructor throws and the catch below handles it.
                makeDirectoryPath2(fileOutput.getParent());
                FileOutputStream outputStream = new FileOutputStream(fileOutput);
                try {
                    byte[] buffer = new byte[1024];
                    int bufferSize;
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so this loop copies one file.
                    while ((bufferSize = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bufferSize);
                    }
                } finally {
                    IoUtil.closeQuietly(outputStream);
                    // Closing the entry after each file moves the stream to the next entry, even
                    // when copying failed.
                    inputStream.closeEntry();
                }
            }
        } catch (Exception e) {
            // Any failure stops extraction and is rethrown as an IOException; files written so
            // far stay.
            DcmLog.e(TAG, e);
            throw new IOException(e.toString());
        } finally {
            IoUtil.closeQuietly(inputStream);
        }
    }

    /**
     * バイト列のzipデータを解凍します.
     *
     * @param data      zip圧縮のバイト列
     * @param directory 解凍データを配置先のディレクトリ
     * @throws IOException ファイルの取り扱いエラー
     */
    public static void unzipBytes(byte[] data, File directory) throws IOException {
        // Wraps the array in a stream, so the same extraction and skipping rules apply.
        unzip(new ByteArrayInputStream(data), directory);
    }
}
