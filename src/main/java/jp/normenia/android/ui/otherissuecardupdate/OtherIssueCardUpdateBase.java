/*
 * Empty abstract class that declares no fields, methods or behavior.
 */
package jp.normenia.android.ui.otherissuecardupdate;

public abstract class OtherIssueCardUpdateBase {
}
