package cn.cyvotor.project;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Phone;
import stubs.server.ApiServer;

import static org.junit.Assert.assertTrue;

/** Starts the replacement server afresh from its seed, and the app from its launcher, for each test, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    private static ApiServer server;
    private static int port;
    protected Phone phone;

    @Before
    public void startApp() {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(port);
        port = server.port();
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        phone = new Phone().start();
    }

    /** Runs the lines in turn and returns the screen after the last. */
    protected String run(String... lines) throws Exception {
        String screen = phone.screen();
        for (String line : lines) {
            screen = phone.run(line);
        }
        return screen;
    }

    /** Taps the delete mark of the list's first row twice with nothing run in between, as a quick double tap. */
    protected String doubleTapFirstDelete(String list) throws Exception {
        android.view.View del = ((android.view.ViewGroup) phone.find(list)).getChildAt(0).findViewById(R.id.ll_del);
        del.performClick();
        del.performClick();
        return run("show");
    }

    /** The home entries ignore a second tap within 500 ms (CommonUtils.isFastDoubleClick). */
    protected static void pause() throws InterruptedException {
        Thread.sleep(500);
    }

    protected static void assertShows(String screen, String... texts) {
        for (String text : texts) {
            assertTrue("expected '" + text + "' in\n" + screen, screen.contains(text));
        }
    }
}
