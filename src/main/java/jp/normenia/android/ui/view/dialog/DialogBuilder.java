/*
 * Builds and shows three kinds of dialog fragment: Message, Progress and Customize. Each nested
 * builder is started with get(activity) or get(fragment) and collects settings through chained
 * setters that return the builder. show() then copies those settings into a Bundle under the
 * package-private KEY_ constants, which the dialog fragments read back. The fragment is shown on
 * the activity's support fragment manager or the fragment's child manager, tagged with
 * getDialogTag. Only one host field is ever set per builder, so the host passed to get() decides
 * where the dialog lives.
 */
package jp.normenia.android.ui.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * ダイアログのBuilderクラスを集めたクラス<br>
 * 使用目的に応じてクラスを選択し、ダイアログ作成に必要な情報をセットしてから表示メソッドを呼ぶ<br>
 * <br>
 */
public class DialogBuilder {

    private static final String TAG = "DialogBuilder";

    /**
     * Builds the fragment tag by appending the resource entry name of dialogId to the prefix. For
     * example, R.id.dialog_none yields "DIALOG_TAG_dialog_none". If resources are null or the id
     * has no entry, as with 0, the tag is just "DIALOG_TAG_", so such dialogs all share one tag.
     */
    public static String getDialogTag(final Context context, final int dialogId) {

        final Resources resources = context.getResources();
        // The bare prefix is the fallback tag, kept when the lookup below cannot run or fails.
        String tag = DIALOG_TAG_PREFIX;
        if (resources != null) {
            try {
                // TextUtils.concat returns a CharSequence, so String.valueOf turns it into the
                // String the fragment manager expects.
                tag = String.valueOf(TextUtils.concat(DIALOG_TAG_PREFIX, resources.getResourceEntryName(dialogId)));
            } catch (final Resources.NotFoundException e) {
                // A missing resource is only logged, and the method still returns the bare prefix
                // rather than throwing.
                DcmLog.e(TAG, "Builder.getDialogTag: " + e);
            }
        }

        DcmLog.d(TAG, "Builder.getDialogTag : " + tag);
        return tag;
    }

    private static final String DIALOG_TAG_PREFIX = "DIALOG_TAG_";

    /**
     * These keys are shared with the dialog fragments in this package that read the arguments, so
     * renaming one here must be matched on the reading side.
     */
    static final String KEY_DIALOG_ID = "dialogId";
    static final String KEY_DIALOG_ARGS = "dialogArgs";
    static final String KEY_DIALOG_POSITIVE_BUTTON_ARGS = "dialogPositiveButtonArgs";
    static final String KEY_DIALOG_TITLE = "dialogTitle";
    static final String KEY_DIALOG_MESSAGE = "dialogMessage";
    static final String KEY_DIALOG_HTML_MESSAGE = "dialogHtmlMessage";
    static final String KEY_DIALOG_OPTION_CODE = "dialogOptionCode";
    static final String KEY_ISSUER_CODE = "issuerCode";
    static final String KEY_PATTERN_NUMBER = "patternNumber";
    static final String KEY_PUBLISH_APP_TYPE = "publishAppType";

    /**
     * Collects the arguments for a MessageDialogFragment. Any setter that is not called leaves its
     * field at null or 0, and show() still writes that default into the Bundle.
     */
    public static class Message {
        private AppCompatActivity mActivity = null;
        private Fragment mFragment = null;
        /**
         * Used when dialogId() is never called, so both the tag and the posted button events carry
         * R.id.dialog_none.
         */
        private int mDialogId = R.id.dialog_none;
        private Object[] mArgs = null;
        private Object[] mPositiveButtonArgs = null;
        private String mTitle = null;
        private String mMessage = null;
        private CharSequence mHtmlMessage = null;
        /**
         * Travels through the Bundle to the dialog and comes back in
         * DialogButtonEvent.getOptionCode(); 0 matches the event's default when no option is
         * given.
         */
        private int mOptionCode = 0;

        private Message() {
            super();
        }

        /**
         * Setting only mActivity makes show() use the activity's support fragment manager.
         */
        public static <A extends AppCompatActivity> Message get(final A activity) {
            DcmLog.d(TAG, "Message.get by Activity");
            final Message instance = new Message();
            instance.mActivity = activity;
            return instance;
        }

