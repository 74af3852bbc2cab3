/*
 * Sends a JSON POST to the URL an ApiRequest supplies, with auth, cookie, token and user-agent
 * headers and OCSP settings applied through a configurator. The response body goes back to that
 * request, or an error code is recorded on it. sendRequest returns nothing; all outcomes reach the
 * caller through the ApiRequest's callbacks and setters. isConnected checks validated Wi-Fi first
 * and falls back to a mobile-data check. The only shared state is the Context, used for system
 * services, package info, preferences and the configurator.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ocsp.DefaultOcspRequest;
import app.ocsp.OcspLog;
import app.ocsp.PreferenceStore;

import com.nttdocomo.android.ocsplib.OcspConfigurator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

public class NetworkRequester {
    private Context context;
    public NetworkRequester(Context context){
        this.context = context;
    }

    /**
     * On API levels above 28 this reads the TelephonyManager data state. On older levels it
     * accepts any connected active network, not just mobile data. It returns false whenever the
     * needed system service is missing.
     */
    private boolean isMobileDataConnected(){
        if(Build.VERSION.SDK_INT > 28){
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager != null){
                final int mobileDataState = telephonyManager.getDataState();
                if(mobileDataState == TelephonyManager.DATA_CONNECTED)
                    return true;
            }else{
                OcspLog.info("fail get telephonyManager");
            }
        }else{
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null){
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null){
                    return networkInfo.isConnected();
                }
            }else{
                OcspLog.info("fail get connectivityManager");
            }
        }
        return false;
    }

    /**
     * Reports true only when the active network has Wi-Fi transport and both the internet and
     * validated capabilities. Any missing network, capability object or flag leaves the result
     * false.
     */
    private boolean isWifiConnected(){
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null){
            Network network = connectivityManager.getActiveNetwork();
            if(network != null){
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if(networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                    isConnected = true;
                }
            }
        }else{
            OcspLog.info("fail get connectivityManager");
        }
        return isConnected;
    }

    /**
     * Returns early without setting any error on apiRequest when the URL or appId is null. Every
     * other path either calls onResponse or onErrorResponse, or sets an error code.
     */
    public void sendRequest(ApiRequest apiRequest, String appId, String cookie, String appToken, DefaultOcspRequest ocspRequest){
		HttpURLConnection urlConnection = null;
		String connectionUrl = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		BufferedWriter bw = null;
		OutputStreamWriter out = null;
		StringBuilder buf = new StringBuilder();
		
		connectionUrl = apiRequest.getConnectionUrl();
		OcspLog.info("connectionUrl:" + connectionUrl);
		if(connectionUrl == null) {
			OcspLog.debug("通信種別対象外");
			return;
		}
		
		if(appId == null){
			OcspLog.debug("Authorizationヘッダが空");
			return;
		}
		try{
			// The preference value 2 is written before any connection attempt, so it stays stored
			// even if the request later fails.
			if(apiRequest instanceof PermissionRequest){
				PreferenceStore dstore = PreferenceStore.create(context);
				dstore.putInt2("KEY_BRAVELIO_PERMISSION", 2);
			}
			URL url = new URL(connectionUrl);
			urlConnection = (HttpURLConnection)url.openConnection();
			// A connect over 30 s or a read over 45 s raises SocketTimeoutException, which is
			// mapped to its own error code below.
			urlConnection.setConnectTimeout(30000);
			urlConnection.setReadTimeout(45000);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("format", "JSON");
			urlConnection.setRequestProperty("Content-type", "application/json");
			urlConnection.setRequestProperty("Authorization", "Basic " + appId);
			// A null or empty cookie or token is left out as a header rather than sent blank.
			if(!TextUtils.isEmpty(cookie)){
				urlConnection.setRequestProperty("Cookie", cookie);
			}
			if(!TextUtils.isEmpty(appToken)){
				urlConnection.setRequestProperty("X-AppToken", appToken);
			}
			
			//UserAgent追加
			String agent = System.getProperty("http.agent");
			String appName = context.getPackageName();
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(appName, 0);
			// Builds the user agent as system agent, package name and version code, e.g. "X pkg
			// 12". If http.agent is unset, string concatenation makes it start with "null".
			String appVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(pkgInfo.getLongVersionCode()) : String.valueOf(pkgInfo.versionCode);
			String userAgent = agent + " " + appName + " " + appVersion;
			urlConnection.setRequestProperty("User-agent", userAgent);

			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			// The configurator is applied before getOutputStream opens the connection, because
			// HttpURLConnection rejects setup changes once it is connected.
			OcspConfigurator selfGW = ocspRequest.createConfigurator(context, urlConnection);
			OcspLog.info("[ocsp] flag:"+ ocspRequest.getFlag());
			// The value -9999 selects applyDefault; any other flag is passed through unchanged.
			if(ocspRequest.getFlag() == -9999){
				selfGW.applyDefault();
			}else{
				selfGW.applyFlag(ocspRequest.getFlag());
			}
			// With no charset given, OutputStreamWriter encodes the body in the platform default
			// charset.
			out = new OutputStreamWriter(urlConnection.getOutputStream());
			bw = new BufferedWriter(out);
			String data;
			data = apiRequest.getRequestBody();
			bw.write(data);
			bw.flush();
			OcspLog.info("request:" + data);
			is = urlConnection.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			
			String line = null;
			// A "\n" is appended after each line, so "a\r\nb" becomes "a\nb\n" and the body always
			// ends with a newline.
			while((line = br.readLine()) != null){
				buf.append(line);
				buf.append("\n");
			}
			OcspLog.info("server return body:" + buf.toString());
			apiRequest.onResponse(buf.toString());
			return;
		}catch(FileNotFoundException e){
			OcspLog.error(e.getMessage(), e);
			is = urlConnection.getErrorStream();
			if(is != null){
				isr = new InputStreamReader(is);
				br = new BufferedReader(isr);
			}
			try{
				String line = null;
				// The br null check covers a missing error stream; in that case buf stays empty.
				while(br != null && (line = br.readLine()) != null){
					buf.append(line);
					buf.append("\n");
				}
				
				//log
				OcspLog.info("responseCode:" + urlConnection.getResponseCode());
				Map<String, List<String>> headers = urlConnection.getHeaderFields();
				Set<Map.Entry<String, List<String>>> entrySet = headers.entrySet();
				for(Map.Entry<String, List<String>> entry: entrySet){
					String key = entry.getKey();
					List<String> headerValues = entry.getValue();
					for(String headerValue: headerValues){
						OcspLog.info("header:" + key + ":" + headerValue);
					}
				}
				OcspLog.info("server return body(error):" + buf.toString());
			}catch(IOException e1){
				OcspLog.error(e1.getMessage(), e1);
				apiRequest.setErrorCode("LIB_ERR999999999");
				apiRequest.setErrorDetail(e1.toString());
			}
			
			String mode;
			// mode is the List's toString form, so a single value X arrives as "[X]". If the
			// header is absent, the exception text becomes the error detail. A failed read above
			// can set an error code and still be followed by onErrorResponse.
			if(urlConnection.getHeaderFields().get("X-Framework-Response-Mode") != null){
				mode = urlConnection.getHeaderFields().get("X-Framework-Response-Mode").toString();
				apiRequest.onErrorResponse(buf.toString(), mode);
			}else{
				apiRequest.setErrorCode("LIB_ERR800000004");
				apiRequest.setErrorDetail(e.toString());
			}
		} catch(SSLException e){
			apiRequest.setErrorCode("LIB_ERR800000003");
			OcspLog.error(e.getMessage(), e);
		} catch(MalformedURLException e){
			apiRequest.setErrorCode("LIB_ERR999999999");
			apiRequest.setErrorDetail(e.toString());
			OcspLog.error(e.getMessage(), e);
		} catch (PackageManager.NameNotFoundException e) {
			OcspLog.error(e.getMessage(), e);
			apiRequest.setErrorCode("LIB_ERR999999999");
			apiRequest.setErrorDetail(e.toString());
		}catch (SocketTimeoutException e){
			apiRequest.setErrorCode("LIB_ERR800000002");//通信タイムアウト
			OcspLog.error(e.getMessage(), e);
		} catch(IOException e){
			OcspLog.error(e.getMessage(), e);
			apiRequest.setErrorCode("LIB_ERR999999999");
			apiRequest.setErrorDetail(e.toString());
		}finally{
			if(br != null){
				try{
					br.close();
				}catch(IOException e1){
					OcspLog.error(e1.getMessage(), e1);
					apiRequest.setErrorCode("LIB_ERR999999999");
					apiRequest.setErrorDetail(e1.toString());
				}
			}
			if(bw != null){
				try{
					bw.close();
				}catch(IOException e1){
					OcspLog.error(e1.getMessage(), e1);
					apiRequest.setErrorCode("LIB_ERR999999999");
					apiRequest.setErrorDetail(e1.toString());
				}
			}
			if(isr != null){
				try{
					isr.close();
				}catch(IOException e1){
					OcspLog.error(e1.getMessage(), e1);
					apiRequest.setErrorCode("LIB_ERR999999999");
					apiRequest.setErrorDetail(e1.toString());
				}
			}
			if(is != null){
				try{
					is.close();
				}catch(IOException e1){
					OcspLog.error(e1.getMessage(), e1);
					apiRequest.setErrorCode("LIB_ERR999999999");
					apiRequest.setErrorDetail(e1.toString());
				}
			}
			if(out != null){
				try{
					out.close();
				}catch(IOException e){
					OcspLog.error(e.getMessage(), e);
					apiRequest.setErrorCode("LIB_ERR999999999");
					apiRequest.setErrorDetail(e.toString());
				}
			}
			// The connection is disconnected only after every stream has been closed.
			if(urlConnection != null){
				urlConnection.disconnect();
			}
		}
	}
	/**
	 * The mobile-data check runs only when Wi-Fi is not validated.
	 */
	public boolean isConnected(){
		boolean result = isWifiConnected();
		if(result) {
			OcspLog.info("wifi is connected.");
		}else{
			result = isMobileDataConnected();
			OcspLog.info("isConnected = " + result);
		}
		return result;
	}
}
