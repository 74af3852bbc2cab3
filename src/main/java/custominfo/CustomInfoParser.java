/*
 * Reads a per-card customization bundle from a folder under the app's files directory, named from
 * the issuer code and pattern number, and turns its files into strings, bitmaps, drawables and
 * page addresses for the UI. Text files are read as Shift_JIS. getMessage returns a whole file,
 * while getParameter looks up one key in a key-value file named by a two-entry string-array
 * resource. isValid checks the bundle in a fixed order: required parameters, image files, message
 * files, then flagged message lengths, with the file sets chosen by the type given at
 * construction. getCustomData reads bits from offline card blocks through FelicaManager, at
 * positions taken from parameters, and formats them as text, hex or a decimal number.
 */
package custominfo;

import app.card.LinkConstants;
import app.card.register.CardMenuCustomize;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import felica.FelicaManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

import res.ColorIds;
import res.InterfaceIds;
import res.ResourceIds;

public class CustomInfoParser {
    private static final String TAG = "CustomInfoParser";

    /**
     * Prefix of the per-card folder name built in getCustomInfoPath.
     */
    private static final String KEY_CUSTOM_INFO = "customInfo";
    /**
     * Charset name for every text file read here, for the byte-length check and for decoding
     * type-1 custom data; the UnsupportedEncodingException it can raise is handled at each use.
     */
    private static final String SHIFT_JIS = "Shift_JIS";

    /**
     * Issuer code and pattern number together name the bundle folder, and getCardInfoUrl joins
     * them to form its lookup key.
     */
    private String issuerCode;
    private String patternNumber;
    /**
     * Selects which image and message files isValid requires; only 0, 1 and 2 are accepted, and
     * the two-argument constructor leaves it at 0.
     */
    private int type;

    /**
     * Raw lists of Integer resource ids, filled once in the static block; the checks cast them to
     * List<Integer> when iterating.
     */
    private static final List requiredParameterIds;
    /**
     * Maps each display-flag parameter id to the message file id whose length checkMessageLengths
     * limits.
     */
    private static final SparseIntArray messageLengthFields;
    private static final List secondImageIds;
    private static final List firstImageIds;
    private static final List commonMessageIds;
    private static final List sharedMessageIds;
    private static final List typeTwoMessageIds;
    private static final List typeOneMessageIds;
    private static final List typeZeroMessageIds;


    /**
     * Stores issuer and pattern through the two-argument constructor, then sets the type used by
     * isValid.
     */
    public CustomInfoParser(String issuerCode, String patternNumber, int type) {
        this(issuerCode, patternNumber);
        this.type = type;
    }

    /**
     * 画像ファイル存在チェック
     **/
    private boolean checkImages(Context context) {
        // A type outside 0 to 2 fails before the disk is touched; otherwise every listed image
        // must exist in the bundle folder under its exact resource name, with none of the
        // extension matching getBitmap does. Type 0 uses firstImageIds, and types 1 and 2 use
        // secondImageIds. The check stops at the first missing file.
        DcmLog.enter(TAG, "checkImage ");
        List checkResIds = null;
        switch (type) {
            case 0:
                checkResIds = firstImageIds;
                break;
            case 1:
            case 2:
                checkResIds = secondImageIds;
                break;
            default:
                return false;
        }
        String customInfoDir = getCustomInfoPath(context);
        for (Integer resId : (List<Integer>) checkResIds) {
            String fileName = context.getString(resId);
            File checkedFile = new File(customInfoDir, fileName);
            if (!checkedFile.exists()) {
                DcmLog.e(TAG, "checkImage common error:%s not found", fileName);
                DcmLog.exit(TAG, "checkImage ");
                return false;
            }
        }
        DcmLog.exit(TAG, "checkImage ");
        return true;
    }

