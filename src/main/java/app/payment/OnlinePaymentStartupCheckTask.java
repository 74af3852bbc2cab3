/*
 * Background task that decides whether an online payment may start and reports the outcome as a
 * ProcessingResult code. buildStartupResult first requires an IDm from memberInfo, then validates
 * parameters parsed from the URI given to setUri against a fixed rule table, then rejects an st
 * value the repository reports as a duplicate, and finally asks areaChecker for a status. The
 * post-execute hook passes the result to the callback set by setCallback. params is shared state:
 * checkStartParam replaces it, and later steps read pm, st and km from it.
 */
package app.payment;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import app.device.state.DeviceStateSource;
import app.processing.ProcessingResult;
import auth.usecase.AuthDevice;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

public class OnlinePaymentStartupCheckTask extends BaseCardTask
{
    /**
     * These three are package-private so TaskMembersInjector can assign them; they stay null until
     * it does.
     */
    AuthDevice memberInfo;
    DeviceStateSource areaChecker;
    StartupRepository repository;
    private ResultCallback callback;
    private Uri uri;
    /**
     * Replaced wholesale by checkStartParam and can become null there, but buildStartupResult
     * returns 611 before reading it in that case.
     */
    private Map params = new HashMap();

    /**
     * Returns false when parsing gives null or when a rule fails; rules are checked in list order
     * and the first failure stops the loop. A missing value passes only if its rule's third entry
     * equals "true", and a present value must match the whole regex (matches, not find).
     */
    private boolean checkStartParam()
    {
        String TAG = "checkStartParam";
        final String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        boolean retFlag = true;
        Map param = this.repository.parseParams(this.uri);
        // Stored before the null check so the caller sees exactly what parsing produced.
        this.params = param;
        if (param == null)
        {
            DcmLog.exit(TABLE, TAG + " Error: mParam = null.");
            return false;
        }
        else
        {
            Iterator iterator = this.createParamRules().iterator();

            // This outer loop runs once: the inner loop ends by break or exhaustion and the code
            // below always returns.
            while (true)
            {
                while (iterator.hasNext())
                {
                    String[] rule = (String[]) iterator.next();
                    String key = rule[0];
                    String re = rule[1];
                    String nullable = rule[2];
                    String value = (String) this.params.get(key);
                    DcmLog.d(TABLE, "parameter key:" + key + " value:" + value);
                    if (value == null)
                    {
                        if (Boolean.toString(true).equals(nullable))
                        {
                            continue;
                        }

                        DcmLog.d(TABLE, "parameter is NULL:" + key);
                        retFlag = false;
                        break;
                    }

                    Pattern pat = Pattern.compile(re);
                    // Example: si "012345678" has nine digits and fails \d{10}, setting retFlag
                    // false; "0123456789" passes and the next rule is checked.
                    if (pat.matcher(value).matches())
                    {
                        continue;
                    }

                    DcmLog.d(TABLE, "parameter regular expression misMatch:" + key);
                    retFlag = false;
                    break;
                }

                // Runs whenever parsing gave a map, including after a failed rule, so st, km and
                // pm are saved even for rejected input; a missing key is saved as null.
                this.repository.saveStartParams((String) this.params.get("st"), (String) this.params.get("km"), (String) this.params.get("pm"));
                DcmLog.exit(TABLE, TAG + " retFlag = " + retFlag);
                return retFlag;
            }
        }
    }

