/*
 * Base class for the tab fragments that TabBaseActivity switches between. The activity calls
 * onHideFragment and onShowFragment around its hide and show transactions. Helpers let a fragment
 * check whether it is the activity's current tab, whether a DialogFragment is among its children,
 * and whether it has stopped. They also reach the hosting activity to clear its intent extras.
 */
package jp.normenia.android.ui.tab;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.home.HomeTabFragment;

public abstract class TabBaseFragment extends Fragment {

    private static final String TAG = "TabBaseFragment";



    /**
     * Called by TabBaseActivity right after it commits the hide or show of this fragment, before
     * that transaction has executed.
     */
    public abstract void onHideFragment();
    public abstract void onShowFragment();

    /**
     * <pre>
     * 選択されたBottomNavigationのフラグメントがこのフラグメントか確認する
     * thisが実行されている画面である状態を保証する
     * </pre>
     *
     */
    public boolean isFragmentOnTop() {
        DcmLog.enter(TAG, "isFragmentOnTop ");
        final FragmentActivity activity = getActivity();

        if (activity instanceof TabBaseActivity) {
            final TabBaseActivity tabBaseActivity = (TabBaseActivity) activity;
            final Fragment currentFragment = tabBaseActivity.getCurrentFragment();


            // Home is treated as the top fragment when the activity has no current fragment, which
            // happens when no home fragment was found during navigation setup.
            if (this instanceof HomeTabFragment && currentFragment == null) {
                DcmLog.exit(TAG, "isFragmentOnTop currentFragment is null & HOME -> true");
                return true;
            }

            //同じならok
            if(this == currentFragment) {
                DcmLog.exit(TAG, "isFragmentOnTop true");
                return true;
            }
        }

        DcmLog.exit(TAG, "isFragmentOnTop false");
        return false;
    }

    /**
     * ダイアログ表示中か否かを判定します
      * @return
     * 　trueの場合表示中のダイアログの存在を示します
     */
    public boolean isDialogVisible() {
        DcmLog.enter(TAG, "isDialogVisible ");
        //表示中のダイアログを探す
        FragmentManager fragmentManager = getChildFragmentManager();
        final List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Only this fragment's child manager is searched, and any DialogFragment found there
            // counts, so dialogs held by the activity's own manager are not seen.
            if (fragment instanceof DialogFragment) {
                DcmLog.exit(TAG, "isDialogVisible  true");
                return true;
            }
        }
        DcmLog.exit(TAG, "isDialogVisible  false");
        return false;
    }

    /**
     * TabBaseActivityにキャストして返す
     * @return TabBaseActivity。Activityが存在しない場合はnull
     */
    public TabBaseActivity getTabBaseActivityIfExists() {
        DcmLog.enter(TAG, "getTabBaseActivityIfExists");
        final FragmentActivity currentActivity =  getActivity();

        if (currentActivity == null) {
            DcmLog.exit(TAG, "getTabBaseActivityIfExists tabBaseActivity is null");
            return null;
        }

        // The host must be a TabBaseActivity, because this cast, unlike the instanceof checks
        // elsewhere in this class, throws ClassCastException for any other activity.
        TabBaseActivity tabBaseActivity = (TabBaseActivity) currentActivity;
        DcmLog.exit(TAG, "getTabBaseActivityIfExists");

        return tabBaseActivity;
    }


    /**
     * ActivityのIntentに保持された値を消す。
     */
    public void resetIntent() {
        DcmLog.enter(TAG, "resetIntent");
        // Does nothing when the fragment is detached (getActivity() returns null) or hosted by
        // some other activity.
        if (getActivity() instanceof TabBaseActivity) {
            TabBaseActivity tabBaseActivity = (TabBaseActivity) getActivity();
            tabBaseActivity.resetIntent();
        }
        DcmLog.exit(TAG, "resetIntent");
    }

    /**
     * True from onStop until the next onResume, so callers can tell whether the fragment has
     * stopped since it last resumed.
     */
    private boolean mIsStopCalled = false;

    public boolean isStopCalled() {
        return mIsStopCalled;
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        mIsStopCalled = false;
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStopCalled = true;
    }
}