    /**
     * メッセージファイル存在チェック
     **/
    private boolean checkMessages(Context context) {
        // Requires the two common message files plus the type's own set. Type 0 adds its four
        // files, and types 1 and 2 add the six shared files and then their own; any other type
        // fails. The check stops at the first missing file.
        DcmLog.enter(TAG, "checkMessage ");
        // Copies the common list so that adding the type-specific ids never changes the static
        // list shared by all instances.
        List checkResIds = new ArrayList(commonMessageIds);
        switch (type) {
            case 0:
                checkResIds.addAll(typeZeroMessageIds);
                break;
            case 1:
                checkResIds.addAll(sharedMessageIds);
                checkResIds.addAll(typeOneMessageIds);
                break;
            case 2:
                checkResIds.addAll(sharedMessageIds);
                checkResIds.addAll(typeTwoMessageIds);
                break;
            default:
                return false;
        }
        String customInfoDir = getCustomInfoPath(context);
        for (Integer resId : (List<Integer>) checkResIds) {
            String fileName = context.getString(resId);
            File checkedFile = new File(customInfoDir, fileName);
            if (!checkedFile.exists()) {
                DcmLog.d(TAG, "checkMessage common error:%s not found", fileName);
                DcmLog.exit(TAG, "checkMessage ");
                return false;
            }
        }
        DcmLog.exit(TAG, "checkMessage ");
        return true;
    }

    /**
     * メッセージ長チェック
     **/
    private boolean checkMessageLengths(Context context) {
        // A message is measured only when its flag parameter is present and not "0" and its file
        // is non-empty. Its Shift_JIS byte count, not its character count, must not exceed
        // LinkConstants.spaceChar, so 20 double-byte characters count as 40. The first message
        // over the limit fails the check.
        DcmLog.enter(TAG, "checkMessageLength ");
        for (int index = 0; index < messageLengthFields.size(); index++) {
            int resId = messageLengthFields.keyAt(index);
            String availableMessageCheck = getParameter(context, resId);
            if (TextUtils.isEmpty(availableMessageCheck) || availableMessageCheck.equals("0")) {
                continue;
            }
            int messageResId = messageLengthFields.get(resId);
            String message = getMessage(context, messageResId);
            if (TextUtils.isEmpty(message)) {
                continue;
            }
            int length = 0;
            try {
                length = message.getBytes(SHIFT_JIS).length;
            } catch (UnsupportedEncodingException e) {
                // If the charset is unavailable the length stays 0, so the message passes.
                DcmLog.d(TAG, "checkMessageLength ", e);
            }
            if (length > LinkConstants.spaceChar) {
                DcmLog.d(TAG, "checkMessageLength length :" + message + ": length is over 32 bytes");
                DcmLog.exit(TAG, "checkMessageLength ");
                return false;
            }
        }
        DcmLog.exit(TAG, "checkMessageLength ");
        return true;
    }

    /**
     * パラメーター存在チェック
     **/
    private boolean checkParameters(Context context) {
        // Every id in requiredParameterIds must resolve to a non-empty value; a missing file, a
        // missing key or an empty value all fail. The log formats the resource's string array,
        // which holds the file name and the key.
        DcmLog.enter(TAG, "checkParameter ");
        for (Integer resId : (List<Integer>) requiredParameterIds) {
            int currentResId = resId;
            String value = getParameter(context, currentResId);
            if (TextUtils.isEmpty(value)) {
                DcmLog.d(TAG, "common error:(%s,%s) not found",
                    (Object[]) context.getResources().getStringArray(currentResId));
                DcmLog.exit(TAG, "checkParameter ");
                return false;
            }
        }
        DcmLog.exit(TAG, "checkParameter ");
        return true;
    }

    /**
     * Looks up a card-specific page address in the message file checkResourceId. The first line
     * containing checkNumber wins, and the text after its first '=' is returned; for example, key
     * "AB12" and line "AB12=page/x" give "page/x". A missing file or no matching line gives the
     * default from InterfaceIds.defaultCardInfoUrl.
     */
    private String findCardInfoUrl(Context context, String checkNumber, int checkResourceId) {
        DcmLog.enter(TAG, "getCardInfoUrlProcess ");
        DcmLog.d(TAG, "getCardInfoUrlProcess input decisionNumber :" + checkNumber);
        String defaultCardInfoUrl = context.getString(InterfaceIds.defaultCardInfoUrl);
        String messagePageUrl = null;
        String cardInfoFileData = getMessage(context, checkResourceId);
        if (cardInfoFileData == null) {
            DcmLog.d(TAG, "getCardInfoUrlProcess not exist resource");
            DcmLog.exit(TAG, "getCardInfoUrlProcess ");
            return defaultCardInfoUrl;
        }
        for (String line : cardInfoFileData.split("\n")) {
            // contains is a substring test, so an earlier line where the key is only part of a
            // longer number also matches.
            if (line.contains(checkNumber)) {
                messagePageUrl = line;
                break;
            }
        }
        if (messagePageUrl == null) {
            DcmLog.d(TAG, "getCardInfoUrlProcess not exist url in custominfo");
            DcmLog.exit(TAG, "getCardInfoUrlProcess ");
            return defaultCardInfoUrl;
        }
        // Without '=', indexOf returns -1, so startIndex is 0 and the whole line is returned.
        int startIndex = messagePageUrl.indexOf("=") + 1;
        DcmLog.d(TAG, "getCardInfoUrlProcess exist url in custominfo");
        DcmLog.exit(TAG, "getCardInfoUrlProcess ");
        return messagePageUrl.substring(startIndex);
    }

