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
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Commands, one a line: tap ID | type ID TEXT | enter ID | row ID N | rowtap ID N CHILD_ID | pick TEXT | touch ID X Y |
 * push JSON | page | js NAME METHOD ARG... | refresh ID | offline | online | wait MS | back | show | shot FILE.
 * pick taps a shown text, else turns a shown wheel to that value; type fills a compound field's first text field; enter presses the keyboard's action key in a text field; row takes a
 * list row, or the Nth child of another view group; touch taps a view at x, y pixels; push taps a received push
 * notification whose custom payload is JSON; page: the shown web page finishes loading; js: its script calls the
 * app's JavaScript interface; refresh pulls a SwipeRefreshLayout down; offline and online take the phone's network away and
 * give it back; wait lets time pass. After each command the main looper and the app's background work
 * run until they settle, and the screen is printed: the current activity, the visible texts with their id names,
 * the last toast, the windows over the activity and the last intent started outside the app (a call, a browser).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private static final ThreadPoolExecutor IO = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    /** Requests handed to IO and not yet done (the pool's own counts miss a thread that has not started yet). */
    private static final AtomicInteger PENDING = new AtomicInteger();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    static { // libraries that call home (the web view's SDK) reach only a closed local port; the app's server stays direct
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.0.0.1");
    }
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastToast;
    private Intent outside;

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
        try { // ButterKnife re-enables clicks by a main-looper post, which a looper reset between runs drops
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> {
            PENDING.incrementAndGet();
            IO.execute(() -> {
                try {
                    r.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        }));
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
                ((TextView) editText(find(w[1]))).setText(w.length > 2 ? w[2] : "");
                break;
            case "enter":
                TextView field = (TextView) editText(find(w[1]));
                field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            case "touch":
                String[] xy = line.trim().split("\\s+");
                touch(find(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]));
                break;
            case "push":
                com.umeng.message.PushAgent.getInstance(top()).clickNotification(
                        com.umeng.message.entity.UMessage.custom("", "", line.trim().substring(4).trim()));
                break;
            case "page":
            case "js":
                web(line.trim().split("\\s+"));
                break;
            case "refresh":
                pull(find(w[1]));
                break;
            case "offline":
            case "online":
                shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo(w[0].equals("offline") ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true, true));
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(w[1])));
                break;
            case "row":
            case "rowtap":
                String[] a = line.trim().split("\\s+");
                View row = row(find(a[1]), Integer.parseInt(a[2]));
                View target = a.length > 3 ? row.findViewById(id(a[3])) : row;
                if (a.length > 3 && (target == null || !target.isShown())) throw new IllegalArgumentException("no shown view " + a[3]);
                click(target);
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
        if (!v.isEnabled()) throw new IllegalArgumentException("view is disabled");
        if (!v.performClick() && v instanceof Checkable && !(v instanceof android.widget.CompoundButton)) ((Checkable) v).toggle();
    }

    /** A compound field (a layout holding an EditText) takes typing into its first EditText. */
    private static View editText(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View e = editText(((ViewGroup) v).getChildAt(i));
            if (e instanceof EditText) return e;
        }
        return v;
    }

    /** A finger tap at x, y (pixels from the view's top left), for views that read touches rather than clicks. */
    private static void touch(View v, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A finger pull on a SwipeRefreshLayout: the spinner shows and its refresh listener runs, as at the end of a real pull. */
    private static void pull(View v) throws ReflectiveOperationException {
        if (!v.isEnabled()) throw new IllegalArgumentException("view is disabled");
        android.support.v4.widget.SwipeRefreshLayout layout = (android.support.v4.widget.SwipeRefreshLayout) v;
        layout.setRefreshing(true);
        Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** page: the shown web page finishes loading; js NAME METHOD ARG...: its script calls the app's JavaScript interface. */
    private void web(String[] a) throws Exception {
        android.webkit.WebView web = null;
        for (View v : roots()) if (web == null) web = webView(v);
        if (web == null) throw new IllegalArgumentException("no web page");
        if (a.length == 1) {
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            return;
        }
        Object js = shadowOf(web).getJavascriptInterface(a[1]);
        for (java.lang.reflect.Method m : js == null ? new java.lang.reflect.Method[0] : js.getClass().getMethods()) {
            if (!m.getName().equals(a[2])) continue;
            m.setAccessible(true);
            m.invoke(js, (Object[]) java.util.Arrays.copyOfRange(a, 3, a.length));
            return;
        }
        throw new IllegalArgumentException("no script method " + a[1] + "." + a[2]);
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A pager page other than the one in view. */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof android.support.v4.view.ViewPager)) return false;
        android.support.v4.view.ViewPager p = (android.support.v4.view.ViewPager) v.getParent();
        return p.getWidth() > 0 && Math.round((float) v.getLeft() / p.getWidth()) != p.getCurrentItem();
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
        if (!(list instanceof AdapterView)) return ((ViewGroup) list).getChildAt(n);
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
        for (int i = roots.size() - 1; i >= 0; i--) if (turn(roots.get(i), text)) return;
        throw new IllegalArgumentException("no shown text " + text);
    }

    /** Turns a shown wheel (NumberPicker) that offers this text to it, telling its listener as a finger would. */
    private static boolean turn(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof android.widget.NumberPicker) {
            android.widget.NumberPicker w = (android.widget.NumberPicker) v;
            int n = w.getDisplayedValues() == null ? -1 : java.util.Arrays.asList(w.getDisplayedValues()).indexOf(text);
            if (n < 0) return false;
            try {
                java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                set.setAccessible(true);
                set.invoke(w, w.getMinValue() + n, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (turn(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return null;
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
        for (int round = 0, quiet = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            boolean changed = follow();
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
            if (PENDING.get() == 0 && !changed && tasks.getTaskCount() == tasks.getCompletedTaskCount()
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (++quiet > 2) break; // quiet three times running: one step may hand work to the next
            } else {
                quiet = 0;
            }
            sleep();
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
                    under.restart().resume().windowFocusChanged(true);
                }
                changed = true;
            }
        }
        ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
        if (forResult != null) {
            // Robolectric logs every start in both lists: drop its twin so it is not launched twice.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (forResult.intent.getComponent() != null) launch(forResult.intent, forResult.requestCode);
            else outside = forResult.intent;
            return true;
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            launch(started, -1);
            return true;
        }
        if (started != null) outside = started;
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
            c.setup().windowFocusChanged(true);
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
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return null;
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
        if (outside != null) sb.append("started: ").append(outside.getAction()).append(' ').append(outside.getDataString()).append('\n');
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        if (v instanceof android.webkit.WebView) {
            sb.append(name(v)).append(": web ").append(String.valueOf(((android.webkit.WebView) v).getUrl()).split("\n")[0]).append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t.length() > 0 || (v instanceof EditText && hint != null)) {
                sb.append(name(v)).append(": ").append(t.length() > 0 ? t : "(" + hint + ")");
                if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [x]");
                sb.append('\n');
            }
        } else if (v.getId() != View.NO_ID && v.hasOnClickListeners()) {
            sb.append(name(v)).append(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? " (tap)\n" : " (button)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** The view's id name; inside one of the app's compound views, that view's id name first (the one to type into). */
    private String name(View v) {
        String own = entry(v);
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p.getClass().getName().startsWith("cn.cyvotor.project.customview.") && ((View) p).getId() != View.NO_ID) {
                return entry((View) p) + "/" + own;
            }
        }
        return own;
    }

    private static String entry(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
