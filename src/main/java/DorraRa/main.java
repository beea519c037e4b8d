/*
 * Runs the game's top-level screen machine on a full-screen canvas: the static GameScreen value
 * picks which screen paint draws and which handler gets each key or touch. The constructor loads
 * all images and sounds, opens the score record store and starts on the first ad screen. Skipping
 * that screen leads to the logo and then the main menu. From the menu, play builds a game object
 * that takes over drawing and input while GameScreen is GamePlay, and exit goes through a second
 * ad screen before the MIDlet is destroyed. Menu, pause and info screens share mMenuSel, which a
 * touch press sets for highlighting and a release acts on and clears.
 */
package DorraRa;

import InneractiveSDK.IADView;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Implements Runnable so run can drive repaints from a separate thread, but paint also queues the
 * next repaint and sleeps, so frames keep coming either way.
 */
public final class main extends Canvas implements Runnable {

    MIDlet mid;
    private RecordStore rs = null;
    /**
     * Name of the score store; WinnerScore deletes and recreates this store so that it holds only
     * the latest best score.
     */
    static final String WIN_REC_STORE = "Egg Jumper";
    boolean soundOn = true;
    // Game Screen
    static final int GameLogo = 0, GamePlay = 1, GameStart = 2, GameHelp = 3,
            GameHightScore = 4, GameGoing2Over = 5, GamePause = 6, GameAbout = 7, GameOver = 8, Gamead1 = 9, Gamead2 = 10;
    /**
     * Static, so the game object and every handler see the same current screen; handlers change it
     * and the next paint follows it.
     */
    static int GameScreen;
    //Mobile Screen
    float TX = 480, TY = 800;
    /**
     * Zero means the next non-logo frame still has to take its one long 1500 ms pause; paint sets
     * it to 1 after that pause and back to 0 when it leaves the logo.
     */
    int splash_check = 0;
    //Menu
    int mMenuSel;
    //game
    game mgame;
    //Start
    Display dis;
    Image ImgFont;
    //FLY
    Image[] FLY;
    Image[] FLYFLIP;
    Image[] JUMP;
    Image[] CIRCLE;
    Image[] REST;
    Image[] mTex_Sound;
    Image[] mTex_Home;
    Image[] mTex_PausePaly;
    Image[] mTex_Sound1;
    // NEST
    Image STEP, STEP_EGG, EGG, FLYWING1, BG, FLYWING2, STAR, WING_TOKRI;
    Image mTex_LOGO, mTex_GameOver, mTex_AbuteScr, mTex_HelpScr, mTex_HSText, mTex_Menu, mTex_Abute, mTex_Help, mTex_Play, mTex_HS, mTex_Exit, mTex_PauseScr;
    Image mImg_helpscreen, mImg_aboutus;
    Random mRand = new Random();
    boolean mLeft = true;
    boolean gameReset = true;
    int counter;
    int sCont;
    int mScore;
    int mHScore;
    float bg1 = 0, bg2 = 1;
    Steps[] mSteps;
    // Sound Song
    public Player[] mp3player;
    // highscore
    private int storedScore;

    //ad
    Vector Ad;
    Image[] viewad;
    Image[] exit;
    Image[] skip;
    /**
     * 0 means no highlight, 1 the view button and 2 the skip or exit button; both ad touch
     * handlers reset it to 0 before testing the buttons.
     */
    int adsel;
    Image adimgload;
    //Timer
    Timerskip timeskip;
    /**
     * Counter cycles 0 to 2 for the fetching dots; mMaxX and mMaxY take the canvas size when field
     * initialisers run, which is before the constructor switches to full-screen mode.
     */
    int Counter = 0, mMaxX = getWidth(), mMaxY = getHeight();
    Image soundimg;
    //Constructor////////////////////////////////////////////////////////////////////////////////
    public main(MIDlet midlet) throws java.io.IOException, RecordStoreNotOpenException {

        mid = midlet;
        setFullScreenMode(true);

        //ad
        Ad = IADView.getBannerAdData(mid);
        // Starts on the first ad screen; the timer is reset and started right after, so the skip
        // button becomes active ten seconds after construction.
        GameScreen = Gamead1;
        ADImgLoad();
        //Timer
        timeskip = new Timerskip();
        timeskip.resetTime();
        timeskip.start();

        load();

        loadSound();

        dis = Display.getDisplay(mid);
        // The store must be open before readRecords reads through rs; mHScore then holds the last
        // stored score, or 0 if none could be read.
        openRecStore();
        mHScore = readRecords();
    }

