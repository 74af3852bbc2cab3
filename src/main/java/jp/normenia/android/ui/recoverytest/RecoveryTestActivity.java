/*
 * Test screen that shows and edits four recovery records held by RecoveryTestViewModel: one mini
 * record, one Mfi record and two numbered records, 1 and 2. onCreate gets the view model and the
 * data binding, then setLayoutH18ForDevapp builds the widgets in code inside the binding's
 * forTestAtDevapp container and fills every section from the view model. Widgets are found again
 * only through testViewMap by string key, so the fill methods and the button handlers depend on
 * addView having run first. Each section's button copies its widgets into the object returned by
 * the view model's getter, passes it back through the matching setter, and then refills all
 * sections. A BACK action from the view model's screen-action stream finishes the activity.
 */
package jp.normenia.android.ui.recoverytest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityTestRecoveryBinding;

/**
 * リカバリ情報を確認・変更するためのテスト用Activityです。
 */
@AndroidEntryPoint
public class RecoveryTestActivity extends Hilt_RecoveryTestActivity {

    /**
     * Tag passed to every DcmLog call in this activity, including those made from the button
     * listeners.
     */
    private String TAG = "RecoveryTestActivity";

    /**
     * Assigned in onCreate before any other use; the fill methods read all four records from it
     * and the button handlers write them back through it.
     */
    private RecoveryTestViewModel mViewModel;
    /**
     * Holds the inflated activity_test_recovery layout; its forTestAtDevapp view is the container
     * addView fills, so it must be set before setLayoutH18ForDevapp runs.
     */
    private ActivityTestRecoveryBinding mBinding;

