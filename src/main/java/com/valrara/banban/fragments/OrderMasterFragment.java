/*
 * Shows the user's orders as a paged list with pull-to-refresh and a load-more button in the list
 * footer. The first load, a refresh and a load-more each start a GetOrderMasterListTask with the
 * page in mIndex and the shared mHandler. The handler then replaces the list for page one or
 * appends later pages, and shows the load-more button while pages remain. Tapping a row opens that
 * order's detail screen by its id.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.OrderDetailActivity;
import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.models.OrderMasterList;
import com.valrara.banban.services.GetOrderMasterListTask;
import com.valrara.banban.utils.AndroidViewUtil;
import com.valrara.banban.views.adapters.OrderMasterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderMasterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pages count from 1; a reply for this page replaces the list, and any other page is appended.
     */
    private static final int FIRST_PAGE = 1;

    @Bind(R.id.refresh_all_orders)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.list_all_orders)
    ListView allOrderList;

    @Bind(R.id.txt_order_master_tip)
    TextView tipTxt;

    /**
     * Shared with the adapter: a page-one reply swaps in a new list object and builds a new
     * adapter around it, so later pages are appended to the list that adapter holds.
     */
    private List<OrderMaster> mOrderMasters = new ArrayList<>();
    private OrderMasterAdapter mOrderMasterAdapter;

    private Button mLoadMoreBtn;
    private LinearLayout mLoadMoreLayout;
    /**
     * Always holds the page most recently requested; the handler reads it to decide between
     * replacing and appending, and drops the result of an earlier request's page.
     */
    private int mIndex = FIRST_PAGE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Must run before the footer and refresh setup below, which use the bound fields.
        ButterKnife.bind(this, view);

        // 初始化ListView的底部
        initListViewFooter();

        // 设置SwipeRefreshLayout的样式
        AndroidViewUtil.setSwipeRefreshLayoutStyle(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // 加载我的需求
        loadOrderMasters();
        // 点击每项查看详情
        clickItemToViewDetails();

        return view;
    }

    /**
     * 初始化ListView的底部layout
     */
    private void initListViewFooter() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_view_footer, null, false);
        mLoadMoreBtn = (Button) footerView.findViewById(R.id.btn_load_more);
        mLoadMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        mLoadMoreLayout = (LinearLayout) footerView.findViewById(R.id.layout_load_more);
        // Added before any adapter is set in showOrderMaster, which older Android versions require
        // for ListView footers.
        allOrderList.addFooterView(footerView);
    }

    /**
     * 点击每项查看详情
     */
    private void clickItemToViewDetails() {
        allOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 底部footer不对应任何订单
                if (position >= mOrderMasters.size()) {
                    // With no header view, row positions equal list indexes and the footer sits at
                    // size(); for example, with 10 orders a tap on the footer gives position 10.
                    return;
                }
                // 跳转到订单详情页面
                OrderDetailActivity.actionStart(getActivity(), mOrderMasters.get(position).getId());
            }
        });
    }

    /**
     * 加载我的需求
     */
    private void loadOrderMasters() {
        // Deferred with post so the spinner is shown once the layout has been laid out; the
        // request starts from the same runnable.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                //网络层:加载我的需求
                new GetOrderMasterListTask(-1, mIndex, mHandler).execute();
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page one makes the handler replace the list, and a load-more still in
        // flight then carries an older page number, so its reply is dropped.
        mIndex = FIRST_PAGE;
        refreshLayout.setRefreshing(true);
        //网络层:加载我的需求
        new GetOrderMasterListTask(-1, mIndex, mHandler).execute();
    }

    /**
     * 为listView设置适配器
     */
    private void showOrderMaster() {
        // A new adapter is needed here because mOrderMasters now refers to a different list object
        // than any earlier adapter held.
        mOrderMasterAdapter = new OrderMasterAdapter(getActivity(), mOrderMasters);
        allOrderList.setAdapter(mOrderMasterAdapter);
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
        // The footer swaps the button for its progress layout; the handler hides that layout again
        // on success and on failure.
        mLoadMoreBtn.setVisibility(View.GONE);
        mLoadMoreLayout.setVisibility(View.VISIBLE);
        // Raised before the request so that the reply's page matches mIndex; for example, on page
        // 2 a press asks for page 3.
        mIndex++;
        //网络层:加载我的需求
        new GetOrderMasterListTask(-1, mIndex, mHandler).execute();
    }


    /**
     * Bound to the looper of the thread that builds the fragment, so the UI updates below run
     * there. Only what == 1 counts as success; arg1 is the page asked for.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply can arrive after onDestroyView, when the bound fields are null, so it is
            // consumed without touching any view.
            if (getView() == null) {
                return true;
            }
            // A load-more overtaken by a refresh answers for a page no longer asked for.
            if (msg.arg1 != mIndex) {
                return true;
            }
            if (msg.what == 1) {
                OrderMasterList orderMasterList = (OrderMasterList) msg.obj;
                tipTxt.setVisibility(View.GONE);
                // For example, with a total of 3 pages the button shows after page 2 and is hidden
                // after page 3.
                if (orderMasterList.getTotalpage() > mIndex) {
                    mLoadMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    mLoadMoreBtn.setVisibility(View.GONE);
                }

                if (mIndex == FIRST_PAGE) {
                    mOrderMasters = orderMasterList.getList();
                    // 填充view
                    showOrderMaster();
                } else {
                    mOrderMasters.addAll(orderMasterList.getList());
                    // The adapter already holds this list, so notifying it is enough to show the
                    // appended rows.
                    mOrderMasterAdapter.notifyDataSetChanged();
                }
                mLoadMoreLayout.setVisibility(View.GONE);

            } else {
                // On failure the rows already shown stay in place; only the tip text and the
                // footer change.
                tipTxt.setText("获取已经买到的服务失败,请查看网络是否通畅");
                tipTxt.setVisibility(View.VISIBLE);
                mLoadMoreBtn.setVisibility(View.GONE);
                mLoadMoreLayout.setVisibility(View.GONE);
            }
            // Runs for both outcomes, and after a load-more as well, where no spinner was started.
            refreshLayout.setRefreshing(false);
            return true;
        }
    });


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, getView returns null, which is what the handler checks before touching
        // views.
        ButterKnife.unbind(this);
    }
}
