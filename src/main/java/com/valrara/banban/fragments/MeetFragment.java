/*
 * Shows nearby people as a deck of cards and records a like or unlike for each card that is swiped
 * away. On each resume, if either location permission is granted, it registers for network
 * location updates and uploads the last known position. It then sets up the deck. When the deck is
 * nearly empty it starts MeetFriendsTask, and mSearchFriendsHandler puts the reply into
 * mMeetProfileList, the list the adapter shares, and shows either the buttons or the no-friend
 * text. A right swipe starts LikeTaTask, and a success reply to mMatchFriendHandler opens the
 * match screen.
 */
package com.valrara.banban.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.MatchFriendsSuccessActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.activities.RankActivity;
import com.valrara.banban.activities.SearchConditionsActivity;
import com.valrara.banban.models.Profile;
import com.valrara.banban.models.User;
import com.valrara.banban.services.LikeTaTask;
import com.valrara.banban.services.MeetFriendsTask;
import com.valrara.banban.services.UnLikeTaTask;
import com.valrara.banban.services.UpdateUserLocationTask;
import com.valrara.banban.utils.FirstOperationUtil;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.views.adapters.MeetFriendsAdapter;
import com.valrara.banban.views.widgets.SweetProgress;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

public class MeetFragment extends Fragment implements View.OnClickListener,LocationListener{

    private static final String TAG="MeetFragment";
    /**
     * Looked up again in each onResume; onPause uses it to remove this listener.
     */
    private LocationManager mLocationManager;

    //附近的朋友list
    private List<Profile> mMeetProfileList=new ArrayList<>();
    /**
     * Created and shown in onCreateView. mSearchFriendsHandler dismisses it after every reply,
     * whether the reply is a success or a failure.
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * The adapter holds mMeetProfileList itself, so changes to that list reach the deck only after
     * notifyDataSetChanged.
     */
    private MeetFriendsAdapter mMeetFriendsAdapter;
    // Set when the deck asks for more people, cleared when a card leaves or the deck is rebuilt:
    // every layout of a short deck asks again, and the answer holds the same remaining people.
    private boolean mMoreRequested;
    @Bind(R.id.meet_more)LinearLayout moreLayout;
    @Bind(R.id.meet_rank_view)LinearLayout rankLayout;
    //用于显示SwipeFlingAdapterView正在加载更多
    @Bind(R.id.progress_meet_friend)ProgressBar progressBar;
    @Bind(R.id.swipe_fling_meet_friends) SwipeFlingAdapterView flingContainer;
    @Bind(R.id.layout_img_group)LinearLayout imgGroupLayout;
    @Bind(R.id.txt_meet_no_friend)TextView noFriendTxt;

