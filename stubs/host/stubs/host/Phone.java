// Host program standing in for the phone: runs the app on Robolectric and drives it by typed lines.
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Commands, one a line: tap ID | type ID TEXT | row ID N | rowtap ID N CHILD_ID | pick TEXT | back | show | shot FILE.
 * After each command the main looper and the app's background requests run until they settle, and the
 * screen is printed: the current activity, the visible texts with their id names, the last toast and any dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private static final AtomicInteger PENDING = new AtomicInteger();
    /** Background requests, counted from hand-over to end so that settle never misses one not yet started. */
    private static final ThreadPoolExecutor IO = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
        @Override
        public void execute(Runnable r) {
            PENDING.incrementAndGet();
            super.execute(r);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            PENDING.decrementAndGet();
        }
    };
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastToast;

    public static void main(String[] args) {
        stubs.server.ApiServer server = stubs.server.ApiServer.start(Integer.getInteger("api.port", 8090));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        boolean ok = new JUnitCore().run(Phone.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        start();
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                System.out.println(run(line));
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    /** Starts the launcher activity that the manifest names, as a phone does. */
    public Phone start() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(IO));
        try { // ButterKnife re-enables clicks by a main-looper post, which a looper reset between runs drops
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        launch(main, -1);
        settle();
        return this;
    }

    /** Runs one command line and returns the screen after it. */
    public String run(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                click(find(w[1]));
                break;
            case "type":
                View v = editText(find(w[1]));
                ((TextView) v).setText(w.length > 2 ? w[2] : "");
                break;
            case "row":
            case "rowtap":
                String[] a = line.trim().split("\\s+");
                View row = row(find(a[1]), Integer.parseInt(a[2]));
                click(a.length > 3 ? row.findViewById(id(a[3])) : row);
                break;
            case "pick":
                pick(line.trim().substring(5).trim());
                break;
            case "back":
                back();
                break;
            case "shot":
                shot(w[1]);
                break;
            case "show":
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
        settle();
        return screen();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void click(View v) {
        if (v == null) throw new IllegalArgumentException("no such view");
        if (!v.performClick() && v instanceof Checkable) ((Checkable) v).toggle();
    }

    /** A compound field (a layout holding an EditText) takes typing into its first EditText. */
    private static View editText(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View e = editText(((ViewGroup) v).getChildAt(i));
            if (e instanceof EditText) return e;
        }
        return v;
    }

    private View row(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                rv.scrollToPosition(n);
                settle();
                holder = rv.findViewHolderForAdapterPosition(n);
            }
            if (holder == null) throw new IllegalArgumentException("no row " + n);
            return holder.itemView;
        }
        AdapterView<?> av = (AdapterView<?>) list;
        View child = av.getAdapter().getView(n, null, av);
        av.performItemClick(child, n, av.getAdapter().getItemId(n));
        return new View(list.getContext());
    }

    /** Taps the topmost shown text that reads exactly so: a list item by its position, else the text or its clickable parent. */
    private void pick(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView t = withText(roots.get(i), text);
            if (t == null) continue;
            View v = t;
            while (v.getParent() instanceof View) {
                View parent = (View) v.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) parent;
                    int n = av.getPositionForView(v);
                    av.performItemClick(v, n, av.getItemIdAtPosition(n));
                    return;
                }
                if (v.isClickable()) break;
                v = parent;
            }
            click(v.isClickable() ? v : t);
            return;
        }
        throw new IllegalArgumentException("no shown text " + text);
    }

    private static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void back() {
        List<View> roots = roots();
        View topRoot = roots.get(roots.size() - 1);
        if (topRoot != top().getWindow().getDecorView()) {
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() == 0) layout(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void layout(View root) {
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        root.measure(w, h);
        root.layout(0, 0, 480, 800);
    }

    /** Runs the main looper and background requests until nothing is left, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            boolean changed = follow();
            if (PENDING.get() == 0 && !changed
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (round > 2) break;
            } else {
                sleep();
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) lastToast = toast;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() && stack.size() > 1) {
                ShadowActivity sa = shadowOf(a);
                ActivityController<? extends Activity> c = stack.remove(i);
                int code = requestCodes.remove(i);
                if (i == stack.size()) {
                    c.pause();
                }
                c.stop().destroy();
                if (i == stack.size()) {
                    ActivityController<? extends Activity> under = stack.get(i - 1);
                    if (code >= 0) {
                        shadowOf(under.get()).receiveResult(c.getIntent(), sa.getResultCode(), sa.getResultIntent());
                    }
                    under.restart().resume();
                }
                changed = true;
            }
        }
        ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
        if (forResult != null) {
            Intent same = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (same != null && same.filterEquals(forResult.intent)) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            launch(forResult.intent, forResult.requestCode);
            return true;
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            launch(started, -1);
            return true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.add(requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top activity's window and every window opened over it (dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(global));
            View decor = top().getWindow().getDecorView();
            int at = all.indexOf(decor);
            List<View> out = new ArrayList<>();
            out.add(decor);
            for (int i = at + 1; i > 0 && i < all.size(); i++) {
                if (all.get(i).isShown()) out.add(all.get(i));
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int id(String name) {
        Activity a = top();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** The shown view with this id name, looked up from the topmost window down. */
    public View find(String name) {
        int id = id(name);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shown(roots.get(i), id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The current activity, the visible texts with their id names, the last toast and any window over the activity. */
    public String screen() {
        StringBuilder sb = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) sb.append("-- window over it --\n");
            texts(roots.get(i), sb);
        }
        if (lastToast != null) sb.append("toast: ").append(lastToast).append('\n');
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t.length() > 0 || (v instanceof EditText && hint != null)) {
                sb.append(name(v)).append(": ").append(t.length() > 0 ? t : "(" + hint + ")");
                if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [x]");
                sb.append('\n');
            }
        } else if (v.getId() != View.NO_ID && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) && v.hasOnClickListeners()) {
            sb.append(name(v)).append(" (button)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
