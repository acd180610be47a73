/*
 * Shows what an order costs and lets the user pay for it with one of three methods. onCreateView
 * binds the views, builds two progress dialogs and wires the radio buttons and their rows, then
 * calls ordering to get an OrderMaster. ordering either starts a task that creates the order and
 * reports back through mHandler, or reads an existing order from the intent. mOrderMaster is the
 * shared state every later step reads, and confirmPay refuses to pay while it is null. Payment
 * goes out through the Alipay tool, through a prepay-id task answered on mWXPayHandler, or through
 * a PayPal activity whose result arrives in onActivityResult.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.PaySucceedActivity;
import com.valrara.banban.alipay.AliPayTool;
import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.paypal.PayPalUtil;
import com.valrara.banban.services.NormalServiceOrderTask;
import com.valrara.banban.services.PrivateServiceOrderTask;
import com.valrara.banban.utils.OrderMasterUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;
import com.valrara.banban.wxpay.GetPrepayIDTask;
import com.valrara.banban.wxpay.WeChatPayReq;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;

public class PayWayFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
    private static final String TAG = "PayWayFragment";
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_CODE_PAYMENT = 100;
    @Bind(R.id.layout_alipay)
    LinearLayout alipayLayout;

    @Bind(R.id.layout_weixin)
    LinearLayout weixinLayout;

    @Bind(R.id.layout_pay_pal)
    LinearLayout paypalLayout;

    @Bind(R.id.txt_pay_way_service_name)
    TextView serviceNameTxt;

    @Bind(R.id.txt_pay_way_money_unit)
    TextView unitTxt;

    @Bind(R.id.txt_pay_way_price)
    TextView priceTxt;

    @Bind(R.id.rbtn_alipay)
    RadioButton alipayRbtn;

    @Bind(R.id.rbtn_weixin)
    RadioButton weixinRbtn;

    @Bind(R.id.rbtn_pay_pal)
    RadioButton payPalRbtn;

    /**
     * Shown while the order is being created. mHandler dismisses it, or ordering's default branch
     * dismisses it straight away.
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Shown while the WeChat prepay id is fetched. mWXPayHandler dismisses it on success and on
     * failure alike.
     */
    private SweetAlertDialog mPaySweetAlertDialog;
    /**
     * The order being paid. It stays null until ordering or mHandler supplies it, and confirmPay
     * and the price updates check it first.
     */
    private OrderMaster mOrderMaster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_way, container, false);
        ButterKnife.bind(this, view);

        // Both dialogs are built before ordering runs, because ordering shows mSweetAlertDialog at
        // once.
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        mPaySweetAlertDialog = SweetProgress.initProgress(getActivity(), "获取支付信息...");
        alipayRbtn.setOnCheckedChangeListener(this);
        weixinRbtn.setOnCheckedChangeListener(this);
        payPalRbtn.setOnCheckedChangeListener(this);

        // Each row forwards taps to its radio button through onClick, so tapping anywhere on a row
        // selects that method.
        alipayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        paypalLayout.setOnClickListener(this);

        // Called last because its default branch writes into serviceNameTxt and priceTxt, which
        // must already be bound.
        ordering();

        return view;
    }

    /**
     * Takes the order task's result. A what of 1 carries the created OrderMaster in obj. Any other
     * value only closes the progress dialog, which leaves mOrderMaster null, so confirmPay will
     * refuse to pay.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mOrderMaster = (OrderMaster) msg.obj;
                serviceNameTxt.setText(mOrderMaster.getServeName());
                // The Alipay price is shown first, whichever button is checked. onCheckedChanged
                // switches it when the selection changes.
                priceTxt.setText(String.valueOf(mOrderMaster.getZfb_price()));
                // This checks getPrice, not the Alipay price. An order priced 0 needs no payment,
                // so the user goes straight to the success screen with the order id and the
                // activity closes.
                if(mOrderMaster.getPrice() == 0) {
                    PaySucceedActivity.actionStart(getActivity(),mOrderMaster.getId());
                    getActivity().finish();
                }
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });

    private Handler mWXPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                String prepayId = (String) msg.obj;
                // The order id is recorded in OrderMasterUtil before the payment request is sent.
                OrderMasterUtil.setOrderId(mOrderMaster.getId());

                IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(),null);
                msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

                // The prepay id from the task is turned into the WeChat request, and the request
                // is sent.
                msgApi.sendReq(new WeChatPayReq().buildWeChatPayReq(prepayId));
            }else {
                ToastUtil.showMessage("微信支付失败,请稍后重试.");
            }
            mPaySweetAlertDialog.dismiss();
            return true;
        }
    });

    /**
     * The serviceSource extra chooses the path. SERVICE and PRIVATE_SERVICE create a new order on
     * a background task that reports to mHandler, each from its own parcelable extra. Any other
     * value means the order already exists in the orderMaster extra.
     */
    private void ordering() {
        mSweetAlertDialog.show();
        String source = getActivity().getIntent().getStringExtra("serviceSource");
        switch (source) {
            case "SERVICE":
                ServiceDetail serviceDetail = getActivity().getIntent().getParcelableExtra("serviceDetail");
                new NormalServiceOrderTask(mHandler, serviceDetail).execute();
                break;
            case "PRIVATE_SERVICE":
                PrivateServiceDetail privateServiceDetail = getActivity().getIntent().getParcelableExtra("privateServiceDetail");
                new PrivateServiceOrderTask(mHandler, privateServiceDetail).execute();
                break;
            default:
                // No task runs in this branch, so the dialog shown above is closed at once.
                mSweetAlertDialog.dismiss();
                mOrderMaster = getActivity().getIntent().getParcelableExtra("orderMaster");
                serviceNameTxt.setText(mOrderMaster.getServeName());
                priceTxt.setText(String.valueOf(mOrderMaster.getZfb_price()));
                break;
        }
    }

    /**
     * Allows only one choice among the three buttons by unchecking the other two, and switches the
     * price and currency label to the chosen method. Unchecking another button calls back here
     * with isChecked false, which is ignored. setChecked(true) on a button that is already checked
     * does not fire again, so the cascade stops after one pass.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbtn_alipay:
                if (isChecked) {
                    alipayRbtn.setChecked(true);
                    weixinRbtn.setChecked(false);
                    payPalRbtn.setChecked(false);
                    if(mOrderMaster != null) {
                        // mOrderMaster can still be null while the order task runs. In that case
                        // the price is left unchanged, but the currency label is still updated.
                        priceTxt.setText(String.valueOf(mOrderMaster.getZfb_price()));
                    }
                    unitTxt.setText(getResources().getString(R.string.ren_min_bi));
                }
                break;
            case R.id.rbtn_weixin:
                if (isChecked) {
                    weixinRbtn.setChecked(true);
                    alipayRbtn.setChecked(false);
                    payPalRbtn.setChecked(false);
                    if(mOrderMaster != null) {
                        priceTxt.setText(String.valueOf(mOrderMaster.getWx_price()));
                    }
                    unitTxt.setText(getResources().getString(R.string.ren_min_bi));

                }
                break;
            case R.id.rbtn_pay_pal:
                if (isChecked) {
                    payPalRbtn.setChecked(true);
                    alipayRbtn.setChecked(false);
                    weixinRbtn.setChecked(false);
                    if(mOrderMaster != null) {
                        priceTxt.setText(String.valueOf(mOrderMaster.getPaypal_price()));
                    }
                    // PayPal is the only method shown with the pound label; Alipay and WeChat use
                    // ren_min_bi.
                    unitTxt.setText(getResources().getString(R.string.pound));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each row maps to its radio button, and onCheckedChanged then does the real work.
        switch (v.getId()) {
            case R.id.layout_alipay:
                alipayRbtn.setChecked(true);
                break;
            case R.id.layout_weixin:
                weixinRbtn.setChecked(true);
                break;
            case R.id.layout_pay_pal:
                payPalRbtn.setChecked(true);
                break;
        }
    }

    /**
     * The three checks are independent, but onCheckedChanged keeps at most one button checked, so
     * at most one payment starts. If none is checked, nothing happens.
     */
    @OnClick(R.id.btn_confirm_pay)
    protected void confirmPay() {
        if(mOrderMaster == null){
            ToastUtil.showMessage("订单生成不成功,不能完成支付.");
        }else {
            if (alipayRbtn.isChecked()) {
                AliPayTool aliPayTool = new AliPayTool(getActivity(),mOrderMaster.getSn(),mOrderMaster.getId());
                aliPayTool.pay("伴伴留学", mOrderMaster.getServeName(),
                        String.valueOf(mOrderMaster.getZfb_price()));
            }

            if(weixinRbtn.isChecked()) {
                mPaySweetAlertDialog.show();
                // The WeChat price goes to the task as a whole number of hundredths: 12.34 becomes
                // 1234. The int cast truncates, so any fraction below a hundredth is dropped
                // rather than rounded.
                new GetPrepayIDTask(mWXPayHandler,mOrderMaster.getSn(),
                        mOrderMaster.getServeName(),(int) (mOrderMaster.getWx_price() * 100)).execute();
            }

            if(payPalRbtn.isChecked()){
                PayPalUtil payPalUtil = new PayPalUtil();
                Intent intent = payPalUtil.buy(mOrderMaster,getActivity());
                // The PayPal result comes back to onActivityResult under REQUEST_CODE_PAYMENT.
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAYMENT) {
            //resultCode返回的值为-1,以及REQUEST_CODE_PAYMENT的数值是我们刚刚在开启paypal支付请求时得到的结果
            if (resultCode == Activity.RESULT_OK) {
                // A result without this confirmation extra is ignored, even when resultCode is OK.
                PaymentConfirmation confirm = data
                        .getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    try {
                        //一些交易的基本信息
                        Log.v(TAG, confirm.toJSONObject().toString(4));
                        Log.v(TAG, confirm.getPayment().toJSONObject()
                                .toString(4));
                        // The success screen opens only after both JSON dumps succeed. A
                        // JSONException from logging skips it.
                        PaySucceedActivity.actionStart(getContext(), mOrderMaster.getId());
                    } catch (JSONException e) {
                        Log.v(TAG, "发生异常信息", e);
                    }
                }
            }
            //用户取消支付
            else if (resultCode == Activity.RESULT_CANCELED) {
                Log.v(TAG, "用户取消支付");
            }
            else if (resultCode == 2) {
                Log.v(TAG,
                        "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            }
        }
    }



}