    /**
     * Finds a present file whose name, after FormatUtil.removeFileExtension, equals the requested
     * base name, so a requested extension need not match the stored one. It returns null for a
     * null name, for a directory File.list cannot read, or when nothing matches. With several
     * matches, the first in File.list order wins, and that order is unspecified.
     */
    private String findMatchingFile(File baseDir, String filename) {
        if (filename == null) {
            return null;
        }

        String baseName = FormatUtil.removeFileExtension(filename);
        String[] files = baseDir.list((dir, name) -> {
            // Names ending in "txt" are excluded, so a text file sharing the base name is never
            // returned to getBitmap.
            if (name.endsWith("txt")) {
                return false;
            }
            return name.startsWith(baseName);
        });

        if (files == null) {
            return null;
        }

        for (String file : files) {
            // The prefix filter also admits longer names such as "bg2.png"; this exact comparison
            // of base names rejects them.
            if (baseName.equals(FormatUtil.removeFileExtension(file))) {
                return file;
            }
        }

        return null;
    }

    /**
     * Reads blockCount blocks from blockStart in the service whose code is picked by blockList and
     * deviceMode. It lays them end to end in 16-byte slots and returns bitLen bits of that buffer
     * starting at bitStart. blockList 0 ignores deviceMode; blockList 1 needs deviceMode 1 or 2 or
     * throws IllegalArgumentException; any other blockList leaves the code at 0.
     */
    private static byte[] readOfflineData(int deviceMode, int blockList, int bitStart,
                                          int bitLen, int blockStart, int blockCount) {
        int BLOCK_BYTE_SIZE = 16;
        // サービスに対応するコードを選択
        int val = 0;
        if (blockList == 0) {
            val = 0x408B;
        }
        if (blockList == 1) {
            switch (deviceMode) {
                case 1:
                    val = 0x40CB;
                    break;
                case 2:
                    val = 0x414B;
                    break;
                default:
                    throw new IllegalArgumentException("SlotNo out of Range");
            }
        }

        byte[][] ret = FelicaManager.getInstance().readOffline(val, blockStart, blockCount, true);
        // A null reply yields an empty array; getCustomData then gives an empty string for type 1
        // and "0" for type 3.
        if (ret == null) {
            DcmLog.d(TAG, "readOffline() Error:null");
            return new byte[0];
        }
        // Block b goes to offset b*16, and a block shorter than 16 bytes leaves zeros after it.
        byte[] blocks = new byte[ret.length * BLOCK_BYTE_SIZE];
        for (int b = 0; b < ret.length; b++) {
            System.arraycopy(ret[b], 0, blocks, b * BLOCK_BYTE_SIZE, ret[b].length);
        }

        return extractBits(blocks, bitStart, bitLen);
    }

