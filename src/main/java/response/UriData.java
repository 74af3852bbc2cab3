/*
 * A startup request that carries one Android Uri, which stays null until setUri is called.
 */
package response;

import android.net.Uri;

import app.dpay.model.StartupRequestBase;

public class UriData extends StartupRequestBase {
    private Uri uri;

    public UriData() {
        super(0);
    }

    public Uri getUri() {
        return this.uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
