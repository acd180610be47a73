/*
 * A dialog fragment that shows a DatePickerDialog and, on confirm, writes the chosen date into a
 * TextView picked by the caller. setShowDate and setDateTextView have to be called before
 * onCreateDialog runs, since it reads the show fields at that point.
 */
package com.valrara.banban.views.widgets;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Birthday picker. It opens on the date given to setShowDate (month 1-12), or on today for
 * 0, 0, 0, and writes the picked date as yyyy-MM-dd into the TextView.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private TextView dateTextView;
    private int showYear;
    private int showMonth;
    private int showDay;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Only showYear decides the case. For example, setShowDate(1990, 5, 20) opens on 20 May
        // 1990, while a year of 0 ignores month and day.
        if (showYear != 0) {
            year = showYear;
            // Calendar months run 0-11, so the 1-12 month from setShowDate is shifted down by one.
            month = showMonth - 1;
            day = showDay;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        datePickerDialog.setTitle("选择出生日期");
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The dialog already reports months as 0-11, so the month goes to Calendar unchanged. For
        // example, picking 20 May gives month 4 and the text 1990-05-20.
        calendar.set(year, month, day);
        // A fixed locale keeps the digits and format the same whatever the device's locale is.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (dateTextView != null) {
            dateTextView.setText(f.format(calendar.getTime()));
        }
    }

    public DatePickerFragment setDateTextView(TextView textView) {
        this.dateTextView = textView;
        return this;
    }

    /**
     * The date the picker opens on; month is 1-12. A year of 0 means today.
     */
    public void setShowDate(int year, int month, int day) {
        this.showYear = year;
        this.showMonth = month;
        this.showDay = day;
    }
}