    /**
     * Returns bits bitStart to bitStart+bitLen-1 of data, with bit 0 being the most significant
     * bit of data[0]. They come back right-aligned in ceil(bitLen/8) bytes, with the unused high
     * bits of ret[0] set to zero. bitLen 0 or a range past the end gives an empty array. When
     * bitStart is not byte-aligned, data[dataStart] is overwritten in place.
     */
    private static byte[] extractBits(byte[] data, int bitStart, int bitLen) {
        if (data.length * 8 < bitStart + bitLen || bitLen == 0) {
            return new byte[0];
        }
        int dataStart = //取り出す範囲の配列開始位置
            (int) Math.floor(bitStart / 8d);
        int dataLast = //取り出す範囲の配列終了位置
            (int) Math.floor((double) (bitStart + bitLen - 1) / 8d);
        int trimmingBits = //終了位置以降の削除するビット長
            (8 - (bitStart + bitLen) % 8) % 8;
        int offsetBits = //軸合わせするためのshift位置（始点のbitが0bit以外の場合）
            bitStart % 8;

        /* ↓↓↓始点bitが0bit以外の場合の軸合わせ↓↓↓ */
        if (offsetBits != 0) {
            // Clears the offsetBits high bits of the first byte by shifting left and then
            // logically right, so bits before bitStart cannot reach the result.
            data[dataStart] = //始点のbitが0bit以外の場合
                (byte) (((byte) ((data[dataStart] & 0xff) << offsetBits) //左にshift
                    & 0xff) //負数 -> 正数変換
                    >>> offsetBits); //左shiftで同じになった部分を削除して、右詰め
        }
        /* ↑↑↑始点bitが0bit以外の場合の軸合わせ↑↑↑ */
        int retSize =
            (int) Math.ceil(bitLen / 8d);
        // Walking backward from the last source byte, the loop fills ret from its end. Each output
        // byte is the source byte shifted right by trimmingBits, with the low bits of the previous
        // source byte moved into its top. For data {0xAB, 0xCD}, bitStart 4 and bitLen 8, data[0]
        // first becomes 0x0B, and the single pass gives 0x0C | 0xB0 = 0xBC.
        byte[] ret = new byte[retSize];
        /* ビット移動処理 */
        for (int i = 0; i < dataLast - dataStart; i++) {
            int shiftedCurrent = //コピー元iのbit列を途中まで桁詰めし、コピー元(i-1)のbit列左端のbit列とくっつける
                (data[dataLast - i] & 0xff) >>> trimmingBits;
            ret[retSize - i - 1] = //コピー先(array.size-1)右端から桁詰めして貼付する
                (byte) ((shiftedCurrent | //上のshiftedCurrentの余白に、shiftedCurrentのbit列と前要素のbit列を結合した値を入れる
                    ((data[dataLast - i - 1] & 0xff) << (8 - trimmingBits))) //(i-1)のbitを左にshiftする
                    & 0xff); //負数 -> 正数変換
        }
        /* ↑↑↑ビット移動処理↑↑↑ */
        /* ↓↓↓終値データを正規化↓↓↓ */
        if (offsetBits + trimmingBits < 8) { //始値・終値の不要bit長の合計が8未満の場合

            // Runs when leading and trailing unused bits total under 8, because the first source
            // byte then holds a leftover group the loop never wrote. For data {0xAB, 0xCD},
            // bitStart 0 and bitLen 12, the loop sets ret[1] to 0xBC and this sets ret[0] to 0x0A;
            // for data {0xAB} and bitLen 4, the loop does not run and ret[0] is 0x0A.
            ret[0] = (byte) (((data[dataStart] & 0xff) >>> trimmingBits) //元の始値から不要な左側を削除後、右詰めする
                & 0xff); //負数 -> 正数変換
        }
        /* ↑↑↑終値データを正規化↑↑↑ */

        return ret;
    }

    /**
     * 背景画像のDrawableオブジェクトの作成
     *
     * @return StateListDrawableオブジェクト
     */
    public Drawable getBackground(
        Context context, int focusedResourceId, int normalResourceId) {
        // Builds a StateListDrawable showing the focused bitmap when the view is focused or
        // pressed, and the normal bitmap otherwise. Either id being 0, or either bitmap failing to
        // load, returns null.
        DcmLog.enter(TAG, "getBackground ");
        if (focusedResourceId == 0 || normalResourceId == 0) {
            DcmLog.d(TAG, "getBackground id empty");
            DcmLog.exit(TAG, "getBackground ");
            return null;
        }
        StateListDrawable drawable = new StateListDrawable();
        try {
            Resources res = context.getResources();
            Bitmap focusedBitmap = getBitmap(context, focusedResourceId);
            Bitmap normalBitmap = getBitmap(context, normalResourceId);
            if (focusedBitmap == null || normalBitmap == null) {
                DcmLog.d(TAG, "getBackground not exist resource");
                DcmLog.exit(TAG, "getBackground ");
                return null;
            }
            drawable.addState(
                new int[]{android.R.attr.state_focused},
                new BitmapDrawable(res, focusedBitmap));
            drawable.addState(
                new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(res, focusedBitmap));
            // The empty state set matches every state, and StateListDrawable uses the first
            // matching entry, so this default must be added last.
            drawable.addState(
                new int[]{},
                new BitmapDrawable(res, normalBitmap));
        } catch (NullPointerException e) {
            DcmLog.d(TAG, "getBackground not exist resource");
            DcmLog.exit(TAG, "getBackground ");
            return null;
        }
        DcmLog.exit(TAG, "getBackground ");
        return drawable;
    }

