/*
 * Holds the issuer and pattern codes of one card and fetches that card's images, URLs, colors and
 * texts through mUseCase, which the generated factory injects after construction. setCardInfo must
 * run before the getters, since they read the stored codes. setContext must run before the text
 * getters if HTML is to be parsed; without a Context, formatText hands back the raw text. When the
 * publish type is "11", fixed codes replace the card's own, and the card's codes are kept
 * separately for URL formatting.
 */
package jp.normenia.android.ui.customize;

import app.card.register.CardMenuCustomize;

import app.custominfo.ResourceAccessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.io.File;

import jp.normenia.android.shared.log.DcmLog;

/**
 * カードインフォ表示に必要な情報を取得するModel<br>
 */
public class CustomizeModelGetter {
    private static final String TAG = "CustomizeModelGetter";
    /**
     * Package-visible so the generated members injector can assign it; it is null until injection,
     * and every resource getter dereferences it.
     */
    ResourceAccessor mUseCase;
    private String mIssuerCode;
    private String mPatternNumber;
    /**
     * Filled only when the publish type is "11"; otherwise empty.
     */
    private String mOriginalIssuerCode;
    private String mOriginalPatternNumber;
    private String mPublishAppType = "";
    private Context mContext = null;

    CustomizeModelGetter() {
    }

    /**
     * カード表示情報を設定します<br>
     *
     * @param issuerCode  発行体コード<br>
     * @param patternCode 柄コード<br>
     */
    public void setCardInfo(String issuerCode, String patternCode) {
        // Clears the publish type and original codes left by the three-argument form, so
        // getCardInfoUrl takes the plain getString path.
        mOriginalIssuerCode = "";
        mOriginalPatternNumber = "";
        mPublishAppType = "";
        mIssuerCode = issuerCode;
        mPatternNumber = patternCode;
    }

