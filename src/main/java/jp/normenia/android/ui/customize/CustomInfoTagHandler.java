/*
 * Turns the custom tags that Html meets while parsing custom info text into clickable link spans
 * and colored text. On an opening tag, handleTag leaves a zero-length marker span at the current
 * end of the output. On the closing tag, end finds that marker, reads the text written since,
 * splits it into visible text and a parameter, attaches the final span to the visible part and
 * deletes the parameter. The color span built at the opening tag is kept in a field, so the
 * closing tag can close it.
 */
package jp.normenia.android.ui.customize;

import app.card.LinkConstants;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;

import java.util.Objects;

import jp.normenia.android.shared.log.DcmLog;

import org.xml.sax.XMLReader;

/**
 * ハイパーリンクとして表示される画面要素を表示するための処理
 * <p>
 * テキストパース時にハイパーリンクとしての体裁を整え、
 * クリックされた時に実行する処理を登録
 * </p>
 */
public class CustomInfoTagHandler implements Html.TagHandler {
    private static final String TAG = "CustomInfoTagHandler";

    private final Context mContext;
    private final String mIssuerCode;
    private final String mPatternNumber;
    private final String mPublishAppType;
    private final float mTextSize;

    /**
     * Set by the last font-color opening tag and reused by later closing tags; once set, it is
     * never put back to null.
     */
    private TextAppearanceSpan mTextAppearanceSpan;

    CustomInfoTagHandler(Context context, String issuerCode, String patternNumber, String publishAppType, float textSize) {
        mContext = context;
        mIssuerCode = issuerCode;
        mPatternNumber = patternNumber;
        mPublishAppType = publishAppType;
        mTextSize = textSize;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        DcmLog.enter(TAG, "handleTag ");
        DcmLog.d(TAG, "handleTag tag: " + tag);
        // Tags that fromValue does not map give null and are left untouched.
        LinkConstants.LinkType tagHandlerTag = LinkConstants.LinkType.fromValue(tag);
        DcmLog.d(TAG, "handleTag tagHandlerTag: " + tagHandlerTag);
        if (tagHandlerTag == null) {
            DcmLog.exit(TAG, "handleTag ");
            return;
        }
        switch (tagHandlerTag) {
            case WEB:
            case CUSTOM_LINK:
                if (opening) {
                    start(output, new WebLinkSpan("", mContext));
                } else {
                    end(output, WebLinkSpan.class);
                }
                break;
            case PHONE:
                if (opening) { // 開始タグ
                    start(output, new PhoneSpan("", mContext));
                } else { // 終了タグ
                    end(output, PhoneSpan.class);
                }
                break;
            case FONT_COLOR:
                if (opening) { // 開始タグ
                    try {
                        String rgb;
                        float density = mContext.getResources().getDisplayMetrics().density;
                        // Rounded to whole pixels: size 14 at density 3.0 gives 42.5, cast to 42.
                        int scaledPixels = (int) (mTextSize * density + 0.5f);
                        // Characters 5 through 10 of the tag name, six in all, become the color
                        // after the fragment separator. A tag shorter than 11 characters throws
                        // IndexOutOfBoundsException, and a value Color.parseColor rejects throws
                        // IllegalArgumentException; both are caught below.
                        rgb = LinkConstants.fragmentSeparator + tag.substring(5, 11);
                        DcmLog.d(TAG, "handleTag font color is [" + rgb + "]");
                        mTextAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, scaledPixels, ColorStateList.valueOf(Color.parseColor(rgb)), null);
                    } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                        DcmLog.e(TAG, e.getMessage());
                    }
                    // If parsing failed, the field keeps any span from an earlier tag, and only a
                    // null field skips marking.
                    if (mTextAppearanceSpan != null) {
                        start(output, mTextAppearanceSpan);
                    }
                } else { // 終了タグ
                    if (mTextAppearanceSpan != null) {
                        end(output, mTextAppearanceSpan.getClass());
                    }
                }
                break;
            case DIALOG:
                if (opening) { // 開始タグ
                    start(output, new DialogSpan("", mContext, mIssuerCode, mPatternNumber, mPublishAppType));
                } else { // 終了タグ
                    end(output, DialogSpan.class);
                }
                break;
            default:
                // Any other recognized tag closes the pending color span, whether it is an opening
                // or a closing tag.
                if (mTextAppearanceSpan != null) {
                    end(output, mTextAppearanceSpan.getClass());
                }
                break;
        }
        DcmLog.exit(TAG, "handleTag ");
    }

    private void start(Editable text, Object mark) {
        DcmLog.enter(TAG, "start handle tag");
        DcmLog.d(TAG, "start handle tag with mark : " + mark);
        // SPAN_MARK_MARK on an empty range keeps the marker's start fixed at the opening position
        // while later text is appended after it.
        int len = text.length();
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
        DcmLog.exit(TAG, "start handle tag");
    }

    private void end(Editable text, Class<? extends CharacterStyle> clazz) {
        DcmLog.enter(TAG, "end handle tag");
        int len = text.length();
        Object[] spans = text.getSpans(0, len, clazz);

        if (spans.length == 0) {
            return;
        }

        Object obj = spans[spans.length - 1];
        int where = text.getSpanStart(obj);

        text.removeSpan(obj);

        // An empty range, where nothing was written between the tags, only drops the marker.
        if (where != len) {
            // String.split treats pipeSeparator as a regular expression, and the limit of 2 keeps
            // everything after the first match in str[1]. For written text Help plus separator
            // plus target, Help gets the span and the rest is deleted; with no separator, str[0]
            // is the whole text and nothing is deleted.
            String[] str = TextUtils.substring(text, where, len).split(LinkConstants.pipeSeparator, 2);
            if (Objects.equals(clazz, WebLinkSpan.class)) {
                // URI文字列をパラメータから取得し、setSpanします
                if (str.length >= 2) {
                    text.setSpan(new WebLinkSpan(str[1], mContext), where, where + str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new WebLinkSpan("", mContext), where, where + str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (clazz.equals(PhoneSpan.class)) {
                // 電話番号文字列をパラメータから取得し、setSpanします
                if (str.length >= 2) {
                    // A phone span is set only when a parameter exists; text without one stays
                    // plain.
                    text.setSpan(new PhoneSpan(str[1], mContext), where, where + str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (clazz.equals(TextAppearanceSpan.class)) {
                // 開始タグで生成した色指定のspanをsetSpanします
                text.setSpan(mTextAppearanceSpan, where, where + str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (clazz.equals(DialogSpan.class)) {
                // ダイアログ文字列をパラメータから取得し、setSpanします
                if (str.length >= 2) {
                    DialogSpan dialogSpan = new DialogSpan(str[1], mContext, mIssuerCode, mPatternNumber, mPublishAppType);
                    DcmLog.d(TAG, "end handle tagwith clazz : [" + clazz + "], span : " + dialogSpan);
                    text.setSpan(dialogSpan, where, where + str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Removes the separator and parameter, so only the visible text remains under the
            // span.
            text.delete(where + str[0].length(), len);
        }
        DcmLog.d(TAG, "end handle tagwith clazz : [" + clazz + "], and text is :" + text);
        DcmLog.exit(TAG, "end handle tag");
    }
}
