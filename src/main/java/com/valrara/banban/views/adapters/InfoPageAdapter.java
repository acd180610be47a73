/*
 * Supplies one page per article type. The type list is read once from TypeDao("ArticleType") when
 * the adapter is created, and its size is the page count. Each position maps to an
 * InfoClassFragment for that type's id, with the type's value as the tab title.
 */
package com.valrara.banban.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrara.banban.dao.TypeDao;
import com.valrara.banban.fragments.InfoClassFragment;
import com.valrara.banban.models.Type;

import java.util.ArrayList;
import java.util.List;

public class InfoPageAdapter extends FragmentPagerAdapter {
    private List<Type> types = new ArrayList<>();

    public InfoPageAdapter(FragmentManager fm) {
        super(fm);
        getTabs();
    }

    // 获取 TabTitle
    private void getTabs(){
        // Replaces the empty list from the field initializer; later changes to the types only show
        // up in a new adapter.
        types = new TypeDao("ArticleType").queryTypes();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
        public Fragment getItem(int position) {
            return InfoClassFragment.newInstance(types.get(position).getId());
        }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getValue();
    }
}
