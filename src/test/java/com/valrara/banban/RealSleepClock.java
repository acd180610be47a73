/*
 * Replaces SystemClock.sleep for every test: on the main looper thread it keeps the paused clock's
 * sleep, and on any other thread it blocks for real.
 */
package com.valrara.banban;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's clock: as on a device, SystemClock.sleep on a background thread really waits (Robolectric's own clock
 * returns at once, so a thread that loops on sleep, like CarouselView's timer, would flood the main looper).
 * Registered for every test in robolectric.properties.
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        // The main thread's time moves only through the shadow clock, and blocking it would stall
        // the looper.
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that a looping thread can see it and stop.
            Thread.currentThread().interrupt();
        }
    }
}
