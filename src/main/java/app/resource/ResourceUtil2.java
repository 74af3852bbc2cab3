/*
 * Manages a set of downloaded resource files kept under the app's files/resources directory, and
 * reads configuration values out of them. Resources arrive as zipped bytes, from the network or
 * from a bundled asset, and are unpacked into that directory. Existence and version checks against
 * stored preferences decide whether the files can be used. Most parameter getters share one chain:
 * getString2 reads a whole file as Shift_JIS text, getResourceParamArray2 splits it into lines,
 * and getResourceParamStartWith2 picks a "key\value" line by key prefix. getResourceDir2 creates
 * the directory on demand, so every reader can call it first.
 */
package app.resource;

import app.card.CardConstants;
import app.res.InterfaceIds;
import app.res.ResourceIds;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.service.ServiceApplicationDataBean;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

public abstract class ResourceUtil2
{

    /**
     * Returns true only if every file named in the resource_file_names array exists in the
     * resource directory. The first missing name ends the check with false. The TypedArray is
     * recycled on both return paths.
     */
    public static boolean checkResource2(Context context) {
        DcmLog.enter("ResourceUtil", "checkResource()");
        File resourceDir = getResourceDir2(context);
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(ResourceIds.resource_file_names);
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            String string = obtainTypedArray.getString(i);
            if (!new File(resourceDir, string).exists()) {
                DcmLog.w("ResourceUtil", string + " isn't exist.");
                obtainTypedArray.recycle();
                return false;
            }
        }
        obtainTypedArray.recycle();
        DcmLog.exit("ResourceUtil", "checkResource()");
        return true;
    }

    /**
     * Copies a file, or a whole tree recursively, from the source to the target. A plain file is
     * streamed in 1024-byte chunks and overwrites the target. For a directory, the target
     * directory is created if absent, and each child is copied under the same name.
     */
    public static void copyDirectory2(File file, File file2) throws IOException {
        DcmLog.enter("ResourceUtil", "copyDirectory()");
        DcmLog.d("ResourceUtil", "source path is [" + file.getAbsolutePath() + "] target path is [" + file2.getAbsolutePath() + "]");
        if (!file.isDirectory()) {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
        } else {
            if (!file2.exists()) {
                file2.mkdir();
            }
            for (String str : file.list()) {
                copyDirectory2(new File(file, str), new File(file2, str));
            }
        }
        DcmLog.exit("ResourceUtil", "copyDirectory()");
    }

    /**
     * Walks the tree depth first and deletes each regular file. It returns false as soon as one
     * deletion fails, and true if the path does not exist.
     */
    private static boolean deleteAll2(File file) {
        DcmLog.enter("ResourceUtil", "deleteAll()");
        if (file.exists()) {
            if (!file.isDirectory()) {
                return file.delete();
            } else {
                for (File deleteAll : file.listFiles()) {
                    if (!deleteAll2(deleteAll)) {
                        return false;
                    }
                }
            }
        }
        DcmLog.exit("ResourceUtil", "deleteAll()");
        return true;
    }

    /**
     * Decides whether usable resources are installed. A stored resourceVersion that is null or "0"
     * means none are.
     */
    public static boolean existResourceFile2(Context context, SharedPreferencesWrapper sharedPreferencesWrapper) {
        DcmLog.enter("ResourceUtil", "existResourceFile()");
        VariousAppData.Common common = sharedPreferencesWrapper.getCommon();
        String str = common.resourceVersion;
        if (str == null || "0".equals(str)) {
            return false;
        }
        // Move resources from the app_resources dir into files/resources
        try {
            // context.getDir creates this directory when absent. If it holds entries, they are
            // copied into files/resources and then deleted, so the move happens at most once per
            // non-empty old directory.
            File dir = context.getDir("resources", 0);
            File file = new File(context.getFilesDir() + File.separator + "resources");
            if (dir == null || dir.list() == null) {
                return false;
            }
            if (dir.list().length > 0) {
                copyDirectory2(dir, file);
                deleteAll2(dir);
            }
        } catch (IOException e) {
            DcmLog.d("ResourceUtil", e.getMessage());
            return false;
        }
        // A version containing "." is treated as an old format. For example "1.2" resets
        // resourceVersion, latestResourceVersion and appVupDate, saves them, wipes the resource
        // files, and reports false. A version such as "12" reports true.
        if (!common.resourceVersion.contains(".")) {
            DcmLog.exit("ResourceUtil", "existResourceFile()");
            return true;
        }
        DcmLog.d("ResourceUtil", "existResourceFile() already exists old format version : " + common.resourceVersion);
        common.resourceVersion = "0";
        common.latestResourceVersion = "0";
        common.appVupDate = 0;
        sharedPreferencesWrapper.setCommon(common);
        removeResource2(context);
        return false;
    }

    /**
     * Looks up a size by key prefix in the common size parameter file. It returns 14.0 when the
     * key is missing, the value is empty, or the value is not a valid float; for example "abc"
     * falls back to 14.0 and "16" gives 16.0.
     */
    public static float getCommonSizeStartWith2(Context context, String str) {
        DcmLog.enter("ResourceUtil", "getCommonSizeStartWith()");
        String resourceParamStartWith2 = getResourceParamStartWith2(context, InterfaceIds.common_size_param, str);
        float f = 14.0f;
        try {
            if (!TextUtils.isEmpty(resourceParamStartWith2)) {
                f = Float.parseFloat(resourceParamStartWith2);
            }
        } catch (NumberFormatException e) {
            DcmLog.d("ResourceUtil", "NumberFormatException" + e);
        }
        DcmLog.exit("ResourceUtil", "getCommonSizeStartWith()");
        return f;
    }

    /**
     * Uses the category's list name as the key prefix into the contents server URL parameter file.
     * The result is null when no line matches or the file cannot be read.
     */
    public static String getContentsServerUrlStartWith2(Context context, CardConstants.ListCategory listCategory) {
        DcmLog.enter("ResourceUtil", "getContentsServerUrlStartWith()");
        String resourceParamStartWith2 = getResourceParamStartWith2(context, InterfaceIds.contents_server_url_param, listCategory.getListName());
        DcmLog.d("ResourceUtil", "parameter contents url is [" + resourceParamStartWith2 + "]");
        DcmLog.exit("ResourceUtil", "getContentsServerUrlStartWith()");
        return resourceParamStartWith2;
    }

    /**
     * Returns the raw string for the first key starting with "ErrorCountCheck", or null; callers
     * interpret the flag themselves.
     */
    public static String getErrorCountCheckFlag(Context context) {
        DcmLog.enter("ResourceUtil", "getErrorCountCheckFlag");
        String resourceParamStartWith2 = getResourceParamStartWith2(context, InterfaceIds.error_count_param, "ErrorCountCheck");
        DcmLog.exit("ResourceUtil", "getErrorCountCheckFlag result : " + resourceParamStartWith2);
        return resourceParamStartWith2;
    }

    /**
     * Returns a mutable copy of the issue-end card lines, or null when the parameter file could
     * not be read. An empty but readable file yields a list with one empty string, because
     * splitting "" gives one element.
     */
    public static List getIssueEndCardList(Context context) {
        List arrayList;
        DcmLog.enter("ResourceUtil", "getIssueEndCardList ");
        String[] resourceParamArray2 = getResourceParamArray2(context, InterfaceIds.issue_end_card_param);
        if (resourceParamArray2 != null) {
            arrayList = new ArrayList(Arrays.asList(resourceParamArray2));
        } else {
            arrayList = null;
        }
        StringBuilder sb = new StringBuilder().append("getIssueEndCardList cardList = ");
        int size = arrayList != null ? arrayList.size() : 0;
        DcmLog.exit("ResourceUtil", sb.append(size).toString());
        return arrayList;
    }

    /**
     * Returns the raw string for the first key starting with "MaxErrorCount", or null if no line
     * matches; the string is not parsed as a number here.
     */
    public static String getMaxErrorCount(Context context) {
        DcmLog.enter("ResourceUtil", "getMaxErrorCount");
        String resourceParamStartWith2 = getResourceParamStartWith2(context, InterfaceIds.error_count_param, "MaxErrorCount");
        DcmLog.exit("ResourceUtil", "getMaxErrorCount result : " + resourceParamStartWith2);
        return resourceParamStartWith2;
    }

    /**
     * Ensures files/resources exists before returning it; a failed mkdir is not detected here and
     * surfaces later as missing files.
     */
    public static File getResourceDir2(Context context) {
        DcmLog.enter("ResourceUtil", "getResourceDir()");
        File file = new File(context.getFilesDir() + File.separator + "resources");
        if (!file.exists()) {
            file.mkdir();
        }
        DcmLog.exit("ResourceUtil", "getResourceDir()");
        return file;
    }

    /**
     * Loads <resource dir>/<contentID>.png. A missing file is logged and yields null rather than
     * an exception.
     */
    public static Bitmap getResourceImage2(Context context, String str) {
        DcmLog.enter("ResourceUtil", "getResourceImage() contentID =" + str);
        Bitmap bitmap = null;
        String str2 = getResourceDir2(context) + "/" + str + ".png";
        try {
            bitmap = FileUtil.readBitmap(str2);
        } catch (FileNotFoundException e) {
            DcmLog.e("ResourceUtil", "FileNotFoundException contentID = " + str);
        }
        DcmLog.exit("ResourceUtil", "getResourceImage() Returned. bitmap = " + bitmap);
        return bitmap;
    }

    /**
     * Splits the whole file text on newlines. Because getString2 ends every line with "\n", split
     * drops the trailing empty piece. The result is null only when the file could not be read.
     */
    public static String[] getResourceParamArray2(Context context, int i) {
        DcmLog.enter("ResourceUtil", "getResourceParamArray()");
        String string2 = getString2(context, i);
        String[] split = string2 != null ? string2.split("\n") : null;
        DcmLog.exit("ResourceUtil", "getResourceParamArray()");
        return split;
    }

    // Lines are "key\value"; returns the value of the first key starting with str
    public static String getResourceParamStartWith2(Context context, int i, String str) {
        String str2;
        DcmLog.enter("ResourceUtil", "getResourceParamStartWith()");
        String[] resourceParamArray2 = getResourceParamArray2(context, i);
        if (resourceParamArray2 != null) {
            int length = resourceParamArray2.length;
            str2 = null;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                String[] split = resourceParamArray2[i2].split("\\\\");
                if (split != null &&  2 == split.length && split[0].startsWith(str)) {
                    str2 = split[1];
                    break;
                }
                i2++;
            }
        } else {
            str2 = null;
        }
        DcmLog.exit("ResourceUtil", "getResourceParamStartWith()" + str2);
        return str2;
    }

    /**
     * Builds one bean per line of the form "a,b". Lines with any other number of commas are
     * ignored, and the list is empty rather than null when the file is unreadable.
     */
    public static List getServiceApplicationDataList(Context context) {
        DcmLog.enter("ResourceUtil", "getServiceApplicationDataList ");
        ArrayList arrayList = new ArrayList();
        String[] resourceParamArray2 = getResourceParamArray2(context, InterfaceIds.service_application_data_param);
        if (resourceParamArray2 != null) {
            for (String str : resourceParamArray2) {
                DcmLog.d("ResourceUtil", "getServiceApplicationDataList getServiceApplicationDataList:" + str);
                String[] split = str.split(",");
                if (split.length == 2) {
                    arrayList.add(new ServiceApplicationDataBean(split[0], split[1]));
                }
            }
        }
        DcmLog.exit("ResourceUtil", "getServiceApplicationDataList ");
        return arrayList;
    }

    /**
     * Groups "key:value" lines into key -> list of values. For example, "X:m1" and "X:m2" give
     * {X=[m1, m2]}. Only the first two colon-separated parts are used, so "X:m3:z" adds m3. Lines
     * without a colon are skipped.
     */
    public static Map getSpecifyDeviceMap2(Context context) {
        DcmLog.enter("ResourceUtil", "getSpecifyDeviceMap()");
        HashMap hashMap = new HashMap();
        String[] resourceParamArray2 = getResourceParamArray2(context, InterfaceIds.specify_device_param);
        if (resourceParamArray2 != null) {
            for (String split : resourceParamArray2) {
                String[] split2 = split.split(":");
                if (2 <= split2.length) {
                    // A linear scan over the entries finds an existing key. If it ends without a
                    // match, a new single-element list is put under the key.
                    Iterator it = hashMap.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(split2[1]);
                            hashMap.put(split2[0], arrayList);
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((String) entry.getKey()).equals(split2[0])) {
                            ((List) entry.getValue()).add(split2[1]);
                            break;
                        }
                    }
                }
            }
        }
        DcmLog.exit("ResourceUtil", "getSpecifyDeviceMap()");
        return hashMap;
    }

    /**
     * The resource id names the file inside the resource directory, not the text itself. Every
     * read line gets "\n" appended, so an empty file returns "" and a read failure returns null.
     * The reader is closed in finally on every path.
     */
    public static String getString2(Context context, int i) {
        DcmLog.enter("ResourceUtil", "getString()");
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(getResourceDir2(context), context.getString(i))), "Shift_JIS"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine + "\n");
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            DcmLog.e("ResourceUtil", e);
            return null;
        } catch (FileNotFoundException e) {
            DcmLog.e("ResourceUtil", e);
            return null;
        } catch (IOException e) {
            DcmLog.e("ResourceUtil", e);
            return null;
        } finally {
            IoUtil.closeQuietly(bufferedReader);
            DcmLog.exit("ResourceUtil", "getString()");
        }
    }

    /**
     * Concatenates the two strings and looks for an exact match in the issue-end list. For
     * example, "AB" and "01" match the line "AB01". If the list cannot be read, the result is
     * false.
     */
    public static boolean isIssueEndCard(Context context, String str, String str2) {
        DcmLog.enter("ResourceUtil", "isIssueEndCard ");
        List issueEndCardList = getIssueEndCardList(context);
        if (issueEndCardList == null) {
            DcmLog.exit("ResourceUtil", "isIssueEndCard false");
            return false;
        }
        if (issueEndCardList.contains(str + str2)) {
            DcmLog.exit("ResourceUtil", "isIssueEndCard true : " + str + str2);
            return true;
        }
        DcmLog.exit("ResourceUtil", "isIssueEndCard false");
        return false;
    }

    // Bit 0x2 of the version code marks the SHA-2 build
    public static boolean isSha2App2(Context context) {
        int i;
        int i2;
        DcmLog.enter("ResourceUtil", "isSha2App()");
        boolean z = false;
        if (context == null) {
            return false;
        }
        try {
            PackageInfo packageInfo;
            // API 33 and above take the flags as a PackageInfoFlags object, while older levels
            // take the int flag directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }
            // The long version code exists from API 28. Casting it to int keeps the low 32 bits,
            // so the tested bit is unaffected.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                i = (int) packageInfo.getLongVersionCode();
            }else{
                i = packageInfo.versionCode;
            }
            // For example, version code 6 gives 6 & 2 = 2, which is true, and 5 gives 0, which is
            // false. Lookup failures and runtime exceptions force both values to 0, which is
            // false.
            i2 = i & 2;
        } catch (PackageManager.NameNotFoundException e) {
            DcmLog.d("ResourceUtil", "PackageManager.NameNotFoundException");
            i = 0;
            i2 = 0;
        } catch (RuntimeException e2) {
            DcmLog.d("ResourceUtil", "isSha2App() return=" + e2);
            i = 0;
            i2 = 0;
        }
        DcmLog.d("ResourceUtil", "versionCode[" + i + "] maskCode[" + i2 + "]");
        if (i2 > 0) {
            z = true;
        }
        DcmLog.exit("ResourceUtil", "isSha2App() return= " + z);
        return z;
    }

    /**
     * Returns false only when the model string is non-null and listed under the given key in the
     * specify-device map. A missing key, an unreadable file, or a null model all yield true.
     */
    public static boolean isSpecifyDevice2(Context context, String str, String str2) {
        DcmLog.enter("ResourceUtil", "isSpecifyDevice() deviceBuildModel supecifyString : " + str + ", " + str2);
        List list = (List) getSpecifyDeviceMap2(context).get(str2);
        if (str == null || list == null || !list.contains(str)) {
            DcmLog.exit("ResourceUtil", "isSpecifyDevice() result : true");
            return true;
        }
        DcmLog.exit("ResourceUtil", "isSpecifyDevice() result : false");
        return false;
    }

    /**
     * Clears the files under files/resources through deleteAll2, and returns false if any deletion
     * failed.
     */
    public static boolean removeResource2(Context context) {
        DcmLog.enter("ResourceUtil", "removeResource()");
        boolean deleteAll2 = deleteAll2(getResourceDir2(context));
        DcmLog.exit("ResourceUtil", "removeResource() result : " + deleteAll2);
        return deleteAll2;
    }

    /**
     * Unzips the archive bytes straight into the resource directory, which is created first if
     * needed. Files with the same names are replaced by FileUtil's unzip.
     */
    public static void saveResource2(Context context, byte[] bArr) throws IOException {
        DcmLog.enter("ResourceUtil", "saveResource()");
        FileUtil.unzipBytes(bArr, getResourceDir2(context));
        DcmLog.exit("ResourceUtil", "saveResource()");
    }

    /**
     * Reads the bundled resource.jar asset fully into memory in 1024-byte chunks. The buffered
     * bytes go to saveResource2 only once read returns no more data.
     */
    public static void saveResourceFromAssets2(Context context) throws IOException {
        DcmLog.enter("ResourceUtil", "saveResourceFromAssets()");
        InputStream open = context.getAssets().open("resource.jar");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[1024];
        while (true) {
            int read = open.read(bArr);
            if (read > 0) {
                byteArrayOutputStream.write(bArr, 0, read);
            } else {
                saveResource2(context, byteArrayOutputStream.toByteArray());
                DcmLog.exit("ResourceUtil", "saveResourceFromAssets()");
                return;
            }
        }
    }

}
