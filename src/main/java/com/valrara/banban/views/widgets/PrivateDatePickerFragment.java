/*
 * Date picker dialog for an arrival date: onCreateDialog opens on today and limits selection to
 * between three days and six months from now. On confirmation it writes the date as yyyy-MM-dd
 * into a TextView given through setDateTextView.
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
import java.util.Date;
import java.util.Locale;

public class PrivateDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    private  DatePickerDialog datePickerDialog;
    private TextView dateTextView;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day   = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getActivity(),this,year ,month ,day);
        // Both limits come from the clock when the dialog is created, so a dialog left open keeps
        // the range it started with.
        setMinDateToPicker();
        setMaxDateToDatePicker();
        setDatePickerTitle();
        return datePickerDialog;
    }


    private void setMinDateToPicker(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //设置3天后的时间
        calendar.add(Calendar.DAY_OF_MONTH,3);
        Date date =calendar.getTime();
        datePickerDialog.getDatePicker().setMinDate(date.getTime());
    }

    private void setMaxDateToDatePicker(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //设置6个月后的时间
        calendar.add(Calendar.MONTH,6);
        Date date = calendar.getTime();
        datePickerDialog.getDatePicker().setMaxDate(date.getTime());
    }

    private void setDatePickerTitle(){
        datePickerDialog.setTitle("选择到达日期");
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0, as do Calendar's, so they pass straight through: picking 5
        // March gives month 2 and text ending in -03-05.
        calendar.set(year, month, day);

        Date date = calendar.getTime();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Without a TextView set, the chosen date is dropped.
        if(dateTextView != null){
            dateTextView.setText(f.format(date));
        }
    }

    /**
     * Returns this so it can be chained after construction; it must be called before the user
     * confirms a date.
     */
    public PrivateDatePickerFragment setDateTextView(TextView textView){
        this.dateTextView = textView;
        return this;
    }
}
