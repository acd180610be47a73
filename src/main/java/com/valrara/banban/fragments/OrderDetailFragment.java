/*
 * Loads one order, chosen by the "orderId" intent extra, and fills a detail screen. onCreateView
 * binds the views, shows a progress dialog and starts GetOrderDetailTask; the task's reply reaches
 * mHandler. On success the handler fills the shared order fields, then picks one of two detail
 * layouts by serve type. Type 1 inflates the private-service stub with car-use details, labels the
 * contact rows for the car booker, and hides the number and remark rows. Any other type inflates
 * the normal stub with the activity image, name and time, and shows those rows. The dialog is
 * dismissed on every reply.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.OrderDetail;
import com.valrara.banban.models.OrderDetailMemo;
import com.valrara.banban.resources.OrderStatus;
import com.valrara.banban.resources.PayCode;
import com.valrara.banban.services.GetOrderDetailTask;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.views.widgets.SweetProgress;

import java.text.DecimalFormat;

public class OrderDetailFragment extends Fragment {

    @Bind(R.id.txt_detail_order_no)
    TextView orderNoTxt;

    @Bind(R.id.txt_detail_order_sum)
    TextView sumTxt;

    @Bind(R.id.txt_detail_order_status)
    TextView statusTxt;

    @Bind(R.id.txt_detail_order_date)
    TextView orderDateTxt;

    @Bind(R.id.txt_detail_pay_way)
    TextView payWayTxt;

    @Bind(R.id.txt_detail_coupon)
    TextView couponTxt;

    @Bind(R.id.stub_normal_service)
    ViewStub normalStub;

    @Bind(R.id.stub_private_service)
    ViewStub privateStub;

    @Bind(R.id.txt_detail_contact_label)
    TextView contactLabelTxt;

    @Bind(R.id.txt_detail_contact_name)
    TextView contactTxt;

    @Bind(R.id.txt_detail_contact_phone)
    TextView phoneTxt;

    @Bind(R.id.txt_detail_contact_email)
    TextView emailTxt;

    @Bind(R.id.txt_detail_contact_number)
    TextView numberTxt;

    @Bind(R.id.txt_detail_contact_remark)
    TextView remarkTxt;

    @Bind(R.id.llayout_detail_email)
    LinearLayout emailLayout;

    @Bind(R.id.llayout_detail_number)
    LinearLayout numberLayout;

    @Bind(R.id.llayout_detail_remark)
    LinearLayout remarkLayout;

    /**
     * Created in onCreateView before loadOrderDetail shows it; the handler dismisses it.
     */
    private SweetAlertDialog mSweetAlertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        loadOrderDetail();
        return view;
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any other what leaves the views as laid out, and only the dialog is dismissed.
            if (msg.what == 1) {
                OrderDetail orderDetail = (OrderDetail) msg.obj;
                setOrderInfo(orderDetail);
                // Each branch inflates exactly one of the two stubs. A ViewStub can be inflated
                // only once, so this path may run at most once per created view.
                if (orderDetail.getServeType() == 1) {
                    setUseCarInfo(orderDetail);
                    setPrivateServiceOtherInfo(orderDetail);
                } else {
                    setActivityInfo(orderDetail);
                    setNormalServiceOtherInfo(orderDetail);
                }
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });

    private void loadOrderDetail() {
        mSweetAlertDialog.show();
        // Falls back to 0 when the extra is absent and passes that value to the task unchanged.
        int orderId = getActivity().getIntent().getIntExtra("orderId", 0);
        new GetOrderDetailTask(orderId, mHandler).execute();
    }

    private void setOrderInfo(OrderDetail orderDetail) {
        orderNoTxt.setText(orderDetail.getSn());
        // With pattern "##0.00", 12.5 formats as "12.50", 0.5 as "0.50", and 1234 as "1234.00",
        // with no grouping separator.
        DecimalFormat df = new DecimalFormat("##0.00");
        sumTxt.setText(df.format(orderDetail.getPrice()));
        // The status text comes from the OrderStatus entry looked up by the order's status code.
        statusTxt.setText(OrderStatus.get(orderDetail.getOrder_status()).getValue());
        orderDateTxt.setText(orderDetail.getCreatetime());
        // Only a price exactly equal to 0 shows the fixed label. Any other price shows the PayCode
        // entry looked up by the order's pay code.
        if (orderDetail.getPrice() == 0f) {
            payWayTxt.setText("免费");
        } else {
            payWayTxt.setText(PayCode.get(orderDetail.getPay_code()).getValue());
        }
    }

    private void setActivityInfo(OrderDetail orderDetail) {
        // inflate replaces the stub in the hierarchy with its layout; the views below are then
        // found inside that returned layout.
        View normalView = normalStub.inflate();
        ImageView activityImg = (ImageView) normalView.findViewById(R.id.img_detail_activity);
        TextView activityNameTxt = (TextView) normalView.findViewById(R.id.txt_detail_activity_name);
        TextView activityTimeTxt = (TextView) normalView.findViewById(R.id.txt_detail_activity_time);
        GlideUtil.loadImage(orderDetail.getMemo().getServe_pic(), activityImg);
        activityNameTxt.setText(orderDetail.getServerName());
        activityTimeTxt.setText(orderDetail.getAttime());
    }

    private void setUseCarInfo(OrderDetail orderDetail) {
        View view = privateStub.inflate();
        TextView privateBeginTxt = (TextView) view.findViewById(R.id.txt_detail_private_service_begin);
        TextView privateEndTxt = (TextView) view.findViewById(R.id.txt_detail_private_service_end);
        TextView peopleNumberTxt = (TextView) view.findViewById(R.id.txt_detail_car_people_number);
        TextView flightNoTxt = (TextView) view.findViewById(R.id.txt_detail_flight_no);
        TextView useTimeTxt = (TextView) view.findViewById(R.id.txt_detail_car_use_time);
        TextView carModelTxt = (TextView) view.findViewById(R.id.txt_detail_car_model);
        TextView supplierTxt = (TextView) view.findViewById(R.id.txt_detail_supplier);
        privateBeginTxt.setText(orderDetail.getMemo().getAirport());
        privateEndTxt.setText(orderDetail.getMemo().getDestination());
        // String.valueOf makes this call setText with text. Passing the int directly would pick
        // the overload that reads it as a resource id.
        peopleNumberTxt.setText(String.valueOf(orderDetail.getMemo().getPeople()));
        flightNoTxt.setText(orderDetail.getHbh());
        useTimeTxt.setText(orderDetail.getAttime());
        // For example, a car size of 7 becomes "7座车".
        String carModel = orderDetail.getMemo().getCarsize() + "座车";
        carModelTxt.setText(carModel);
        supplierTxt.setText(orderDetail.getMemo().getSupplier());
    }

    private void setNormalServiceOtherInfo(OrderDetail orderDetail) {
        OrderDetailMemo memo = orderDetail.getMemo();
        // The same contact rows serve both service types, so each branch sets its own label and
        // its own row visibility.
        contactLabelTxt.setText(getResources().getString(R.string.order_detail_other_contact_name));
        contactTxt.setText(memo.getContact_name());
        phoneTxt.setText(memo.getContact_phone());
        emailTxt.setText(memo.getContact_email());
        // Converted to text for the same reason as the people count above.
        numberTxt.setText(String.valueOf(orderDetail.getNum()));
        remarkTxt.setText(memo.getNotice());
        numberLayout.setVisibility(View.VISIBLE);
        remarkLayout.setVisibility(View.VISIBLE);
    }

    private void setPrivateServiceOtherInfo(OrderDetail orderDetail) {
        contactLabelTxt.setText(getResources().getString(R.string.order_detail_other_book_car_name));
        contactTxt.setText(orderDetail.getContact_user_name());
        phoneTxt.setText(orderDetail.getContact_user_phone());
        // Name and phone come from the order, but the email comes from the memo, as in the normal
        // branch.
        emailTxt.setText(orderDetail.getMemo().getContact_email());
        numberLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
    }
}
