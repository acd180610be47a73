/*
 * Shows one service's detail page. onCreateView reads the service id and a parcelled Services
 * object from the host intent, loads the service's web page, and starts a request whose result
 * arrives as a Message on mHandler. The handler keeps the ServiceDetail, renders its price and
 * closes the progress dialog. toPay then checks the kept status to open the payment screen or
 * explain the refusal, while the share layout shares the intent's Services data with the detail
 * URL.
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.ServicePayActivity;
import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.models.Services;
import com.valrara.banban.services.GetServiceDetailTask;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.utils.UmengUtil;
import com.valrara.banban.utils.WebViewUtil;
import com.valrara.banban.views.widgets.SweetProgress;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;

public class ServiceDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * 服务详情页面的WebView
     */
    @Bind(R.id.web_service_detail)
    WebView serviceWeb;
    /**
     * 服务的价格
     */
    @Bind(R.id.txt_service_detail_price)
    TextView priceTxt;
    /**
     * 分享的布局
     */
    @Bind(R.id.llayout_service_detail_share)
    LinearLayout shareLayout;
    /**
     * 服务详情请求结果处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The request can finish after onDestroyView has unbound the views, so this early
            // return avoids touching the nulled priceTxt.
            if (getView() == null) {
                return true;
            }
            // 请求成功
            if (msg.what == 1) {
                mServiceDetail = (ServiceDetail) msg.obj;
                // A price of exactly zero shows the free label; any other price gets the price
                // prefix plus two decimals, e.g. 12.5 becomes 12.50 and 0.5 becomes 0.50.
                if(mServiceDetail.getPrice() == 0){
                    priceTxt.setText("免费");
                }else {
                    DecimalFormat df=new DecimalFormat("##0.00");
                    String price = getActivity().getResources().getString(R.string.service_price) + df.format(mServiceDetail.getPrice());
                    priceTxt.setText(price);
                }
            }
            // Reached for every message while the view exists, success or not, so a failed request
            // still closes the dialog and mServiceDetail keeps its previous value.
            mSweetAlertDialog.dismiss();
            return true;
        }
    });
    /**
     * 进度条
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * 服务ID
     */
    private int id;
    /**
     * 服务的信息
     */
    private ServiceDetail mServiceDetail;
    /**
     * 转递过来的Service对象
     */
    private Services mServices;
    /**
     * 服务详情页面的链接
     */
    private String mServicesDetailUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_detail, container, false);
        ButterKnife.bind(this, v);
        // The dialog must exist before loadServiceDetail runs, because that method shows it
        // straight away.
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        loadServiceDetail();
        shareLayout.setOnClickListener(this);
        return v;
    }

    /**
     * 请求服务详细信息
     */
    private void loadServiceDetail() {
        mSweetAlertDialog.show();
        // A missing id extra falls back to 0, and that 0 is still used for both the URL and the
        // request.
        id = getActivity().getIntent().getIntExtra("id", 0);
        mServices = getActivity().getIntent().getParcelableExtra("services");
        mServicesDetailUrl = "http://m.shop.example/app/serve_view/" + id;
        WebViewUtil webViewUtil = new WebViewUtil(serviceWeb);
        webViewUtil.loadUrl(mServicesDetailUrl);
        GetServiceDetailTask getServiceDetailTask = new GetServiceDetailTask(mHandler, id);
        getServiceDetailTask.execute();
    }


    @OnClick(R.id.btn_service_detail_purchase)
    protected void toPay() {
        // Until the handler has stored a successful result there is nothing to buy, so a tap only
        // shows a toast.
        if (mServiceDetail == null) {
            ToastUtil.showMessage("没有获取到服务信息,不能购买");
            return;
        }
        // Status 0 is the only bookable state; the class id travels on with the service id.
        if (mServiceDetail.getStatus() == 0) {
            ServicePayActivity.actionStart(getActivity(), id, mServiceDetail.getClass_id());
        } else {
            String toastMessage = "不可预定,出现未知错误.";
            // Statuses 1, 2 and -1 get their own messages; any other value keeps the generic
            // unknown-error text.
            switch (mServiceDetail.getStatus()) {
                case 1:
                    toastMessage = "不可预订,服务已过期";
                    break;
                case 2:
                    toastMessage = "不可预订,服务暂未开放";
                    break;
                case -1:
                    toastMessage = "服务已下架";
                    break;
            }
            ToastUtil.showMessage(toastMessage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dismissing here stops the dialog outliving the view when the page is left while the
        // request is still running.
        mSweetAlertDialog.dismiss();
    }

    /**
     * 点击事件
     *
     * @param v 视图
     */
    @Override
    public void onClick(View v) {
        // Share data comes from the intent's Services object rather than the loaded ServiceDetail,
        // so sharing does not wait for the request.
        UmengUtil umengUtil = new UmengUtil(
                getActivity(),
                mServices.getThumb_pic(),
                mServices.getTitle(),
                mServices.getDesc(),
                mServicesDetailUrl);
        umengUtil.openUmengShare();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share library receive the outcome of a share flow started
        // from this fragment.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