    /**
     * Pads the root view so content clears the system bars. Below API 30 (R) it takes all four
     * sides from the older system-window insets. From R on, the top comes from the status bars
     * alone and left, right and bottom from the system bars. Both branches return the insets
     * without consuming them.
     */
    final View.OnApplyWindowInsetsListener listener = (v, insets) -> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        }
        // systemBars covers the status bar as well as the navigation bar, so only the top uses the
        // narrower statusBars value.
        Insets statusInsets = insets.getInsets(WindowInsets.Type.statusBars());
        Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(
                barInsets.left,
                statusInsets.top,
                barInsets.right,
                barInsets.bottom);
        return insets;
    };


    /**
     * Every widget that is read back later is stored here under a TestViewName key. For records 1
     * and 2 the record number is appended to the key, e.g. "recoveryCid" + 1 gives "recoveryCid1".
     * The TITLE entry also marks that the views were built. A key that was never put returns null,
     * so the casts and calls made on the results need addView to have run.
     */
    private final Map<String,View> testViewMap = new HashMap<>();
    /**
     * Key strings for testViewMap. The RECOVERY_* values are prefixes that get 1 or 2 appended by
     * both addView and the code that reads the map, so they must stay distinct once a digit is
     * added.
     */
    private static final class TestViewName {
        private static final String TITLE = "title";
        private static final String SCHEDULE = "schedule";
        private static final String SCHEDULE_EDIT_LAYOUT = "scheduleEditLayout";
        private static final String MINI_RECOVERY_SLOT = "miniRecoverySlot";
        private static final String MINI_RECOVERY_RECOVERY_FLAG = "miniRecoveryRecoveryFlag";
        private static final String MINI_RECOVERY_PRE_MAIN_SLOT = "miniRecoveryPreMainSlot";
        private static final String MINI_RECOVERY_POSTED = "miniRecoveryPosted";
        private static final String MFI_RECOVERY_CID = "mfiRecoveryCid";
        private static final String MFI_RECOVERY_ISSUER = "mfiRecoveryIssuer";
        private static final String MFI_RECOVERY_PATTERN = "mfiRecoveryPattern";
        private static final String MFI_RECOVERY_KIND = "mfiRecoveryKind";
        private static final String MFI_RECOVERY_REQUEST = "mfiRecoveryRequest";
        private static final String MFI_RECOVERY_ACCESS = "mfiRecoveryAccess";
        private static final String MFI_RECOVERY_CARDTYPE = "mfiRecoveryCardType";
        private static final String RECOVERY_CID="recoveryCid";
        private static final String RECOVERY_PNO="recoveryPno";
        private static final String RECOVERY_CARDNAME="recoveryCardName";
        private static final String RECOVERY_KIND="recoveryKind";
        private static final String RECOVERY_ACCESSCODE="recoveryAccesscode";
        private static final String RECOVERY_DISP_DELETE_DIALOG="recoveryDeleteDialog";
        private static final String RECOVERY_DELETING_FLAG="recoveryDeletingFlag";

    }

    //リカバリ種別
    private final int[] recoveryKind = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    //リカバリ要求種別（スピナーの並び順に対応する値）
    private final int[] recoveryReq = {0, 11, 1, 3, 4, 2, 5, 6, 7, 8};
    //カード種別
    private final int[] recoveryCardType = {0, 1, 2, 3};
    //miniリカバリフラグ
    private final int[] mRecoveryFlagList = {0, 1, 2, 3, 4, 5, 6};


    /**
     * 画面の動作で必要なviewの設定を行います。
     * @param context Activity
     * @param targetLayout 設定を行うレイアウト
     */
    private void addView(Context context, LinearLayoutCompat targetLayout) {
        // Builds each section and registers its widgets in testViewMap. setLayoutH18ForDevapp
        // calls this on every refresh, so the TITLE entry acts as a guard. Once the views exist,
        // later calls return here and only the fill methods run. Without the guard, each save
        // would append another full copy of the screen. Sections are added top to bottom: title,
        // schedule text and edit row, mini record, Mfi record, then records 1 and 2.
        if (testViewMap.get(TestViewName.TITLE) != null) {
            return;
        }

        // Locals are reused for one widget after another. Each widget is put in the map or added
        // to a layout before the variable is reassigned.
        LinearLayout newLayout,currentLayout;
        LinearLayout.LayoutParams textParams,layoutParams;
        TextView textView;
        EditText editText;
        Spinner spinner;
        CheckBox checkBox;
        ArrayAdapter<String> arrayAdapter;
        Button button;

        //タイトル
        //------------------------------------------------------
        textView = new TextView(context);
        textView.setText(R.string.support_text_application_test_recovery);
        testViewMap.put(TestViewName.TITLE,textView);
        // Passing width and height here gives the title its own full-width, wrap-height
        // LayoutParams.
        targetLayout.addView(textView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        //スケジュール表示
        //------------------------------------------------------
        textView = new TextView(context);
        testViewMap.put(TestViewName.SCHEDULE,textView);
        targetLayout.addView(textView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        //スケジュール編集用レイアウト
        //------------------------------------------------------
        newLayout = new LinearLayout(context);
        newLayout.setOrientation(LinearLayout.HORIZONTAL);
        testViewMap.put(TestViewName.SCHEDULE_EDIT_LAYOUT,newLayout);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        targetLayout.addView(newLayout,layoutParams);

        //miniリカバリ情報用
        //------------------------------------------------------
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
        // The textParams built just above use MATCH_PARENT width with weight 1 and are shared by
        // every label and input below. Two such children in a horizontal row each end up with half
        // the row's width.
        newLayout = new LinearLayout(context);
        newLayout.setOrientation(LinearLayout.VERTICAL);
        // This one LayoutParams object is passed to the mini section, to each of its rows and to
        // its button, so all of them fill the width and wrap their height.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        targetLayout.addView(newLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("■miniリカバリ情報");
        // The header is the section's first child, so it sits above the rows added next.
        newLayout.addView(textView);

        //スロット番号
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each field gets its own horizontal row inside the vertical section, with the label on
        // the left and the input on the right.
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("リカバリ対象スロット番号");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        testViewMap.put(TestViewName.MINI_RECOVERY_SLOT,editText);
        currentLayout.addView(editText,textParams);

        //リカバリフラグ
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        //ラベル
        textView = new TextView(context);
        textView.setText("DCMXminiリカバリフラグ");
        currentLayout.addView(textView,textParams);
        //配列
        arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
        arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
        arrayAdapter.add("未処理");
        arrayAdapter.add("退会中");
        arrayAdapter.add("アップグレード中");
        arrayAdapter.add("アップグレード中(預入中)");
        arrayAdapter.add("更新中");
        arrayAdapter.add("自動更新中(欠番)");
        arrayAdapter.add("入会中");
        spinner = new Spinner(context);
        spinner.setAdapter(arrayAdapter);
        currentLayout.addView(spinner,textParams);
        // The spinner is registered after being added to its row. Only the key matters for later
        // lookups.
        testViewMap.put(TestViewName.MINI_RECOVERY_RECOVERY_FLAG,spinner);

        //処理前スロット番号
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("処理前優先スロット番号");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        testViewMap.put(TestViewName.MINI_RECOVERY_PRE_MAIN_SLOT,editText);
        currentLayout.addView(editText,textParams);

        //預入フラグ
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("預入済フラグ");
        currentLayout.addView(textView,textParams);
        checkBox = new CheckBox(context);
        // The checkbox state maps straight to the record's postedFlag, both when saving and when
        // filling.
        testViewMap.put(TestViewName.MINI_RECOVERY_POSTED,checkBox);
        currentLayout.addView(checkBox,textParams);

        //更新ボタン
        button = new Button(context);
        button.setText("miniリカバリ情報設定変更");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DcmLog.enter(TAG,"mini recovery button onClick()");

                // The handler changes the object returned by getMiniRecoveryInfo and passes that
                // same object to setMiniRecoveryInfo.
                VariousAppData.MiniRecoveryInfo miniRecoveryInfo = mViewModel.getMiniRecoveryInfo();
                TextView slotText;
                Spinner spinner;
                TextView preMainSlotText;
                CheckBox checkBox;

                // The widgets come from testViewMap rather than the variables of the enclosing
                // method, which by now point at later widgets.
                slotText = (TextView) testViewMap.get(TestViewName.MINI_RECOVERY_SLOT);
                spinner = (Spinner) testViewMap.get(TestViewName.MINI_RECOVERY_RECOVERY_FLAG);
                preMainSlotText = (TextView) testViewMap.get(TestViewName.MINI_RECOVERY_PRE_MAIN_SLOT);
                checkBox = (CheckBox) testViewMap.get(TestViewName.MINI_RECOVERY_POSTED);

                int preMainSlot;
                try {
                    // Only the pre-main slot is parsed. "12" yields 12, while an empty field, " 3"
                    // or "1a" throws NumberFormatException. In that case the handler shows a
                    // toast, logs the exit and returns before anything is saved or refreshed.
                    preMainSlot = Integer.parseInt(String.valueOf(preMainSlotText.getText()));
                } catch (NumberFormatException e) {
                    Toast.makeText(context,"処理前優先スロット番号は数値で入力してください。",Toast.LENGTH_SHORT).show();
                    DcmLog.exit(TAG,"mini recovery button onClick()");
                    return;
                }

                //データ保存
                miniRecoveryInfo.slotNumber = String.valueOf(slotText.getText());
                // slotNumber, set just above, is kept as the raw text. The flag is saved as the
                // spinner position, 0 to 6, in the adapter order.
                miniRecoveryInfo.recoveryFlg = spinner.getSelectedItemPosition();
                // The pre-main slot text was parsed above, before any field of the object from the
                // view model was written.
                miniRecoveryInfo.preMainSlot = preMainSlot;
                // A checked box stores true and an unchecked one false.
                miniRecoveryInfo.postedFlag = checkBox.isChecked();

                mViewModel.setMiniRecoveryInfo(miniRecoveryInfo);

                // Refills every section from the view model so the screen shows what was stored.
                // addView returns at once because the views exist. Unsaved edits in the other
                // sections are also replaced by their stored values.
                setLayoutH18ForDevapp(RecoveryTestActivity.this);

                // The toast is shown only after the save and refresh above, so it appears after a
                // successful parse.
                Toast.makeText(context,"miniリカバリ情報を更新しました。",Toast.LENGTH_SHORT).show();
                DcmLog.exit(TAG,"mini recovery button onClick()");
            }
        });
        newLayout.addView(button,layoutParams);

        //-----------------------------------------

        //新リカバリ情報用
        //------------------------------------------------------
        newLayout = new LinearLayout(context);
        newLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // This section gets its own LayoutParams instance, shared again by its rows and its
        // button.
        targetLayout.addView(newLayout,layoutParams);
        textView = new TextView(context);
        // The leading newline puts a blank line between this header and the previous section.
        textView.setText("\n■新リカバリ情報");
        newLayout.addView(textView);

        //cid用
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("カード識別子(CID)");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        // The text fields in this section are stored as plain strings with no parsing, so any
        // text, including an empty field, is accepted.
        testViewMap.put(TestViewName.MFI_RECOVERY_CID,editText);
        currentLayout.addView(editText,textParams);

        //イシュアコード
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("イシュアコード");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        testViewMap.put(TestViewName.MFI_RECOVERY_ISSUER,editText);
        currentLayout.addView(editText,textParams);

        //パターンナンバ
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("パターンナンバ");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        testViewMap.put(TestViewName.MFI_RECOVERY_PATTERN,editText);
        currentLayout.addView(editText,textParams);

        //リカバリ種別
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        //ラベル
        textView = new TextView(context);
        textView.setText("リカバリ種別");
        currentLayout.addView(textView,textParams);
        //配列
        arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
        arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
        arrayAdapter.add("未設定");
        arrayAdapter.add("設定中");
        arrayAdapter.add("更新中");
        arrayAdapter.add("引出中");
        arrayAdapter.add("預入中");
        arrayAdapter.add("自動更新中（DCMXのみ）(欠番)");
        arrayAdapter.add("削除中");
        arrayAdapter.add("優先設定中");
        arrayAdapter.add("dカードmini入会");
        arrayAdapter.add("dカードmini退会");
        arrayAdapter.add("dカードminiアップグレード");
        arrayAdapter.add("初期設定");
        arrayAdapter.add("初期設定(削除)");
        arrayAdapter.add("初期設定(預入)");
        arrayAdapter.add("非活性化中");
        spinner = new Spinner(context);
        spinner.setAdapter(arrayAdapter);
        currentLayout.addView(spinner,textParams);
        testViewMap.put(TestViewName.MFI_RECOVERY_KIND,spinner);

        //リカバリ原因
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        //ラベル
        textView = new TextView(context);
        textView.setText("リカバリ原因");
        currentLayout.addView(textView,textParams);
        //配列
        arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
        arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
        arrayAdapter.add("リカバリなし");
        arrayAdapter.add("IDS05 チップ書き込み通知");
        arrayAdapter.add("IDS06 新規発行");
        arrayAdapter.add("IDS07 預入");
        arrayAdapter.add("IDS08 引出");
        arrayAdapter.add("IDS09 削除");
        arrayAdapter.add("issueCard");
        arrayAdapter.add("delete");
        arrayAdapter.add("enable");
        arrayAdapter.add("disable");
        spinner = new Spinner(context);
        spinner.setAdapter(arrayAdapter);
        currentLayout.addView(spinner,textParams);
        testViewMap.put(TestViewName.MFI_RECOVERY_REQUEST,spinner);

        //アクセスコード
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        textView = new TextView(context);
        textView.setText("アクセスコード");
        currentLayout.addView(textView,textParams);
        editText = new EditText(context);
        testViewMap.put(TestViewName.MFI_RECOVERY_ACCESS,editText);
        currentLayout.addView(editText,textParams);

        //カード種別
        currentLayout = new LinearLayout(context);
        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLayout.addView(currentLayout,layoutParams);
        //ラベル
        textView = new TextView(context);
        textView.setText("カード種別");
        currentLayout.addView(textView,textParams);
        //配列
        arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
        arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
        arrayAdapter.add("他イシュア");
        arrayAdapter.add("dカードmini");
        arrayAdapter.add("dカード");
        arrayAdapter.add("dカードGOLD");
        spinner = new Spinner(context);
        spinner.setAdapter(arrayAdapter);
        currentLayout.addView(spinner,textParams);
        testViewMap.put(TestViewName.MFI_RECOVERY_CARDTYPE,spinner);

        //更新ボタン
        button = new Button(context);
        button.setText("新リカバリ情報 設定更新");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DcmLog.enter(TAG,"new recovery info button onClick()");

                // Each field of the object returned by getMfiRecoveryInfo is overwritten from its
                // widget before the object goes back through setMfiRecoveryInfo.
                VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = mViewModel.getMfiRecoveryInfo();

                TextView editText;
                Spinner spinner;

                // One TextView variable is reused for each text field in turn; each value is
                // copied out before the next lookup.
                editText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_CID);
                mfiRecoveryInfo.cid = String.valueOf(editText.getText());
                editText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_ISSUER);
                mfiRecoveryInfo.issuerCode = String.valueOf(editText.getText());
                editText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_PATTERN);
                mfiRecoveryInfo.patternNumber = String.valueOf(editText.getText());
                spinner = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_KIND);
                // Saved as the raw position, which equals the value because the recoveryKind table
                // is 0 to 14 in order.
                mfiRecoveryInfo.recoveryKind = spinner.getSelectedItemPosition();
                spinner = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_REQUEST);
                // The position goes through recoveryReq. Position 0 stores 0, position 1 ("IDS05
                // チップ書き込み通知") stores 11, position 2 stores 1 and position 5 stores 2.
                mfiRecoveryInfo.recoveryRequest = recoveryReq[spinner.getSelectedItemPosition()];
                editText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_ACCESS);
                mfiRecoveryInfo.accessCode = String.valueOf(editText.getText());
                spinner = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_CARDTYPE);
                // Saved into serviceKind through recoveryCardType; for example, position 3
                // ("dカードGOLD") stores 3.
                mfiRecoveryInfo.serviceKind = recoveryCardType[spinner.getSelectedItemPosition()];

                //設定を反映
                mViewModel.setMfiRecoveryInfo(mfiRecoveryInfo);

                // Refreshes all sections from the view model, the same way the mini handler does.
                setLayoutH18ForDevapp(RecoveryTestActivity.this);

                // Unlike the mini handler, nothing here can fail to parse, so the toast always
                // follows the save.
                Toast.makeText(context,"設定情報を更新しました。",Toast.LENGTH_SHORT).show();
                DcmLog.exit(TAG,"new recovery info button onClick()");
            }
        });
        newLayout.addView(button,layoutParams);

        //-----------------------------------------

        //リカバリ情報用
        //------------------------------------------------------
        for (int i = 1; 2 >= i; i++) {
            // The loop runs for records 1 and 2 and builds identical widgets for each. target is a
            // final copy of i, so each button's listener keeps its own record number. That number
            // sets the key suffix and the argument passed to getRecoveryInfo.
            final int target = i;
            newLayout = new LinearLayout(context);
            newLayout.setOrientation(LinearLayout.VERTICAL);
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each record gets a fresh vertical section with new LayoutParams, shared by its rows
            // and button.
            targetLayout.addView(newLayout,layoutParams);
            textView = new TextView(context);
            // The header and the button text include the record number so the two sections can be
            // told apart.
            textView.setText("\n■リカバリ情報"+target);
            newLayout.addView(textView);

            //cid
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("カードcid");
            currentLayout.addView(textView,textParams);
            editText = new EditText(context);
            // Registered as "recoveryCid1" or "recoveryCid2". The other fields below follow the
            // same suffix pattern.
            testViewMap.put(TestViewName.RECOVERY_CID+target,editText);
            currentLayout.addView(editText,textParams);
            //pno
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("カードpno");
            currentLayout.addView(textView,textParams);
            editText = new EditText(context);
            testViewMap.put(TestViewName.RECOVERY_PNO+target,editText);
            currentLayout.addView(editText,textParams);
            //カード名称
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("カード名称");
            currentLayout.addView(textView,textParams);
            editText = new EditText(context);
            testViewMap.put(TestViewName.RECOVERY_CARDNAME+target,editText);
            currentLayout.addView(editText,textParams);
            //リカバリ種別
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            //ラベル
            textView = new TextView(context);
            textView.setText("リカバリ種別");
            currentLayout.addView(textView,textParams);
            //配列
            arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
            arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
            arrayAdapter.add("未設定");
            arrayAdapter.add("設定中");
            arrayAdapter.add("更新中");
            arrayAdapter.add("引出中");
            arrayAdapter.add("預入中");
            arrayAdapter.add("自動更新中（DCMXのみ）(欠番)");
            arrayAdapter.add("削除中");
            arrayAdapter.add("優先設定中");
            arrayAdapter.add("dカードmini入会");
            arrayAdapter.add("dカードmini退会");
            arrayAdapter.add("dカードminiアップグレード");
            arrayAdapter.add("初期設定");
            arrayAdapter.add("初期設定(削除)");
            arrayAdapter.add("初期設定(預入)");
            arrayAdapter.add("非活性化中");
            spinner = new Spinner(context);
            spinner.setAdapter(arrayAdapter);
            currentLayout.addView(spinner,textParams);
            testViewMap.put(TestViewName.RECOVERY_KIND+target,spinner);
            //アクセスコード
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("アクセスコード");
            currentLayout.addView(textView,textParams);
            editText = new EditText(context);
            testViewMap.put(TestViewName.RECOVERY_ACCESSCODE+target,editText);
            currentLayout.addView(editText,textParams);
            //削除中フラグ
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("削除中フラグ");
            currentLayout.addView(textView,textParams);
            checkBox = new CheckBox(context);
            testViewMap.put(TestViewName.RECOVERY_DELETING_FLAG+target,checkBox);
            currentLayout.addView(checkBox,textParams);

            //エラー発生時の削除ダイアログ種別
            currentLayout = new LinearLayout(context);
            currentLayout.setOrientation(LinearLayout.HORIZONTAL);
            newLayout.addView(currentLayout,layoutParams);
            textView = new TextView(context);
            textView.setText("エラー発生時の削除ダイアログ種別");
            currentLayout.addView(textView,textParams);
            // Four entries. dispDeleteDialog is saved as the position and shown again by passing
            // the stored value straight to setSelection, with no lookup table, so only 0 to 3
            // match an entry.
            arrayAdapter = new ArrayAdapter<>(RecoveryTestActivity.this,R.layout.spinner_button);
            arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_item);
            arrayAdapter.add("未設定");
            arrayAdapter.add("B63ダイアログ(欠番)");
            arrayAdapter.add("B64ダイアログ");
            arrayAdapter.add("ダイアログ非表示");
            spinner = new Spinner(context);
            spinner.setAdapter(arrayAdapter);
            currentLayout.addView(spinner,textParams);
            testViewMap.put(TestViewName.RECOVERY_DISP_DELETE_DIALOG+target,spinner);

            //更新ボタン
            button = new Button(context);
            // The label is fixed when the button is built, e.g. "リカバリ情報2設定更新" for the second
            // record.
            button.setText("リカバリ情報"+target+"設定更新");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DcmLog.enter(TAG,"recovery info button "+target+" btn onClick()");

                    // getRecoveryInfo(target) returns record 1 or 2. The widgets read below are
                    // the ones registered with the same suffix.
                    VariousAppData.RecoveryInfo recoveryInfo = mViewModel.getRecoveryInfo(target);

                    TextView editText;
                    Spinner spinner;
                    CheckBox checkBox;

                    // The text fields are copied as strings without checks, so empty fields store
                    // empty strings.
                    editText = (TextView) testViewMap.get(TestViewName.RECOVERY_CID+target);
                    recoveryInfo.cid = String.valueOf(editText.getText());
                    editText = (TextView) testViewMap.get(TestViewName.RECOVERY_PNO+target);
                    recoveryInfo.pno = String.valueOf(editText.getText());
                    editText = (TextView) testViewMap.get(TestViewName.RECOVERY_CARDNAME+target);
                    recoveryInfo.cardName = String.valueOf(editText.getText());
                    editText = (TextView) testViewMap.get(TestViewName.RECOVERY_ACCESSCODE+target);
                    recoveryInfo.accesscode = String.valueOf(editText.getText());
                    spinner = (Spinner) testViewMap.get(TestViewName.RECOVERY_KIND+target);
                    recoveryInfo.recoveryKind = spinner.getSelectedItemPosition();
                    spinner = (Spinner) testViewMap.get(TestViewName.RECOVERY_DISP_DELETE_DIALOG+target);
                    recoveryInfo.dispDeleteDialog = spinner.getSelectedItemPosition();
                    checkBox = (CheckBox) testViewMap.get(TestViewName.RECOVERY_DELETING_FLAG+target);
                    // The deleting flag maps straight to the checkbox state.
                    recoveryInfo.deletingFlag = checkBox.isChecked();

                    //データ更新
                    mViewModel.setRecoveryInfo(recoveryInfo);

                    // Refreshes every section, including the other numbered record, from the view
                    // model.
                    setLayoutH18ForDevapp(RecoveryTestActivity.this);

                    // The toast names the record that was saved, e.g. "リカバリ情報1を更新しました。".
                    Toast.makeText(context,"リカバリ情報"+target+"を更新しました。",Toast.LENGTH_SHORT).show();
                    DcmLog.exit(TAG,"recovery info button "+target+" btn onClick()");
                }
            });
            // The button sits last in its record's section, below all of its fields.
            newLayout.addView(button,layoutParams);
        }
        //-----------------------------------------

    }

    /**
     * Observes the view model's screen actions with this activity as the owner. BACK finishes the
     * activity and every other action is ignored.
     */
    private void observeLiveData() {
        mViewModel.mScreenActionLiveData.observeSingle(this, new Observer<RecoveryTestViewModel.ScreenAction>() {
            @Override
            public void onChanged(RecoveryTestViewModel.ScreenAction screenAction) {
                switch(screenAction) {
                    case BACK:
                        // finish() closes only this screen and returns to the activity that
                        // started it.
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens this screen from any FragmentActivity with an explicit intent and no extras; all data
     * comes from the view model.
     */
    public static void startRecoveryTestActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, RecoveryTestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before the binding so it can be passed to setViewModel.
        // ViewModelProvider(this) returns the same instance across configuration changes.
        mViewModel = new ViewModelProvider(this).get(RecoveryTestViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_recovery);
        // With a lifecycle owner set, the binding can observe LiveData used in the layout's
        // expressions.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        // Installs the inset padding on the layout's root so the content clears the system bars.
        findViewById(R.id.activity_test_recovery_layout_id).setOnApplyWindowInsetsListener(listener);
        observeLiveData();

        // Runs last because it needs both mViewModel and mBinding.forTestAtDevapp. After
        // recreation, testViewMap is a new empty map, so the views are built again.
        setLayoutH18ForDevapp(this);
    }

    /**
     *開発用テストアプリ用のH18でのレイアウト設定を行います。
     * @param activity Activity
     */
    private void setLayoutH18ForDevapp(AppCompatActivity activity) {
        // addView must come first, because the fill calls below fetch their widgets from
        // testViewMap and would get null otherwise. Records 1 and 2 match the two sections built
        // by the loop in addView.
        addView(activity, mBinding.forTestAtDevapp);
        setMiniRecoveryLayout();
        setMifRecoveryInfoLayout();
        setRecoveryInfoLayout(1);
        setRecoveryInfoLayout(2);
    }

    /**
     * 新リカバリ情報のレイアウト設定を行います。
     */
    private void setMifRecoveryInfoLayout(){
        //データの取得
        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = mViewModel.getMfiRecoveryInfo();

        // Copies the Mfi record into its widgets. Text fields are set directly. Each spinner is
        // set to the first index whose table value equals the stored value.
        TextView cidText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_CID);
        TextView issuerText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_ISSUER);
        TextView patternText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_PATTERN);
        Spinner spinner = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_KIND);
        Spinner spinner1 = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_REQUEST);
        TextView accessText = (TextView) testViewMap.get(TestViewName.MFI_RECOVERY_ACCESS);
        Spinner spinner2 = (Spinner) testViewMap.get(TestViewName.MFI_RECOVERY_CARDTYPE);

        //データ設定
        cidText.setText(mfiRecoveryInfo.cid);
        issuerText.setText(mfiRecoveryInfo.issuerCode);
        patternText.setText(mfiRecoveryInfo.patternNumber);
        // When the stored value is found, setSelection moves the spinner to that index. If it is
        // not found, the spinner keeps its current selection.
        for (int i = 0; i < recoveryKind.length; i++) {
            if (recoveryKind[i] == mfiRecoveryInfo.recoveryKind) {
                spinner.setSelection(i);
                break;
            }
        }
        // This is the reverse of the save mapping: stored 11 selects position 1 and stored 2
        // selects position 5.
        for (int i = 0; i < recoveryReq.length; i++) {
            if (recoveryReq[i] == mfiRecoveryInfo.recoveryRequest) {
                spinner1.setSelection(i);
                break;
            }
        }
        accessText.setText(mfiRecoveryInfo.accessCode);
        // Finds the stored serviceKind in recoveryCardType; values outside 0 to 3 leave the
        // spinner unchanged.
        for (int i = 0; i < recoveryCardType.length; i++) {
            if (recoveryCardType[i] == mfiRecoveryInfo.serviceKind) {
                spinner2.setSelection(i);
                break;
            }
        }
    }

    /**
     * miniリカバリ情報のレイアウト設定を行います。
     */
    private void setMiniRecoveryLayout(){
        // Copies the mini record into its widgets. The object is logged so the values can be
        // checked in the log.
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = mViewModel.getMiniRecoveryInfo();
        DcmLog.d(TAG, "setMiniRecoveryLayout() Called miniRecoveryInfo = "+miniRecoveryInfo);
        TextView editText;
        Spinner spinner;
        CheckBox checkBox;

        //データ設定
        editText = (TextView) testViewMap.get(TestViewName.MINI_RECOVERY_SLOT);
        // slotNumber is stored as text and shown exactly as saved.
        editText.setText(miniRecoveryInfo.slotNumber);
        spinner = (Spinner) testViewMap.get(TestViewName.MINI_RECOVERY_RECOVERY_FLAG);
        for (int i = 0; i < mRecoveryFlagList.length; i++) {
            // recoveryFlg is matched against mRecoveryFlagList. A value outside 0 to 6 leaves the
            // spinner's selection as it was.
            if (mRecoveryFlagList[i] == miniRecoveryInfo.recoveryFlg) {
                spinner.setSelection(i);
                break;
            }
        }
        editText = (TextView) testViewMap.get(TestViewName.MINI_RECOVERY_PRE_MAIN_SLOT);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id. The save handler parses this text back.
        editText.setText(String.valueOf(miniRecoveryInfo.preMainSlot));
        checkBox = (CheckBox) testViewMap.get(TestViewName.MINI_RECOVERY_POSTED);
        // The checkbox shows the stored postedFlag.
        checkBox.setChecked(miniRecoveryInfo.postedFlag);
    }

    /**
     * リカバリ情報のレイアウト設定を行います。
     * @param targetNum リカバリ情報の数字部分
     */
    private void setRecoveryInfoLayout(int targetNum) {
        // Fills the widgets of record targetNum, 1 or 2, from getRecoveryInfo(targetNum). The key
        // suffix must match the one addView used for that record.
        DcmLog.enter(TAG, "setRecoveryInfoLayout");
        VariousAppData.RecoveryInfo recoveryInfo = mViewModel.getRecoveryInfo(targetNum);
        DcmLog.d(TAG, "setRecoveryInfoLayout() Called targetNum = "+targetNum + " recovery = " + recoveryInfo);

        TextView editText;
        Spinner spinner;
        CheckBox checkBox;

        editText = (TextView) testViewMap.get(TestViewName.RECOVERY_CID+targetNum);
        // The text fields are shown exactly as stored, with no conversion.
        editText.setText(recoveryInfo.cid);
        editText = (TextView) testViewMap.get(TestViewName.RECOVERY_PNO+targetNum);
        editText.setText(recoveryInfo.pno);
        editText = (TextView) testViewMap.get(TestViewName.RECOVERY_CARDNAME+targetNum);
        editText.setText(recoveryInfo.cardName);
        editText = (TextView) testViewMap.get(TestViewName.RECOVERY_ACCESSCODE+targetNum);
        editText.setText(recoveryInfo.accesscode);

        spinner = (Spinner) testViewMap.get(TestViewName.RECOVERY_KIND+targetNum);
        // Finds the stored recoveryKind in the table. A value outside 0 to 14 leaves the spinner's
        // selection unchanged.
        for (int i = 0; i < recoveryKind.length; i++) {
            if (recoveryKind[i] == recoveryInfo.recoveryKind) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner = (Spinner) testViewMap.get(TestViewName.RECOVERY_DISP_DELETE_DIALOG+targetNum);
        // The stored value is used directly as the spinner position, mirroring the save, which
        // stores the position itself.
        spinner.setSelection(recoveryInfo.dispDeleteDialog);
        checkBox = (CheckBox) testViewMap.get(TestViewName.RECOVERY_DELETING_FLAG+targetNum);
        // The checkbox shows the stored deletingFlag, and the exit log marks that this record's
        // fill is done.
        checkBox.setChecked(recoveryInfo.deletingFlag);
        DcmLog.exit(TAG, "setRecoveryInfoLayout");
    }
}
