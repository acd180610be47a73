/*
 * Lists campus service groups, each row showing a group title above its own nested RecyclerView of
 * sub-services. Binding a row gives that inner list a new vertical LinearLayoutManager and a new
 * MyUniSubServiceAdapter over the group's list. A recycled row therefore shows only the current
 * group's entries.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.MyUniService;

import java.util.List;

public class MyUniServiceAdapter extends RecyclerView.Adapter<MyUniServiceAdapter.ViewHolder> {
    private List<MyUniService> mMyUniServices;

    static class ViewHolder extends RecyclerView.ViewHolder {
        // 学校生活服务项标题
        @Bind(R.id.txt_my_uni_title)
        TextView titleTxt;
        // 每一项对应的服务列表
        @Bind(R.id.recycler_my_uni)
        RecyclerView myUniRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MyUniServiceAdapter(List<MyUniService> myUniServices) {
        mMyUniServices = myUniServices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_services_my_uni_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mMyUniServices != null) {
            MyUniService myUniService = mMyUniServices.get(position);

            holder.titleTxt.setText(myUniService.getTitle());

            // 子服务列表使用纵向线性布局
            holder.myUniRecycler.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

            MyUniSubServiceAdapter uniSubServiceAdapter = new MyUniSubServiceAdapter(myUniService.getList());
            holder.myUniRecycler.setAdapter(uniSubServiceAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no rows are bound in that case.
        return mMyUniServices == null ? 0 : mMyUniServices.size();
    }
}
