package com.valrara.banban;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the start. Starts the backend stand-in and the app's LAUNCHER activity under Robolectric, follows the
 * activities the app opens, and takes commands. It prints the view tree of the top activity and dialog at the end.
 *
 *   mvn -q test -Dtest=RunApp -Dapp.commands="click btn_login_ways_ban_ban;tree"
 *   mvn -q test -Dtest=RunApp -Dapp.seconds=120      stays 2 min; append commands to target/app/commands.txt
 *
 * Commands (';' or one a line): click ID | type ID TEXT | back | wait SECONDS | tree
 * With -Drobolectric.graphicsMode=NATIVE (x86 only: the native graphics have no Arm Linux libraries) it also writes
 * target/app/screen.png after every step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private final boolean draw = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.launch();
        File dir = new File("target/app");
        dir.mkdirs();
        File commandFile = new File(dir, "commands.txt");
        Files.write(commandFile.toPath(), new byte[0]);
        File screen = new File(dir, "screen.png");
        say("started " + host.top().getLocalClassName());

        List<String> pending = new ArrayList<>(Arrays.asList(System.getProperty("app.commands", "").split("[;\n]")));
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Long.getLong("app.seconds", 0L));
        int consumed = 0;
        do {
            for (String c : pending) {
                run(host, c.trim());
            }
            pending.clear();
            host.waitSeconds(1);
            if (draw) {
                Thread.sleep(500); // images arrive on Glide's own threads, in real time
                host.settle();
                snapshot(host.top(), screen);
            }
            if (System.currentTimeMillis() < until) {
                Thread.sleep(1000);
            }
            List<String> lines = Files.readAllLines(commandFile.toPath(), StandardCharsets.UTF_8);
            pending.addAll(lines.subList(consumed, lines.size()));
            consumed = lines.size();
        } while (System.currentTimeMillis() < until || !pending.isEmpty());
        say("stopped on " + host.top().getLocalClassName() + "\n" + tree(host.top()));
    }

    private static void run(Host host, String command) {
        if (command.isEmpty()) {
            return;
        }
        say("> " + command);
        String[] w = command.split("\\s+", 3);
        if (!w[0].equals("back") && !w[0].equals("tree") && w.length < 2) {
            say("unknown command: " + command);
            return;
        }
        switch (w[0]) {
            case "click":
            case "type":
                if (host.view(w[1]) == null) {
                    say("no view with id " + w[1]);
                } else if (w[0].equals("click")) {
                    host.click(w[1]);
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
            default:
                say("unknown command: " + command);
        }
        say("now on " + host.top().getLocalClassName());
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
        if (v.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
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
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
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
