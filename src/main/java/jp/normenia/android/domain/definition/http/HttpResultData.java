package jp.normenia.android.domain.definition.http;

import java.util.List;
import java.util.Map;

/**
 * The outcome of one HTTP call: the URL, the status, the headers, the body (as text lines or as
 * bytes) with its charset, or the exception that ended the call. The setters return this so that
 * the executor can chain them.
 */
public class HttpResultData {

    /** Response header in which the server reports the outcome of the X-AppToken check. */
    public static final String HEADER_APP_TOKEN_RESULT = "X-AppToken-Result";

    private final String mUrl;

    private int mResponseCode;

    private Map<String, List<String>> mHeaders;

    private List<String> mContentLines;

    private byte[] mBinary;

    private String mCharSet;

    private Exception mException;

    public HttpResultData(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public HttpResultData setResponseCode(int responseCode) {
        mResponseCode = responseCode;
        return this;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    public HttpResultData setHeaders(Map<String, List<String>> headers) {
        mHeaders = headers;
        return this;
    }

    public List<String> getContentLines() {
        return mContentLines;
    }

    public HttpResultData setContentLines(List<String> contentLines) {
        mContentLines = contentLines;
        return this;
    }

    public byte[] getBinary() {
        return mBinary;
    }

    public HttpResultData setBinary(byte[] binary) {
        mBinary = binary;
        return this;
    }

    /** The body read as bytes, or null when it was read as text. */
    public byte[] toByteArray() {
        return mBinary;
    }

    public String getCharSet() {
        return mCharSet;
    }

    public HttpResultData setCharSet(String charSet) {
        mCharSet = charSet;
        return this;
    }

    public Exception getException() {
        return mException;
    }

    public HttpResultData setException(Exception exception) {
        mException = exception;
        return this;
    }

    /** The body lines joined by line breaks, or null when no body was read. */
    public String getContentAll() {
        if (mContentLines == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mContentLines.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(mContentLines.get(i));
        }
        return builder.toString();
    }

    /** The first value of a response header, the name compared without case; null if absent. */
    private String getHeader(String name) {
        if (mHeaders == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : mHeaders.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)
                    && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /** True when the Content-Type header names the given media type. */
    public boolean isContentType(String type) {
        String contentType = getHeader("Content-Type");
        return contentType != null && type != null
                && contentType.toLowerCase(java.util.Locale.ROOT).contains(type.toLowerCase(java.util.Locale.ROOT));
    }

    public String getAppTokenResult() {
        return getHeader(HEADER_APP_TOKEN_RESULT);
    }
}
