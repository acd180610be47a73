package com.valrara.banban.fragments;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrara.banban.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PeopleProfileEditTest {

    @Test
    public void probe() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        host.click("mine_edit_view");
        System.out.println("TOP " + host.top());
        System.out.println(host.texts());
        host.click("img_profile_edit_head_2");
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : d.isShowing()));
        host.click("img_profile_edit_head_3");
        System.out.println("OUT " + host.outsideRequest());
    }
}
