/*
 * Connects each view field of a MineFragment to its view in an inflated layout, and later clears
 * those fields. bind looks up every id in source through the finder, casts the view to the field's
 * declared type and stores it on the target; unbind sets the same seventeen fields back to null.
 * ButterKnife.bind in the fragment's onCreateView leads to bind, and ButterKnife.unbind in
 * onDestroyView leads to unbind, so the fields can only be used between those two calls.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

/**
 * The type bound lets one binder serve MineFragment and its subclasses. The fields have no access
 * modifier, so this class must stay in the same package to assign them directly.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment inflated, and view is reused for every lookup. If
   * findRequiredView finds no view for an id, it throws with the quoted field text in its message.
   * A layout that lacks any of these ids therefore fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_mine_head, "field 'headImg'");
    // castView converts the view to the field's type, here ImageView. An id that points at a view
    // of another type fails at this step with the same field text.
    target.headImg = finder.castView(view, R.id.img_mine_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.txt_mine_intro_name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.txt_mine_intro_name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.img_mine_intro_gender, "field 'genderImg'");
    target.genderImg = finder.castView(view, R.id.img_mine_intro_gender, "field 'genderImg'");
    view = finder.findRequiredView(source, R.id.txt_mine_intro_country, "field 'countryTxt'");
    target.countryTxt = finder.castView(view, R.id.txt_mine_intro_country, "field 'countryTxt'");
    view = finder.findRequiredView(source, R.id.txt_mine_intro_city, "field 'cityTxt'");
    target.cityTxt = finder.castView(view, R.id.txt_mine_intro_city, "field 'cityTxt'");
    view = finder.findRequiredView(source, R.id.txt_mine_certify_school, "field 'certifySchoolTxt'");
    target.certifySchoolTxt = finder.castView(view, R.id.txt_mine_certify_school, "field 'certifySchoolTxt'");
    view = finder.findRequiredView(source, R.id.llayout_mine_intro, "field 'introView'");
    target.introView = finder.castView(view, R.id.llayout_mine_intro, "field 'introView'");
    view = finder.findRequiredView(source, R.id.mine_search_conditions_view, "field 'searchConditionsView'");
    target.searchConditionsView = finder.castView(view, R.id.mine_search_conditions_view, "field 'searchConditionsView'");
    view = finder.findRequiredView(source, R.id.mine_love_me_view, "field 'loveMeView'");
    target.loveMeView = finder.castView(view, R.id.mine_love_me_view, "field 'loveMeView'");
    view = finder.findRequiredView(source, R.id.mine_match_friends_view, "field 'matchFriendsView'");
    target.matchFriendsView = finder.castView(view, R.id.mine_match_friends_view, "field 'matchFriendsView'");
    view = finder.findRequiredView(source, R.id.mine_certify_school_view, "field 'certifySchoolView'");
    target.certifySchoolView = finder.castView(view, R.id.mine_certify_school_view, "field 'certifySchoolView'");
    view = finder.findRequiredView(source, R.id.mine_services_view, "field 'servicesView'");
    target.servicesView = finder.castView(view, R.id.mine_services_view, "field 'servicesView'");
    view = finder.findRequiredView(source, R.id.mine_collections_view, "field 'collectionsView'");
    target.collectionsView = finder.castView(view, R.id.mine_collections_view, "field 'collectionsView'");
    view = finder.findRequiredView(source, R.id.mine_discount_coupon_view, "field 'discountCouponView'");
    target.discountCouponView = finder.castView(view, R.id.mine_discount_coupon_view, "field 'discountCouponView'");
    view = finder.findRequiredView(source, R.id.mine_edit_view, "field 'editView'");
    target.editView = finder.castView(view, R.id.mine_edit_view, "field 'editView'");
    view = finder.findRequiredView(source, R.id.mine_account_security_view, "field 'accountSecurityView'");
    target.accountSecurityView = finder.castView(view, R.id.mine_account_security_view, "field 'accountSecurityView'");
    view = finder.findRequiredView(source, R.id.mine_feedback_view, "field 'feedbackView'");
    target.feedbackView = finder.castView(view, R.id.mine_feedback_view, "field 'feedbackView'");
  }

  /**
   * Dropping every reference keeps the fragment from holding the destroyed view hierarchy. These
   * fields must not be read again until the next bind.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.nameTxt = null;
    target.genderImg = null;
    target.countryTxt = null;
    target.cityTxt = null;
    target.certifySchoolTxt = null;
    target.introView = null;
    target.searchConditionsView = null;
    target.loveMeView = null;
    target.matchFriendsView = null;
    target.certifySchoolView = null;
    target.servicesView = null;
    target.collectionsView = null;
    target.discountCouponView = null;
    target.editView = null;
    target.accountSecurityView = null;
    target.feedbackView = null;
  }
}
