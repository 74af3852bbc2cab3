/*
 * Standalone error record, not an ErrorMessage subclass, carrying five nullable strings plus
 * interfaceId and errorKind. equals checks the two ints first, then each string null-safely,
 * returning false at the first mismatch; hashCode uses interfaceId only and toString prints all
 * seven fields.
 */
package errormessage;

public class HttpErrorMessageForService {
  public String response;
  public String ecode;
  public String cset;
  public String title;
  public String error;
  public int interfaceId;
  public int errorKind;


  public HttpErrorMessageForService(String response, String ecode,
                                    String cset, String title, String error,
                                    int interfaceId, int errorKind) {
    this.response = response;
    this.ecode = ecode;
    this.cset = cset;
    this.title = title;
    this.error = error;
    this.interfaceId = interfaceId;
    this.errorKind = errorKind;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class.
    if (o == null || getClass() != o.getClass()) return false;

    HttpErrorMessageForService that = (HttpErrorMessageForService) o;

    if (interfaceId != that.interfaceId) {
      return false;
    }

    if (errorKind != that.errorKind) {
      return false;
    }

    // A null response matches only a null response; otherwise String.equals decides.
    if (response != null ? !response.equals(that.response) : that.response != null) {
      return false;
    }

    if (ecode != null ? !ecode.equals(that.ecode) : that.ecode != null) {
      return false;
    }

    if (cset != null ? !cset.equals(that.cset) : that.cset != null) {
      return false;
    }

    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }

    return error != null ? error.equals(that.error) : that.error == null;

  }


  @Override
  public int hashCode() {
    // Records with the same interfaceId but different errorKind share a hash yet are unequal.
    return interfaceId;
  }

  @Override
  public String toString() {
    return "HttpErrorMessageForService [" +
      "response=" + response +
      ", ecode=" + ecode +
      ", cset=" + cset +
      ", title=" + title +
      ", error=" + error +
      ", interfaceId=" + interfaceId +
      ", errorKind=" + errorKind +
      "]";
  }
}
