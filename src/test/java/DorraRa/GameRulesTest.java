/*
 * Checks the rules under the play tests: what the power-up nest draws and scores, when the ad skip
 * is taken, and when the stored high score is replaced.
 */
package DorraRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The rules that the jobs rest on. */
public class GameRulesTest extends HostTest {

    @Test
    public void powerUpNestScoresAHundredMoreAndCarriesTheEggHigher() {
        startPlay();
        nestAboveEgg(game.CIRCLE);
        // The frame is painted off screen and one pixel at x 144 on nest 1's row (y times 800)
        // must equal pixel (70, 30) of STAR.
        Image screen = Image.createImage(480, 800);
        int[] drawn = new int[1], star = new int[1];
        onHost(() -> {
            g.paint(screen.getGraphics());
            screen.getRGB(drawn, 0, 1, 144, (int) (g.mSteps[1].y * 800), 1, 1);
        });
        g.STAR.getRGB(star, 0, 1, 70, 30, 1, 1);
        assertEquals("the star shows on its nest", star[0], drawn[0]);
        jump();
        // Waiting for 200 or more, then asserting exactly 200, makes an overshoot fail instead of
        // hang.
        waitFor(() -> g.mScore >= 200);
        assertEquals(200, g.mScore);
        assertTrue(g.mgame.mPlayer.onAir);
        assertEquals(game.CIRCLE, g.mgame.mPlayer.gift);
        assertTrue(g.mgame.mPlayer.vy < 0);
    }

    @Test
    public void adSkipWaitsTenSecondsForATapButNotForTheSoftKey() {
        tap(440, 770);
        assertEquals(main.Gamead1, main.GameScreen);
        key(-7);
        waitForScreen(main.GameStart);
    }

    @Test
    public void recordStoreKeepsOnlyABetterScore() throws Exception {
        startPlay();
        landOnTheNestAbove();
        RecordStore store = RecordStore.openRecordStore(main.WIN_REC_STORE, false);
        assertEquals(1, store.getNumRecords());

        // A worse score leaves the single record at 100; a better one overwrites it.
        onHost(() -> { g.mScore = 50; g.WinnerScore("50"); });
        assertEquals(1, store.getNumRecords());
        assertEquals(100, g.readRecords());
        onHost(() -> { g.mScore = 300; g.WinnerScore("300"); });
        assertEquals(300, g.readRecords());
    }
}