    /**
     * Each array holds the normal and pressed looks of one button; adsel decides which one gamead
     * draws.
     */
    public void ADImgLoad() {
        viewad = new Image[2];
        exit = new Image[2];
        skip = new Image[2];

        viewad[0] = loadImage("viewadde0.png");
        viewad[1] = loadImage("viewadde1.png");

        exit[0] = loadImage("exit0.png");
        exit[1] = loadImage("exit1.png");

        skip[0] = loadImage("skip0.png");
        skip[1] = loadImage("skip1.png");
    }

    /**
     * Loads every image once up front. A file that fails to load through loadImage leaves its
     * field null, while a failure on the font strip throws IOException out of the constructor.
     */
    void load() throws java.io.IOException {
        System.out.println("~~~~~~~~~~~~~~~~~~~0~~~~~~~~~~~~~~~~~~~");
        mTex_LOGO = loadImage("mano.png");
        ImgFont = Image.createImage("font_strip.png");

        // Menu

        mTex_Menu = loadImage("splash.jpg");

        mTex_Abute = loadImage("aboutus.png");

        mTex_Help = loadImage("help.png");

        mTex_Play = loadImage("play.png");

        mTex_HS = loadImage("high_sore.png");

        mTex_Exit = loadImage("exit.png");

        mTex_Sound = new Image[3];
        for (int i = 0; i < mTex_Sound.length; i++) {
            mTex_Sound[i] = loadImage("s" + i + ".png");
        }

        mTex_Sound1 = new Image[4];
        for (int i = 0; i < mTex_Sound1.length; i++) {
            mTex_Sound1[i] = loadImage("SS" + i + ".png");
        }



        // Game Over
        mTex_GameOver = loadImage("gameover.png");
        mTex_AbuteScr = loadImage("bg.jpg");

        mTex_HelpScr = loadImage("bg.jpg");

        mTex_HSText = loadImage("hs.png");

        // ussing in Game
        mTex_PauseScr = loadImage("gamepause.png");
        // round img

        mTex_Home = new Image[2];
        mTex_Home[0] = loadImage("home.png");
        mTex_Home[1] = loadImage("home_select.png");


        mTex_PausePaly = new Image[4];
        mTex_PausePaly[0] = loadImage("pause.png");
        mTex_PausePaly[1] = loadImage("pause_select.png");
        mTex_PausePaly[2] = loadImage("play_png.png");
        mTex_PausePaly[3] = loadImage("playselect.png");

        // FOR GAME
        BG = loadImage("bg.jpg");


        // nest
        STEP = loadImage("nest.png");

        // egg nest

        STEP_EGG = loadImage("egg_nest.png");


        // help
        mImg_helpscreen = loadImage("help_screen.png");

        // about
        mImg_aboutus = loadImage("about.png");

        //flay
        FLY = new Image[7];
        for (int i = 0; i < FLY.length; i++) {
            FLY[i] = loadImage("power/fly" + (i + 1) + ".png");
        }


        FLYFLIP = new Image[7];
        for (int i = 0; i < FLYFLIP.length; i++) {
            // Each fly frame is loaded again and kept as a horizontally mirrored copy, so FLYFLIP
            // lines up index for index with FLY.
            Image F = loadImage("power/fly" + (i + 1) + ".png");
            FLYFLIP[i] = Image.createImage(F, 0, 0, F.getWidth(), F.getHeight(), Sprite.TRANS_MIRROR);
        }

        // Egg
        EGG = loadImage("egg.png");

        //Jumppower
        JUMP = new Image[5];
        for (int i = 0; i < JUMP.length; i++) {
            JUMP[i] = loadImage("exp/up" + i + ".png");
        }



        //Rest power
        REST = new Image[12];
        for (int i = 0; i < REST.length; i++) {
            REST[i] = loadImage("exp/" + i + ".png");
        }

        //wings
        FLYWING1 = loadImage("exp/wings.png");
        //wings2
        FLYWING2 = loadImage("exp/wings01.png");


        //sound Mute_Unmute
        soundimg = loadImage("sound1.png");

        CIRCLE = new Image[10];
        for (int i = 0; i < CIRCLE.length; i++) {
            CIRCLE[i] = loadImage("power/circal" + (i + 1) + ".png");
        }

        STAR = loadImage("star.png");

        WING_TOKRI = loadImage("wings_nest.png");


        // Six step objects are created once here, at load time.
        mSteps = new Steps[6];
        for (int i = 0; i < mSteps.length; i++) {
            mSteps[i] = new Steps();

        }

    }

    /**
     * Returns null instead of throwing when the image is missing or unreadable, so a bad file
     * shows up later as a null image rather than stopping the load.
     */
    Image loadImage(String ID) {
        try {
            return Image.createImage(ID);
        } catch (Exception e) {
        }
        return null;
    }

