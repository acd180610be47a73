/*
 * Shows one service category as a pull-to-refresh list with a carousel header. newInstance stores
 * the category id in the arguments, onCreate reads it, and onCreateView builds the views and posts
 * the first load. loadServices turns the spinner on and starts GetServicesTask with mHandler,
 * whose callback turns it off, then either fills the carousel and list or shows the network tip.
 * The carousel's paging follows the fragment's start and stop, and is paused during a refresh
 * until fresh data arrives.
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

import com.valrara.banban.R;
import com.valrara.banban.models.InfoCarousel;
import com.valrara.banban.models.ServicesAndCarousel;
import com.valrara.banban.services.GetServicesTask;
import com.valrara.banban.utils.AndroidViewUtil;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.utils.TypeEnum;
import com.valrara.banban.views.adapters.ServicesAdapter;
import com.valrara.banban.views.widgets.CarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of one category with a carousel header, as InfoClassFragment shows articles.
 * Pull-to-refresh reloads the category given to newInstance.
 */
public class ServicesClassFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for the category id; it travels in the arguments, which the framework keeps when
     * it recreates the fragment.
     */
    private static final String SERVICES_CLASS_ID = "SERVICES_CLASS_ID";

    private ListView servicesListView;
    private SwipeRefreshLayout servicesRefresh;
    private CarouselView servicesCarousel;
    /**
     * Category id read once in onCreate and sent with every load.
     */
    private int mClassId;

    /**
     * what == 1 carries a ServicesAndCarousel; any other value shows the network tip.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Both outcomes end the refresh, so the spinner is turned off whichever reply comes
            // back.
            servicesRefresh.setRefreshing(false);

            if (msg.what == 1) {
                ServicesAndCarousel servicesAndCarousel = (ServicesAndCarousel) msg.obj;
                // The carousel is filled and the list given a fresh adapter before paging
                // restarts, since onRefresh stopped it.
                loadCarousel(servicesAndCarousel.getTop());
                servicesListView.setAdapter(new ServicesAdapter(getContext(), servicesAndCarousel.getList()));
                servicesCarousel.startViewPager();
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            return true;
        }
    });

    public static ServicesClassFragment newInstance(int classId) {
        Bundle args = new Bundle();
        args.putInt(SERVICES_CLASS_ID, classId);
        ServicesClassFragment servicesClassFragment = new ServicesClassFragment();
        servicesClassFragment.setArguments(args);
        return servicesClassFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClassId = getArguments().getInt(SERVICES_CLASS_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_or_services_class, container, false);
        servicesListView = (ListView) view.findViewById(R.id.list_info_services_class);
        servicesRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout_info_services);
        servicesRefresh.setOnRefreshListener(this);
        AndroidViewUtil.setSwipeRefreshLayoutStyle(servicesRefresh);

        // Added before the adapter is set, as a list header.
        servicesCarousel = (CarouselView) inflater.inflate(R.layout.view_info_services_header, null, false);
        servicesListView.addHeaderView(servicesCarousel);

        // Posted so the spinner is shown after the layout has been attached.
        servicesRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadServices();
            }
        });
        return view;
    }

    /**
     * Turns each InfoCarousel into a three-slot SparseArray and hands them, together with the
     * refresh layout, to the carousel as server images.
     */
    private void loadCarousel(List<InfoCarousel> carousels) {
        // With no slides, the header is hidden and removed rather than left as an empty row.
        if (carousels == null || carousels.size() == 0) {
            servicesCarousel.setVisibility(View.GONE);
            servicesListView.removeHeaderView(servicesCarousel);
        } else {
            servicesCarousel.setVisibility(View.VISIBLE);
            ArrayList<SparseArray<String>> carouselArray = new ArrayList<>();
            for (InfoCarousel carousel : carousels) {
                // Slot 0 holds the image, 1 the id as text, 2 the title.
                SparseArray<String> sparseArray = new SparseArray<>(3);
                sparseArray.put(0, carousel.getImg());
                // getId already returns a String, so String.valueOf passes it through and turns a
                // null id into the text "null".
                sparseArray.put(1, String.valueOf(carousel.getId()));
                sparseArray.put(2, carousel.getTitle());
                carouselArray.add(sparseArray);
            }
            servicesCarousel.loadSlideImages(carouselArray, TypeEnum.SERVER, servicesRefresh);
        }
    }

    /**
     * Shows the spinner itself because the first load is started from code, not by a swipe; the
     * task reports back through mHandler.
     */
    private void loadServices() {
        servicesRefresh.setRefreshing(true);
        new GetServicesTask(mHandler, mClassId).execute();
    }

    @Override
    public void onRefresh() {
        // The carousel stops here and is restarted by mHandler only when the reload succeeds.
        servicesCarousel.stopViewPager();
        loadServices();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so the carousel pages only while the fragment is started.
        servicesCarousel.startViewPager();
    }

    @Override
    public void onStop() {
        super.onStop();
        servicesCarousel.stopViewPager();
    }
}
