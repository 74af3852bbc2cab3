package jp.normenia.android.ui.view.binding.adapter;

import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * format the date.
 */
@SuppressWarnings("squid:S1118")
public class ChangeFormatAdapter {

    /** tag name. */
    private static final String TAG = "ChangeFormatAdapter";
    /**
     * Both patterns are identical, so both methods expect yyyyMMdd input.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";
    private static final String CAMPAIGN_DATE_FORMAT = "yyyyMMdd";

    /**
     * format the campaign date with the campaign end day format.
     * @param view text view
     * @param inputDate campaign date in yyyyMMdd format
     */
    public static void onConvertDate(TextView view, String inputDate) {
        // Stays null on null input or a parse error, so the view is cleared rather than keeping
        // stale text.
        String outputDate = null;

        try {
            if (inputDate != null) {
                // A new instance per call avoids sharing SimpleDateFormat, which is not
                // thread-safe. It is lenient by default: "20240230" parses to 1 March 2024 instead
                // of failing.
                SimpleDateFormat oldFormat = new SimpleDateFormat(DATE_FORMAT);
                Date date = oldFormat.parse(inputDate);
                //Get the format for the string
                DateFormat formatted = new SimpleDateFormat(view.getContext().getString(
                        R.string.campaign_end_day_text_format));
                if (date != null) {
                    outputDate = formatted.format(date);
                }
            }
        } catch (ParseException e) {
            DcmLog.e(TAG, "onConvertDate convert error");
        }

        // Null clears the text.
        view.setText(outputDate);
    }

    /**
     * format the date with the yyyy_MM_DD_text_format resource.
     * @param view text view
     * @param dateString date in yyyyMMdd format
     */
    public static void onSlashDate(TextView view, String dateString) {
        String slashDate = null;

        try {
            if (dateString != null) {
                SimpleDateFormat oldFormat = new SimpleDateFormat(CAMPAIGN_DATE_FORMAT);
                Date date = oldFormat.parse(dateString);

                DateFormat formater = new SimpleDateFormat(view.getContext().getString(
                        R.string.yyyy_MM_DD_text_format));
                if (date != null) {
                    slashDate = formater.format(date);
                }
            }
        } catch (ParseException e) {
            DcmLog.e(TAG, "slashDate convert error");
        }

        view.setText(slashDate);
    }
}
