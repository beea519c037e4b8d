/*
 * Launches EggJumper in MicroEmulator's headless host before each test and gives tests ways to act
 * on it and wait for it. Taps and keys go through the host's display access, after which onHost
 * runs an empty task through callSerially and blocks until it is done, so the queued events have
 * been handled. waitFor polls a condition every 5 ms for up to 20 seconds, for changes driven by
 * the game's own timing. Host messages are gathered in one shared list, where tests look for a
 * request to open the ad's click URL.
 */
package DorraRa;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.PlayerListener;

import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts EggJumper in MicroEmulator's headless host and drives it as a player does. */
public abstract class HostTest {

    /**
     * Shared by every test and added to from the host's threads, hence the synchronized list;
     * startMidlet empties it after each launch.
     */
    static final List<String> hostMessages = Collections.synchronizedList(new ArrayList<String>());

    static {
        Message.addListener((level, title, text, error) -> hostMessages.add(text));
    }

    EggJumper midlet;
    main g;
    DisplayAccess display;

    @Before
    public void startMidlet() throws Exception {
        // Cleared so an instance left by the previous test is never taken for the new MIDlet.
        EggJumper.instance = null;
        // A resizable device of 480 by 800, the size the tests' tap coordinates are for, with the
        // game loaded by the system class loader.
        Headless.main(new String[]{"--appclassloader", "system", "--resizableDevice", "480", "800", "DorraRa.EggJumper"});
        midlet = EggJumper.instance;
        g = midlet.g;
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        waitFor(() -> display.getCurrent() == g);
        // Launch messages are dropped so clickUrlHandled sees only requests caused by the test.
        hostMessages.clear();
    }

    // events go through the host's event queue, as the phone's touch screen and keypad send them
    void tap(int x, int y) {
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        onHost(() -> { });
    }

    void key(int code) {
        display.keyPressed(code);
        display.keyReleased(code);
        onHost(() -> { });
    }

    void gameKey(int gameAction) {
        key(g.getKeyCode(gameAction));
    }

    // runs on the host's event thread, between two repaints
    void onHost(Runnable r) {
        CountDownLatch done = new CountDownLatch(1);
        // The latch falls only after r has run on the host thread; no countdown within 10 seconds
        // fails the test.
        Display.getDisplay(midlet).callSerially(() -> { r.run(); done.countDown(); });
        try {
            if (!done.await(10, TimeUnit.SECONDS)) {
                fail("host event queue stalled");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitForScreen(int screen) {
        waitFor(() -> main.GameScreen == screen);
    }

    boolean clickUrlHandled() {
        synchronized (hostMessages) {
            for (String m : hostMessages) {
                // Both the host's URL wording and the click URL in element 1 of g.Ad must appear,
                // so other URLs are ignored.
                if (m.contains("handle the following URL") && m.contains((String) g.Ad.elementAt(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    // counts the times a sound plays through (MicroEmulator's players report the end of media only)
    int[] plays(int player) {
        int[] count = new int[1];
        g.mp3player[player].addPlayerListener((p, event, data) -> {
            if (PlayerListener.END_OF_MEDIA.equals(event)) {
                count[0]++;
            }
        });
        return count;
    }

    void toMenu() {
        key(-7);
        waitForScreen(main.GameStart);
    }

    void startPlay() {
        toMenu();
        tap(245, 725);
        waitForScreen(main.GamePlay);
        waitFor(() -> g.mgame.mPlayer.y == g.mSteps[2].y);
    }

    // holds the nests still and puts nest 1 straight above the egg's nest, of the given kind
    void nestAboveEgg(int type) {
        // Runs on the host thread between repaints; zero vx stops sideways drift and x 0.8 moves
        // every other nest away from the egg's column at 0.3.
        onHost(() -> {
            for (int i = 0; i < g.mSteps.length; i++) {
                g.mSteps[i].vx = 0;
                g.mSteps[i].x = 0.8f;
            }
            g.mSteps[2].x = 0.3f;
            g.mSteps[1].x = 0.3f;
            g.mSteps[1].type = type;
        });
    }

    void jump() {
        tap(240, 400);
    }

    void landOnTheNestAbove() {
        nestAboveEgg(game.NORMAL);
        jump();
        waitFor(() -> g.mScore == 100);
    }

    static final int FIRE = Canvas.FIRE, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT;
}