    /**
     * Builds a new list of {key, regex, nullable} triples on each call; order matters because
     * validation stops at the first failing key. Only bt and kt are optional.
     */
    private ArrayList createParamRules()
    {
        String TAG = "createReList";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        ArrayList reList = new ArrayList();
        reList.add(new String[]{"si", "\\d{10}", Boolean.toString(false)});
        reList.add(new String[]{"st", "\\d{27}", Boolean.toString(false)});
        reList.add(new String[]{"tb", "[\\w\\-]{1,50}", Boolean.toString(false)});
        reList.add(new String[]{"tn", "\\d{17}", Boolean.toString(false)});
        reList.add(new String[]{"uk", "\\d{8}", Boolean.toString(false)});
        reList.add(new String[]{"zs", "\\d{7}", Boolean.toString(false)});
        // '.' does not match line terminators by default, so km must be at least one character
        // with no line break.
        reList.add(new String[]{"km", ".{1,}", Boolean.toString(false)});
        reList.add(new String[]{"ab", "\\w{16}", Boolean.toString(false)});
        reList.add(new String[]{"bc", "\\d{1}", Boolean.toString(false)});
        reList.add(new String[]{"an", "\\d{1}", Boolean.toString(false)});
        reList.add(new String[]{"cv", "\\d{4}", Boolean.toString(false)});
        // Only three word characters are required, so a value that is not hex still passes here;
        // makeShopBackData treats it as flag false.
        reList.add(new String[]{"pm", "\\w{3}", Boolean.toString(false)});
        // .{0,} also matches the empty string, so bt and kt accept any single-line value or none.
        reList.add(new String[]{"bt", ".{0,}", Boolean.toString(true)});
        reList.add(new String[]{"kt", ".{0,}", Boolean.toString(true)});
        DcmLog.exit(TABLE, TAG);
        return reList;
    }

    /**
     * Adds four keys to data, or to a new Bundle when data is null, but only where a key is
     * absent, so values already present win. The three parameter-based keys are skipped when param
     * is null; the error code is added whenever it is absent.
     */
    private Bundle makeShopBackData(Bundle data, Map param, int resultCode)
    {
        String TAG = "makeShopBackData";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        Bundle bundle;
        if (data == null)
        {
            bundle = new Bundle();
        }
        else
        {
            bundle = data;
        }

        if (!bundle.containsKey("NET_DISPLAY_SHOP_NAME_FLAG_KEY") && param != null)
        {
            boolean displayShopNameFlag;
            try
            {
                // pm is read as hex and bit 0x20 tested: "020" is 32, so the flag is true; "01F"
                // is 31, so false. A non-hex or null pm throws NumberFormatException and gives
                // false.
                displayShopNameFlag = (Integer.parseInt((String) param.get("pm"), 16) & 32) != 0;
            }
            catch (NumberFormatException e)
            {
                displayShopNameFlag = false;
            }
            DcmLog.d(TABLE, "ShopName display Flag = " + displayShopNameFlag);
            bundle.putBoolean("NET_DISPLAY_SHOP_NAME_FLAG_KEY", displayShopNameFlag);
        }

        if (!bundle.containsKey("NET_SHOP_NAME_KEY") && param != null)
        {
            // In the duplicate path buildStartupResult overwrites this key right after this method
            // returns.
            bundle.putCharSequence("NET_SHOP_NAME_KEY", (CharSequence) param.get("pm"));
        }

        if (!bundle.containsKey("NET_SEQ_NO_KEY") && param != null)
        {
            bundle.putCharSequence("NET_SEQ_NO_KEY", (CharSequence) param.get("st"));
        }

        if (!bundle.containsKey("NET_ERROR_CODE_KEY"))
        {
            bundle.putInt("NET_ERROR_CODE_KEY", resultCode);
        }

        DcmLog.exit(TABLE, TAG);
        return bundle;
    }

