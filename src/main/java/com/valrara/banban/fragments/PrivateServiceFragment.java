/*
 * Lets the user fill in an airport pickup request and searches for matching offers. onCreateView
 * reads an int extra "id" from the host activity's intent. A nonzero id shows a progress dialog
 * and loads a preset PrivateService through GetPrivateServicesTask. Zero creates an empty service
 * and makes the airport and school rows pickable through other activities. Passenger count, car
 * size, date and time are chosen through dialogs and pickers that write straight into TextViews.
 * query validates those texts and the ids in mPrivateService, then sends PrivateServiceConditions
 * to SearchPrivateServiceTask, whose reply opens PrivateServiceDetailActivity or shows a toast.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.PrivateServiceAirportActivity;
import com.valrara.banban.activities.PrivateServiceDetailActivity;
import com.valrara.banban.activities.ProfileSchoolActivity;
import com.valrara.banban.models.Airport;
import com.valrara.banban.models.PrivateService;
import com.valrara.banban.models.PrivateServiceConditions;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.models.School;
import com.valrara.banban.services.GetPrivateServicesTask;
import com.valrara.banban.services.SearchPrivateServiceTask;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.PrivateDatePickerFragment;
import com.valrara.banban.views.widgets.SweetProgress;
import com.valrara.banban.views.widgets.TimePickerFragment;

/**
 *
 * 接机服务
 *
 */