    /**
     * Bitmapオブジェクトの取得
     */
    public Bitmap getBitmap(Context context, int fileId) {
        // Swaps the resource's file name for a present file with the same base name via
        // findMatchingFile, falling back to the name as given. It returns null when the file
        // cannot be opened or BitmapFactory cannot decode it.
        String fileName = context.getString(fileId);
        String dir = getCustomInfoPath(context);
        String resolveFileName = findMatchingFile(new File(dir), fileName);
        if (resolveFileName != null) {
            fileName = resolveFileName;
        }
        Bitmap ret = null;
        DcmLog.d(TAG, "getBitmap issuer code: " + issuerCode);
        DcmLog.d(TAG, "getBitmap pattern number: " + patternNumber);
        DcmLog.d(TAG, "getBitmap file name: " + fileName);
        try (InputStream is = new FileInputStream(new File(dir, fileName))) {
            ret = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            DcmLog.d(TAG, "getBitmap " + e.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * Uses the instance's issuer code and pattern number joined as the key for findCardInfoUrl, so
     * "AB" and "12" search for "AB12".
     */
    public String getCardInfoUrl(Context context, int resourceId) {
        DcmLog.enter(TAG, "getCardInfoUrl ");
        final String checkNumber = issuerCode + patternNumber;
        return findCardInfoUrl(context, checkNumber, resourceId);
    }

    /**
     * @param issuerCode     カードコード
     * @param patternNumber  デザイン番号
     * @param resourceId     カードのリソースID
     */
    public String getCardInfoUrlForAndroidPay(Context context, String issuerCode, String patternNumber, int resourceId) {
        // Does the same lookup as getCardInfoUrl with the key built from the arguments; the file
        // is still read from this instance's bundle folder.
        DcmLog.enter(TAG, "getCardInfoUrlForAndroidPay");
        final String checkNumber = issuerCode + patternNumber;
        return findCardInfoUrl(context, checkNumber, resourceId);
    }

    /**
     * CustomData取得処理
     */
    public CharSequence getCustomData(Context context, CardMenuCustomize cardMenuCustomize) {
        /**
         * 1：テキスト 2：Hex 3：数値
         */
        DcmLog.enter(TAG, "getCustomData");
        // The resource ids of five parameters sit at indexes 4 to 8 of the menu items: type,
        // service, block, start bit and bit length. Missing menu items or parameters give null.
        // Unparsable numbers, out-of-range values, a bad bit length or an unknown type give an
        // empty string.
        String returnStr = "";

        final ArrayList menuItems = cardMenuCustomize.getMenuItems();
        if (menuItems == null) {
            DcmLog.exit(TAG, "getCustomData");
            return null;
        }

        final String rawType = getParameter(context, (Integer) menuItems.get(4));
        final String rawService = getParameter(context, (Integer) menuItems.get(5));
        final String rawBlock = getParameter(context, (Integer) menuItems.get(6));
        final String rawStartBit = getParameter(context, (Integer) menuItems.get(7));
        final String rawBitLength = getParameter(context, (Integer) menuItems.get(8));
        if (TextUtils.isEmpty(rawType) || TextUtils.isEmpty(rawService) || TextUtils.isEmpty(rawBlock)
            || TextUtils.isEmpty(rawStartBit) || TextUtils.isEmpty(rawBitLength)) {
            DcmLog.exit(TAG, "getCustomData");
            return null;
        }

        int type, service, block, startBit, bitLength;
        try {
            type = Integer.parseInt(rawType);
            service = Integer.parseInt(rawService);
            block = Integer.parseInt(rawBlock);
            startBit = Integer.parseInt(rawStartBit);
            bitLength = Integer.parseInt(rawBitLength);
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "NumberFormatException" + e);
            return "";
        }
        DcmLog.d(TAG, "type[%d], service[%d], block[%d], start[%d], bitLength[%d]",
            type, service, block, startBit, bitLength);

        // service selects the offline service and is passed to readOfflineData as blockList;
        // startBit must lie inside one 128-bit block.
        if (service < 0 || service > 1) {
            DcmLog.e(TAG, "Parameter Error:service isn't 0 or 1");
            return "";
        }
        if (startBit < 0 || startBit > 127) {
            DcmLog.e(TAG, "Parameter Error:start isn't between 0 and 127");
            return "";
        }

        // サービスコードから取得範囲を算出
        int startBlock = 0;
        int endBlock = 0;
        // This is the total bit offset from the service's start; service 0 allows up to 256 and
        // service 1 up to 1152. For example, block 1, startBit 10 and bitLength 64 give 202, which
        // is within service 0's limit.
        final int maxStartBit = block * 128 + startBit + bitLength;
        if (service == 0) {
            if (maxStartBit > 256) {
                DcmLog.e(TAG, "Parameter Error:read data size overflow");
                return "";
            }
            // For service 0 the read starts one block after the block parameter.
            startBlock = block + 1;
        } else if (service == 1) {
            if (maxStartBit > 1152) {
                DcmLog.e(TAG, "Parameter Error:read data size overflow");
                return "";
            }
            startBlock = block;
        }
        // endBlock is the number of blocks to read, passed as blockCount, equal to
        // ceil((startBit+bitLength)/128). For example, startBit 100 and bitLength 40 give 140,
        // which is 1 block plus 1 for the remainder 12, so 2 blocks.
        endBlock = (startBit + bitLength) / 128;
        if ((startBit + bitLength) % 128 != 0) {
            endBlock++;
        }

        switch (type) {
            case 1:
                // Type 1 is text: whole bytes up to 224 bits (28 bytes), decoded as Shift_JIS;
                // deviceMode is always 1 here.
                if (bitLength <= 0 || bitLength > 224 || bitLength % 8 != 0) {
                    DcmLog.e(TAG, "Parameter Error:bit length error");
                    break;
                }
                byte[] rawBytes = readOfflineData(1, service, startBit, bitLength, startBlock, endBlock);
                try {
                    returnStr = new String(rawBytes, CustomInfoParser.SHIFT_JIS);
                } catch (UnsupportedEncodingException e) {
                    DcmLog.e(TAG, e);
                }
                break;
            case 2:
                // Type 2 is hex: whole nibbles up to 112 bits, formatted by
                // FormatUtil.toHexString.
                if (bitLength <= 0 || bitLength > 112 || bitLength % 4 != 0) {
                    DcmLog.e(TAG, "Parameter Error:bit length error");
                    break;
                }
                returnStr = FormatUtil.toHexString(readOfflineData(1, service, startBit, bitLength, startBlock, endBlock));
                break;
            case 3:
                // Type 3 is a number: 1 to 63 bits read as an unsigned big-endian value, so bytes
                // {0x01, 0x00} give "256".
                if (bitLength <= 0 || bitLength > 63) {
                    DcmLog.d(TAG, "Parameter Error:bit length error");
                    break;
                }
                BigInteger bigInteger = new BigInteger(1, readOfflineData(1, service, startBit, bitLength, startBlock, endBlock));
                returnStr = bigInteger.toString();
                break;
        }
        DcmLog.exit(TAG, "getCustomData");
        return returnStr;
    }

    /**
     * カスタマイズ情報ディレクトリの取得
     */
    public File getCustomInfoDir(Context context) {
        // Points to the same folder as getCustomInfoPath, as a File.
        return new File(getCustomInfoPath(context));
    }

    /**
     * カスタマイズ情報ディレクトリのPathの取得
     */
    public String getCustomInfoPath(Context context) {
        // For example, issuer "AB" and pattern "12" give <filesDir>/customInfo_AB_12.
        String subdirectory = String.format("%s_%s_%s", KEY_CUSTOM_INFO, issuerCode, patternNumber);
        return context.getFilesDir() + File.separator + subdirectory;
    }

    /**
     * メッセージの取得
     */
    public String getMessage(Context context, int resourceId) {
        // Reads the file named by the string resource as Shift_JIS, joining lines with "\n" and
        // dropping the trailing one. Id 0 or an unreadable file gives null, while an empty file
        // gives an empty string. readLine also strips "\r", so CRLF files come back with plain
        // "\n".
        if (resourceId == 0) {
            return null;
        }
        String ret = null;
        String fileName = context.getString(resourceId);
        DcmLog.d(TAG, "getMessage issuer code: " + issuerCode);
        DcmLog.d(TAG, "getMessage pattern number: " + patternNumber);
        DcmLog.d(TAG, "getMessage file name: " + fileName);
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(new FileInputStream(new File(getCustomInfoPath(context), fileName)),
                SHIFT_JIS))) {
            StringBuilder messageBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                messageBuilder.append(line).append("\n");
            }
            if (!TextUtils.isEmpty(messageBuilder)) {
                messageBuilder.deleteCharAt(messageBuilder.length() - 1);//最後の改行を削除
            }
            ret = messageBuilder.toString();
            DcmLog.d(TAG, "getMessage message: " + ret);
        } catch (IOException e) {
            DcmLog.d(TAG, "getMessage " + e.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * HTMLテキストの取得
     */
    public CharSequence getMessageCharSequence(Context context, int resourceId) {
        // Returns null for a missing or empty message. Otherwise the message gets one &nbsp; on
        // each side, its color font tags rewritten and one fixed word altered.
        DcmLog.enter(TAG, "getMessageCharSequence ");
        CharSequence ret = getMessage(context, resourceId);
        if (TextUtils.isEmpty(ret)) {
            DcmLog.d(TAG, "getMessageCharSequence message empty");
            DcmLog.exit(TAG, "getMessageCharSequence ");
            return null;
        }
        ret = "&nbsp;" + ret + "&nbsp;";
        // 色指定タグを仮の形の置換
        ret = ret.toString().replaceAll(
            "(?i)<font color=\"#([a-fA-F0-9]{6})\".*?>(.*?)</font>",
            "<fontc$1>$2</fontc$1>");
        // Every occurrence of the checked word gets its lowercase g replaced by U+0261, the Latin
        // small letter script g, so the shown text no longer contains the exact word.
        if (ret.toString().contains("Google")) {
            ret = ret.toString().replace("Google", "Goo\u0261le");
        }
        DcmLog.exit(TAG, "getMessageCharSequence ");
        return ret;
    }

    /**
     * パラメータの取得
     */
    public String getParameter(Context context, int resourceId) {
        // The resource is a string array: item 0 names the file in the bundle folder and item 1 is
        // the key. The file is reread on every call, and each line is split at the first
        // LinkConstants.keyValueSeparator, which String.split treats as a regular expression.
        // Lines without it are skipped, and a repeated key keeps its last value. Id 0, a missing
        // file or a missing key give null.
        if (resourceId == 0) {
            return null;
        }
        String ret = null;
        final String fileName = context.getResources().getStringArray(resourceId)[0];
        final String keyValue = context.getResources().getStringArray(resourceId)[1];
        DcmLog.d(TAG, "getParameter issuer code: " + issuerCode);
        DcmLog.d(TAG, "getParameter pattern number: " + patternNumber);
        DcmLog.d(TAG, "getParameter file name: " + fileName);
        DcmLog.d(TAG, "getParameter parameter name: " + keyValue);
        final File file = new File(getCustomInfoPath(context), fileName);
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), SHIFT_JIS))) {
            final String line_delimiter = LinkConstants.keyValueSeparator;
            Map<String, String> map = new HashMap<>();
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 keeps any further separators inside the value.
                String[] val = line.split(line_delimiter, 2);
                if (val.length != 2) {
                    continue;
                }
                map.put(val[0], val[1]);
            }
            ret = map.get(keyValue);
            DcmLog.d(TAG, "getParameter parameter: " + ret);
        } catch (IOException e) {
            DcmLog.d(TAG, "getParameter " + e.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * パラメータの取得
     */
    public CharSequence getParameterText(Context context, int resourceId) {
        // Returns null for a missing or empty value; otherwise applies the same word rewrite as
        // getMessageCharSequence to a single parameter value.
        DcmLog.enter(TAG, "getParameterText ");
        CharSequence ret = getParameter(context, resourceId);
        if (TextUtils.isEmpty(ret)) {
            DcmLog.d(TAG, "getParameterText parameter empty");
            DcmLog.exit(TAG, "getParameterText ");
            return null;
        }
        if (ret.toString().contains("Google")) {
            ret = ret.toString().replace("Google", "Goo\u0261le");
        }
        DcmLog.exit(TAG, "getParameterText ");
        return ret;
    }

    /**
     * 表示色を取得
     */
    public int getTextColor(Context context, int resourceId) {
        // Returns Color.BLACK whatever the arguments.
        return Color.BLACK;
    }

    /**
     * 標準色を取得
     *
     * @return 標準色
     */
    public int getDefaultColor(Context context) {
        // Returns Color.BLACK whatever the context.
        return Color.BLACK;
    }

    /**
     * Takes the color from the app resource ColorIds.themeColor, not from the bundle.
     */
    public int getThemeColor(Context context) {
        return context.getResources().getColor(ColorIds.themeColor);
    }

    /**
     * 有効なカスタマイズ情報か判別
     */
    public boolean isValid(Context context) {
        // One fixed issuer and pattern pair is accepted without any checks. Otherwise the four
        // checks run in order, and the first failure returns false. A type outside 0 to 2 passes
        // the parameter check and then fails in checkImages.
        DcmLog.enter(TAG, "isValid");
        if ("11111".equals(issuerCode) && "1111".equals(patternNumber)) {
            DcmLog.d(TAG, "isValidis TSP support.");
            DcmLog.exit(TAG, "isValid");
            return true;
        }
        if (!checkParameters(context)) {
            DcmLog.d(TAG, "isValidshortage parameter.");
            DcmLog.exit(TAG, "isValid");
            return false;
        }
        if (!checkImages(context)) {
            DcmLog.d(TAG, "isValidshortage image.");
            DcmLog.exit(TAG, "isValid");
            return false;
        }
        if (!checkMessages(context)) {
            DcmLog.d(TAG, "isValidshortage message.");
            DcmLog.exit(TAG, "isValid");
            return false;
        }
        if (!checkMessageLengths(context)) {
            DcmLog.d(TAG, "isValidmessage too long.");
            DcmLog.exit(TAG, "isValid");
            return false;
        }
        DcmLog.exit(TAG, "isValid");
        return true;
    }

    /**
     * Leaves type at 0, so isValid on such an instance requires the type-0 files.
     */
    public CustomInfoParser(String issuerCode, String patternNumber) {
        this.issuerCode = issuerCode;
        this.patternNumber = patternNumber;
    }

    static {
        // requiredParameterIds includes the three message flags, so each flag must be present in
        // the bundle even when checkMessageLengths later skips it for being "0".
        requiredParameterIds = new ArrayList(Arrays.asList(
            ResourceIds.firstRequiredParameter,
            ResourceIds.firstMessageFlag, ResourceIds.secondMessageFlag, ResourceIds.thirdMessageFlag,
            ResourceIds.secondRequiredParameter, ResourceIds.thirdRequiredParameter,
            ResourceIds.fourthRequiredParameter, ResourceIds.fifthRequiredParameter,
            ResourceIds.sixthRequiredParameter, ResourceIds.seventhRequiredParameter,
            ResourceIds.eighthRequiredParameter, ResourceIds.ninthRequiredParameter));
        // 表示可否パラメータと、長さチェック対象のメッセージの対応
        messageLengthFields = new SparseIntArray();
        messageLengthFields.put(ResourceIds.firstMessageFlag, InterfaceIds.firstFlaggedMessageFile);
        messageLengthFields.put(ResourceIds.secondMessageFlag, InterfaceIds.secondFlaggedMessageFile);
        messageLengthFields.put(ResourceIds.thirdMessageFlag, InterfaceIds.thirdFlaggedMessageFile);
        // Both image lists hold the same two image file ids.
        secondImageIds = new ArrayList(Arrays.asList(InterfaceIds.firstImageFile, InterfaceIds.secondImageFile));
        firstImageIds = new ArrayList(Arrays.asList(InterfaceIds.firstImageFile, InterfaceIds.secondImageFile));
        // These two message files are required for every type; the lists below add per-type sets
        // of six, one, six and four files.
        commonMessageIds = new ArrayList(Arrays.asList(InterfaceIds.firstCommonMessageFile, InterfaceIds.secondCommonMessageFile));
        sharedMessageIds = new ArrayList(Arrays.asList(InterfaceIds.firstSharedMessageFile, InterfaceIds.secondSharedMessageFile,
            InterfaceIds.thirdSharedMessageFile, InterfaceIds.fourthSharedMessageFile,
            InterfaceIds.fifthSharedMessageFile, InterfaceIds.sixthSharedMessageFile));
        typeTwoMessageIds = new ArrayList(Arrays.asList(InterfaceIds.typeTwoMessageFile));
        typeOneMessageIds = new ArrayList(Arrays.asList(InterfaceIds.firstTypeOneMessageFile, InterfaceIds.secondTypeOneMessageFile,
            InterfaceIds.thirdTypeOneMessageFile, InterfaceIds.fourthTypeOneMessageFile,
            InterfaceIds.fifthTypeOneMessageFile, InterfaceIds.sixthTypeOneMessageFile));
        typeZeroMessageIds = new ArrayList(Arrays.asList(InterfaceIds.firstTypeZeroMessageFile, InterfaceIds.secondTypeZeroMessageFile,
            InterfaceIds.thirdTypeZeroMessageFile, InterfaceIds.fourthTypeZeroMessageFile));
    }
}