    /**
     * カード情報を設定します<br>
     * アプリ発行種別が"11"の場合は固定の発行体コード・柄コードを使用し、元の値を保持します<br>
     *
     * @param originalIssuerCode  元発行体コード<br>
     * @param originalPatternCode 元柄コード<br>
     * @param publishAppType      アプリ発行種別<br>
     */
    public void setCardInfo(String originalIssuerCode, String originalPatternCode, String publishAppType) {
        mOriginalIssuerCode = "";
        mOriginalPatternNumber = "";
        mPublishAppType = publishAppType;
        // アプリ発行種別が"11"の場合は固定の発行体コードや柄コードに差し替える
        if ("11".equals(mPublishAppType)) {
            mIssuerCode = "11111";
            mPatternNumber = "1111";
            mOriginalIssuerCode = originalIssuerCode;
            mOriginalPatternNumber = originalPatternCode;
        }
        // それ以外の場合
        else {
            mIssuerCode = originalIssuerCode;
            mPatternNumber = originalPatternCode;
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * カード背景画像取得<br>
     *
     * @param displayWidth  表示領域幅<br>
     * @param displayHeight 表示領域高<br>
     * @return カード背景画像<br>
     */
    public Drawable getBackground(int displayWidth, int displayHeight) {
        // Uses the stored codes, so after a type "11" setCardInfo this returns the fixed-code
        // background.
        return mUseCase.getDrawable(mIssuerCode, mPatternNumber, displayWidth, displayHeight);
    }

    /**
     * カード表示画像取得<br>
     *
     * @param cardInfoImageNumber カード表示画像番号<br>
     * @param publishAppType      アプリ発行種別<br>
     * @return カード表示画像<br>
     */
    public Bitmap getCardImage(int cardInfoImageNumber, String publishAppType) {
        // Checks the argument, not the stored publish type, so a caller can request the fixed-code
        // image regardless of setCardInfo.
        if ("11".equals(publishAppType)) {
            return getImageGPay(cardInfoImageNumber);
        } else {
            return getImage(cardInfoImageNumber);
        }
    }

    /**
     * カードインフォURL取得<br>
     *
     * @param cardInfoUrlNumber カードインフォURL番号<br>
     * @return カードインフォURL<br>
     */
    public String getCardInfoUrl(int cardInfoUrlNumber) {
        // With type "11", the stored codes are the fixed ones, and the card's own codes go along
        // as extra arguments.
        if ("11".equals(mPublishAppType)) {
            return mUseCase.getFormattedString(mIssuerCode, mPatternNumber, mOriginalIssuerCode, mOriginalPatternNumber, cardInfoUrlNumber);
        } else {
            return mUseCase.getString(mIssuerCode, mPatternNumber, cardInfoUrlNumber);
        }
    }

    /**
     * カスタム情報取得<br>
     *
     * @param issuerCode  発行体コード<br>
     * @param patternCode 柄コード<br>
     * @param material    カードメニューのカスタマイズ情報<br>
     * @return カスタム情報<br>
     */
    @Nullable
    public CharSequence getCustomData(@NonNull String issuerCode, @NonNull String patternCode, @NonNull CardMenuCustomize material) {
        // Uses the given codes instead of the stored ones, so the result does not depend on
        // setCardInfo.
        return mUseCase.getText(issuerCode, patternCode, material);
    }

    /**
     * カスタムインフォディレクトリ取得<br>
     *
     * @return カスタムインフォディレクトリ<br>
     */
    public File getCustomInfoDir() {
        // Also supplies the image directory that formatText hands to the image getter.
        return mUseCase.getFile(mIssuerCode, mPatternNumber);
    }

    /**
     * @param imageNumber 画像番号<br>
     * @return カスタムインフォイメージ<br>
     */
    public Bitmap getImage(int imageNumber) {
        return mUseCase.getBitmap(mIssuerCode, mPatternNumber, imageNumber);
    }

    /**
     * GPay用のイメージを取得
     * 固定の発行体コード, 柄コードを指定して取得
     *
     * @param imageNumber 画像番号<br>
     * @return カスタムインフォイメージ<br>
     */
    public Bitmap getImageGPay(int imageNumber) {
        // Hard-codes the same fixed codes that setCardInfo stores for type "11", independent of
        // the stored state.
        return mUseCase.getBitmap("11111", "1111", imageNumber);
    }

    /**
     * 通知メッセージ取得<br>
     *
     * @param cardInfoValueNumber 説明文番号<br>
     * @return 通知メッセージ<br>
     */
    public CharSequence getMessage(int cardInfoValueNumber) {
        final String funcName = "getMessage";
        DcmLog.enter(TAG, funcName);
        CharSequence message = mUseCase.getStyledText(mIssuerCode, mPatternNumber, cardInfoValueNumber);
        DcmLog.d(TAG, "get message by usecase : " + message);
        CharSequence formattedMessage = formatText(message);
        DcmLog.d(TAG, "get message by formatText : " + formattedMessage);
        if (formattedMessage == null) {
            return null;
        } else if (formattedMessage.length() < 2) {
            return "";
        } else {
            // Drops the first and last character, so a 5-character result gives the middle 3.
            // Fewer than 2 characters gives empty text. The trimming also applies
            // to unparsed text when no Context is set.
            CharSequence trimmedHead = formattedMessage.subSequence(1, formattedMessage.length());
            return trimmedHead.subSequence(0, trimmedHead.length() - 1);
        }
    }

    /**
     * 説明文表示用文字列取得<br>
     *
     * @param cardInfoValueNumber 説明文番号<br>
     * @return 説明文表示用文字列<br>
     */
    @Nullable
    public CharSequence getParameterText(int cardInfoValueNumber) {
        // Unlike getMessage, the parsed text is returned untrimmed.
        CharSequence cardInfoValue = mUseCase.getHtmlText(mIssuerCode, mPatternNumber, cardInfoValueNumber);
        return formatText(cardInfoValue);
    }

    /**
     * カード説明文の色取得<br>
     * カード画面における説明文の色取得します<br>
     *
     * @param cardInfoValueNumber 説明文番号<br>
     * @return カードインフォの文字色<br>
     */
    public int getParameterTextColor(int cardInfoValueNumber) {
        return mUseCase.getColor(mIssuerCode, mPatternNumber, cardInfoValueNumber);
    }

    /**
     * カスタムインフォで設定されたリンクカラー取得（選択時）
     *
     * @return カスタムインフォで設定されたリンクカラー（選択時）
     */
    public int getParameterTextLinkColorSelected() {
        return mUseCase.getIdentifier(mIssuerCode, mPatternNumber);
    }

    /**
     * カスタムインフォで設定されたリンクカラー取得（未選択時）
     *
     * @return カスタムインフォで設定されたリンクカラー（未選択時）
     */
    public int getParameterTextLinkColorUnselected() {
        return mUseCase.getLayoutId(mIssuerCode, mPatternNumber);
    }

    /**
     * 文字フォーマット設定<br>
     *
     * @param text 対象文字列<br>
     * @return フォーマット後文字列<br>
     */
    private CharSequence formatText(CharSequence text) {
        final String funcName = "formatText";
        DcmLog.enter(TAG, funcName);
        if (text == null) {
            return null;
        }
        if (mContext == null) {
            return text;
        }
        // The same size drives both inline image bounds and font-color span sizes.
        float textSize = mUseCase.getTextSize();
        // パラメータに含まれる「\n」文字列と改行コードを<br />に変換
        String replacedMessage;
        DcmLog.d(TAG, "before replaceAll message : " + text);
        // The regex matches either a literal backslash followed by n, or a real newline: a\nb
        // typed as text and a, newline, b both become a<br />b, because Html treats raw newlines
        // as plain whitespace.
        replacedMessage = text.toString().replaceAll("(\\\\n|\n)", "<br />");
        DcmLog.d(TAG, "after replaceAll, replacedMessage : " + replacedMessage);
        // A new image getter and tag handler are built per call, so the tag handler's stored color
        // span never carries over between texts.
        Spanned message = HtmlCompat.fromHtml(replacedMessage,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                new CustomInfoImageGetter(mContext, getCustomInfoDir(), textSize),
                new CustomInfoTagHandler(mContext, mIssuerCode, mPatternNumber, mPublishAppType, textSize));
        DcmLog.exit(TAG, funcName);
        return message;
    }
}
