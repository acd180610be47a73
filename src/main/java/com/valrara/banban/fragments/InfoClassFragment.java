/*
 * Shows one page of articles in a pull-to-refresh list whose header is an image carousel. Creating
 * the view binds the widgets, adds the carousel header and posts a first load. Each load, from
 * startup or from a pull, runs an InfoTask with the page index and the value read from the
 * fragment's arguments. The task reports to mHandler, which ends the spinner and either fills the
 * carousel and list or shows a network tip. The carousel pages only while the fragment is started
 * and is stopped during a reload.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.models.Info;
import com.valrara.banban.models.InfoArticle;
import com.valrara.banban.models.InfoArticleAndCarousel;
import com.valrara.banban.models.InfoCarousel;
import com.valrara.banban.services.InfoTask;
import com.valrara.banban.utils.AndroidViewUtil;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.utils.TypeEnum;
import com.valrara.banban.views.adapters.InfoAdapter;
import com.valrara.banban.views.widgets.CarouselView;

import java.util.ArrayList;
import java.util.List;

public class InfoClassFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the value that onCreate reads into mInfoStep.
     */
    private static final String INFO_CLASS_PAGE = "INFO_CLASS_PAGE";
    private static final int FIRST_PAGE = 1;

    @Bind(R.id.list_info_services_class)
    ListView infoListView;
    @Bind(R.id.refresh_layout_info_services)
    SwipeRefreshLayout infoRefresh;

    private CarouselView infoCarousel;
    /**
     * Page index sent to InfoTask; both loadInfo and onRefresh reset it to FIRST_PAGE before
     * executing, which makes loadInfoList replace the list rather than append to it.
     */
    private int mCurrentIndex = FIRST_PAGE;
    private int mInfoStep;

    private InfoAdapter mInfoAdapter;
    private List<Info> mInfoList = new ArrayList<>();
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Results can arrive after onDestroyView has nulled the bound views; with no view, the
            // message is dropped instead of touching them.
            if (getView() == null) {
                return true;
            }
            infoRefresh.setRefreshing(false);

            // A what of 1 carries an InfoArticleAndCarousel; any other value is treated as a
            // network failure.
            if (msg.what == 1) {
                InfoArticleAndCarousel infoArticleAndCarousel = (InfoArticleAndCarousel) msg.obj;
                List<InfoCarousel> carouselList = infoArticleAndCarousel.getTop();
                loadCarouselInfo(carouselList);
                InfoArticle infoArticle = infoArticleAndCarousel.getList();
                loadInfoList(infoArticle);
                // Paging restarts only after a successful load, because onRefresh stopped it
                // before sending the request.
                infoCarousel.startViewPager();

            } else {

                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }

            return true;
        }
    });

    public static InfoClassFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(INFO_CLASS_PAGE, page);
        InfoClassFragment infoClassFragment = new InfoClassFragment();
        infoClassFragment.setArguments(args);
        return infoClassFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Read once at creation; the same value goes with every InfoTask request from this
        // fragment.
        mInfoStep = args.getInt(INFO_CLASS_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_or_services_class, container,
                false);
        ButterKnife.bind(this, view);
        infoRefresh.setOnRefreshListener(this);
        // The header is added before loadInfo, so it is already in place when the handler later
        // sets the adapter.
        initListViewHeader();
        loadInfo();
        return view;
    }

    private void initListViewHeader() {
        // Inflated without a parent because the ListView, not a container, hosts it as a header
        // row.
        infoCarousel = (CarouselView) LayoutInflater.from(getContext()).inflate(R.layout.view_info_services_header, null, false);
        infoListView.addHeaderView(infoCarousel);
    }


    private void loadInfo() {
        AndroidViewUtil.setSwipeRefreshLayoutStyle(infoRefresh);

        // Posting defers the spinner and the request until the refresh layout is attached and its
        // queue runs, rather than running them inside onCreateView.
        infoRefresh.post(new Runnable() {
            @Override
            public void run() {
                mCurrentIndex = FIRST_PAGE;
                infoRefresh.setRefreshing(true);
                new InfoTask(mHandler).execute(mCurrentIndex, mInfoStep);
            }
        });
    }


    private void loadCarouselInfo(List<InfoCarousel> carousels) {
        // With no slides, the header is hidden and removed rather than left as an empty row, and
        // added again when slides come back.
        if (carousels == null || carousels.size() == 0) {

            infoCarousel.setVisibility(View.GONE);
            infoListView.removeHeaderView(infoCarousel);
        } else {
            if (infoListView.getHeaderViewsCount() == 0) {
                infoListView.addHeaderView(infoCarousel);
            }

            infoCarousel.setVisibility(View.VISIBLE);
            ArrayList<SparseArray<String>> infoCarouselArray = new ArrayList<>();

            for (InfoCarousel carousel : carousels) {
                // Each slide becomes keys 0 image, 1 id as text and 2 title; for example, a slide
                // with id 42 is stored as "42" under key 1.
                SparseArray<String> sparseArray = new SparseArray<>(3);
                sparseArray.put(0, carousel.getImg());
                sparseArray.put(1, String.valueOf(carousel.getId()));
                sparseArray.put(2, carousel.getTitle());
                infoCarouselArray.add(sparseArray);
            }
            infoCarousel.loadSlideImages(infoCarouselArray, TypeEnum.ARTICLE, infoRefresh);
        }
    }

    private void loadInfoList(InfoArticle infoArticle) {
        // On the first page the list is replaced and a new adapter is set; later pages append to
        // the same list and only notify the existing adapter.
        if (mCurrentIndex == FIRST_PAGE) {
            mInfoList = infoArticle.getList();
            showInfo();
        } else {
            mInfoList.addAll(infoArticle.getList());
            mInfoAdapter.notifyDataSetChanged();
        }
    }

    private void showInfo() {
        mInfoAdapter = new InfoAdapter(getContext(), mInfoList);
        infoListView.setAdapter(mInfoAdapter);
    }


    @Override
    public void onRefresh() {
        mCurrentIndex = FIRST_PAGE;
        // Paging is paused while the data reloads; mHandler restarts it after a successful load.
        infoCarousel.stopViewPager();
        infoRefresh.setRefreshing(true);
        new InfoTask(mHandler).execute(mCurrentIndex, mInfoStep);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // infoCarousel is set in onCreateView, which runs before onStart, so the header exists
        // here.
        infoCarousel.startViewPager();
    }

    @Override
    public void onStop() {
        super.onStop();
        infoCarousel.stopViewPager();
    }

}
