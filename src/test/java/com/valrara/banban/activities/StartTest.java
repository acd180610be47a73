package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.valrara.banban.Host;
import com.valrara.banban.fragments.ServicesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutAccountTheStartChecksTheVersionThenOffersTheLoginChoices() {
        Host host = new Host();
        host.launch();
        assertEquals(WelcomeActivity.class, host.top().getClass());
        host.waitSeconds(3);
        assertEquals(LoginWaysActivity.class, host.top().getClass());
    }

    @Test
    public void withSavedTokenTheStartOpensHomeOnTheServicesTab() {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        assertEquals(HomeActivity.class, host.top().getClass());
        Fragment shown = null;
        for (Fragment f : ((AppCompatActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof ServicesFragment);
    }
}
