/*
 * Shows the details of a private car service passed in the intent, collects the booker's contact
 * details and flight number, and hands them on to payment. onCreateView binds the views and fills
 * the read-only text from the privateServiceDetail extra. toPay checks the four inputs, writes
 * them into that same object and starts PayWayActivity with it.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrara.banban.R;
import com.valrara.banban.activities.PayWayActivity;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.utils.ToastUtil;

import java.text.DecimalFormat;

public class PrivateServiceDetailFragment extends Fragment {
    @Bind(R.id.txt_private_service_detail_airport)
    TextView airportTxt;

    @Bind(R.id.txt_private_service_detail_school)
    TextView schoolTxt;

    @Bind(R.id.txt_private_service_detail_car)
    TextView carTxt;

    @Bind(R.id.txt_private_service_detail_supplier)
    TextView supplierTxt;

    @Bind(R.id.edt_private_service_detail_people)
    EditText peopleEdt;

    @Bind(R.id.edt_private_service_detail_phone)
    EditText phoneEdt;

    @Bind(R.id.edt_private_service_detail_email)
    EditText emailEdt;

    @Bind(R.id.edt_private_service_detail_flight_no)
    EditText flightNoEdt;

    @Bind(R.id.txt_private_service_detail_arrive_time)
    TextView arriveTxt;

    @Bind(R.id.txt_private_service_detail_desc)
    TextView descTxt;

    @Bind(R.id.txt_private_service_detail_total_price)
    TextView totalPriceTxt;

    /**
     * Read from the intent in setPrivateServiceInfo. toPay later writes the contact fields into it
     * before passing it on.
     */
    private PrivateServiceDetail mPrivateServiceDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_service_detail, container, false);
        ButterKnife.bind(this, view);

        setPrivateServiceInfo();
        // Keeps the soft keyboard hidden when the screen opens, even though it contains edit
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    private void setPrivateServiceInfo() {
        // If the extra is missing, every detail view keeps its layout text.
        mPrivateServiceDetail = getActivity().getIntent().getParcelableExtra("privateServiceDetail");
        if (mPrivateServiceDetail != null) {
            airportTxt.setText(mPrivateServiceDetail.getMgService().getAirportName());
            schoolTxt.setText(mPrivateServiceDetail.getMgService().getDestinationName());
            // The seat count is followed by a fixed suffix, so a car size of 7 gives "7" plus that
            // suffix.
            String carString = mPrivateServiceDetail.getCarSize()+"座车";
            carTxt.setText(carString);
            supplierTxt.setText(mPrivateServiceDetail.getMgService().getSupplier());
            arriveTxt.setText(mPrivateServiceDetail.getAttime());
            descTxt.setText(mPrivateServiceDetail.getMgService().getDesc());
            // A price of exactly 0 shows a fixed free label instead of a number.
            if(mPrivateServiceDetail.getPrice() == 0) {
                totalPriceTxt.setText("免费");
            }else {
                // The pattern gives at least one integer digit and exactly two decimals: 1234.5
                // becomes "1234.50" and 0.5 becomes "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                String priceTxt = getResources().getString(R.string.service_price_total)
                        + decimalFormat.format(mPrivateServiceDetail.getPrice());
                totalPriceTxt.setText(priceTxt);
            }
        }
    }

    @OnClick(R.id.btn_private_service_detail_to_pay)
    protected void toPay() {
        // The inputs are checked in order, and only the first empty one is reported. Text made
        // only of spaces counts as filled, because it is compared with "" exactly.
        if(peopleEdt.getText().toString().equals("")) {
            ToastUtil.showMessage("订车人信息不能为空");
        }else if(phoneEdt.getText().toString().equals("")) {
            ToastUtil.showMessage("手机号不能为空");
        }else if(emailEdt.getText().toString().equals("")){
            ToastUtil.showMessage("电子邮箱不能为空");
        }else if(flightNoEdt.getText().toString().equals("")) {
            ToastUtil.showMessage("航班号不能为空");
        }else {
            // The object is filled in only after all four inputs pass, so it is never passed on
            // with an empty contact field.
            mPrivateServiceDetail.setContact_name(peopleEdt.getText().toString());
            mPrivateServiceDetail.setContact_phone(phoneEdt.getText().toString());
            mPrivateServiceDetail.setContact_email(emailEdt.getText().toString());
            mPrivateServiceDetail.setHbh(flightNoEdt.getText().toString());
            PayWayActivity.actionStart(getActivity(),mPrivateServiceDetail);
        }
    }
}