    /**
     * Checks run in a fixed order and the first that decides returns: 610 with no IDm, 611 for bad
     * parameters, 609 for a duplicate st, 612 when areaChecker throws BusyException, otherwise 0,
     * or 610 in the status-1 branch when no param pair is stored. The IDm check comes first, so
     * parsing and saving happen only when an IDm exists.
     */
    private ProcessingResult buildStartupResult()
    {
        String TAG = "onlinePaymentStartupCheck";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        String iDm = this.memberInfo.getIDm();
        String tmpReceivedIdm = iDm == null ? "" : iDm;
        Bundle data = new Bundle();
        // IDM_KEY is put before the null check, so the 610 result still carries it.
        data.putString("IDM_KEY", tmpReceivedIdm);
        if (iDm == null)
        {
            DcmLog.d(TABLE, "OnlinePaymentResult.ERROR, iDm is null");
            ProcessingResult returnResult = new ProcessingResult(610);
            returnResult.setExtras(data);
            return returnResult;
        }
        else if (!this.checkStartParam())
        {
            DcmLog.d(TABLE, "OnlinePaymentResult.ERROR_STARTUP_PARAM");
            // This result carries no extras bundle, unlike the other early returns.
            return new ProcessingResult(611);
        }
        else
        {
            // flags is only used in the duplicate branch, and a null return is tolerated there.
            BitSet flags = this.repository.getFlags((String) this.params.get("pm"));
            String procId = (String) this.params.get("st");
            if (this.repository.isDuplicate(procId))
            {
                DcmLog.d(TABLE, "ProcessId(SeqNo) is duplicate ");
                // data holds only IDM_KEY at this point, so all four shop keys are filled, with
                // error code 609.
                data = this.makeShopBackData(data, this.params, 609);
                ProcessingResult returnResult = new ProcessingResult(609);
                CharSequence shopName = "";
                // Bit 6 of the repository flags decides whether km is shown; otherwise the shop
                // name is emptied. Example: km "Cafe" becomes 「Cafe」.
                if (flags != null && flags.get(6))
                {
                    shopName = "「" + (String) this.params.get("km") + "」";
                }

                data.putString("NET_SHOP_NAME_KEY", (String) shopName);
                returnResult.setExtras(data);
                DcmLog.d(TABLE, "OnlinePaymentResult.DOUBLE");
                return returnResult;
            }
            else
            {
                int fetchedStatus;
                try
                {
                    // BusyException is the only failure handled here; it yields 612 with the IDm
                    // bundle.
                    fetchedStatus = this.areaChecker.getCount();
                }
                catch (BusyException e)
                {
                    ProcessingResult returnResult = new ProcessingResult(612);
                    returnResult.setExtras(data);
                    DcmLog.d(TABLE, "OnlinePaymentResult.ERROR_GET_AREA");
                    return returnResult;
                }

                int areaStatus = fetchedStatus;
                // Only status 1 takes this branch; any other value, including 0 or a negative one,
                // falls through to result 0 with the IDm bundle.
                if (areaStatus == 1)
                {
                    DcmLog.d(TABLE, "areaStatus is DONE");
                    ListPair paramPair = this.repository.getParamPair();
                    // Results from this branch carry no extras bundle.
                    return paramPair != null ? new ProcessingResult(0) : new ProcessingResult(610);
                }
                else
                {
                    ProcessingResult returnResult = new ProcessingResult(0);
                    returnResult.setExtras(data);
                    DcmLog.exit(TABLE, TAG);
                    return returnResult;
                }
            }
        }
    }

    protected void onPreExecute()
    {
    }

    /**
     * The Void arguments are ignored; all work happens in buildStartupResult.
     */
    protected ProcessingResult runInBackground(Void... params)
    {
        return this.buildStartupResult();
    }

    protected void onProgressUpdate(Void... values)
    {
    }

    protected void handleCancelled(ProcessingResult o)
    {
        String TABLE = "OnlinePaymentStartupCheckTask";
        // o may be null here, in which case null is logged as the code.
        String TAG = "onCancelled resultCode = " + (o != null ? o.getCode() : null);
        DcmLog.enter(TABLE, TAG);
        DcmLog.exit(TABLE, TAG);
    }

    /**
     * Without a prior setCallback the result is only logged and then dropped.
     */
    protected void handleResult(ProcessingResult o)
    {
        String TAG = "onPostExecute";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        if (this.callback != null)
        {
            this.callback.onResult(o);
        }

        DcmLog.exit(TABLE, TAG);
    }

    public void setCallback(ResultCallback callback)
    {
        String TAG = "setCallback";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        this.callback = callback;
        DcmLog.exit(TABLE, TAG);
    }

    public void setUri(Uri uri)
    {
        String TAG = "setUri";
        String TABLE = "OnlinePaymentStartupCheckTask";
        DcmLog.enter(TABLE, TAG);
        this.uri = uri;
        DcmLog.exit(TABLE, TAG);
    }

    /**
     * These overrides pass the untyped base hooks to the typed handlers; the casts assume
     * ProcessingResult results (the Void arguments are unused).
     */
    @Override
    protected Object doInBackground(Object[] args)
    {
        // Called with no arguments, so the varargs array is empty.
        return this.runInBackground();
    }

    @Override
    protected void onCancelled(Object result)
    {
        this.handleCancelled((ProcessingResult) result);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.handleResult((ProcessingResult) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        // The cast selects the empty Void... overload and succeeds only if the runtime array is a
        // Void[] or null.
        this.onProgressUpdate((Void[]) values);
    }
}
