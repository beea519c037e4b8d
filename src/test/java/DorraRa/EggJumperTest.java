/*
 * Plays EggJumper end to end with the helpers of HostTest, pressing fixed points of the 480x800
 * screen and keys, then checking main's static GameScreen and the fields of the running main and
 * its game. Screen changes caused directly by a tap or key are asserted at once, because tap and
 * key return only after the host has handled their events. Timed results, such as the ten-second
 * ad skip or a sound playing through, are awaited with waitFor.
 */
package DorraRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test for each job of ../shared/JOBS.md, through the MIDlet as MicroEmulator runs it. */
public class EggJumperTest extends HostTest {

    @Test
    public void startShowsTheStartAdWithEverythingLoaded() throws Exception {
        assertSame(g, display.getCurrent());
        assertEquals(main.Gamead1, main.GameScreen);
        for (int i = 0; i < 5; i++) {
            assertNotNull("sound " + i, g.mp3player[i]);
        }
        assertNotNull(g.ImgFont);
        assertNotNull(g.WING_TOKRI);
        assertTrue(g.Ad.elementAt(0) instanceof Image);
        assertEquals("Egg Jumper", RecordStore.listRecordStores()[0]);
        assertEquals(0, g.mHScore);
    }

    @Test
    public void startAdOpensTheClickUrlAndIsSkippedAfterTenSeconds() throws Exception {
        // The banner, the view-ad button and soft key -6 each open the click URL; the messages are
        // cleared between them so each check sees only the request it caused.
        tap(240, 400); // banner
        waitFor(this::clickUrlHandled);
        hostMessages.clear();
        tap(80, 770); // view ad
        waitFor(this::clickUrlHandled);
        hostMessages.clear();
        key(-6);
        waitFor(this::clickUrlHandled);

        // Skip is pressed only after the ad timer passes ten seconds, since an earlier tap leaves
        // the ad on screen.
        waitFor(() -> g.timeskip.getElapsedTimeSecs() > 10);
        tap(440, 770); // skip
        waitForScreen(main.GameStart); // through the logo
    }

    @Test
    public void menuChoosesByTapOrByKeys() {
        toMenu();
        // LEFT selects item 6 and RIGHT from there wraps round to item 1.
        gameKey(LEFT);
        assertEquals(6, g.mMenuSel);
        gameKey(RIGHT);
        assertEquals(1, g.mMenuSel);
        tap(135, 740);
        assertEquals(main.GameHelp, main.GameScreen);
        toMenu();
        gameKey(RIGHT);
        gameKey(RIGHT);
        gameKey(FIRE);
        assertEquals(main.GamePlay, main.GameScreen);
    }

    @Test
    public void playLandsOnTheNestAboveForAHundred() {
        // Counters for the jump sound (player 2) and landing sound (player 3) are attached before
        // play, so neither play is missed.
        int[] jumps = plays(2), landings = plays(3);
        startPlay();
        nestAboveEgg(game.NORMAL);
        float topNest = g.mSteps[0].y;
        jump();
        waitFor(() -> g.mScore == 100);
        assertFalse(g.mgame.mPlayer.onAir);
        assertEquals(1, g.mgame.mPlayer.pos);
        // y is a fraction of the screen height, so a larger y is lower and 0.6 is 480 pixels down.
        assertTrue("nests scroll down", g.mSteps[1].y > 0.6f);
        assertTrue(g.mSteps[0].y > topNest);
        assertTrue("a nest that left the screen comes back at the top", g.mSteps[3].y < g.mSteps[1].y);
        waitFor(() -> jumps[0] == 1 && landings[0] == 1);
    }

