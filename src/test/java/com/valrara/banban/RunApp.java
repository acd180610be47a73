/*
 * A single test that keeps the app running and plays commands against it: first those in
 * app.commands, then lines appended to target/app/commands.txt while app.seconds last. run maps
 * each command onto Host, then reports new toasts and the top activity. When no id matches,
 * clickText and find look views up by their text. tree renders the view hierarchy for output, and
 * in native graphics mode snapshot draws the screen to a PNG after each pass.
 */
package com.valrara.banban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test: the start. Starts the backend stand-in and the app's LAUNCHER activity under Robolectric, follows the
 * activities the app opens, and takes commands. It prints the view tree of the top activity and dialog at the end.
 *
 *   mvn -q test -Dtest=RunApp -Dapp.commands="click btn_login_ways_ban_ban;tree"
 *   mvn -q test -Dtest=RunApp -Dapp.seconds=120      stays 2 min; append commands to target/app/commands.txt
 *
 * Commands (';' or one a line), each followed by the toasts it brought:
 *   click ID | click TEXT      the view with that id name; else the first shown view with exactly that text: a list's
 *                              row, a tab, a dialog's button or row, a popup menu's item, or its nearest clickable parent
 *   type ID TEXT               an EditText or SearchView gets the text, a SeekBar the progress
 *   back | wait SECONDS | tree  the back key (down, up) to the top activity; the time passing; the views (WebView: URL)
 *   pick FILE                  the gallery answers its pending pick with that image, then the crop writes it
 *   install PLATFORM [k=v,...]  that platform's client is signed in with that account (alone: removed)
 *   location LAT LNG           location is on: permission held, the network provider has that fix
 *   relaunch                   the launcher again, as a user who comes back does
 * With -Drobolectric.graphicsMode=NATIVE (x86 only: the native graphics have no Arm Linux libraries) it also writes
 * target/app/screen.png after every step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * Only native graphics draw real pixels, so snapshots are taken only in that mode.
     */
    private final boolean draw = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
    /**
     * The number of the application's shown toasts already printed; toasts prints only those after
     * this index.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.launch();
        File dir = new File("target/app");
        dir.mkdirs();
        File commandFile = new File(dir, "commands.txt");
        // The file is emptied at start, so lines from an earlier run are not replayed, and
        // consumed counts from zero.
        Files.write(commandFile.toPath(), new byte[0]);
        File screen = new File(dir, "screen.png");
        say("started " + host.top().getLocalClassName());
        toasts();

        // An unset property gives one empty string, which run ignores.
        List<String> pending = new ArrayList<>(Arrays.asList(System.getProperty("app.commands", "").split("[;\n]")));
        // app.seconds defaults to 0, which makes until already past: one pass, unless commands
        // were appended during it.
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Long.getLong("app.seconds", 0L));
        int consumed = 0;
        do {
            for (String c : pending) {
                run(host, c.trim());
            }
            pending.clear();
            // One second of looper time after each batch lets timers started by the commands run.
            host.waitSeconds(1);
            if (draw && host.top() != null) {
                Thread.sleep(500); // images arrive on Glide's own threads, in real time
                host.settle();
                snapshot(host.top(), screen);
            }
            // Waits in real time only while the deadline lasts, which leaves time for lines to be
            // appended to the file.
            if (System.currentTimeMillis() < until) {
                Thread.sleep(1000);
            }
            List<String> lines = Files.readAllLines(commandFile.toPath(), StandardCharsets.UTF_8);
            // consumed is the count of lines already taken, so each appended line runs once.
            pending.addAll(lines.subList(consumed, lines.size()));
            consumed = lines.size();
        } while ((System.currentTimeMillis() < until || !pending.isEmpty()) && host.top() != null);
        say(host.top() == null ? "the app has left" : "stopped on " + host.top().getLocalClassName() + "\n" + tree(host.top()));
    }

    private void run(Host host, String command) throws Exception {
        if (command.isEmpty()) {
            return;
        }
        say("> " + command);
        // At most three words, the last one unsplit: "type edt_login_name Li Lei" gives [type,
        // edt_login_name, "Li Lei"], and rest is "edt_login_name Li Lei".
        String[] w = command.split("\\s+", 3);
        String rest = command.substring(w[0].length()).trim();
        // With no activity left, only relaunch can act.
        if (host.top() == null && !w[0].equals("relaunch")) {
            say("the app has left");
            return;
        }
        // Every command except back, tree and relaunch needs an argument.
        if (!w[0].matches("back|tree|relaunch") && w.length < 2) {
            say("unknown command: " + command);
            return;
        }
        switch (w[0]) {
            case "click":
                // The id is tried first; only when no view has that id is the whole rest matched
                // as a text.
                if (host.view(w[1]) != null) {
                    host.click(w[1]);
                } else if (!clickText(host, rest)) {
                    say("no view with id or text " + rest);
                }
                break;
            case "type":
                if (host.view(w[1]) == null) {
                    say("no view with id " + w[1]);
                } else {
                    host.type(w[1], w.length > 2 ? w[2] : "");
                }
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.waitSeconds(Long.parseLong(w[1]));
                break;
            case "tree":
                say(tree(host.top()));
                break;
            case "pick":
                // pick answers only a pending ACTION_PICK, not a crop or another outside request.
                if (host.outsideRequest() == null || !Intent.ACTION_PICK.equals(host.outsideRequest().getAction())) {
                    say("no gallery is asked for");
                } else {
                    host.pick(new File(rest));
                }
                break;
            case "install":
                Map<String, String> account = null;
                if (w.length > 2) {
                    account = new LinkedHashMap<>();
                    // Pairs are k=v joined by commas: "openid=o1,name=x" gives {openid=o1, name=x}
                    // in that order.
                    for (String pair : w[2].split(",")) {
                        account.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                }
                // valueOf needs the exact SHARE_MEDIA constant name; without pairs the account is
                // null.
                UMShareAPI.installAccount(SHARE_MEDIA.valueOf(w[1]), account);
                break;
            case "location":
                host.locate(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                break;
            case "relaunch":
                host.launch();
                break;
            default:
                say("unknown command: " + command);
        }
        // Reached by every recognised command and by the default case.
        toasts();
        say(host.top() == null ? "the app has left" : "now on " + host.top().getLocalClassName());
    }

    /** Prints the toasts shown since the last call. */
    private void toasts() {
        // Shown toasts are listed in order, so the sublist from toastsSeen holds exactly the new
        // ones.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown.subList(toastsSeen, shown.size())) {
            // The toast's text is read from the field named text on its shadow.
            say("toast " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        toastsSeen = shown.size();
    }

    /**
     * Clicks the first shown item or view with exactly that text: of the showing popup menu, else of the showing
     * dialog, else of the top activity. A view is clicked as a finger would: a list's row by its list, else the view
     * or its nearest clickable parent.
     */
    private static boolean clickText(Host host, String text) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A showing popup covers everything else, so its visible items are matched first.
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (item.isVisible() && text.contentEquals(item.getTitle())) {
                    // Dismissed before its listener runs, as a tap on an item does, so the popup
                    // no longer counts as showing.
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    host.settle();
                    return true;
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched without the on-screen filter; when it has no match, the
        // activity behind it is searched.
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text, false) : null;
        // on the screen first (not on a pager's other page), then further down
        for (int pass = 0; found == null && pass < 2; pass++) {
            // Pass 0 keeps only views with a visible rectangle, so the text on a pager's current
            // page wins over the same text on another page; pass 1 drops that filter.
            found = find(host.top().getWindow().getDecorView(), text, pass == 0);
        }
        if (found == null) {
            return false;
        }
        View v = found;
        // Climbs to the nearest clickable ancestor, but stops at a list's direct child so that the
        // row, not the list, takes the click.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // A non-clickable row of an AdapterView goes through the list, so its item listener gets
        // the row's position and id.
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            (v.isClickable() || v.getParent() instanceof RecyclerView ? v : found).performClick();
        }
        host.settle();
        return true;
    }

    private static View find(View v, String text, boolean onScreen) {
        // isShown needs every ancestor visible as well; alpha 0 counts as hidden too.
        if (!v.isShown() || v.getAlpha() == 0 || onScreen && !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // contentEquals compares characters only, so styled text matches its plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth first, in child order: the first match in layout order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, onScreen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String tree(Activity activity) {
        StringBuilder sb = new StringBuilder();
        tree(activity.getWindow().getDecorView(), 0, sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("dialog:\n");
            tree(dialog.getWindow().getDecorView(), 1, sb);
        }
        return sb.toString();
    }

    private static void tree(View v, int depth, StringBuilder sb) {
        // GONE views are skipped together with their children, while INVISIBLE ones are still
        // listed.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        // NO_ID is -1 and is skipped; an id made in code throws on lookup, and that view is
        // printed without a name.
        if (v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof WebView) {
            sb.append(" url=").append(((WebView) v).getUrl());
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** The activity, dimmed, with the showing dialog drawn centred on top. */
    private static void snapshot(Activity activity, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            // The activity is dimmed with translucent black before the dialog is drawn over it.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // Centres the dialog: a decor 720 pixels wide and a dialog 600 wide give a horizontal
            // offset of 60.
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // Written to a side file and then renamed, so screen.png changes only after the whole
        // image has been written.
        File tmp = new File(out.getPath() + ".tmp");
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        tmp.renameTo(out);
    }

    private static void say(String s) {
        System.out.println("[app] " + s);
    }
}
