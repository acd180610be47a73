/*
 * Feeds a ViewPager from a ready-made list of ImageViews. instantiateItem attaches the view at a
 * position and returns that view as the page key, and destroyItem detaches it again.
 */
package com.valrara.banban.views.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page for each image of the carousel.
 */
public class CarouselPagerAdapter extends PagerAdapter {
    private List<ImageView> mImageViewList;

    public CarouselPagerAdapter(List<ImageView> imageViewList) {
        mImageViewList = imageViewList;
    }

    @Override
    public int getCount() {
        return mImageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViewList.get(position);
        // The ImageView must have no parent when it is added; destroyItem removes it from the
        // container so it can be added again later.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
