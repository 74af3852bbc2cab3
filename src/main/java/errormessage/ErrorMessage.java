/*
 * Value holder for four nullable strings and an interface id, compared by value. equals checks
 * interfaceId first, then each string null-safely; hashCode uses interfaceId alone, so equal
 * objects always hash alike; toString prints every field.
 */
package errormessage;

public class ErrorMessage {
  public String response = null;
  public String result = null;
  public String ecode = null;
  public String cset = null;
  public int interfaceId;

  /**
   * Leaves all four strings null; callers fill the public fields afterwards.
   */
  public ErrorMessage(int interfaceId) {
    this.interfaceId = interfaceId;
  }

  @Override
  public boolean equals(Object object) {
    // Stays false unless every nested comparison passes; two nulls in the same field count as
    // equal.
    boolean result = false;
    if (object == this) {
      result = true;
    } else if (object instanceof ErrorMessage) {
      ErrorMessage that = (ErrorMessage) object;
      if (this.interfaceId == that.interfaceId) {
        if (this.response == null ? that.response == null : this.response.equals(that.response))
        {
          if (this.result == null ? that.result == null : this.result.equals(that.result)) {
            if (this.ecode == null ? that.ecode == null : this.ecode.equals(that.ecode)) {
              result = (this.cset == null ? that.cset == null : this.cset.equals(that.cset));
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Messages that differ only in their strings share a hash, e.g. any two with interfaceId 7
    // both hash to 7.
    return this.interfaceId;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();

    result.append("ErrorMessage [");
    result.append("response=").append(this.response);
    result.append(", result=").append(this.result);
    result.append(", ecode=").append(this.ecode);
    result.append(", cset=").append(this.cset);
    result.append(", interfaceId=").append(this.interfaceId);
    result.append("]");

    return result.toString();
  }

  public ErrorMessage(String response, String result, String ecode,
                      String cset, int interfaceId) {
    this.response = response;
    this.result = result;
    this.ecode = ecode;
    this.cset = cset;
    this.interfaceId = interfaceId;
  }
}