    // touch events passed on: 0 = pressed, 1 = dragged, 2 = released
    public void pointerReleased(int px, int py) {
        // A release completes a touch: the menu, pause and info handlers act on it here, and both
        // ad screens go to Handlead2, which opens the ad or skips or exits.
        switch (GameScreen) {
            case GameLogo:
                break;
            case GamePlay:
                mgame.HandleGame(2, px, py);
                break;
            case GameStart:
                HandleMenu(2, px, py);
                break;
            case GamePause:
                HandlePause(2, px, py);
                break;
            case GameHelp:
            case GameHightScore:
            case GameOver:
            case GameAbout:
                HandleAbout(2, px, py);
                break;
            case Gamead1:
            case Gamead2:
                Handlead2(px, py);
                break;
            default:
        }
    }

    /**
     * Only gameplay receives drags; every other screen ignores them.
     */
    protected void pointerDragged(int px, int py) {
        switch (GameScreen) {
            case GameLogo:
                break;
            case GamePlay:
                mgame.HandleGame(1, px, py);
                break;
        }

    }

    /**
     * On most screens a press only marks the button under the finger; on the ad screens, a press
     * in the centre box opens the ad at once.
     */
    public void pointerPressed(int px, int py) {
        switch (GameScreen) {
            case GameLogo:
                break;
            case GamePlay:
                mgame.HandleGame(0, px, py);
                break;
            case GameStart:
                HandleMenu(0, px, py);
                break;
            case GamePause:
                HandlePause(0, px, py);
                break;
            case GameHelp:
            case GameHightScore:
            case GameOver:
            case GameAbout:
                HandleAbout(0, px, py);
                break;
            case Gamead1:
            case Gamead2:
                Handlead(px, py);
                break;
        }
    }

    //Add
    public void Handlead(int x, int y) {
        adsel = 0;
        // The centre box is 300 by 50 around the layout midpoint 240,400, so it spans x 90 to 390
        // and y 375 to 425, edges excluded.
        if (check_touch(x, y, (int) (TX / 2) - 150, (int) (TY / 2) - 25, 300, 50)) {
            GOadView();
        }

        // Only highlights the bottom-left view button; opening the ad from this button waits for
        // the release in Handlead2.
        if (check_touch(x, y, 0, (int) TY - viewad[0].getHeight(), viewad[0].getWidth(), viewad[0].getHeight())) {
            adsel = 1;
        }

        // The bottom-right button reacts only once more than ten seconds have passed since the
        // timer was last reset.
        if (timeskip.getElapsedTimeSecs() > 10) {
            if (check_touch(x, y, (int) TX - skip[0].getWidth(), (int) TY - skip[0].getHeight(), skip[0].getWidth(), skip[0].getHeight())) {
                adsel = 2;
            }
        }
    }

    //Add1
    public void Handlead2(int x, int y) {
        // Release handler for both ad screens: the same bottom-right button skips to the logo on
        // the first ad screen and closes the MIDlet on the second.
        adsel = 0;
        if (check_touch(x, y, 0, (int) TY - viewad[0].getHeight(), viewad[0].getWidth(), viewad[0].getHeight())) {
            GOadView();
        }
        if (timeskip.getElapsedTimeSecs() > 10) {
            if (check_touch(x, y, (int) TX - skip[0].getWidth(), (int) TY - skip[0].getHeight(), skip[0].getWidth(), skip[0].getHeight())) {
            // These checks run in turn; once the first ad screen has switched to GameLogo, the
            // second test no longer matches, so one release never does both.
            if (GameScreen == Gamead1) {
                GameScreen = GameLogo;

            }
            if (GameScreen == Gamead2) {
                mid.notifyDestroyed();
            }
            }
        }

    }

    /**
     * Blocks the calling thread for a full second after asking for a repaint; repaint only queues
     * the paint, so the paint may run during the sleep.
     */
    public void repaintAndWait() throws InterruptedException {
        repaint();
        Thread.sleep(1000);
    }

    /**
     * Key releases are ignored on every screen.
     */
    protected void keyReleased(int key) {
        switch (GameScreen) {
            case GameLogo:
                break;
            case GamePlay:
                break;
        }
    }

    /**
     * Keys reach gameplay through the game object and each other screen through its own handler;
     * GameGoing2Over has no case, so keys do nothing there.
     */
    protected void keyPressed(int key) {
        switch (GameScreen) {
            case GameLogo:
                break;
            case GamePlay:
                mgame.keyPressed(key);
                break;
            case GameStart:
                HandleMenu(key);
                break;
            case GamePause:
                HandlePause(key);
                break;
            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:
                HandleAbout(key);
                break;
            case Gamead1:
                HandleGamead1(key);
                break;
            case Gamead2:
                HandleGamead2(key);
                break;
        }
    }