        /**
         * Setting only mFragment makes show() use this fragment's child fragment manager, nesting
         * the dialog under it.
         */
        public static <F extends Fragment> Message get(final F fragment) {
            DcmLog.d(TAG, "Message.get by Fragment");
            final Message instance = new Message();
            instance.mFragment = fragment;
            return instance;
        }
        /**
         * ダイアログ識別用ID
         * @param id ダイアログID
         * @return Message
         */
        public Message dialogId(final int id) {
            DcmLog.d(TAG, "Message.dialogId");
            mDialogId = id;
            return this;
        }

        /**
         * R.string.xxx に埋め込む引数
         * @param args 引数
         * @return Message
         */
        public Message formatArgs(final Object... args) {
            DcmLog.d(TAG, "Message.formatArgs");
            // The varargs array is kept by reference and later stored with putSerializable, so its
            // elements need to be Serializable when the Bundle is saved.
            mArgs = args;
            return this;
        }

        public Message positiveButtonFormatArgs(final Object... args) {
            DcmLog.d(TAG, "Message.positiveButtonFormatArgs");
            // Kept separate from mArgs so the positive button's label can be formatted with its
            // own values.
            mPositiveButtonArgs = args;
            return this;
        }

        /**
         * ダイアログタイトル
         * @param title タイトル
         * @return Message
         */
        public Message title(final String title) {
            DcmLog.d(TAG, "Message.title");
            mTitle = title;
            return this;
        }

        /**
         * ダイアログメッセージ文字列
         * HTMLでメッセージ指定したい場合は、このメソッドを使わず .htmlMessage() を使用する
         * @param message メッセージ文字列
         * @return Message
         */
        public Message message(final String message) {
            DcmLog.d(TAG, "Message.message");
            mMessage = message;
            return this;
        }

        /**
         * ダイアログ文字列登録(HTML形式で)
         * @param htmlMessage Html.fromHtml() で変換された文字列
         * @return Message
         */
        public Message htmlMessage(final CharSequence htmlMessage) {
            DcmLog.d(TAG, "Message.htmlMessage");
            mHtmlMessage = htmlMessage;
            return this;
        }

        /**
         * ボタンオプション
         * @param apiLevel オプションコード
         * @return Message
         * @see DialogButtonEvent#getOptionCode()
         */
        public Message optionCode(final int apiLevel) {
            DcmLog.d(TAG, "Message.option");
            mOptionCode = apiLevel;
            return this;
        }

        /**
         * ローカルでのダイアログ作成を表示、ボタン押下イベントはViewModel経由でActivityに通知
         * @see DialogViewModel#getLiveDataForButtonEvent()
         * @return MessageDialogFragment
         */
        public MessageDialogFragment show() {

            DcmLog.enter(TAG, "Message.show");

            final MessageDialogFragment fragment = new MessageDialogFragment();
            final Bundle args = new Bundle();
            // 固定引数
            args.putInt(KEY_DIALOG_ID, mDialogId);
            // 動的引数
            args.putSerializable(KEY_DIALOG_ARGS, mArgs);
            args.putSerializable(KEY_DIALOG_POSITIVE_BUTTON_ARGS, mPositiveButtonArgs);
            // 直接引数
            args.putString(KEY_DIALOG_TITLE, mTitle);
            // Both the plain and the HTML message are written even when null, so the fragment
            // receives both keys either way.
            args.putString(KEY_DIALOG_MESSAGE, mMessage);
            args.putCharSequence(KEY_DIALOG_HTML_MESSAGE, mHtmlMessage);
            args.putInt(KEY_DIALOG_OPTION_CODE, mOptionCode);

            // Arguments are attached before show() so the fragment can read them when it is
            // created, and the framework restores them if the fragment is recreated.
            fragment.setArguments(args);

            // The activity host is checked first. If neither host was set, nothing is shown, but
            // the unattached fragment is still returned.
            if (mActivity != null) {
                fragment.show(mActivity.getSupportFragmentManager(), DialogBuilder.getDialogTag(mActivity, mDialogId));
            } else if (mFragment != null) {
                // requireContext() throws IllegalStateException if the host fragment is not
                // attached when show() runs.
                fragment.show(mFragment.getChildFragmentManager(), DialogBuilder.getDialogTag(mFragment.requireContext(), mDialogId));
            }

            DcmLog.exit(TAG, "Message.show");

            return fragment;
        }
    }

    /**
     * Progress builder. Only the dialog id is passed on, so the progress fragment is identified by
     * id alone.
     */
    public static class Progress {
        private AppCompatActivity mActivity = null;
        private Fragment mFragment = null;

