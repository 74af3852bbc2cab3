/*
 * One brand entry with a button URL and an image URL, read from JSON by Gson and compared by
 * value.
 */
package jp.normenia.android.domain.tiida.brand;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**ブランド情報*/
public class BrandInfo implements Serializable {
    /**
     * Gson maps the JSON key btnurl onto this field, so changing the annotation value changes
     * which key is read.
     */
    @SerializedName("btnurl")
    private String mBtnUrl;

    @SerializedName("imageurl")
    private String mImageUrl;

    public String getBtnurl() {
        return mBtnUrl;
    }

    public String getImageurl() {
        return mImageUrl;
    }
    public void setImageurl(String imageurl) {
        mImageUrl = imageurl;
    }
    public void setBtnurl(String btnurl) {
        mBtnUrl = btnurl;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof BrandInfo) {
            BrandInfo other = (BrandInfo) obj;

            // 比較
            do {
                // Null-safe comparison; the loop exits on the first differing URL. Two entries are
                // equal only when both URLs match, with two nulls counting as equal.
                if (!Objects.equals(getBtnurl(), other.getBtnurl())) {
                    break;
                }
                if (!Objects.equals(getImageurl(), other.getImageurl())) {
                    break;
                }
                isEqual = true;
            } while(false);
        }

        return isEqual;
    }
}