    // soft keys: -6 = left, -7 = right
    private void HandleGamead1(int key) {
        // The right soft key skips to the logo and the left one opens the ad; unlike the touch
        // skip, the key skip does not wait for the ten-second timer.
        if (key == -7) {
            GameScreen = GameLogo;
        }
        if (key == -6) {
            GOadView();
        }
    }

    /**
     * Works like the first ad screen, except that the right soft key ends the MIDlet, again with
     * no ten-second wait.
     */
    private void HandleGamead2(int key) {
        if (key == -7) {
            mid.notifyDestroyed();
        }
        if (key == -6) {
            GOadView();
        }
    }

    public void HandleMenu(int key) {
        // Maps the raw key code to a game action, so the device's own direction and select keys
        // are recognised.
        int gameKey = getGameAction(key);
        switch (gameKey) {
            case LEFT:
                // Selection wraps over items 1 to 6: LEFT from 1 goes to 6 and RIGHT from 6 goes
                // to 1. From 0, the value left after a touch release, LEFT goes to 6 and RIGHT to
                // 1.
                if (mMenuSel > 1) {
                    mMenuSel--;

                } else {
                    mMenuSel = 6;
                }
                break;
            case RIGHT:
                if (mMenuSel != 6) {
                    mMenuSel++;

                } else {
                    mMenuSel = 1;
                }
                break;
            case FIRE:
                // FIRE while the selection is 0 matches no case and does nothing.
                switch (mMenuSel) {
                    case 1:
                        GameScreen = GameAbout;
                        break;
                    case 2:
                        GameScreen = GameHelp;
                        break;
                    case 3:
                        // A new game object is built each time play is chosen; if its constructor
                        // throws IOException, the screen still switches to GamePlay with mgame
                        // left as it was.
                        try {
                            mgame = new game(this);
                        } catch (IOException ex) {
                        }
                        GameScreen = GamePlay;
                        break;
                    case 4:
                        GameScreen = GameHightScore;
                        break;
                    case 5:
                        // Exit shows the second ad screen first; resetting the timer restarts the
                        // ten-second wait before the exit button responds to touch.
                        GameScreen = Gamead2;
                        timeskip.resetTime();
                        break;
                    case 6:
                        soundOn = !soundOn;

                        break;

                }
                break;

        }

    }

    /**
     * FIRE or the right soft key returns to the menu with its first item selected.
     */
    public void HandleAbout(int key) {
        int gameKey = getGameAction(key);
        switch (gameKey) {
            case FIRE:
                GameScreen = GameStart;
                mMenuSel = 1;
                break;

        }
        if (key == -7) {
            GameScreen = GameStart;
            mMenuSel = 1;
        }

    }

    /**
     * FIRE or the left soft key resumes play, and the right soft key leaves to the menu.
     */
    public void HandlePause(int key) {
        int gameKey = getGameAction(key);
        switch (gameKey) {
            case FIRE:
                GameScreen = GamePlay;
                mMenuSel = 0;
                break;

        }
        if (key == -7) {
            GameScreen = GameStart;
            mMenuSel = 1;
        }

        if (key == -6) {

            GameScreen = GamePlay;
            mMenuSel = 0;
        }
    }

    /**
     * Draws an integer digit by digit from a font strip cut into 11 equal cells; subtracting 48,
     * the code of '0', turns each character into its cell index. With a 220-pixel strip each cell
     * is 20 wide, so 305 draws cells 3, 0 and 5 at x, x+20 and x+40.
     */
    void Draw_number(Graphics g, int num, int x, int y) {
        String strs = "" + num;
        for (int i = 0; i < strs.length(); i++) {
            int c = strs.charAt(i);
            g.drawRegion(ImgFont, (c - 48) * ImgFont.getWidth() / 11, 0, ImgFont.getWidth() / 11, ImgFont.getHeight(), 0, x + i * ImgFont.getWidth() / 11, y, 0);
        }
    }