        private int mDialogId = R.id.dialog_none;

        private Progress() {
            super();
        }

        public static <A extends AppCompatActivity> Progress get(final A activity) {
            DcmLog.d(TAG, "Progress.get by Activity");
            final Progress instance = new Progress();
            instance.mActivity = activity;
            return instance;
        }

        public static <F extends Fragment> Progress get(final F fragment) {
            DcmLog.d(TAG, "Progress.get by Fragment");
            final Progress instance = new Progress();
            instance.mFragment = fragment;
            return instance;
        }

        /**
         * ダイアログ識別用ID
         * @param id ダイアログID
         * @return Progress
         */
        public Progress dialogId(final int id) {
            DcmLog.d(TAG, "Progress.dialogId");
            mDialogId = id;
            return this;
        }

        public ProgressDialogFragment show() {

            DcmLog.enter(TAG, "Progress.show");

            final ProgressDialogFragment fragment = new ProgressDialogFragment();
            final Bundle args = new Bundle();
            // The only argument is the id, which also feeds the tag below.
            args.putInt(DialogBuilder.KEY_DIALOG_ID, mDialogId);
            fragment.setArguments(args);

            if (mActivity != null) {
                fragment.show(mActivity.getSupportFragmentManager(), DialogBuilder.getDialogTag(mActivity, mDialogId));
            } else if (mFragment != null) {
                fragment.show(mFragment.getChildFragmentManager(), DialogBuilder.getDialogTag(mFragment.requireContext(), mDialogId));
            }

            DcmLog.exit(TAG, "Progress.show");

            return fragment;
        }
    }

    /**
     * Customize builder. It carries the dialog id plus three strings, all set together through
     * dialogId().
     */
    public static class Customize {

        private AppCompatActivity mActivity = null;
        private Fragment mFragment = null;

        private int mDialogId = R.id.dialog_none;
        /**
         * The strings default to "" rather than null, so if dialogId() is never called the
         * fragment reads empty strings.
         */
        private String mIssuerCode = "";
        private String mPatternNumber = "";
        private String mPublishAppType = "";

        private Customize() {
        }

        public static <A extends AppCompatActivity> Customize get(final A activity) {
            DcmLog.d(TAG, "Customize.get by Activity");
            final Customize instance = new Customize();
            instance.mActivity = activity;
            return instance;
        }

        public static <F extends Fragment> Customize get(final F fragment) {
            DcmLog.d(TAG, "Customize.get by Fragment");
            final Customize instance = new Customize();
            instance.mFragment = fragment;
            return instance;
        }

        /**
         * @param id identifier
         * @param cardCompany 発行会社
         * @param patternNumber パターン番号
         * @param publishAppType 各アプリ
         * @return Customize
         */
        public Customize dialogId(final int id, final String cardCompany, final String patternNumber, final String publishAppType) {
            // This is the only way to set the three strings. Null arguments are stored as null,
            // replacing the "" defaults.
            DcmLog.d(TAG, "Customize.dialogId");
            mDialogId = id;
            mIssuerCode = cardCompany;
            mPatternNumber = patternNumber;
            mPublishAppType = publishAppType;
            return this;
        }

        public CustomizeDialogFragment show() {

            DcmLog.enter(TAG, "Customize.show");

            final CustomizeDialogFragment fragment = new CustomizeDialogFragment();
            final Bundle args = new Bundle();
            args.putInt(DialogBuilder.KEY_DIALOG_ID, mDialogId);
            args.putString(DialogBuilder.KEY_ISSUER_CODE, mIssuerCode);
            args.putString(DialogBuilder.KEY_PATTERN_NUMBER, mPatternNumber);
            args.putString(DialogBuilder.KEY_PUBLISH_APP_TYPE, mPublishAppType);
            fragment.setArguments(args);

            // Same host selection as the other builders: activity first, then fragment; with no
            // host, nothing is shown.
            if (mActivity != null) {
                fragment.show(mActivity.getSupportFragmentManager(), DialogBuilder.getDialogTag(mActivity, mDialogId));
            } else if (mFragment != null) {
                fragment.show(mFragment.getChildFragmentManager(), DialogBuilder.getDialogTag(mFragment.requireContext(), mDialogId));
            }

            DcmLog.exit(TAG, "Customize.show");

            return fragment;
        }
    }
}
