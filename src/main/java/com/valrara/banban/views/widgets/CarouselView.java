/*
 * Image carousel: loadSlideImages stores image records, starts a background timer thread and
 * builds one page and one indicator dot per record for a ViewPager. While isLoop is true the
 * thread posts a message every two seconds, and the Handler advances the pager, wrapping from the
 * last page to the first. Page changes move the focused dot, taps open a detail screen chosen by
 * typeEnum, and touches disable an optional SwipeRefreshLayout until the finger lifts.
 */
package com.valrara.banban.views.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.InfoDetailsActivity;
import com.valrara.banban.activities.ServiceDetailActivity;
import com.valrara.banban.models.Info;
import com.valrara.banban.models.Services;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.ScreenAspectUtil;
import com.valrara.banban.utils.TypeEnum;
import com.valrara.banban.views.adapters.CarouselPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片无限轮播
 */
public class CarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {


    /**
     * Read by the timer thread and set from outside; false ends the loop after its current
     * two-second sleep, which may still post one last advance.
     */
    private boolean isLoop = false;
    /**
     * Each entry maps key 0 to an image URL, key 1 to a numeric id as text and key 2 to a title.
     */
    private List<SparseArray<String>> imageResUrlList;
    private ImageView[] points;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TypeEnum typeEnum;
    private List<ImageView> imageViewList;
    private Thread roundImagesThread;

    @Bind(R.id.carsousel_container)
    RelativeLayout container;

    @Bind(R.id.progress_image_slide)
    ProgressBar progressBar;

    @Bind(R.id.view_pager_img)
    ViewPager mViewPager;

    @Bind(R.id.viewGroup)
    ViewGroup viewGroup;

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // With three pages, current item 2 gives 3 == size, so the pager jumps back to 0;
            // otherwise it moves one page on.
            if ((mViewPager.getCurrentItem() + 1) == imageViewList.size()) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
            return false;
        }
    });


    public CarouselView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, used when inflating from XML, inflates the layout and binds the view
     * fields; the one-argument constructor leaves them unset.
     */
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_slide_images, this);
        ButterKnife.bind(this, view);

    }

    /**
     * setView runs before initView, so the thread may already be sleeping while the adapter is
     * built; its first message arrives two seconds later.
     */
    public void loadSlideImages(List<SparseArray<String>> imageResUrlList,
                                TypeEnum typeEnum,
                                SwipeRefreshLayout swipeRefreshLayout) {
        this.imageResUrlList = imageResUrlList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.typeEnum = typeEnum;
        setView();
        initView();
    }

    private void setView() {
        // The loop runs only while isLoop is true. Call startViewPager before loadSlideImages, or
        // the thread exits at once. A load starts a thread only when none is running.
        if (roundImagesThread != null && roundImagesThread.isAlive()) {
            return;
        }
        // Messages go through mHandler so setCurrentItem runs on the Handler's thread rather than
        // on this background thread.
        roundImagesThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (isLoop && !Thread.currentThread().isInterrupted()) {
                    SystemClock.sleep(2000);
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        roundImagesThread.start();
    }


    private void initView() {
        if(typeEnum == TypeEnum.OTHER){
            container.setLayoutParams(ScreenAspectUtil.setRelativeLayoutAspect(1,1));
        }else{
            container.setLayoutParams(ScreenAspectUtil.setRelativeLayoutAspect(2,1));
        }
        prepareData();
        CarouselPagerAdapter adapter = new CarouselPagerAdapter(imageViewList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOnTouchListener(this);
        mViewPager.setCurrentItem(0);
    }

    private void prepareData() {
        imageViewList = new ArrayList<>();
        // A null list is treated as empty: no dots and no pages are built, and the progress bar is
        // still hidden.
        int imageCount = imageResUrlList == null ? 0 : imageResUrlList.size();
        points = new ImageView[imageCount];

        // Clearing the old dots first keeps a repeated load from stacking indicators.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }

        for (int i = 0; i < imageCount; i++) {
            final ImageView pointView = new ImageView(getContext());
            points[i] = pointView;
            if (i == 0) {
                points[i].setBackgroundResource(R.drawable.ic_page_indicator_focused);
            } else {
                points[i].setBackgroundResource(R.drawable.ic_page_indicator_unfocused);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            viewGroup.addView(pointView, layoutParams);

            final ImageView foreImageView = new ImageView(getContext());
            // Captured as final so each page's click listener reads its own URL, id and title.
            final SparseArray<String>imageSparse = imageResUrlList.get(i);
            GlideUtil.loadImage(imageSparse.get(0), foreImageView);
            foreImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViewList.add(foreImageView);
            foreImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeEnum == TypeEnum.ARTICLE) {
                        Info info = new Info();
                        // Integer.valueOf throws NumberFormatException if key 1 is missing or not
                        // a decimal number; "42" becomes 42.
                        info.setId(Integer.valueOf(imageSparse.get(1)));
                        info.setPic1(imageSparse.get(0));
                        info.setTitle(imageSparse.get(2));
                        // The detail screen gets the key 2 title as both title and description.
                        info.setDesc(imageSparse.get(2));
                        InfoDetailsActivity.actionStart(getContext(), info.getId(), info);

                    } else if (typeEnum == TypeEnum.SERVER) {
                        Services services = new Services();
                        services.setId(Integer.valueOf(imageSparse.get(1)));
                        services.setThumb_pic(imageSparse.get(0));
                        services.setTitle(imageSparse.get(2));
                        services.setDesc(imageSparse.get(2));
                        ServiceDetailActivity.actionStart(getContext(),services.getId(),services);
                    }
                }
            });
        }

        // The spinner is hidden as soon as the loop has requested every image.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo folds any position into the list range: with 3 images, position 4 focuses dot
        // 1.
        setImageBackground(position % imageViewList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < points.length; i++) {
            if (i == selectItems) {
                points[i].setBackgroundResource(R.drawable.ic_page_indicator_focused);
            } else {
                points[i].setBackgroundResource(R.drawable.ic_page_indicator_unfocused);
            }
        }
    }

    /**
     * Only flips the flag; a finished thread is not restarted here, so it counts only for the next
     * thread that setView starts.
     */
    public void startViewPager() {
        isLoop = true;
    }

    /**
     * The running thread sees this after its current sleep and exits, so a later loadSlideImages
     * can start a new one.
     */
    public void stopViewPager() {
        isLoop = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While a finger is on the pager, refresh is disabled so horizontal swipes are not taken
        // as a pull to refresh; ACTION_UP turns it back on.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    swipeRefreshLayout.setEnabled(true);
                    break;
            }
        }

        // Returning false leaves the event to the ViewPager's own swipe handling.
        return false;
    }
}