    /**
     * Clears to white, draws the current screen, then queues the next repaint and sleeps inside
     * paint, so this method also sets the frame pace, normally 20 ms per frame.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        switch (GameScreen) {
            case GameLogo:
                g.drawImage(mTex_LOGO, (int) (TX / 2),
                        (int) (TY / 2), Graphics.VCENTER | Graphics.HCENTER);
                break;
            case GamePlay:
                mgame.paint(g);
                // Draws the sound icon at the bottom-right during play. mMenuSel 50 picks the
                // first image of the on or off pair and any other value picks the second; all four
                // images are placed using the size of image 1.
                if (soundOn == true) {
                    if (mMenuSel == 50) {
                        g.drawImage(mTex_Sound1[0],
                                (int) (TX - mTex_Sound1[1].getWidth()),
                                (int) (TY - mTex_Sound1[1].getHeight()), 0);
                    } else {
                        g.drawImage(mTex_Sound1[2],
                                (int) (TX - mTex_Sound1[1].getWidth()),
                                (int) (TY - mTex_Sound1[1].getHeight()), 0);
                    }
                } else {
                    if (mMenuSel == 50) {
                        g.drawImage(mTex_Sound1[1],
                                (int) (TX - mTex_Sound1[1].getWidth()),
                                (int) (TY - mTex_Sound1[1].getHeight()), 0);
                    } else {
                        g.drawImage(mTex_Sound1[3],
                                (int) (TX - mTex_Sound1[1].getWidth()),
                                (int) (TY - mTex_Sound1[1].getHeight()), 0);
                    }
                }



                break;
            case GameStart:

                DrawMenu(g);

                break;
            case GamePause:
                DrawPause(g);
                break;
            case GameHelp:
                DrawHelp(g);

                break;
            case GameHightScore:
                DrawHS(g);

                break;
            case GameGoing2Over:
                break;
            case GameAbout:
                DrawAbute(g);
                break;
            case GameOver:
                GameOver(g);
                break;
            //Ad
            case Gamead1:
            case Gamead2:
                gamead(g);
                break;
        }
        // Queues the next frame from inside paint, so screens keep redrawing even without the run
        // loop.
        repaint();
        try {
            // The logo lasts one frame plus 50 ms before the menu takes over. Resetting
            // splash_check makes the next frame, the first menu frame, hold for 1500 ms; the very
            // first ad frame holds that long too, since splash_check starts at 0.
            if (GameScreen == GameLogo) {
                Thread.sleep(50);
                GameScreen = GameStart;
                splash_check = 0;
            } else {
                if (splash_check == 0) {
                    Thread.sleep(1500);
                    splash_check = 1;
                } else {
                    Thread.sleep(20);
                }
            }

        } catch (InterruptedException ie) {
        }
    }

    //Ad
    public void gamead(Graphics g) {
        System.out.println("time +" + timeskip.getElapsedTimeSecs());
        // Set the color
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, (int) TX, (int) TY);
        if (GameScreen == Gamead1 || GameScreen == Gamead2) {
            Image retImg = null;
            // Element 0 of Ad is read as the banner image, and GOadView reads element 1 as its
            // click address. With Ad null, only the fetching text and, on the second screen, the
            // exit button are drawn.
            if (null != Ad) {
                retImg = (Image) Ad.elementAt(0);
            }

            if (retImg != null) {
                // A new immutable copy of the banner is made on every frame and centred on the 480
                // by 800 layout.
                adimgload = Image.createImage(retImg);
                // Let's draw the image
                if (adimgload != null) {
                    g.drawImage(adimgload, (int) TX / 2 - adimgload.getWidth() / 2, ((int) TY / 2) - adimgload.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
                }
            } else {
                // If we do not have the image yet

                g.setColor(255, 255, 255);
                // With no image yet, the dots text advances one step per frame as Counter goes 0,
                // 1, 2 and back to 0.
                switch (Counter) {
                    case 0:
                        g.drawString("Fetching..", (mMaxX / 2) - 25, (mMaxY / 2) - 25, Graphics.LEFT | Graphics.TOP);
                        break;
                    case 1:
                        g.drawString("Fetching...", (mMaxX / 2) - 25, (mMaxY / 2) - 25, Graphics.LEFT | Graphics.TOP);
                        break;
                    case 2:
                        g.drawString("Fetching.....", (mMaxX / 2) - 25, (mMaxY / 2) - 25, Graphics.LEFT | Graphics.TOP);
                        break;
                }
                Counter++;
                if (Counter > 2) {
                    Counter = 0;
                }
                System.out.println("retImg is null");
            }
            if (Ad != null) {
                // The normal view image is drawn first and then overdrawn by the state image:
                // viewad[0] while adsel is 1, viewad[1] otherwise.
                g.drawImage(viewad[0], 0, (int) TY - viewad[0].getHeight(), 0);
                if (adsel == 1) {
                    g.drawImage(viewad[0], 0, (int) (TY) - viewad[0].getHeight(), 0);
                } else {
                    g.drawImage(viewad[1], 0, (int) (TY) - viewad[0].getHeight(), 0);
                }
            }
        }
        // After ten seconds, the first ad screen shows a skip button at the bottom-right, with
        // skip[0] while adsel is 2; it is placed using the exit image's size.
        if (GameScreen == Gamead1 && timeskip.getElapsedTimeSecs() > 10) {
            if (adsel == 2) {
                g.drawImage(skip[0], (int) TX - exit[0].getWidth(), (int) (TY) - exit[0].getHeight(), 0);
            } else {
                g.drawImage(skip[1], (int) TX - exit[0].getWidth(), (int) (TY) - exit[0].getHeight(), 0);
            }

        }
        // The second ad screen shows the exit button after ten seconds; without ad data, only the
        // first exit image is used.
        if (GameScreen == Gamead2 && timeskip.getElapsedTimeSecs() > 10) {
            if (Ad == null) {
                g.drawImage(exit[0], (int) TX - exit[0].getWidth(), (int) (TY) - exit[0].getHeight(), 0);
            } else {
                if (adsel == 2) {
                    g.drawImage(exit[0], (int) TX - exit[0].getWidth(), (int) (TY) - exit[0].getHeight(), 0);
                } else {
                    g.drawImage(exit[1], (int) TX - exit[0].getWidth(), (int) (TY) - exit[0].getHeight(), 0);
                }
            }
        }

    }

    /**
     * Repaint loop for a separate thread that asks for a frame every 10 ms and never ends; an
     * interrupt is swallowed and the loop carries on.
     */
    public void run() {
        while (true) {
            try {

                Thread.sleep(10);

                // to fire to get the new graphics displayed
                this.repaint();
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Treats CRX,CRY as a rectangle centre and CRDX,CRDY as its half-width and half-height, then
     * grows the box by radius on each axis. Corners count as hits, so this is a box test. Example:
     * centre 245,725, half size 60 by 30, radius 2: a touch at 300,750 passes, since 55 <= 62 and
     * 25 <= 32.
     */
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY, float centerX, float centerY, float radius) {
        if (Math.abs(centerX - CRX) > (CRDX + radius)) {
            return false;
        }


        if (Math.abs(centerY - CRY) > (CRDY + radius)) {
            return false;
        }

        return true;
    }

    //---------------Menu
    public void DrawMenu(Graphics g) {

        // Every menu item sits 135 pixels below its base y; HandleMenu repeats these centres and
        // this offset, so any position change must be made in both places.
        int add = 135;
        g.drawImage(mTex_Menu, 0, 0, Graphics.TOP | Graphics.LEFT);



        // The sound icon at the left always shows its on or off image; selection 6 draws the
        // highlighted version over it.
        if (soundOn == false) {
            g.drawImage(mTex_Sound[1],
                    (30),
                    (625 + add),
                    Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawImage(soundimg,
                    (30),
                    (625 + add),
                    Graphics.VCENTER | Graphics.HCENTER);
        }

        // Only the selected item gets its highlight image, drawn centred on that item's position.
        switch (mMenuSel) {
            case 1:
                g.drawImage(mTex_Abute,
                        45, 540 + add,
                        Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 2:
                g.drawImage(mTex_Help,
                        135, 605 + add,
                        Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 3:
                g.drawImage(mTex_Play,
                        245, 590 + add,
                        Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 4:
                g.drawImage(mTex_HS,
                        350, 597 + add,
                        Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 5:
                g.drawImage(mTex_Exit,
                        433, 542 + add,
                        Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 6:
                if (soundOn == true) {
                    g.drawImage(mTex_Sound[0],
                            (30),
                            (625 + add),
                            Graphics.VCENTER | Graphics.HCENTER);
                } else {
                    g.drawImage(mTex_Sound[2],
                            (30),
                            (625 + add),
                            Graphics.VCENTER | Graphics.HCENTER);
                }


                break;
        }
    }

    /**
     * Touch version of the menu. Every press or release recomputes the item under the finger, with
     * the tests in order so a later zone wins where zones overlap. Only a release (event 2)
     * carries out the item, and it then clears the selection.
     */
    boolean HandleMenu(int event, int x, int y
    ) {
        mMenuSel = 0;
        int add = 135;
        // Each hit zone is the image's half size around the same centre DrawMenu uses, widened by
        // 2 pixels.
        if (CircRectsOverlap(45, 540 + add, mTex_Abute.getWidth() / 2, mTex_Abute.getHeight() / 2, x, y, 2)) {
            mMenuSel = 1;
        }
        if (CircRectsOverlap(135, 605 + add, mTex_Help.getWidth() / 2, mTex_Help.getHeight() / 2, x, y, 2)) {
            mMenuSel = 2;
        }
        if (CircRectsOverlap(245, 590 + add, mTex_Play.getWidth() / 2, mTex_Play.getHeight() / 2, x, y, 2)) {
            mMenuSel = 3;
        }
        if (CircRectsOverlap(350, 596 + add, mTex_HS.getWidth() / 2, mTex_HS.getHeight() / 2, x, y, 2)) {
            mMenuSel = 4;
        }
        if (CircRectsOverlap(433, 542 + add, mTex_Exit.getWidth() / 2, mTex_Exit.getHeight() / 2, x, y, 2)) {
            mMenuSel = 5;
        }
        if (CircRectsOverlap(30, 625 + add, mTex_Sound[0].getWidth() / 2, mTex_Sound[0].getHeight() / 2, x, y, 2)) {
            mMenuSel = 6;
        }
        if (event == 2) {
            switch (mMenuSel) {
                case 1:
                    GameScreen = GameAbout;
                    break;
                case 2:
                    GameScreen = GameHelp;
                    break;
                case 3:
                    try {
                        mgame = new game(this);
                    } catch (IOException ex) {
                    }
                    GameScreen = GamePlay;
                    break;
                case 4:
                    GameScreen = GameHightScore;
                    break;
                case 5:
                    GameScreen = Gamead2;
                    timeskip.resetTime();
                    break;
                case 6:
                    soundOn = !soundOn;
                    break;
            }
            mMenuSel = 0;
        }
        return true;
    }

    //---------------------Pause
    void DrawPause(Graphics g) {
        //BG
        g.drawImage(BG, 0, 0, Graphics.TOP | Graphics.LEFT);
        // PAUSE_MENU
        g.drawImage(mTex_PauseScr, (int) (TX / 2), (int) (TY / 2), Graphics.HCENTER | Graphics.VCENTER);
        //Pause
        g.drawImage(mTex_PausePaly[2], 0, (int) (TY - mTex_PausePaly[0].getHeight()), Graphics.TOP | Graphics.LEFT);
        // home
        g.drawImage(mTex_Home[0], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);
        switch (mMenuSel) {
            // CALL Pause
            case 1:
                g.drawImage(mTex_PausePaly[3], 0, (int) (TY - mTex_PausePaly[0].getHeight()), Graphics.TOP | Graphics.LEFT);
                break;
            // CALL home
            case 2:
                g.drawImage(mTex_Home[1], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);
                break;
        }

    }

    boolean HandlePause(int event, int x, int y) {
        mMenuSel = 0;
        // These zones pass the image's top-left corner as the centre and its full size as the
        // half-extent, so each zone reaches one image width and height on every side of that
        // corner. Zone 1 is the play button at the bottom-left and zone 2 the home button at the
        // bottom-right.
        if (CircRectsOverlap(0, (int) (TY - mTex_Home[0].getHeight()), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2)) {
            mMenuSel = 1;
        }
        if (CircRectsOverlap((int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2)) {
            mMenuSel = 2;
        }
        // A release resumes play from zone 1 or returns to the menu from zone 2, then clears the
        // highlight.
        if (event == 2) {
            switch (mMenuSel) {
                case 1:
                    GameScreen = GamePlay;
                    break;
                case 2:
                    GameScreen = GameStart;
                    break;
            }
            mMenuSel = 0;
        }
        return true;
    }

    //---------------GameOver
    void DrawHS(Graphics g) {
        g.drawImage(BG, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(mTex_HSText, (int) (TX / 2), (int) (TY / 2), Graphics.HCENTER | Graphics.VCENTER);
        String sc = "" + mHScore;
        // dx is about half the width of the number, so it is drawn roughly centred: with a
        // 220-pixel strip, a score of 42 gives dx = 2 * 220 / 20 = 22 against a true width of 40.
        int dx = sc.length() * ImgFont.getWidth() / 20;
        Draw_number(g, mHScore, (int) (TX / 2) - dx, 450);

        // mMenuSel % 2 picks the pressed home image while HandleAbout holds selection 1 during a
        // touch.
        g.drawImage(mTex_Home[mMenuSel % 2], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    void GameOver(Graphics g) {

        g.drawImage(BG, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(mTex_GameOver, (int) (TX / 2), (int) (TY / 2), Graphics.HCENTER | Graphics.VCENTER);
        //BEST_SORE
        String sc = "" + mScore;
        int dx = sc.length() * ImgFont.getWidth() / 20;
        Draw_number(g, mScore, (int) (TX / 2) - dx, 600);

        //FOR HOME
        g.drawImage(mTex_Home[mMenuSel % 2], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    //---------------------------Abute
    void DrawAbute(Graphics g) {
        //BG
        g.drawImage(BG, 0, 0, Graphics.TOP | Graphics.LEFT);

        //About_Us
        g.drawImage(mImg_aboutus, (int) (TX / 2), (int) (TY / 2), Graphics.HCENTER | Graphics.VCENTER);
        //HOME
        g.drawImage(mTex_Home[mMenuSel % 2], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);

    }

    void DrawHelp(Graphics g) {
        //BG
        g.drawImage(BG, 0, 0, Graphics.TOP | Graphics.LEFT);

        //help
        g.drawImage(mImg_helpscreen, (int) (TX / 2), (int) (TY / 2), Graphics.HCENTER | Graphics.VCENTER);

        g.drawImage(mTex_Home[mMenuSel % 2], (int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Shared touch handler for the help, high-score, about and game-over screens: only the
     * bottom-right home button counts, and a release on it goes back to the menu.
     */
    boolean HandleAbout(int event, int x, int y) {
        mMenuSel = 0;
        if (CircRectsOverlap((int) (TX - mTex_Home[0].getWidth()), (int) (TY - mTex_Home[0].getHeight()), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2)) {
            mMenuSel = 1;
        }
        if (event == 2) {
            switch (mMenuSel) {
                case 1:
                    GameScreen = GameStart;
                    break;
            }
            mMenuSel = 0;
        }
        return true;
    }

    /**
     * ******************* Sound***************************
     */
    void loadSound() {


        // All players are created in one try block, so a failure on one file leaves that slot and
        // every later slot null. Slots 0 to 4 load the bird, game-over, jump, land and rotate
        // sound files.
        try {
            mp3player = new Player[5];

            mp3player[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/birdsound.wav"), "audio/x-wav");

            mp3player[1] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/gameov.wav"), "audio/x-wav");

            mp3player[2] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/jumpsound.wav"), "audio/x-wav");

            mp3player[3] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/landsound.wav"), "audio/x-wav");
            mp3player[4] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/rotsound.wav"), "audio/x-wav");


        } catch (Exception e) {
        }




    }

    public void Soundplay(int i) {

        try {
            // Plays only while sound is on; any exception, such as from a null player or a bad
            // index, is swallowed.
            if (soundOn == true) {


                (mp3player[i]).start();

            }

        } catch (Exception e) {
        }
    }

    public void soundstop(int i) {
        // Stops the player whatever the sound setting is, with errors ignored the same way.
        try {
            (mp3player[i]).stop();
        } catch (Exception e) {
        }
    }

    /**
     * Reads each record by id from 1 up to the record count and parses it as a decimal integer;
     * the last one read wins. The buffer starts at 5 bytes and grows to fit a longer record. On
     * any exception, including a store that never opened or text that does not parse, the value
     * last kept in storedScore (0 at start) is returned.
     */
    public int readRecords() {
        try {
            byte[] recData = new byte[5];
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                if (rs.getRecordSize(i) > recData.length) {
                    recData = new byte[rs.getRecordSize(i)];
                }
                int len = rs.getRecord(i, recData, 0);
                int highscore = Integer.parseInt(new String(recData, 0, len));
                storedScore = highscore;
            }
        } catch (Exception e) {
        }
        return storedScore;
    }

    public void WinnerScore(String text) {
        // Saves mScore only when it beats the stored score. The whole store is deleted and
        // reopened first, so the new value becomes its only record, id 1, which readRecords then
        // finds.
        if (mScore > readRecords()) {
            deleteRecStore();
            writeRecord(mScore + "");
        }
    }

    public void openRecStore() {
        try {
            rs = RecordStore.openRecordStore(WIN_REC_STORE, true);
        } catch (Exception e) {
        }
    }

    public void deleteRecStore() {
        // listRecordStores returns null when the MIDlet owns no stores, and then nothing happens
        // here. Otherwise the store is closed, since it must be closed before it can be deleted.
        // It is reopened afterwards even if deletion failed.
        if (RecordStore.listRecordStores() != null) {
            try {
                rs.closeRecordStore();
                RecordStore.deleteRecordStore(WIN_REC_STORE);
            } catch (Exception e) {
            }
            openRecStore();
        }
    }

    public void writeRecord(String record) {
        // Stores the text as bytes in the platform default encoding; a failed add is ignored and
        // leaves the store unchanged.
        byte[] rec = record.getBytes();
        try {
            rs.addRecord(rec, 0, rec.length);
        } catch (Exception e) {
        }
    }

    // Rectangor
    public boolean check_touch(int px, int py, int x, int y, int dx, int dy) {
        // Uses strict comparisons, so edges miss: with x 0 and dx 100, px from 1 to 99 hits and 0
        // or 100 does not.
        if ((px > x) && (px < (x + dx))) {
            if ((py > y) && (py < (y + dy))) {
                return true;
            }
            return false;
        }
        return false;
    }

    //AD
    public void GOadView() {
        // Opens the ad's click address through the MIDlet's platformRequest; a null Ad or an empty
        // address does nothing, and errors from the request are ignored.
        if (null != Ad) {
            String clickURL = (String) Ad.elementAt(1);
            if (null != clickURL && !clickURL.equals("")) {
                try {
                    EggJumper.instance.platformRequest(clickURL);
                } catch (Exception e) {
                }
            }
        }
    }
}
