/*
 * Extends ErrorMessage with netEcode, title, error and appTokenResult. equals requires the other
 * object to be an HttpErrorMessage, lets super.equals check interfaceId and the inherited strings,
 * then compares the four added fields null-safely; hashCode stays on interfaceId, and toString
 * lists the fields of both classes.
 */
package errormessage;

public class HttpErrorMessage extends ErrorMessage {
  public String netEcode;
  public String title;
  public String error;
  /**
   * Not set by the constructor, so it keeps its initial value until assigned; it still takes part
   * in equals and toString.
   */
  public String appTokenResult="";

  public HttpErrorMessage(String response, String result, String ecode,
                          String netEcode, String cset, String title, String error,
                          int interfaceId) {
    super(response, result, ecode, cset, interfaceId);
    this.netEcode = netEcode;
    this.title = title;
    this.error = error;
  }

  @Override
  public boolean equals(Object object) {
    boolean result = false;
    if (object == this) {
      result = true;
    } else if (object instanceof HttpErrorMessage) {
      // The instanceof test above guarantees the cast below succeeds once super.equals passes.
      if (super.equals(object)) {
        HttpErrorMessage that = (HttpErrorMessage) object;
        if (this.netEcode == null ? that.netEcode == null : this.netEcode.equals(that.netEcode)) {
          if (this.title == null ? that.title == null : this.title.equals(that.title)) {
            if (this.error == null ? that.error == null : this.error.equals(that.error)) {
              result = (this.appTokenResult == null ? that.appTokenResult == null : this.appTokenResult.equals(that.appTokenResult));
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Same hash as the base class; equal objects always share interfaceId, so the stricter equals
    // stays consistent with it.
    return this.interfaceId;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();

    result.append("HttpErrorMessage [");
    result.append("response=").append(this.response);
    result.append(", result=").append(this.result);
    result.append(", ecode=").append(this.ecode);
    result.append(", netEcode=").append(this.netEcode);
    result.append(", cset=").append(this.cset);
    result.append(", title=").append(this.title);
    result.append(", error=").append(this.error);
    result.append(", interfaceId=").append(this.interfaceId);
    result.append(", appTokenResult=").append(this.appTokenResult);
    result.append("]");

    return result.toString();
  }
}
