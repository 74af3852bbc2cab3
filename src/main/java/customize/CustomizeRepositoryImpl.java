/*
 * Stores and reads per-card customization data. A zip stream, either the bundled asset or one the
 * caller supplies, is unpacked into a directory that CustomInfoParser chooses. DCMX packages then
 * have their service-specific files renamed or deleted, and files named in a removal list inside
 * the package are deleted. Version and last-check-date rows go through CustomizeInfoTableHelper,
 * and isNeedUpdate uses those dates to decide when a refresh is due. The running app's version
 * name is kept in preferences so isDcmxReady can tell whether DCMX data was stored under that
 * version. Most lookups build a fresh CustomInfoParser per call and return its result directly.
 */
package customize;

import app.card.LinkConstants;
import custominfo.CustomInfoParser;
import app.http.HttpUtils;
import app.card.register.CardMenuCustomize;
import app.customize.CustomizeInfoEnvironment;
import res.InterfaceIds;
import app.resource.FileUtil;
import app.resource.IoUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import app.card.register.CardImageLoader;
import jp.normenia.android.R;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import jp.normenia.android.data.db.CustomizeInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.custom.CustomizeInfo;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * {@link CustomizeInfoEnvironment}の実装クラス
 */
public class CustomizeRepositoryImpl implements CustomizeInfoEnvironment, CardImageLoader  {
    /**
     * Both filters are static and ignore the directory argument. They match on a substring of the
     * file name, so a suffix anywhere in the name counts.
     */
    private static final FilenameFilter miniFilter = (dir, name) -> {
        return isMiniFile(dir, name);
    };
    private static final FilenameFilter dcmxFilter = (dir, name) -> {
        return isDcmxFile(dir, name);
    };

    private final Context context;
    private final SharedPreferencesWrapper preferences;

