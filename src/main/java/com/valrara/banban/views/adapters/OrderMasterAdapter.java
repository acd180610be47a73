/*
 * An ArrayAdapter that shows a user's orders: number, image, service name, price and a status text
 * taken from OrderStatus. For an order whose status is 0, tapping the status text shows a progress
 * dialog and starts GetOrderDetailTask with a Handler. When the handler receives what == 1, it
 * copies the detail's four prices onto the OrderMaster and opens PayWayActivity with it; any other
 * result shows a failure toast. The adapter-wide dialog field links the tap that shows the dialog
 * to the handler that dismisses it.
 */
package com.valrara.banban.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.PayWayActivity;
import com.valrara.banban.models.OrderDetail;
import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.resources.OrderStatus;
import com.valrara.banban.services.GetOrderDetailTask;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 介绍：订单信息列表的适配器
 *
 */
public class OrderMasterAdapter extends ArrayAdapter<OrderMaster> {
    /**
     * The layout id passed to ArrayAdapter is not used for drawing, because getView inflates its
     * own rows.
     */
    public OrderMasterAdapter(Context context, List<OrderMaster> objects) {
        super(context, R.layout.view_order_master_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from the list that ArrayAdapter keeps, so the order shown matches the
        // adapter's current contents.
        final OrderMaster orderMaster = getItem(position);
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; a reused row brings its
        // holder back through its tag.
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML, so the list
            // view applies its own.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_master_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.orderNo.setText(orderMaster.getSn());
        GlideUtil.loadImage(orderMaster.getImg(), holder.orderImg);
        holder.orderTitleTxt.setText(orderMaster.getServeName());

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        // Uses the same two-decimal pattern, so a price of 99 is shown as "99.00".
        holder.orderSumTxt.setText(decimalFormat.format(orderMaster.getPrice()));

        // OrderStatus.get maps the numeric status to an entry whose getValue gives the label text.
        holder.payStatusTxt.setText(OrderStatus.get(orderMaster.getOrder_status()).getValue());

        // A new Handler is made for each row bind, and its callback captures this row's
        // orderMaster. The reply it handles therefore always concerns the order that was tapped.
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Dismisses whichever dialog the field holds, which is the one shown by the latest
                // tap. It runs on both the success and the failure path.
                mSweetAlertDialog.dismiss();
                if (msg.what == 1) {//成功获取支付信息
                    // On success, msg.obj must be an OrderDetail, or this cast fails.
                    OrderDetail orderDetail = (OrderDetail) msg.obj;
                    orderMaster.setOrgin_price(orderDetail.getPrice());
                    orderMaster.setZfb_price(orderDetail.getZfb_price());
                    orderMaster.setWx_price(orderDetail.getWx_price());
                    orderMaster.setPaypal_price(orderDetail.getPaypal_price());
                    // The prices are copied first so that PayWayActivity gets an OrderMaster that
                    // already holds the prices for each payment way.
                    PayWayActivity.actionStart(getContext(), orderMaster); //进入支付方式界面
                } else { //获取支付信息失败
                    ToastUtil.showMessage("获取支付信息失败,请稍后重试");
                }

                // Returning true tells Handler the message has been handled.
                return true;
            }
        });
        //订单支付事件
        if (orderMaster.getOrder_status() == 0) {
            holder.payStatusTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created and stored on each tap so the handler can dismiss it
                    // later. A second tap before the reply replaces the stored reference.
                    mSweetAlertDialog = SweetProgress.initProgress(getContext());
                    mSweetAlertDialog.show();

                    // The task gets the order id and this row's handler; its result comes back
                    // through handleMessage.
                    new GetOrderDetailTask(orderMaster.getId(), handler).execute();
                }
            });
        } else {
            // a reused row may still carry the pay click of the unpaid order it showed before
            holder.payStatusTxt.setOnClickListener(null);
        }

        // The same view is returned whether it was newly inflated or reused.
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txt_order_master_no)
        TextView orderNo; //订单编号
        @Bind(R.id.img_order_master)
        ImageView orderImg; //订单图片
        @Bind(R.id.txt_order_master_title)
        TextView orderTitleTxt; //订单标题
        @Bind(R.id.txt_order_master_sum)
        TextView orderSumTxt; //订单金额
        @Bind(R.id.txt_order_master_pay_status)
        TextView payStatusTxt; //订单支付状态

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One field shared by all rows, holding the progress dialog from the latest pay tap.
     */
    private SweetAlertDialog mSweetAlertDialog; //进度框
}