    //更新用户地理信息的handler
    private Handler mLocationHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            return true;
        }
    });

    //喜欢对方之后匹配如果成功的handler
    private Handler mMatchFriendHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            // A reply can arrive after the view is destroyed; in that case getView() is null and
            // the message is dropped without touching views or the activity.
            if (getView() == null) {
                return true;
            }
            // what == 1 is the success case, and obj then holds the User whose id and image URL
            // are passed to the match screen.
            if (message.what == 1){
                User user = (User) message.obj;
                MatchFriendsSuccessActivity.actionStart(getActivity(), user.getId(), user.getProfile_image_url());
            }
            return true;
        }
    });

    //但加载好附近的好友之后做处理的handler
    private Handler mSearchFriendsHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            if (getView() == null) {
                return true;
            }
            // what == 1 carries the list in obj. Any other code is treated as a network error: the
            // controls are hidden and an alert is shown.
            if(message.what==1){
                // The answer holds everyone not yet judged, so it replaces the list the adapter
                // holds, and notifyDataSetChanged is what shows them.
                List<Profile> meetProfileList = (ArrayList<Profile>) message.obj;
                mMeetProfileList.clear();
                mMeetProfileList.addAll(meetProfileList);
                mMeetFriendsAdapter.notifyDataSetChanged();
                // Visibility depends only on this batch. An empty batch shows the no-friend text.
                if(meetProfileList.size()>0){
                    showImages();
                }else
                    hideImages();
                progressBar.setVisibility(View.INVISIBLE);
            }else{
                hideImages();
                SweetAlertDialogUtil.showMessage(getActivity(), "亲", "网络出现异常,请稍后重试.");
            }
            // The dialog from onCreateView closes on the first reply of either kind; later replies
            // only dismiss it again.
            mSweetAlertDialog.dismiss();
            return true;
        }
    });
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_meet, container, false);
        // Must run before any @Bind field is used, because MeetFragment$$ViewBinder assigns those
        // fields here.
        ButterKnife.bind(this, view);

        // Both views go to this fragment's onClick, which chooses what to do by view id.
        moreLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);

        mSweetAlertDialog= SweetProgress.initProgress(getActivity(),"正在搜索附近伴友...");
        mSweetAlertDialog.show();
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // The manager is looked up again on every resume, and this listener is registered again on
        // every resume; onPause removes it.
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Location work runs only when fine or coarse permission is granted; the deck is set up in
        // both branches.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showMeetFriendsAndAddListener();
        }else {
            // A minimum time and distance of 0 ask for every update, and onLocationChanged only
            // logs them.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            // The upload uses the cached fix, so when there is none yet (null) nothing is uploaded
            // during this resume.
            Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location!=null){
                Log.v(TAG, "获取当前位置成功");
                // Latitude and longitude are narrowed from double to float for the task.
                new UpdateUserLocationTask((float) location.getLatitude(), (float) location.getLongitude(), mLocationHandler).execute();
            }
            showMeetFriendsAndAddListener();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        mLocationManager.removeUpdates(this);
    }

    /**
     * Runs on every resume. If the list is empty, a new adapter wraps it and a layout is
     * requested, which asks for people. Otherwise the current cards are cleared, so the next
     * onAdapterAboutToEmpty fetches a fresh batch. Resetting mMoreRequested lets that fetch start
     * even if an earlier request was still pending. The fling and item-click listeners are
     * replaced each time.
     */
    private void showMeetFriendsAndAddListener(){
        mMoreRequested = false;
        if(mMeetProfileList.size()==0){
            mMeetFriendsAdapter=new MeetFriendsAdapter(getActivity(),mMeetProfileList);
            flingContainer.setAdapter(mMeetFriendsAdapter);
            // setAdapter lays nothing out, and only a layout asks for people (onAdapterAboutToEmpty)
            flingContainer.requestLayout();
        }else{
            mMeetProfileList.clear();
            mMeetFriendsAdapter.notifyDataSetChanged();
        }

        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter(){
                // this is the simplest way to delete an object from the Adapter (/AdapterView)
                if (mMeetProfileList==null||mMeetProfileList.size()==0)return;
                // Index 0 is the top card, so this removes the card that just left the deck.
                mMeetProfileList.remove(0);
                mMoreRequested = false;
                mMeetFriendsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject){
                // dataObject is the Profile the adapter supplied for the card, so its id
                // identifies the person who was passed over.
                Profile meetProfile = (Profile) dataObject;
                new UnLikeTaTask(meetProfile.getId()).execute();
                // The hint appears only once, because the flag is cleared after the first left
                // swipe.
                if (FirstOperationUtil.isFirstLeftSlide()){
                    SweetAlertDialogUtil.showMessage(getActivity(), "亲", "左滑表示无感:)");
                    FirstOperationUtil.setFirstLeftSlideFalse();
                }
            }

            @Override
            public void onRightCardExit(Object dataObject){
                Profile meetProfile = (Profile) dataObject;
                // Only the like task gets a handler, since only a like can lead to the match
                // screen.
                new LikeTaTask(meetProfile.getId(), mMatchFriendHandler).execute();
                if (FirstOperationUtil.isFirstRightSlide()){
                    SweetAlertDialogUtil.showMessage(getActivity(), "亲",  "右滑表示有feel,彼此右滑才可以聊天哦!");
                    FirstOperationUtil.setFirstRightSlideFalse();
                }
            }
            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter){
                // Ask for more data here
                if (mMoreRequested) return;
                mMoreRequested = true;
                progressBar.setVisibility(View.VISIBLE);
                loadMeetFriends();
            }
            @Override
            public void onScroll(float scrollProgressPercent){
                View view = flingContainer.getSelectedView();
                // The sign of scrollProgressPercent gives the drag direction. For example, -0.4
                // sets the right indicator's alpha to 0.4 and the left one's to 0, so only the
                // indicator for the current direction fades in as the card is dragged.
                view.findViewById(R.id.item_swipe_right_indicator).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                view.findViewById(R.id.item_swipe_left_indicator).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
            }
        });
        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener(){
            @Override
            public void onItemClicked(int itemPosition, Object dataObject){
                Profile meetProfile = (Profile) dataObject;
                // Tapping the top card opens that person's profile, the same result as the profile
                // button in enterPersonProfile.
                ProfileActivity.actionStart(getActivity(), meetProfile.getId());
            }
        });
    }

    private void loadMeetFriends(){
        // The result arrives on mSearchFriendsHandler.
        new MeetFriendsTask(mSearchFriendsHandler).execute();
    }

    private void hideImages(){
        // INVISIBLE keeps the space of the button row in the layout, while showImages hides the
        // text with GONE.
        imgGroupLayout.setVisibility(View.INVISIBLE);
        noFriendTxt.setVisibility(View.VISIBLE);
    }

    private void showImages(){
        imgGroupLayout.setVisibility(View.VISIBLE);
        noFriendTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_like)
    public void right(){
        // Flings the top card to the right as if it were swiped, so onRightCardExit sends the
        // like.
        flingContainer.getTopCardListener().selectRight();
    }

    @OnClick(R.id.img_unlike)
    public void left(){
        flingContainer.getTopCardListener().selectLeft();
    }

    @OnClick(R.id.img_person_profile)
    public void enterPersonProfile(){
        // With no cards there is no top profile to open.
        if (mMeetProfileList==null||mMeetProfileList.size()==0)return;
        // Element 0 is the top card, the same one removeFirstObjectInAdapter removes.
        ProfileActivity.actionStart(getActivity(), mMeetProfileList.get(0).getId());
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.meet_more:
                // 更多
                SearchConditionsActivity.actionStart(getActivity());
                break;
            case R.id.meet_rank_view:
                RankActivity.actionStart(getActivity());
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location){
        // Updates are only logged here; the upload in onResume uses the last known fix.
        Log.v(TAG, location.toString());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras){

    }

    @Override
    public void onProviderEnabled(String provider){

    }

    @Override
    public void onProviderDisabled(String provider){

    }
}