    @Test
    public void missedJumpEndsTheGameAndHomeStartsAFreshOne() {
        int[] overSound = plays(1);
        startPlay();
        nestAboveEgg(game.NORMAL);
        // Nest 1 moved to x 0.8, away from the egg's nest at 0.3, so the jump misses.
        onHost(() -> g.mSteps[1].x = 0.8f);
        // Kept to prove below that home and play build a new game object.
        game played = g.mgame;
        gameKey(FIRE);
        waitForScreen(main.GameOver);
        waitFor(() -> overSound[0] == 1);

        tap(440, 760); // home
        assertEquals(main.GameStart, main.GameScreen);
        tap(245, 725); // play
        assertEquals(main.GamePlay, main.GameScreen);
        assertTrue(played != g.mgame);
        assertFalse(g.mgame.mPlayer.onAir);
    }

    @Test
    public void pauseAndResumeKeepTheSameGame() {
        startPlay();
        game played = g.mgame;
        tap(40, 760); // pause button
        assertEquals(main.GamePause, main.GameScreen);
        tap(40, 760); // play button
        assertEquals(main.GamePlay, main.GameScreen);
        key(-6);
        assertEquals(main.GamePause, main.GameScreen);
        key(-6);
        assertEquals(main.GamePlay, main.GameScreen);

        // Called as the platform does on an interruption; the game must move to its pause screen
        // with no sound left playing.
        onHost(() -> MIDletBridge.getMIDletAccess(midlet).pauseApp());
        assertEquals(main.GamePause, main.GameScreen);
        for (int i = 0; i < 5; i++) {
            assertTrue(g.mp3player[i].getState() != Player.STARTED);
        }
        gameKey(FIRE);
        assertEquals(main.GamePlay, main.GameScreen);
        assertSame(played, g.mgame);
        key(-6);
        tap(440, 760); // home
        assertEquals(main.GameStart, main.GameScreen);
    }

    @Test
    public void soundSwitchesOffInTheMenuAndOnInTheGame() {
        int[] jumps = plays(2), landings = plays(3);
        toMenu();
        // With sound off from the menu, a whole jump and landing leave both sound counters at
        // zero.
        tap(30, 760);
        assertFalse(g.soundOn);
        startPlay();
        landOnTheNestAbove();
        assertEquals(0, jumps[0] + landings[0]);

        tap(450, 770); // sound button
        assertTrue(g.soundOn);
        jump();
        waitFor(() -> jumps[0] == 1);
    }

    @Test
    public void highScoreIsStoredAndReadBackAtTheNextStart() throws Exception {
        startPlay();
        landOnTheNestAbove();
        assertEquals(100, g.mHScore);
        assertEquals(100, g.readRecords());

        // A new main, built as at the next start, must read 100 back from the store.
        main nextStart = new main(midlet); // as startApp makes it
        assertEquals(100, nextStart.mHScore);
        toMenu();
        tap(350, 732);
        assertEquals(main.GameHightScore, main.GameScreen);
    }

    @Test
    public void aboutAndHelpGoBackToTheMenu() {
        toMenu();
        // About returns by home, help by FIRE, and about also by soft key -7.
        tap(45, 675);
        assertEquals(main.GameAbout, main.GameScreen);
        tap(440, 760); // home
        assertEquals(main.GameStart, main.GameScreen);
        tap(135, 740);
        assertEquals(main.GameHelp, main.GameScreen);
        gameKey(FIRE);
        assertEquals(main.GameStart, main.GameScreen);
        tap(45, 675);
        key(-7);
        assertEquals(main.GameStart, main.GameScreen);
    }

    @Test
    public void exitShowsTheExitAdThenEndsTheMidlet() {
        toMenu();
        tap(433, 677);
        assertEquals(main.Gamead2, main.GameScreen);
        tap(80, 770); // view ad
        waitFor(this::clickUrlHandled);
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());

        waitFor(() -> g.timeskip.getElapsedTimeSecs() > 10);
        // The skip is sent without tap's onHost wait because it ends the MIDlet; the test then
        // waits for the host's current MIDlet to change.
        display.pointerPressed(440, 770);
        display.pointerReleased(440, 770);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
