/*
 * Hosts five bottom tabs, each a layout with an icon and a label, which switch five fragments
 * inside one container. onCreate binds the views, makes the activity the click listener for all
 * tabs, takes back any fragments restored under their tags and opens the services tab. onClick
 * maps a tab layout to an index. setTabSelection then uses one transaction to reset every tab's
 * look, hide every existing fragment, highlight the chosen tab and add or show its fragment. A
 * static back-press counter, cleared on resume and on each tab switch, turns a second back press
 * into an exit.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.fragments.InfoFragment;
import com.valrara.banban.fragments.MeetFragment;
import com.valrara.banban.fragments.MessageFragment;
import com.valrara.banban.fragments.MineFragment;
import com.valrara.banban.fragments.ServicesFragment;
import com.valrara.banban.utils.AndroidUtil;

/**
 * 主页面,管理底部五个fragment,并侦听回退按钮
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tab indices for setTabSelection; they are only matched in switch statements and never used
     * as array positions, so they need only be distinct.
     */
    private static final int MEET_INDEX = 0;
    private static final int INFO_INDEX = 1;
    private static final int SERVICES_INDEX = 2;
    private static final int MESSAGE_INDEX = 3;
    private static final int MINE_INDEX = 4;

    /**
     * Static, so it is shared by every instance and outlives recreation of the activity; a value
     * of 1 shows the warning toast, and 2 or more exits.
     */
    private static int pressReturnKeyCount = 0;   //点击回退按钮次数（另：按两次退出应用）

    /**
     * Assigned in onCreate before the first setTabSelection call, which needs it to begin a
     * transaction.
     */
    private FragmentManager fragmentManager;    //fragment管理类

    //调用注解
    @Bind(R.id.home_meet_layout)
    View meetView;

    /**
     * These fields are package-private, not private, because the binder in the same package writes
     * them directly.
     */
    @Bind(R.id.home_info_layout)
    View infoView;

    @Bind(R.id.home_services_layout)
    View servicesView;

    @Bind(R.id.home_message_layout)
    View messageView;

    @Bind(R.id.home_mine_layout)
    View mineView;

    /**
     * The image and text fields are restyled as pairs: clearSelection gives all five the plain
     * icon and font_primary, then setTabSelection gives one tab its selected icon and
     * brand_primary.
     */
    @Bind(R.id.home_meet_image)
    ImageView meetImage;

    @Bind(R.id.home_info_image)
    ImageView infoImage;

    @Bind(R.id.home_services_image)
    ImageView serviceImage;

    @Bind(R.id.home_message_image)
    ImageView messageImage;

    @Bind(R.id.home_mine_image)
    ImageView mineImage;

    @Bind(R.id.home_meet_text)
    TextView meetText;

    @Bind(R.id.home_info_text)
    TextView infoText;

    @Bind(R.id.home_services_text)
    TextView servicesText;

    @Bind(R.id.home_message_text)
    TextView messageText;

    @Bind(R.id.home_mine_text)
    TextView mineText;

    //定义五个fragment
    private Fragment meetFragment;
    /**
     * Each fragment is created on its first selection and then kept, or restored with the activity
     * under its tag. Null means it was never added to home_container. Later switches only hide or
     * show it, so its state survives tab changes.
     */
    private Fragment infoFragment;
    private Fragment servicesFragment;
    private Fragment messageFragment;
    private Fragment mineFragment;

    /**
     * Order matters here. Views must be bound before listeners are attached and before
     * setTabSelection restyles them. The fragment fields must be filled before setTabSelection
     * runs, so that restored fragments are shown and not added a second time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //注入view到findviewbyId优雅实现
        ButterKnife.bind(this);

        //为五个button添加点击事件
        addClickListenerToViews();

        //获得fragment管理类
        fragmentManager =  getSupportFragmentManager();

        //重建时(如旋转屏幕)取回已恢复的fragment,不再重复添加
        meetFragment = fragmentManager.findFragmentByTag("meet");
        infoFragment = fragmentManager.findFragmentByTag("info");
        servicesFragment = fragmentManager.findFragmentByTag("services");
        messageFragment = fragmentManager.findFragmentByTag("message");
        mineFragment = fragmentManager.findFragmentByTag("mine");

        //启动时默认显示服务fragment
        setTabSelection(SERVICES_INDEX);
    }

    /**
     * 切换到不同的fragment
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the five tab layouts register this listener, so the default case is not reached
        // from code here.
        switch (v.getId()) {
            case R.id.home_meet_layout:
                setTabSelection(MEET_INDEX);
                break;
            case R.id.home_info_layout:
                setTabSelection(INFO_INDEX);
                break;
            case R.id.home_services_layout:
                setTabSelection(SERVICES_INDEX);
                break;
            case R.id.home_message_layout:
                setTabSelection(MESSAGE_INDEX);
                break;
            case R.id.home_mine_layout:
                setTabSelection(MINE_INDEX);
                break;
            default:
                break;
        }
    }

    /**
     * 为五个底部导航按钮，均添加点击事件
     */
    private void addClickListenerToViews(){
        // One listener serves all five tabs; onClick tells them apart by view id.
        meetView.setOnClickListener(HomeActivity.this);
        infoView.setOnClickListener(HomeActivity.this);
        servicesView.setOnClickListener(HomeActivity.this);
        messageView.setOnClickListener(HomeActivity.this);
        mineView.setOnClickListener(HomeActivity.this);
    }

    /**
     * 选择底部Tab时，改变相关底部状态，并添加相关Fragment
     * @param index
     */
    private void setTabSelection(int index){
        // All hides, the add or show and the commit go into one transaction, so the container
        // switches fragments in a single step. Example: with services shown and meet never opened,
        // MEET_INDEX hides services, adds a new MeetFragment tagged meet and commits.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //初始化底部tab状态
        clearSelection();

        //初始化fragment状态
        hideFragments(transaction);
        // clearSelection has already made every tab plain, so each case styles only its own tab.
        // An index outside 0 to 4 matches no case, which leaves all tabs plain and all fragments
        // hidden before the commit.
        switch(index){
            case MEET_INDEX:
                meetImage.setImageResource(R.drawable.ic_meet_selected);
                meetText.setTextColor(ContextCompat.getColor(this, R.color.brand_primary));
                if(meetFragment == null) {
                    meetFragment = new MeetFragment();
                    // Each tag string here must match the one onCreate passes to
                    // findFragmentByTag. Otherwise a restored fragment would not be found and a
                    // second copy would be added to home_container.
                    transaction.add(R.id.home_container, meetFragment, "meet");
                } else {
                    transaction.show(meetFragment);
                }
                break;
            case INFO_INDEX:
                infoImage.setImageResource(R.drawable.ic_info_selected);
                infoText.setTextColor(ContextCompat.getColor(this, R.color.brand_primary));
                if(infoFragment == null){
                    infoFragment = new InfoFragment();
                    transaction.add(R.id.home_container, infoFragment, "info");
                } else {
                    transaction.show(infoFragment);
                }
                break;
            case SERVICES_INDEX:
                serviceImage.setImageResource(R.drawable.ic_services_selected);
                servicesText.setTextColor(ContextCompat.getColor(this, R.color.brand_primary));
                if(servicesFragment == null){
                    servicesFragment = new ServicesFragment();
                    transaction.add(R.id.home_container, servicesFragment, "services");
                } else {
                    transaction.show(servicesFragment);
                }
                break;
            case MESSAGE_INDEX:
                messageImage.setImageResource(R.drawable.ic_message_selected);
                messageText.setTextColor(ContextCompat.getColor(this, R.color.brand_primary));
                if(messageFragment == null){
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.home_container, messageFragment, "message");
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case MINE_INDEX:
                mineImage.setImageResource(R.drawable.ic_mine_selected);
                mineText.setTextColor(ContextCompat.getColor(this, R.color.brand_primary));
                if(mineFragment == null){
                    mineFragment = new MineFragment();
                    transaction.add(R.id.home_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }

        // commit schedules the transaction instead of running it at once, while the tab styling
        // above has already been applied.
        transaction.commit();
    }

    /**
     * 初始化底部按钮
     */
    private void clearSelection(){
        // Clearing the count here means a back press after a tab switch shows the warning again
        // instead of exiting.
        pressReturnKeyCount = 0;
        meetText.setTextColor(ContextCompat.getColor(this, R.color.font_primary));
        infoText.setTextColor(ContextCompat.getColor(this, R.color.font_primary));
        servicesText.setTextColor(ContextCompat.getColor(this, R.color.font_primary));
        messageText.setTextColor(ContextCompat.getColor(this, R.color.font_primary));
        mineText.setTextColor(ContextCompat.getColor(this, R.color.font_primary));

        meetImage.setImageResource(R.drawable.ic_meet);
        infoImage.setImageResource(R.drawable.ic_info);
        serviceImage.setImageResource(R.drawable.ic_services);
        messageImage.setImageResource(R.drawable.ic_message);
        mineImage.setImageResource(R.drawable.ic_mine);
    }

    /**
     * 隐藏所有已创建的fragment
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction){
        // Hiding the fragment that is about to be selected does no harm, because setTabSelection's
        // show, later in the same transaction, makes it visible again.
        if (meetFragment != null){
            transaction.hide(meetFragment);
        }
        if (infoFragment != null){
            transaction.hide(infoFragment);
        }
        if (servicesFragment != null){
            transaction.hide(servicesFragment);
        }
        if (messageFragment != null){
            transaction.hide(messageFragment);
        }
        if (mineFragment != null){
            transaction.hide(mineFragment);
        }
    }

    /**
     * 启动此Activity的静态方法
     * @param context
     */
    public static void actionStart(Context context){
        // Adds no extras; HomeActivity reads nothing from its intent.
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen starts the double-press count over, so a press made before
        // leaving does not count toward an exit.
        pressReturnKeyCount = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: the first back press raises the count to 1 and shows the toast. A second press
        // with no tab switch or resume in between raises it to 2 and calls AndroidUtil.exit.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            //按退出键时实现连按两次退出
            pressReturnKeyCount++;
            if(pressReturnKeyCount == 1) {
                Toast.makeText(this, "再按一次返回键，将退出伴伴", Toast.LENGTH_SHORT).show();
            } else if(pressReturnKeyCount >= 2) {
                AndroidUtil.exit();
            }
        }
        return false;
    }
}
