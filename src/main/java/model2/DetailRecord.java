/*
 * Record extending StartupRequestBase that carries a detail text, message, title, URL and status
 * code, each read and written through plain accessors.
 */
package model2;

import app.dpay.model.StartupRequestBase;

public class DetailRecord extends StartupRequestBase {
    private String detail;

    private String message;
    private String title;

    private String url;

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Passes statusCode to the StartupRequestBase constructor. The statusCode field declared in
     * this class is set only through setStatusCode, and getStatusCode returns that field.
     */
    public DetailRecord(int statusCode) {
        super(statusCode);
    }
}