    /**
     * Package-private, so code outside the customize package obtains an instance through
     * CustomizeRepositoryFactory.create.
     */
    CustomizeRepositoryImpl(Context context, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Returns false when either the issuer code or the pattern number is null or empty. Otherwise
     * the answer comes from CustomInfoParser.isValid for that card's stored customization.
     */
    @Override
    public boolean isValid(CardTypeInfo cardTypeInfo) {
        DcmLog.enter("CustomizeRepositoryImpl", "isValidFormat ");

        String issuerCode = cardTypeInfo.getIssuerCode();
        String patternNumber = cardTypeInfo.getPatternNumber();
        if (TextUtils.isEmpty(issuerCode) || TextUtils.isEmpty(patternNumber)) {
            DcmLog.d("CustomizeRepositoryImpl",
                    "isValidFormat value is null issuerCode : " + issuerCode + ", patternNumber : " + patternNumber);
            return false;
        }

        DcmLog.exit("CustomizeRepositoryImpl", "isValidFormat ");
        return new CustomInfoParser(issuerCode, patternNumber, cardTypeInfo.getServiceKind())
                .isValid(context);
    }

    /**
     * Reads the installed package's version name and writes it into the stored AppVersionForDcmx.
     * isDcmxReady later compares against this value, so calling this method makes a DCMX row count
     * as current for the running version.
     */
    @Override
    public void clearCache(){
        DcmLog.enter("CustomizeRepositoryImpl", "updateVersionForDCMX ");
        String packageVersion = null;
        try {
            // On API 33 and above the PackageInfoFlags overload is used, because the int-flag
            // overload is deprecated there. Both branches read the same versionName.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES)).versionName;
            } else {
                packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DcmLog.e("CustomizeRepositoryImpl", "updateVersionForDCMX " + e.getLocalizedMessage());
        }

        // If the package lookup failed or the version name is null, nothing is written and the
        // stored version stays as it was.
        if (packageVersion == null) {
            DcmLog.e("CustomizeRepositoryImpl", "updateVersionForDCMX current version null");
            DcmLog.exit("CustomizeRepositoryImpl", "updateVersionForDCMX ");
            return;
        }

        // Read-modify-write: only appVersion is replaced, so any other fields of the stored object
        // are written back unchanged.
        VariousAppData.AppVersionForDcmx appVersionForDcmx = preferences.getAppVersionForDcmx();
        appVersionForDcmx.appVersion = packageVersion;
        preferences.setAppVersionForDcmx(appVersionForDcmx);
        DcmLog.exit("CustomizeRepositoryImpl", "updateVersionForDCMX ");
    }

    /**
     * アセットのカスタマイズ情報を保存する
     * @throws IOException
     */
    @Override
    public void loadCustomizeInfo(CardTypeInfo target) throws IOException {
        DcmLog.enter("CustomizeRepositoryImpl", "extractDCMXCustomize ");

        // try-with-resources closes the asset stream even when unzipping throws. The IOException
        // still reaches the caller.
        try (InputStream assetDCMXCustomizeInfo = context.getAssets().open(LinkConstants.customJarName)) {
            saveCustomizeData(target, assetDCMXCustomizeInfo);
        }

        DcmLog.exit("CustomizeRepositoryImpl", "extractDCMXCustomize ");
    }

    @Override
    public byte[] getInnerData() throws IOException {
        // Returns the raw bytes of the same bundled asset that loadCustomizeInfo unpacks, without
        // extracting it.
        try (InputStream in = context.getAssets().open(LinkConstants.customJarName)) {
            return IoUtil.readStream(in);
        }
    }

    /**
     * zip形式の中にあるカスタマイズ情報をディレクトリに復元する
     * @param target 対象のカード種別情報
     * @param in zipの入力ストリーム
     */
    @Override
    public void saveCustomizeData(CardTypeInfo target, InputStream in) throws IOException {
        DcmLog.enter("CustomizeRepositoryImpl", "saveCustomize ");

        String issuerCode = target.getIssuerCode();
        String patternNumber = target.getPatternNumber();

        // カスタマイズ情報の保存先ディレクトリを取得
        if (TextUtils.isEmpty(issuerCode) || TextUtils.isEmpty(patternNumber)) {
            DcmLog.d("CustomizeRepositoryImpl",
                    "saveCustomize value is null issuerCode : " + issuerCode + ", patternNumber : " + patternNumber);
            DcmLog.exit("CustomizeRepositoryImpl", "saveCustomize ");
            return;
        }
        // The target directory is derived from the issuer code, the pattern number and the service
        // kind. saveCustomizeData does not close the stream it is given; the caller owns it.
        CustomInfoParser customInfoParser = new CustomInfoParser(issuerCode, patternNumber, target.getServiceKind());
        // mkdir creates only the last path element, so the parent must already exist. If it does
        // not, the method logs and returns without unzipping.
        File saveDirectory = new File(customInfoParser.getCustomInfoPath(context));

        // 保存先のディレクトリがなければ作成、その後解凍処理
        if (!saveDirectory.exists() && !saveDirectory.mkdir()) {
            DcmLog.d("CustomizeRepositoryImpl", "saveCustomize make directory failed");

            DcmLog.exit("CustomizeRepositoryImpl", "saveCustomize ");
            return;
        }
        // zipを解凍
        FileUtil.unzip(in, saveDirectory);
        // The order matters. Renaming and removal both work on the files just extracted, and the
        // removal list is itself read from the unpacked content. Cards that are not DCMX skip the
        // renaming step.
        if (target.isDCMX()) {
            // DCMXの場合、ファイルの変更
            renameCustomizeFiles(saveDirectory, target.getServiceKind());
        }
        // 不要なファイルを削除
        removeTargetFiles(saveDirectory);
        // If the removal list is absent, removeTargetFiles returns early and the extracted files
        // are left as they are.
        DcmLog.exit("CustomizeRepositoryImpl", "saveCustomize ");
    }

    // DCMXを保存する際のファイル名の変換
    // サービス種別に合うファイルを変名し、もう一方のファイルを削除しています
    private void renameCustomizeFiles(File saveDirectory, int service) {
        // Service 1 keeps the mini files and service 2 keeps the DCMX files. Any other value
        // returns before a file is touched. Take a file named card + miniSuffix + .xml under
        // service 1: it becomes card.xml, and every name containing dcmxSuffix is then deleted.
        DcmLog.enter("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename ");
        DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename serviceKind: " + service);

        FilenameFilter nextReplacedFilter;
        FilenameFilter nextDeleteFilter;
        String replacedString;
        // 1: MINI, 2: DCMX
        switch (service) {
            case 1:
                DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename change naming convention for MINI.");
                nextReplacedFilter = miniFilter;
                nextDeleteFilter = dcmxFilter;
                replacedString = LinkConstants.miniSuffix;
                break;
            case 2:
                DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename change naming convention for DCMX.");
                nextReplacedFilter = dcmxFilter;
                nextDeleteFilter = miniFilter;
                replacedString = LinkConstants.dcmxSuffix;
                break;
            default:
                DcmLog.exit("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename ");
                return;
        }

        // 対象ファイル名を変換
        {
            File[] replaceCustomizeFiles = saveDirectory.listFiles(nextReplacedFilter);
            if (replaceCustomizeFiles != null) {
                for (File replaceCustomizeFile : replaceCustomizeFiles) {
                    String name = replaceCustomizeFile.getName();
                    // String.replace strips every occurrence of the suffix, not only the last one.
                    // A failed rename is logged and the loop continues.
                    String replaced = name.replace(replacedString, "");
                    if (!replaceCustomizeFile.renameTo(new File(replaceCustomizeFile.getParentFile(), replaced))) {
                        DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename can't rename %s to %s", replaceCustomizeFile, replaced);
                    }
                }
            } else {
                DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename rename file not found");
            }
        }

        // 対象ファイルを削除
        File[] removeCustomizeFiles = saveDirectory.listFiles(nextDeleteFilter);
        // The directory is listed again after renaming, so the delete pass sees the new names. A
        // name that still contains the other suffix after stripping is deleted here. listFiles
        // returns null if the directory cannot be read.
        if (removeCustomizeFiles != null) {
            for (File removeCustomizeFile : removeCustomizeFiles) {
                if (!removeCustomizeFile.delete()) {
                    DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename can't delete %s", removeCustomizeFile);
                }
            }
        } else {
            DcmLog.d("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename remove file not found");
        }

        DcmLog.exit("CustomizeRepositoryImpl", "dcmxCustomizeInfoRename ");
    }

    /**
     * 不要になったファイルを削除する
     * @param saveDirectory JAR ファイル格納先ディレクトリ
     * @throws IOException
     */
    private void removeTargetFiles(File saveDirectory) throws IOException {
        DcmLog.enter("CustomizeRepositoryImpl", "cleanupRemoveTargets ");
        // The removal list's file name comes from a string resource and is resolved inside the
        // extracted directory.
        File removeListFile = new File(saveDirectory, context.getString(InterfaceIds.removeListFileName));
        if (!removeListFile.exists()) {
            return;
        }

        // Each line is one path relative to saveDirectory. It is checked for containment before
        // anything is deleted.
        Iterable<String> removeFileNames = FileUtil.readLines(removeListFile, LinkConstants.encoding);
        for (String next : removeFileNames) {
            File removeFile = new File(saveDirectory, next);
            // An entry such as ../x resolves outside the directory and is skipped with a warning
            // rather than deleted.
            if (!isInsideDirectory(saveDirectory, removeFile)) {
                DcmLog.w("CustomizeRepositoryImpl", "cleanupRemoveTargets outside of directory %s", removeFile);
                continue;
            }
            // Missing entries are skipped silently. A failed delete is only logged, so the method
            // never fails on a bad entry.
            if (!removeFile.exists()) {
                continue;
            }
            boolean delete = removeFile.delete();
            if (!delete) {
                DcmLog.w("CustomizeRepositoryImpl", "cleanupRemoveTargets can't delete %s", removeFile);
            }
        }
        DcmLog.exit("CustomizeRepositoryImpl", "cleanupRemoveTargets ");
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // Canonical paths resolve .. segments and symbolic links before the prefix test.
        String base = directory.getCanonicalPath();
        // Appending the separator prevents /data/abc from matching the base /data/ab. It also
        // means an entry of "." resolves to the directory itself and is never deleted.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    private static boolean isMiniFile(File dir, String name) {
        return name.contains(LinkConstants.miniSuffix);
    }

    private static boolean isDcmxFile(File dir, String name) {
        return name.contains(LinkConstants.dcmxSuffix);
    }

    // 最終確認日から5日以内かどうかを判定する
    private boolean isExpired(int lastCheckDateValue) {
        // Returns true while the current time is before the last check date plus five days. It
        // returns false when the date cannot be parsed or lies in the future. Example: last check
        // on day 1 and now day 3 gives a limit of day 6, so the result is true; on day 7 the
        // result is false.
        DcmLog.enter("CustomizeRepositoryImpl", "isExpired ");
        // 現在の日時
        Calendar nowDate = Calendar.getInstance();
        // Only the hour, minute, second and millisecond fields of the current time are cleared
        // before the comparison.
        nowDate.clear(Calendar.HOUR_OF_DAY);
        nowDate.clear(Calendar.MINUTE);
        nowDate.clear(Calendar.SECOND);
        nowDate.clear(Calendar.MILLISECOND);
        Date nowTime = nowDate.getTime();

        // Last確認時の日時
        Date lastCheckTime = FormatUtil.formatDateFromInt(lastCheckDateValue);

        DcmLog.d("CustomizeRepositoryImpl", "isExpired nowDate: " + nowTime);
        DcmLog.d("CustomizeRepositoryImpl", "isExpired lastCheckDate: " + lastCheckTime);

        // An unparseable stored date yields false, which makes isNeedVersionUp report that an
        // update is needed.
        if (lastCheckTime == null) {
            DcmLog.exit("CustomizeRepositoryImpl", "isExpired ");
            return false;
        }

        if (nowTime.before(lastCheckTime)) {
            DcmLog.exit("CustomizeRepositoryImpl", "isExpired ");
            return false;
        }

        // 有効期限の判定
        Calendar limitDate = Calendar.getInstance();
        limitDate.setTime(lastCheckTime);
        // Calendar.add rolls across month and year ends, so day 30 plus five lands in the
        // following month.
        limitDate.add(Calendar.DAY_OF_MONTH, 5);

        DcmLog.exit("CustomizeRepositoryImpl", "isExpired ");

        return nowTime.getTime() < limitDate.getTimeInMillis();
    }

    // バージョンを更新する必要があるかどうかを判定する
    private boolean isNeedVersionUp(CustomizeInfo customizeInfo) {
        // Returns true when there is no row, when the stored check date is zero or negative, or
        // when isExpired is false. Only a parsable, non-future check date less than five days old
        // yields false.
        DcmLog.enter("CustomizeRepositoryImpl", "isNeedVersionUp ");

        if (customizeInfo == null) {
            DcmLog.d("CustomizeRepositoryImpl", "isNeedVersionUp  customize info null");
            DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
            return true;
        }

        int lastCheckDate = customizeInfo.getLastCheckDate();
        DcmLog.d("CustomizeRepositoryImpl", "isNeedVersionUp last check date: " + lastCheckDate);
        // updateVersion stores 0 when asked not to record a check date, so such rows always count
        // as needing an update.
        if (lastCheckDate <= 0) {
            DcmLog.d("CustomizeRepositoryImpl", "isNeedVersionUp  last get failed");
            DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
            return true;
        }

        if (!isExpired(customizeInfo.getLastCheckDate())) {
            DcmLog.d("CustomizeRepositoryImpl", "isNeedVersionUp over %d day", 5);
            DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
            return true;
        }

        DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
        return false;
    }

    @Override
    public boolean isDcmxReady() {
        DcmLog.enter("CustomizeRepositoryImpl", "isExistDCMXInfo ");

        // Loads every stored row and picks the DCMX row through ListUtil.find. A null result means
        // no DCMX data is stored.
        List<CustomizeInfo> customizeInfoList = CustomizeInfoTableHelper.loadList(context);

        CustomizeInfo dcmx = ListUtil.find(customizeInfoList, info -> {
            return info.isDCMX();
        });

        //現在のアプリバージョン取得
        String packageVersion = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES)).versionName;
            } else {
                packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DcmLog.e("CustomizeRepositoryImpl", "isExistDCMXInfo " + e.getLocalizedMessage());
        }
        // The result is true only if a DCMX row exists, the version lookup succeeded, and the
        // running version name equals the one clearCache last stored.
        VariousAppData.AppVersionForDcmx appVersion = preferences.getAppVersionForDcmx();

        DcmLog.d("CustomizeRepositoryImpl", "isExistDCMXInfo currentVersion: " + packageVersion);
        DcmLog.d("CustomizeRepositoryImpl", "isExistDCMXInfo sharedVersion: " + appVersion.appVersion);

        // DCMX情報があり、アプリ本体のバージョンが保存済みのものと一致していれば取得済み
        if (dcmx != null && packageVersion != null && packageVersion.equals(appVersion.appVersion)) {
            DcmLog.d("CustomizeRepositoryImpl", "isExistDCMXInfo dcmx_cuxtom.jar is already exists. : " + dcmx);

            DcmLog.exit("CustomizeRepositoryImpl", "isExistDCMXInfo ");
            return true;
        }

        DcmLog.exit("CustomizeRepositoryImpl", "isExistDCMXInfo ");
        return false;
    }

    //**************************************************************************************************
    // ここからCustomizeInfoEnvironmentの実装
    //**************************************************************************************************
    @Override
    public void updateVersion(CardTypeInfo cardTypeInfo, int version, boolean updateLastCheckDate) {
        // Updates an existing row, or creates one when none exists and both codes are non-null. If
        // the codes are null and no row exists, nothing is saved.
        DcmLog.enter("CustomizeRepositoryImpl", "updateDatabaseInformation ");
        String issuerCode = cardTypeInfo.getIssuerCode();
        String patternNumber = cardTypeInfo.getPatternNumber();

        CustomizeInfo customizeInfo = CustomizeInfoTableHelper.load(context, issuerCode, patternNumber);
        // 0 marks "not checked". getCustomizeInfo then returns null and isNeedVersionUp returns
        // true for this row.
        int lastCheckDate = updateLastCheckDate ? FormatUtil.formatDate(new Date()) : 0;
        if (customizeInfo != null) {
            customizeInfo.setVersion(version);
            customizeInfo.setLastCheckDate(lastCheckDate);
        } else if (issuerCode != null && patternNumber != null) {
            customizeInfo = new CustomizeInfo(issuerCode, patternNumber, version, lastCheckDate);
        } else {
            DcmLog.d("CustomizeRepositoryImpl", "updateDatabaseInformation issuer code or pattern number null");
            DcmLog.exit("CustomizeRepositoryImpl", "updateDatabaseInformation ");
            return;
        }

        DcmLog.d("CustomizeRepositoryImpl", "updateDatabaseInformation target: " + customizeInfo);
        // The row is saved in both the update path and the create path.
        CustomizeInfoTableHelper.save(context, customizeInfo);
        DcmLog.exit("CustomizeRepositoryImpl", "updateDatabaseInformation ");
    }

    @Override
    public CharSequence getLabel(String issuerCode, String patternNumber, CardMenuCustomize overriddenName) {
        // A BusyException from the parser is logged and turned into a null label. Callers must
        // handle null.
        try {
            return new CustomInfoParser(issuerCode, patternNumber).getCustomData(context, overriddenName);
        } catch (BusyException e) {
            DcmLog.d("CustomizeRepositoryImpl", "BusyException" + e);
            return null;
        }
    }

    @Override
    public int getResourceIndex(String issuerCode, String patternNumber) {
        // Returns the parser's theme color value, not a resource index lookup of its own.
        return new CustomInfoParser(issuerCode, patternNumber).getThemeColor(context);
    }

    @Override
    public int getResourceId(String issuerCode, String patternNumber) {
        // Returns the parser's default color value.
        return new CustomInfoParser(issuerCode, patternNumber).getDefaultColor(context);
    }

    @Override
    public int getDcmxVersion() {
        // parseInt throws NumberFormatException if the string resource is not a plain integer.
        return Integer.parseInt(context.getString(InterfaceIds.dcmxVersion));
    }

    @Override
    public CharSequence getCharSequence(String issuerCode, String patternNumber, int id) {
        return new CustomInfoParser(issuerCode, patternNumber).getMessageCharSequence(context, id);
    }

    @Override
    public int getServerVersion(Map headerFields) {
        // Takes the version from the Content-Disposition file name in the response headers.
        // Integer.MIN_VALUE signals that no version could be read.
        DcmLog.enter("CustomizeRepositoryImpl", "getVersion ");

        String fileName = HttpUtils.getContentDispositionFileName(headerFields);
        if (TextUtils.isEmpty(fileName)) {
            return Integer.MIN_VALUE;
        }

        final Matcher matcher = LinkConstants.jarNamePattern.matcher(fileName);
        // find searches anywhere in the file name. The groupCount check ensures group(1) exists
        // before it is read.
        if (matcher.find() && matcher.groupCount() > 0) {
            String presentVersion = matcher.group(1);
            try {
                // If group(1) is null, not numeric, or outside int range (for example
                // 99999999999), a NumberFormatException is thrown and MIN_VALUE is returned. A
                // match of "12" returns 12.
                int serverVersion = Integer.parseInt(presentVersion);
                DcmLog.exit("CustomizeRepositoryImpl", "getVersion ");
                return serverVersion;
            } catch (NumberFormatException e) {
                DcmLog.exit("CustomizeRepositoryImpl", "getVersion ");
                return Integer.MIN_VALUE;
            }
        }

        return Integer.MIN_VALUE;
    }

    @Override
    public File getCacheFile(String issuerCode, String patternNumber) {
        // Returns the parser's directory for this card. This method neither checks that it exists
        // nor creates it.
        return new CustomInfoParser(issuerCode, patternNumber).getCustomInfoDir(context);
    }

    @Override
    public Bitmap getBitmap(String issuerCode, String patternNumber, int id) {
        return new CustomInfoParser(issuerCode, patternNumber).getBitmap(context, id);
    }

    @Override
    public String getPreferenceString(String issuerCode, String patternNumber, int id) {
        // Delegates to the parser's card-info URL lookup for the given id.
        return new CustomInfoParser(issuerCode, patternNumber).getCardInfoUrl(context, id);
    }

    @Override
    public int getIntSetting(String issuerCode, String patternNumber, int id) {
        return new CustomInfoParser(issuerCode, patternNumber).getTextColor(context, id);
    }

    @Override
    public String getStringSetting(String issuerCode, String patternNumber, String url, String def, int id) {
        // Passes url and def through to the parser unchanged; the fallback handling happens in
        // CustomInfoParser.
        return new CustomInfoParser(issuerCode, patternNumber).getCardInfoUrlForAndroidPay(context, url, def, id);
    }

    @Override
    public String getFormattedString(String issuerCode, String patternNumber, int id) {
        return new CustomInfoParser(issuerCode, patternNumber).getMessage(context, id);
    }

    @Override
    public boolean isNeedUpdate(List list) {
        // The table is loaded once and then searched for each card. The method returns true at the
        // first card whose row is missing or needs an update, and false for an empty list.
        DcmLog.enter("CustomizeRepositoryImpl", "isNeedVersionUp ");

        List<CustomizeInfo> customizeInfoList = CustomizeInfoTableHelper.loadList(context);

        Iterator iterator = list.iterator();
        while(iterator.hasNext()){
            // The raw list must hold only CardTypeInfo elements; any other element fails this cast
            // with ClassCastException.
            CardTypeInfo cardTypeInfo = (CardTypeInfo) iterator.next();
            CustomizeInfo customizeInfo = ListUtil.find(customizeInfoList, info -> {
              return compare(cardTypeInfo, info);
            });
            if (isNeedVersionUp(customizeInfo)) {
                DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
                return true;
            }
        }

        DcmLog.exit("CustomizeRepositoryImpl", "isNeedVersionUp ");
        return false;
    }

    @Override
    public CustomizeInfo findCustomizeInfo(CardTypeInfo cardTypeInfo) {
        // Returns the stored row as is, including rows whose check date is 0, unlike
        // getCustomizeInfo.
        return CustomizeInfoTableHelper.load(context, cardTypeInfo.getIssuerCode(), cardTypeInfo.getPatternNumber());
    }

    @Override
    public CharSequence getText(String issuerCode, String patternNumber, int id) {
        return new CustomInfoParser(issuerCode, patternNumber).getParameterText(context, id);
    }

    // イシュアコードとパターンコードが一致した時にtrue
    private static boolean compare(CardTypeInfo cardTypeInfo, CustomizeInfo customizeInfo) {
        // Objects.equals is null-safe, so a null code on both sides counts as a match.
        return Objects.equals(customizeInfo.getIssuerCode(), cardTypeInfo.getIssuerCode()) && Objects.equals(customizeInfo.getPatternNumber(), cardTypeInfo.getPatternNumber());
    }

    @Override
    public CustomizeInfo getCustomizeInfo(CardTypeInfo cardTypeInfo) {
        // Rows with a check date below 1 are treated as absent. These include rows that
        // updateVersion saved without recording a date.
        CustomizeInfo customizeInfo = CustomizeInfoTableHelper.load(context, cardTypeInfo.getIssuerCode(), cardTypeInfo.getPatternNumber());
        if (customizeInfo == null || customizeInfo.getLastCheckDate() < 1) {
            return null;
        }

        return customizeInfo;
    }

    @Override
    public Drawable getDrawable(String issuerCode, String patternNumber, int orientation, int index) {
        return new CustomInfoParser(issuerCode, patternNumber).getBackground(context, orientation, index);
    }

    /**
     * The issuer lists that GetIssuerInfoTask stores, by card type, for the card selection screen.
     */
    private final Map<Integer, List> cardsByType = new HashMap<>();

    @Override
    public List getCardsByType(int type) {
        // The map lives only in this instance's memory. A type that was never set yields null.
        return cardsByType.get(type);
    }

    @Override
    public void setCardsByType(int type, List list) {
        // put replaces any list stored earlier for the same type.
        cardsByType.put(type, list);
    }

    /**
     * The card face from the issuer's customization files; a wallet (publish app type "11") card takes the
     * common wallet design, as CustomizeModelGetter.getCardImage does.
     */
    @Override
    public Bitmap loadCardImage(String issuerCode, String patternNumber, String nickName) {
        // Both branches read the CM_Card resource through getBitmap; only the issuer code and
        // pattern pair passed in differs.
        if ("11".equals(nickName)) {
            return getBitmap("11111", "1111", R.string.CM_Card);
        }
        return getBitmap(issuerCode, patternNumber, R.string.CM_Card);
    }
}
