/*
 * Wires a ProfileFragment's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each of the eighteen ids under the source view and stores the result on the
 * target, cast to that field's declared type. unbind sets the same eighteen fields back to null.
 * bind must run before the fragment touches any of these fields, and after unbind every one of
 * them reads as null.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

/**
 * The type bound lets the binder assign directly to the fragment's package-private fields, since
 * both classes share the same package.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds the view, then
        // casts it to the target field's type. So a view whose class does not match its field
        // fails here at the cast rather than later, when the fragment uses it.
        View view;
        view = finder.findRequiredView(source, R.id.profile_report_view, "field 'reportView'");
        target.reportView = finder.castView(view, R.id.profile_report_view, "field 'reportView'");
        view = finder.findRequiredView(source, R.id.profile_favourite_ta_view, "field 'favouriteTaView'");
        target.favouriteTaView = finder.castView(view, R.id.profile_favourite_ta_view, "field 'favouriteTaView'");
        view = finder.findRequiredView(source, R.id.progress_user, "field 'userProgress'");
        target.userProgress = finder.castView(view, R.id.progress_user, "field 'userProgress'");
        view = finder.findRequiredView(source, R.id.img_profile_head, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.img_profile_head, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.txt_profile_be_liked_number, "field 'beLikedNumberTxt'");
        target.beLikedNumberTxt = finder.castView(view, R.id.txt_profile_be_liked_number, "field 'beLikedNumberTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_name, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.txt_profile_name, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_age, "field 'ageTxt'");
        target.ageTxt = finder.castView(view, R.id.txt_profile_age, "field 'ageTxt'");
        view = finder.findRequiredView(source, R.id.img_profile_gender, "field 'genderImg'");
        target.genderImg = finder.castView(view, R.id.img_profile_gender, "field 'genderImg'");
        view = finder.findRequiredView(source, R.id.txt_profile_last_time, "field 'lastTimeTxt'");
        target.lastTimeTxt = finder.castView(view, R.id.txt_profile_last_time, "field 'lastTimeTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_country, "field 'countryTxt'");
        target.countryTxt = finder.castView(view, R.id.txt_profile_country, "field 'countryTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_city, "field 'cityTxt'");
        target.cityTxt = finder.castView(view, R.id.txt_profile_city, "field 'cityTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_constellation, "field 'constellationTxt'");
        target.constellationTxt = finder.castView(view, R.id.txt_profile_constellation, "field 'constellationTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_school, "field 'schoolTxt'");
        target.schoolTxt = finder.castView(view, R.id.txt_profile_school, "field 'schoolTxt'");
        view = finder.findRequiredView(source, R.id.txt_profile_speciality, "field 'specialityTxt'");
        target.specialityTxt = finder.castView(view, R.id.txt_profile_speciality, "field 'specialityTxt'");
        view = finder.findRequiredView(source, R.id.layout_profile_speciality, "field 'specialityLayout'");
        target.specialityLayout = finder.castView(view, R.id.layout_profile_speciality, "field 'specialityLayout'");
        // The common-label layout and recycler are bound even though the fragment may hide them
        // later; binding depends only on their presence in the layout, not on their visibility.
        view = finder.findRequiredView(source, R.id.llayout_profile_common_label, "field 'commonLabelLayout'");
        target.commonLabelLayout = finder.castView(view, R.id.llayout_profile_common_label, "field 'commonLabelLayout'");
        view = finder.findRequiredView(source, R.id.recycler_profile_ta_label, "field 'taLabelRecycler'");
        target.taLabelRecycler = finder.castView(view, R.id.recycler_profile_ta_label, "field 'taLabelRecycler'");
        view = finder.findRequiredView(source, R.id.recycler_profile_common_label, "field 'commonLabelRecycler'");
        target.commonLabelRecycler = finder.castView(view, R.id.recycler_profile_common_label, "field 'commonLabelRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference stops the fragment holding on to views of a destroyed
        // hierarchy. The fragment's handlers check getView before touching these now-null fields.
        target.reportView = null;
        target.favouriteTaView = null;
        target.userProgress = null;
        target.headImg = null;
        target.beLikedNumberTxt = null;
        target.nameTxt = null;
        target.ageTxt = null;
        target.genderImg = null;
        target.lastTimeTxt = null;
        target.countryTxt = null;
        target.cityTxt = null;
        target.constellationTxt = null;
        target.schoolTxt = null;
        target.specialityTxt = null;
        target.specialityLayout = null;
        target.commonLabelLayout = null;
        target.taLabelRecycler = null;
        target.commonLabelRecycler = null;
    }
}