public class PrivateServiceFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Bound in onCreateView by ButterKnife.bind. The rows are click targets, and the TextViews
     * hold the user's current choices, which query reads back as text.
     */
    @Bind(R.id.llayout_private_service_airport)
    LinearLayout airportLayout;
    @Bind(R.id.llayout_private_service_school)
    LinearLayout schoolLayout;
    @Bind(R.id.llayout_private_service_number)
    LinearLayout numberLayout;
    @Bind(R.id.llayout_private_service_car_style)
    LinearLayout carLayout;
    @Bind(R.id.llayout_private_service_arrive_date)
    LinearLayout arriveDateLayout;
    @Bind(R.id.llayout_private_service_arrive_time)
    LinearLayout arriveTimeLayout;

    @Bind(R.id.txt_private_service_airport)
    TextView airportTxt;
    @Bind(R.id.txt_private_service_school)
    TextView schoolTxt;
    @Bind(R.id.txt_private_service_number)
    TextView numberTxt;
    @Bind(R.id.txt_private_service_car_style)
    TextView carTxt;
    @Bind(R.id.txt_private_service_arrive_date)
    TextView arriveDateTxt;
    @Bind(R.id.txt_private_service_arrive_time)
    TextView arriveTimeTxt;

    /**
     * These arrow icons are made visible only when the airport and school rows are pickable, that
     * is, when id is zero.
     */
    @Bind(R.id.img_airport_next)
    ImageView airportNextImg;
    @Bind(R.id.img_school_next)
    ImageView schoolNextImg;

    /**
     * Created in onCreateView. It is shown while a preset service loads and is dismissed by the
     * load handler or by onDestroyView.
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Value of the "id" extra meaning there is no preset service, so the user picks the airport
     * and the school.
     */
    private static final int NULL_CHOOSE_ANY_AIRPORT = 0;
    /**
     * Set from the intent by getPrivateServiceInfo. addClickListenersToLayout depends on it, so
     * that call must come first.
     */
    private int id;
    /**
     * Holds the chosen airport and destination ids, where 0 means not chosen yet. When id is
     * nonzero it stays null until the load handler receives a successful result.
     */
    private PrivateService mPrivateService;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int AIRPORT_REQUEST_CODE = 1;
    private static final int SCHOOL_REQUEST_CODE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_private_service, container, false);
        ButterKnife.bind(this, view);
        // The dialog must exist before getPrivateServiceInfo runs, because that call may show it.
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        getPrivateServiceInfo();
        // Runs after getPrivateServiceInfo so that id has already been read from the intent.
        addClickListenersToLayout();
        return view;
    }

    private void addClickListenersToLayout() {
        // With a preset service the airport and school are fixed. Those rows get no listener, and
        // their arrows keep whatever visibility the layout gives them.
        if (id == NULL_CHOOSE_ANY_AIRPORT) {
            airportNextImg.setVisibility(View.VISIBLE);
            schoolNextImg.setVisibility(View.VISIBLE);
            airportLayout.setOnClickListener(this);
            schoolLayout.setOnClickListener(this);
        }
        // These four rows are editable in both modes.
        numberLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        arriveDateLayout.setOnClickListener(this);
        arriveTimeLayout.setOnClickListener(this);

    }

    /**
     * Receives the GetPrivateServicesTask result. what == 1 carries a PrivateService in obj. Any
     * other value only dismisses the dialog and leaves mPrivateService null, which query refuses.
     */
    private Handler mPrivateServiceHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mPrivateService = (PrivateService) msg.obj;
                // Shows the preset airport and school names. Their ids stay in mPrivateService for
                // query to use.
                airportTxt.setText(mPrivateService.getAirportName());
                schoolTxt.setText(mPrivateService.getDestinationName());
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });

    private void getPrivateServiceInfo() {
        // A missing extra defaults to 0, the same as NULL_CHOOSE_ANY_AIRPORT.
        id = getActivity().getIntent().getIntExtra("id", 0);
        if (id != NULL_CHOOSE_ANY_AIRPORT) {
            mSweetAlertDialog.show();
            new GetPrivateServicesTask(mPrivateServiceHandler, id).execute();
        } else {
            // The new service has zero ids, which query reports as "choose an airport first" until
            // onActivityResult stores real ids.
            mPrivateService = new PrivateService();
            mPrivateService.setAirportid(0);
            mPrivateService.setDestinationid(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows given this listener reach here, so the airport and school cases occur only
        // when id is zero.
        switch (v.getId()) {
            case R.id.llayout_private_service_airport:
                Intent airportIntent = new Intent(getActivity(), PrivateServiceAirportActivity.class);
                startActivityForResult(airportIntent, AIRPORT_REQUEST_CODE);
                break;
            case R.id.llayout_private_service_school:
                Intent schoolIntent = new Intent(getActivity(), ProfileSchoolActivity.class);
                // Passes the current airport id to the school picker, which is 0 if no airport has
                // been picked yet.
                schoolIntent.putExtra("airportId", mPrivateService.getAirportid());
                startActivityForResult(schoolIntent, SCHOOL_REQUEST_CODE);
                break;
            case R.id.llayout_private_service_number:
                showPeopleNumber();
                break;
            case R.id.llayout_private_service_car_style:
                showCarStyles();
                break;
            case R.id.llayout_private_service_arrive_date:
                // Both pickers write their result directly into the given TextView; nothing is
                // kept in a field.
                new PrivateDatePickerFragment().setDateTextView(arriveDateTxt).show(getFragmentManager(), "date picker");
                break;
            case R.id.llayout_private_service_arrive_time:
                new TimePickerFragment().setTimeTxt(arriveTimeTxt).show(getFragmentManager(), "time picker");
                break;
        }
    }

    private void showPeopleNumber() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The choices are fixed at 1 to 9, and which is the tapped index, so tapping the third
        // item writes "3".
        final String[] numbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        builder	.setTitle(R.string.private_service_people_number_title)
                .setItems(numbers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        numberTxt.setText(numbers[which]);
                    }
                })
                .create()
                .show();
    }

    private void showCarStyles() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Each label starts with its seat count as a single digit, and query reads that first
        // character, so "7座车" yields 7.
        final String[] cars = {"5座车", "7座车", "9座车"};
        builder	.setTitle(R.string.private_service_car_style_title)
                .setItems(cars, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        carTxt.setText(cars[which]);
                    }
                })
                .create()
                .show();
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The search can finish after the view is destroyed. In that case the reply is dropped
            // instead of starting an activity from a fragment that has no view.
            if (getView() == null) {
                return true;
            }
            // what == 1 carries a PrivateServiceDetail in obj; any other value means the search
            // failed.
            if (msg.what == 1) {
                PrivateServiceDetail privateServiceDetail = (PrivateServiceDetail) msg.obj;
                PrivateServiceDetailActivity.actionStart(getActivity(), privateServiceDetail);
            } else {
                ToastUtil.showMessage("查询接机服务失败.");
            }
            return true;
        }
    });


    @OnClick(R.id.btn_private_service_query)
    protected void query() {
        // Both numbers are parsed from the text the dialogs wrote before any check runs; for
        // example, "4" and "7座车" give 4 and 7.
        int peopleNumber = Integer.valueOf(numberTxt.getText().toString());
        int carSize = Integer.valueOf(carTxt.getText().toString().substring(0, 1));
        // Checks run in order and only the first one that fails is shown: missing service, airport
        // id 0, destination id 0, more people than seats, empty date, empty time. For the seat
        // check, 4 people fit a 5-seat car but 6 do not.
        if (mPrivateService == null) {
            ToastUtil.showMessage("没有获取到接机服务信息,不能查询");
        } else if (mPrivateService.getAirportid() == 0) {
            ToastUtil.showMessage("请先选择接机机场");
        } else if (mPrivateService.getDestinationid() == 0) {
            ToastUtil.showMessage("请先选择目的地学校");
        } else if (peopleNumber > carSize) {
            ToastUtil.showMessage(carTxt.getText().toString() + "无法容纳" + peopleNumber + "个人");
        } else if (arriveDateTxt.getText().toString().equals("")) {
            ToastUtil.showMessage("请填写到达日期");
        } else if (arriveTimeTxt.getText().toString().equals("")) {
            ToastUtil.showMessage("请填写到达时间");
        } else {
            PrivateServiceConditions conditions = new PrivateServiceConditions();
            conditions.setAirportId(mPrivateService.getAirportid());
            conditions.setDestination(mPrivateService.getDestinationid());
            // People and car size are parsed again from the same text, so they match the values
            // checked above.
            conditions.setPeople(Integer.valueOf(numberTxt.getText().toString()));
            conditions.setCarSize(Integer.valueOf(carTxt.getText().toString().substring(0, 1)));
            // Arrival is sent as the date and the time joined by one space, in whatever formats
            // the pickers wrote.
            String dateTimeString = arriveDateTxt.getText().toString() + " " + arriveTimeTxt.getText().toString();
            conditions.setAtTime(dateTimeString);

            // The result of the search arrives on mHandler.
            new SearchPrivateServiceTask(mHandler, conditions).execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the progress dialog in case the view goes away while a load is still running.
        mSweetAlertDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The airport row is clickable only when id is zero, and in that case
        // getPrivateServiceInfo has already created mPrivateService, so the picked airport's id
        // can be stored on it here.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == AIRPORT_REQUEST_CODE) {
            Airport airport = data.getParcelableExtra("airport");
            airportTxt.setText(airport.getAirport());
            mPrivateService.setAirportid(airport.getId());
        }
        // the school picker answers with result code 3
        if (resultCode == ProfileResultCodeUtil.SCHOOL_RESULT_CODE &&
                requestCode == SCHOOL_REQUEST_CODE) {
            // The school comes back as a School parcelable under "school", and its id becomes the
            // destination id.
            School school = data.getParcelableExtra("school");
            schoolTxt.setText(school.getName());
            mPrivateService.setDestinationid(school.getId());
        }
    }
}
