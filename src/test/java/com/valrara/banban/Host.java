package com.valrara.banban;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrara.banban.server.BackendServer;
import com.valrara.banban.services.LoginTask;
import com.valrara.banban.utils.AccountUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part, for the tests and RunApp: starts the backend stand-in, runs the app's background tasks and main
 * looper until both are idle, and follows the activities the app starts and finishes (results included).
 */
public class Host {
    /**
     * AsyncTask work waits here until settle's runAll drains it, so answers reach the main looper
     * only at the points settle or leave choose.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Controllers of the app's own activities, oldest first; kept index for index with
     * requestCodes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request code each activity in stack was started with, -1 for a start without result;
     * popFinished uses it to decide whether the activity below gets onActivityResult.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /** The last request for another app's screen (gallery, crop, PayPal): none is installed, it stays unanswered. */
    private ShadowActivity.IntentForResult outside;

    /**
     * Resets state that can outlive one test, before any activity starts: the backend's data, the
     * static account and the static HTTP caches.
     */
    public Host() {
        BackendServer.start();
        BackendServer.reset();
        // AccountUtil keeps the preferences of the first test's application in a static field: start signed out
        AccountUtil.removeAccount();
        emptyHttpCaches();
        // From here on, AsyncTask.execute only queues on background, so settle decides when the
        // work runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // a finger works the phone: no view takes the focus (and the keys) as it would for a keyboard
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
    }

    /** Starts an activity as the app would (the first one: the launcher). */
    public Activity start(Intent intent) {
        // -1 marks a start without result, so finishing this activity delivers no result.
        push(intent, -1);
        // settle also follows whatever the first activity starts at once, so top may be a
        // different activity from the one the intent names.
        settle();
        return top();
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Logs a seeded user in through the app's own LoginTask, which saves the account (password "123456"). */
    public void signIn(String name) {
        // execute only queues the task on background; settle runs it and the messages it posts to
        // the Handler.
        new LoginTask(new Handler(), name, "123456").execute();
        settle();
    }

    /** From the start, logs a seeded user in through the app's own login screens, which also log in to the chat. */
    public Host logInFromStart(String name) {
        launch();
        // The first screen's delayed work must run before btn_login_ways_ban_ban can be found and
        // clicked.
        waitSeconds(3);
        click("btn_login_ways_ban_ban");
        type("edt_login_name", name);
        type("edt_login_password", "123456");
        click("btn_login");
        return this;
    }

    public Activity top() {
        // null once every activity has finished, which callers read as the app having left.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs background tasks and the main looper until nothing is left, following started and finished activities;
     * an app that is still busy after 200 rounds fails.
     */
    public void settle() {
        // The 200-round bound stops an app that schedules work forever, such as a task that queues
        // another each time it runs.
        for (int round = 0; round < 200; round++) {
            boolean worked = background.runAll() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            // |= rather than || so that popFinished still runs in a round where pushStarted found
            // a start.
            worked |= pushStarted();
            worked |= popFinished();
            // Ends only after a round with no task run, no activity change and nothing queued,
            // because the looper step may have queued new tasks.
            if (!worked && !background.hasQueuedTasks()) {
                return;
            }
        }
        throw new AssertionError("the app never settles: it keeps starting work");
    }

    /**
     * Clicks, then the user leaves the screen that the click brings (or this one, where it brings none) before the
     * background work answers: the answers arrive when that screen is gone.
     */
    public void clickAndLeave(String idName) {
        // No settle between click and leave: the work the click queues stays on background until
        // leave's own settle, after the screen has finished.
        view(idName).performClick();
        leave();
    }

    /** Lets the app's delayed work run (timers, postDelayed). */
    public void waitSeconds(long seconds) {
        // idleFor advances the paused clock and runs the messages due within those seconds; settle
        // then runs any tasks they queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        settle();
    }

    public View view(String idName) {
        Activity activity = top();
        // getIdentifier gives 0 for a name with no id resource, and view then returns null; RunApp
        // relies on that null to try the name as a text.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        // A showing dialog that holds the id wins, because it sits above the activity; otherwise
        // the result is the activity's view, or null when the view is not in its layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        View v = view(idName);
        // setQuery with submit true also fires the query listener, as pressing search would; a
        // SeekBar parses the text, so "30" sets progress 30.
        if (v instanceof SearchView) {
            ((SearchView) v).setQuery(text, true);
        } else if (v instanceof SeekBar) {
            ((SeekBar) v).setProgress(Integer.parseInt(text));
        } else {
            ((TextView) v).setText(text);
        }
        settle();
    }

    public Intent outsideRequest() {
        return outside == null ? null : outside.intent;
    }

    /** Answers the last request for another app's screen, as that app would (a test's own call). */
    public void answerOutside(int resultCode, Intent data) {
        // Delivers the result straight to top's onActivityResult with the app's own request code;
        // outside must be set, or this throws.
        shadowOf(top()).callOnActivityResult(outside.requestCode, resultCode, data);
        // Cleared before settle, so that a new outside request raised while the result is handled
        // (the crop after a pick) is kept.
        outside = null;
        settle();
    }

    /** Answers the gallery's pick with that image file, and the crop that follows by writing it where it is told. */
    public void pick(File image) throws IOException {
        answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Only a second outside request that carries EXTRA_OUTPUT is treated as the crop.
        Intent crop = outsideRequest();
        if (crop != null && crop.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The crop's answer is the file itself: the image is copied to the path the app named,
            // then an empty OK result follows.
            Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            answerOutside(Activity.RESULT_OK, new Intent());
        }
    }

    /** The phone has location on: the app holds the permission and the network provider has this fix. */
    public void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Only the network provider gets the fix, so a lookup through another provider finds no
        // last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** The back key as the system sends it to the top activity: down, then up. */
    public void back() {
        // Both events go through dispatchKeyEvent, so an activity that handles keys itself sees
        // them as it would a hardware key.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Every text shown on the top activity, one per line, in view order. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        // Starting at the decor view includes the window's own texts, such as the action bar
        // title.
        texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree, so the method returns before visiting
        // the children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private void push(Intent intent, int requestCode) {
        // a screen of another SDK (PayPal's PaymentActivity) needs its own app and services: another app, as well
        if (intent.getComponent() == null || !intent.getComponent().getClassName().startsWith("com.valrara.banban.")) {
            outside = new ShadowActivity.IntentForResult(intent, requestCode, null);
            return;
        }
        // The screen below is paused and stopped as on a device; when it is already finishing,
        // popFinished destroys it later instead.
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.pause().stop();
            }
        }
        // CLEAR_TASK only marks the older activities as finishing; popFinished removes them in the
        // same round, and none is resumed because none was on top.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible in one call.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean pushStarted() {
        // Takes one recorded start per call; a plain startActivity comes with request code -1, and
        // settle's loop picks up further starts in later rounds.
        ShadowActivity.IntentForResult started = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivityForResult();
        if (started == null) {
            return false;
        }
        // Takes the same start from the plain started-activity queue as well, so the two queues
        // stay aligned.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        push(started.intent, started.requestCode);
        return true;
    }

