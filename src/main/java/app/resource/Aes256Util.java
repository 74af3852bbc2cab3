/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using the key and IV
 * carried by a SharedPreferencesWrapper.SecretAndIv. Each call builds a fresh Cipher, logs entry
 * and exit, and returns null instead of throwing when one of the caught cryptographic exceptions
 * occurs, so callers must check for null. Both methods are static synchronized, so one encrypt or
 * decrypt call runs at a time.
 */
package app.resource;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;

/**
 * AES256暗号化・復号処理ユーティリティクラス
 */
public abstract class Aes256Util {
    private static final String TAG = "AES256Util";

    /**
     * データを暗号化（AES（256BIT）/CBC）
     *
     * @param unencryptedData 暗号化対象データ
     * @param secretAndIv     暗号化鍵 & 初期化ベクトル
     * @return 暗号化されたデータ
     */
    public synchronized static byte[] encrypt2(byte[] unencryptedData, SharedPreferencesWrapper.SecretAndIv secretAndIv) {
        DcmLog.enter(TAG, "encrypt()");

        byte[] encryptedData = null;
        try {
            // PKCS5 padding rounds the output up to the next multiple of the 16-byte block and
            // adds a full block when the input is already aligned: 20 bytes give 32, and 16 bytes
            // also give 32.
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // SecretKeySpec takes the bytes as they are; a length that AES does not accept makes
            // init throw InvalidKeyException, which is caught below.
            SecretKeySpec k = new SecretKeySpec(secretAndIv.secret, "AES");
            // CBC needs a 16-byte IV; any other length makes init throw
            // InvalidAlgorithmParameterException.
            c.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(secretAndIv.iv));
            encryptedData = c.doFinal(unencryptedData);

        } catch (InvalidAlgorithmParameterException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        } catch (NoSuchAlgorithmException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        } catch (InvalidKeyException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        } catch (NoSuchPaddingException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        } catch (BadPaddingException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        } catch (IllegalBlockSizeException e) {
            DcmLog.e(TAG, "Error encrypting data", e);
        }

        // Logs the ciphertext bytes, or null when encryption failed.
        DcmLog.exit(TAG, "encrypt() result=" + Arrays.toString(encryptedData));
        return encryptedData;
    }

    /**
     * AES（256BIT）/CBCで暗号化されたデータを復号化
     *
     * @param encryptedData 複号化対象データ
     * @param secretAndIv   暗号化鍵 & 初期化ベクトル
     * @return 複号化されたデータ
     */
    public synchronized static byte[] decrypt2(byte[] encryptedData, SharedPreferencesWrapper.SecretAndIv secretAndIv) {
        DcmLog.enter(TAG, "decrypt() encryptedData=" + Arrays.toString(encryptedData));

        byte[] unencryptedData = null;
        try {
            // The transformation must match the one used in encrypt2, or the padding check on
            // decryption fails.
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec k = new SecretKeySpec(secretAndIv.secret, "AES");
            c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(secretAndIv.iv));
            // A wrong key or IV, or altered data, usually fails the padding check with
            // BadPaddingException. Input whose length is not a multiple of 16 gives
            // IllegalBlockSizeException. In both cases the method returns null.
            unencryptedData = c.doFinal(encryptedData);

        } catch (NoSuchAlgorithmException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        } catch (InvalidKeyException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        } catch (NoSuchPaddingException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        } catch (InvalidAlgorithmParameterException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        } catch (IllegalBlockSizeException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        } catch (BadPaddingException e) {
            DcmLog.e(TAG, "Error decrypting data", e);
        }

        DcmLog.exit(TAG, "decrypt()");
        return unencryptedData;
    }
}
