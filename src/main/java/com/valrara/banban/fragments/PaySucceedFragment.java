/*
 * Shows the details of an order that has just been paid for. onCreateView reads the order id from
 * the host activity's intent, shows a progress dialog and starts a GetOrderDetailTask with
 * mHandler. On success the handler stores the returned detail and fills the text views from it,
 * and on either outcome it dismisses the dialog. A tap on the completion row finishes the host
 * activity.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.OrderDetail;
import com.valrara.banban.resources.PayCode;
import com.valrara.banban.services.GetOrderDetailTask;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

/**
 * 成功支付
 */
public class PaySucceedFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.llayout_pay_succeed_complete)
    LinearLayout completeLayout;

    @Bind(R.id.txt_succeed_order_no)
    TextView orderNoTxt;
    @Bind(R.id.txt_succeed_contact_name)
    TextView contactNameTxt;
    @Bind(R.id.txt_succeed_contact_phone)
    TextView contactPhoneTxt;
    @Bind(R.id.txt_succeed_server_name)
    TextView serverNameTxt;
    @Bind(R.id.txt_succeed_pay_way)
    TextView payWayTxt;
    @Bind(R.id.txt_succeed_number)
    TextView numberTxt;
    @Bind(R.id.txt_succeed_remark)
    TextView remarkTxt;
    @Bind(R.id.txt_succeed_order_time)
    TextView orderTimeTxt;
    @Bind(R.id.txt_succeed_server_time)
    TextView serverTimeTxt;

    @Bind(R.id.llayout_succeed_number)
    LinearLayout numberLayout;

    @Bind(R.id.llayout_succeed_remark)
    LinearLayout remarkLayout;


    private SweetAlertDialog mSweetAlertDialog;

    private OrderDetail mOrderDetail;
    private int mOrderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_succeed, container, false);
        ButterKnife.bind(this, view);
        // Falls back to 0 when the intent has no orderId, and the request is still sent with that
        // id.
        mOrderId = getActivity().getIntent().getIntExtra("orderId", 0);

        // 初始化mSweetAlertDialog
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());

        completeLayout.setOnClickListener(this);

        // 加载支付成功详情
        loadOrderDetail();

        return view;
    }

    /**
     * 加载支付成功详情
     */
    private void loadOrderDetail() {
        // Only the handler dismisses this dialog, after either reply.
        mSweetAlertDialog.show();

        // 网络层:获取订单详情
        new GetOrderDetailTask(mOrderId, mHandler).execute();
    }

    /**
     * 展示支付详情
     */
    private void showPaySucceedInfo() {
        // Any exception thrown while filling is printed and stops the fill at that point, leaving
        // the later views as they were; for example, a null memo on an order whose type is not 1
        // stops before the server name is set.
        try {
            orderNoTxt.setText(mOrderDetail.getSn());
            // Serve type 1 takes the contact details from the order's own fields and hides the
            // quantity and remark rows; any other type reads them from the memo and shows both
            // rows.
            if (mOrderDetail.getServeType() == 1) {
                contactNameTxt.setText(mOrderDetail.getContact_user_name());
                contactPhoneTxt.setText(mOrderDetail.getContact_user_phone());
                numberLayout.setVisibility(View.GONE);
                remarkLayout.setVisibility(View.GONE);
            } else {
                contactNameTxt.setText(mOrderDetail.getMemo().getContact_name());
                contactPhoneTxt.setText(mOrderDetail.getMemo().getContact_phone());
                numberLayout.setVisibility(View.VISIBLE);
                numberTxt.setText(String.valueOf(mOrderDetail.getNum()));
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTxt.setText(mOrderDetail.getMemo().getNotice());
            }
            serverNameTxt.setText(mOrderDetail.getServerName());
            // A zero price is shown as free without looking up the pay code.
            if (mOrderDetail.getPrice() == 0.0F) {
                payWayTxt.setText("免费");
            } else {
                payWayTxt.setText(PayCode.get(mOrderDetail.getPay_code()).getValue());
            }

            orderTimeTxt.setText(mOrderDetail.getCreatetime());
            serverTimeTxt.setText(mOrderDetail.getAttime());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A what of 1 carries the OrderDetail in obj; any other value is treated as a failure
            // and shows a toast.
            if (msg.what == 1) {
                mOrderDetail = (OrderDetail) msg.obj;
                showPaySucceedInfo();
            } else {
                ToastUtil.showMessage("获取支付详情信息失败");
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });


    @Override
    public void onClick(View view) {
        // The only click listener set in this class is on the completion row, and it closes the
        // host activity.
        getActivity().finish();
    }
}
