/*
 * Activity base that, on each touch-down outside the focused EditText, hides the soft keyboard and
 * clears that field's focus before dispatching the touch as usual.
 */
package jp.normenia.android.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 入力欄以外の場所をタップした時にソフトキーボードを閉じる画面の基底クラス.
 */
public abstract class HideKeyboardWhenOtherViewOnClickActivity extends AppCompatActivity {

    public HideKeyboardWhenOtherViewOnClickActivity() {
        super();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down event is checked, so one gesture triggers at most one hide.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect rect = new Rect();
                focused.getGlobalVisibleRect(rect);
                // 入力欄の外をタップした場合はキーボードを閉じてフォーカスを外す
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    focused.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tapped view still gets its touch.
        return super.dispatchTouchEvent(event);
    }
}
