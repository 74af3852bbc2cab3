/*
 * Stream helpers: one closes a stream and logs any IOException instead of throwing it; the others
 * read a stream to its end into a byte array.
 */
package app.resource;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import jp.normenia.android.shared.log.DcmLog;

/**
 * 入出力ユーティリティ
 */
public abstract class IoUtil {
    private static final String TAG = "h";

    /**
     * クローズ処理を無駄に書かずに済ませるためのユーティリティメソッド
     *
     * @param closeable クローズ対象のクローズ可能Object
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DcmLog.w(TAG, e);
            }
        }
    }

    /**
     * InputStreamを終端まで読み込むユーティリティメソッド。
     *
     * @param inputStream InputStream
     * @return InputStreamのデータ
     * @throws IOException
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        // Reads in chunks of up to 8192 bytes at buffer offset 0 until the end of the stream.
        return readStreamInRange(inputStream, 0, 1024 * 8);
    }

    /**
     * InputStreamを終端まで読み込む処理。
     *
     * @param inputStream InputStream
     * @param offset      読み込み開始位置
     * @param byteCount   バイト読み込み数
     * @return InputStreamのデータ
     * @throws IOException
     */
    public static byte[] readStreamInRange(InputStream inputStream, int offset, int byteCount) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int len;
        byte[] buffer = new byte[1024 * 8];
        // offset + byteCount must not exceed 8192, or read throws IndexOutOfBoundsException. The
        // same region is written out. The input stream is left open for the caller to close.
        while ((len = inputStream.read(buffer, offset, byteCount)) != -1) {
            outputStream.write(buffer, offset, len);
        }

        outputStream.flush();
        return outputStream.toByteArray();
    }
}
