/*
 * Adapts app services to the DpayBrowserHost interface by forwarding each call to a static helper:
 * card checks go to CardUtil, URI parsing to HttpUtil, the start switch to LaunchUtil with the
 * stored preferences wrapper, and card lookups to DalteTecInfoTableHelper with the stored context.
 * Only getServiceName has logic of its own, turning a service type into a string resource.
 */
package app.daltetec;

import app.dpay.startup.DpayBrowserHost;
import app.resource.CardUtil;
import app.resource.HttpUtil;
import app.resource.LaunchUtil;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

import res.InterfaceIds;

/**
 * Adapts app utilities, the card table and string resources to DpayBrowserHost. Built through
 * DalteTecGatewayFactory.
 */
public class DalteTecGateway implements DpayBrowserHost {

    /**
     * Used for the card table lookups and for resolving service-name strings.
     */
    private final Context context;
    private final SharedPreferencesWrapper wrapper;

    DalteTecGateway(Context context,
                     SharedPreferencesWrapper wrapper) {
        this.context = context;
        this.wrapper = wrapper;
    }

    @Override
    public boolean isValidCard(String s, String s1) {
        return CardUtil.isDcmxCode(s, s1);
    }

    @Override
    public Map parseBrowserParams(Uri uri) {
        return HttpUtil.makeStartParameter2(uri);
    }

    @Override
    public boolean isDpayEnabled() {
        return LaunchUtil.isStartEnabled(wrapper);
    }

    @Override
    public DalteTecInfo findDalteTec(String code, String issuer) {
        return DalteTecInfoTableHelper.load(context, code, issuer);
    }

    @Override
    public boolean isMaxCardRegistered() {
        return DalteTecInfoTableHelper.isMaximumRegistered(context);
    }

    @Override
    public String getServiceName(int serviceType) {
        String str;
        // Type 1 gives the primary name, and types 2 and 3 both give the secondary name. Any other
        // value, such as 0, throws IllegalArgumentException with message "invalid type : 0".
        switch (serviceType) {
            case 1:
                str = context.getString(InterfaceIds.primaryServiceName);
                break;
            case 2:
                str = context.getString(InterfaceIds.secondaryServiceName);
                break;
            case 3:
                str = context.getString(InterfaceIds.secondaryServiceName);
                break;
            default:
                throw new IllegalArgumentException("invalid type : " + serviceType);
        }
        return str;
    }
}