    /** Destroys finished activities; the one that comes back on top gets its result and resumes. */
    private boolean popFinished() {
        boolean popped = false;
        // Walking from the top down means removing index i leaves the indexes still to visit
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            // Computed before removal: only the activity that was on top passes a result and
            // control to the one below.
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.get(i);
            stack.remove(i);
            requestCodes.remove(i);
            c.pause().stop().destroy();
            popped = true;
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // -1 means the caller expects no result.
                if (requestCode >= 0) {
                    // The removed controller still holds its activity, so the result it set can be
                    // read after destroy.
                    ShadowActivity shadow = shadowOf(c.get());
                    shadowOf(below.get()).callOnActivityResult(requestCode, shadow.getResultCode(),
                            shadow.getResultIntent());
                }
                // A finishing activity below is not resumed: the loop reaches it next and pops it
                // in turn.
                if (!below.get().isFinishing()) {
                    below.restart().resume();
                }
            }
        }
        return popped;
    }

    /**
     * The app's clients keep one HTTP client and cache for the process (a static field, kept from test to test like
     * AccountUtil's): empty them, so that no earlier test's answers stand in for a stopped server.
     */
    private static void emptyHttpCaches() {
        // Both clients keep their client in a private static field named okHttpClient; a missing
        // field fails the constructor.
        for (Class<?> client : new Class<?>[]{com.valrara.banban.network.BaseClient.class,
                com.easemob.easeui.banban.BaseClient.class}) {
            try {
                Field field = client.getDeclaredField("okHttpClient");
                field.setAccessible(true);
                ((OkHttpClient) field.get(null)).cache().evictAll();
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The user leaves the top screen (the one just started, if any) before the background work answers. */
    public void leave() {
        // Runs only the messages the last click posted, so a screen it starts is recorded and
        // pushStarted puts it on top while background tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        pushStarted();
        // The screen just started, or the clicked one if none, finishes before any task answers.
        top().finish();
        popFinished();
        // The queued tasks finally run here, after that activity is destroyed.
        settle();
    }

    /** As pick, but the user leaves the screen before the work that the cropped image starts answers. */
    public void pickAndLeave(File image) throws IOException {
        answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Unlike pick, this expects the crop request with EXTRA_OUTPUT to follow the gallery's
        // answer.
        Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop result is delivered without settle, so the work it starts stays queued until
        // leave has finished the screen.
        shadowOf(top()).callOnActivityResult(outside.requestCode, Activity.RESULT_OK, new Intent());
        outside = null;
        leave();
    }

    /** The system recreates the top activity from its saved state, as on a rotation. */
    public Activity recreate() {
        // recreate rebuilds the activity from its saved state in the same controller, so stack
        // keeps its place and top returns the new instance.
        stack.get(stack.size() - 1).recreate();
        settle();
        return top();
    }
}
