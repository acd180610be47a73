/*
 * A dialog fragment showing a TimePickerDialog set to the current time. On confirm, it writes the
 * chosen time into the TextView given through setTimeTxt, if one was set.
 */
package com.valrara.banban.views.widgets;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time picker. It opens on the current time and writes the picked time as HH:mm into the
 * TextView.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private TextView timeTxt;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The final true selects 24-hour mode, matching the 0-23 hour that onTimeSet formats.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, hour, minute, true);
        timePickerDialog.setTitle("选择到达时间");
        return timePickerDialog;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (timeTxt != null) {
            // %02d pads each value to two digits, so 9 and 5 become 09:05. If no TextView was set,
            // the choice is dropped.
            timeTxt.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public TimePickerFragment setTimeTxt(TextView textView) {
        this.timeTxt = textView;
        return this;
    }
}
