/*
 * Collects an order for one service. It reads the service and class ids from the host intent,
 * picks the contact hint by class, and requests the service detail, whose result reaches mHandler
 * and fills the thumbnail, titles and total. The quantity buttons change the number shown in
 * numberTxt, and the total is recomputed from mUnitPrice times that number. pay checks the contact
 * fields, writes quantity, total and contact data into the ServiceDetail and hands it to the
 * payment-way screen.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrara.banban.R;
import com.valrara.banban.activities.PayWayActivity;
import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.services.GetServiceDetailTask;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.ToastUtil;

import java.text.DecimalFormat;

public class ServicePayFragment extends Fragment {

    /**
     * 服务的缩略图
     */
    @Bind(R.id.img_service_pay_thumb)
    ImageView serviceImg;
    /**
     * 服务的标题
     */
    @Bind(R.id.txt_service_pay_title)
    TextView titleTxt;
    /**
     * 服务的补充标题
     */
    @Bind(R.id.txt_service_pay_supplement_title)
    TextView supplementTitleTxt;
    /**
     * 联系人
     */
    @Bind(R.id.edt_service_pay_contact)
    EditText contactEdt;
    /**
     * Email
     */
    @Bind(R.id.edt_service_pay_email)
    EditText emailEdt;
    /**
     * 电话
     */
    @Bind(R.id.edt_service_pay_phone)
    EditText phoneEdt;
    /**
     * 备注
     */
    @Bind(R.id.edt_service_pay_remark)
    EditText remarkEdt;
    /**
     * 价格
     */
    @Bind(R.id.txt_service_pay_total_price)
    TextView totalPriceTxt;
    /**
     * 数量减
     */
    @Bind(R.id.txt_service_pay_minus)
    TextView minusTxt;
    /**
     * 数量
     */
    @Bind(R.id.txt_service_pay_number)
    TextView numberTxt;
    /**
     * 数量加
     */
    @Bind(R.id.txt_service_pay_plus)
    TextView addTxt;
    /**
     * 服务详情
     */
    private ServiceDetail mServiceDetail;
    /**
     * The unit price as loaded; mServiceDetail's price becomes the total once pay() has run.
     */
    private float mUnitPrice;
    /**
     * 服务详情请求结果处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Views are null after unbinding, so a late result for a destroyed view is dropped.
            if (getView() == null) {
                return true;
            }
            // 请求成功
            if (msg.what == 1) {
                mServiceDetail = (ServiceDetail) msg.obj;
                // The unit price is copied out at load time because pay later overwrites the
                // object's price with the total.
                mUnitPrice = mServiceDetail.getPrice();
                GlideUtil.loadImage(mServiceDetail.getThumb_pic(), serviceImg);
                titleTxt.setText(mServiceDetail.getTitle());
                supplementTitleTxt.setText(mServiceDetail.getSupplement_title());
                // Quantity taps made before the load skip the total, so it is filled here with
                // whatever count is showing.
                setTotalPriceTxt();
            }
            return true;
        }
    });
    /**
     * 服务ID
     */
    private int id;
    private int class_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_pay, container, false);
        ButterKnife.bind(this, v);
        loadServiceInfo();
        return v;
    }

    /**
     * 加载服务信息
     */
    private void loadServiceInfo() {
        id = getActivity().getIntent().getIntExtra("id", 0);
        class_id = getActivity().getIntent().getIntExtra("class_id",0);
        // Class 6 gets the on-behalf contact hint; any other value, including the 0 default for a
        // missing extra, gets the ordinary hint.
        if (class_id == 6){
            contactEdt.setHint(getString(R.string.service_pay_contact_tip_behalf));
        }else {
            contactEdt.setHint(getString(R.string.service_pay_contact_tip));
        }
        GetServiceDetailTask getServiceDetailTask = new GetServiceDetailTask(mHandler, id);
        getServiceDetailTask.execute();
    }

    /**
     * 数量加
     */
    @OnClick(R.id.txt_service_pay_plus)
    protected void plusNumber() {
        // numberTxt is the only place the quantity is kept, so it is parsed back from the text on
        // each tap.
        int num = Integer.parseInt(numberTxt.getText().toString());
        num++;
        numberTxt.setText(String.valueOf(num));
        setTotalPriceTxt();
    }

    /**
     * 数量减
     */
    @OnClick(R.id.txt_service_pay_minus)
    protected void minusNumber() {
        int num = Integer.parseInt(numberTxt.getText().toString());
        // A count of 1 is the floor for this button: at 1 the tap changes nothing.
        if (num == 1) {
            return;
        }
        num--;
        numberTxt.setText(String.valueOf(num));
        setTotalPriceTxt();
    }

    /**
     * 设置总价
     */
    private void setTotalPriceTxt() {
        // 服务信息尚未加载时无法计算总价
        if (mServiceDetail == null) {
            return;
        }
        // Multiplies mUnitPrice rather than the detail's price, so the total stays right after pay
        // has stored a total there; e.g. 12.5 times 3 shows 37.50 after the prefix.
        DecimalFormat df=new DecimalFormat("##0.00");
        String totalPrice = getResources().getString(R.string.service_price_total) +
                df.format(mUnitPrice * Integer.parseInt(numberTxt.getText().toString()));
        totalPriceTxt.setText(totalPrice);
    }


    /**
     * 支付
     */
    @OnClick(R.id.btn_service_to_pay)
    protected void pay() {
        if (mServiceDetail == null) {
            ToastUtil.showMessage("没有获取到服务信息,不能购买");
            return;
        }
        // Checks run in order and the first empty field stops the payment with its own message;
        // only the phone check ignores spaces.
        if (contactEdt.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (emailEdt.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Email不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phoneEdt.getText().toString().replace(" ","").equals("")) {
            ToastUtil.showMessage("联系方式不能为空");
            return;
        }
        // An empty remark is sent as the placeholder text instead of an empty notice.
        if (remarkEdt.getText().toString().equals("")) {
            mServiceDetail.setNotice("无");
        }else {
            mServiceDetail.setNotice(remarkEdt.getText().toString());
        }
        // mServiceDetail carries the total from here on; the unit price stays in mUnitPrice.
        float totalPrice = mUnitPrice * Integer.parseInt(numberTxt.getText().toString());
        // Count and total are both read from numberTxt at this moment, so they agree, and a second
        // tap on pay multiplies the unit price again rather than an earlier total.
        mServiceDetail.setNum(Integer.parseInt(numberTxt.getText().toString()));
        mServiceDetail.setPrice(totalPrice);
        mServiceDetail.setContact_name(contactEdt.getText().toString());
        mServiceDetail.setContact_email(emailEdt.getText().toString());
        mServiceDetail.setContact_phone(phoneEdt.getText().toString());
        // The same ServiceDetail object, now holding the order fields, is handed on, and the
        // fragment keeps its reference to it.
        PayWayActivity.actionStart(getActivity(), mServiceDetail);
    }
}
