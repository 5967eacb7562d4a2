/*
 * Runs a full-screen shooting game on a MIDP canvas: a ship slides along the bottom of the screen
 * and fires a ball upward, while arrays of Ball2 and GameLevelThree objects are drawn and moved
 * through three levels chosen by the score. The constructor starts a java.util.Timer that runs
 * GameAnimation every 20 ms after a 100 ms delay; each tick counts the timer down, moves the fired
 * ball and the stones, and requests a repaint. paint() then moves the ship, checks the level and
 * win thresholds and draws everything. Key, pointer and timer threads all read and write the same
 * boolean flags, chiefly boolgamebegin, boolPause, boolexit and boolwin, which decide what is
 * drawn and whether play runs.
 */
package NorsaLia;

import CosmosCombat.LoadingCanvas;
import CosmosCombat.MenuCanvas;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BallCanvas extends Canvas {

    private Image tempImg;
    Ball2 ball2[], ball2object;
    GameLevelThree GLT[], Gamelevelthree;
    /**
     * maxball is the number of Ball2 objects and max the number of stones; setInitials() puts both
     * back to these same values.
     */
    public int maxball = 8, max = 4, lastRandom;
    Midlet AppMidlet;
    boolean ballTracking = false;
    Timer timer1;
    /**
     * blastTicks counts timer ticks while boolblast is set; at 10 ticks, about 200 ms at the 20 ms
     * period, the round ends.
     */
    int cartoon_x, cartoon_y, level, stoneIndex, count3 = 0, count4 = 0, blastTicks = 0;
    /**
     * Maps the index 0..4 from random() to a frame of the five-frame ball strip, so index 0 shows
     * frame 1 and index 4 shows frame 4.
     */
    public int ballFrames[] = {1, 0, 3, 2, 4};
    public Image cartoon, imgbg, imgBall, imgovr;
    /**
     * baseY is the ship's baseline, kept 50 pixels, less the banner displacement, above the bottom
     * edge.
     */
    int count, counter1, ball_x, ball_y, ballFrame, baseY;
    boolean boolleft, boolright, boolfire;
    public int counter;
    /**
     * score and the end flags are static, so they are shared by every BallCanvas and keep their
     * values between instances until setInitials() resets them.
     */
    public static int score;
    int ScreenW, ScreenH;
    Sprite lBallsprite, cartoonSprite;
    /**
     * selectedMenu is the focus: 0 is the top banner, MaxMenuItem (1) is the game and MaxMenuItem
     * + 1 is the bottom banner; selectedMenuMinMaxValue() sets the allowed range.
     */
    int selectedMenu = 1;
    int MaxMenuItem = 1, selectedMenuMinValue, selectedMenuMaxValue;
    public int s, ballIndex;
    public boolean boolsecondLevel = false;
    public boolean boollevelthree = false;
    public boolean boolfirstlevel = false;
    public boolean boolReady = false;
    public boolean boolimglevel2 = false;
    public boolean boolimglevel3 = false;
    public static boolean boolgameover, boolwin = false;
    boolean boolexit = false;
    boolean screen_size = true;
    public Image imgOK;
    public Image imgReady;
    public Image imgPause, imgLeft, imgRight, imglevel3, imglevel2;
    public static boolean goLeft, goRight, goFire;
    public boolean boolgamebegin;
    boolean boolblast = false;
    boolean boolPause = false;
    public boolean boolforCounter;
    /**
     * Set to 15 on screens 320 pixels tall or shorter, else 0; it is subtracted from the 50-pixel
     * banner band at the top and added to the band at the bottom.
     */
    public static int AdsHeightDisplacement = 0;
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Index 0 switches the top banner and index 1 the bottom banner, both for drawing and for the
     * focus range.
     */
    public static boolean[] isAdsOn = {true, true};
    public int ballwidthadddistance;
    /**
     * These hold the shorter and the longer screen side, so they give the portrait size whatever
     * the orientation.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;

    BallCanvas(Midlet appMidlet) {
        // Full-screen mode is set before getWidth() and getHeight() are read, so the sizes cover
        // the whole display.
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        // The current banner image is kept as the fallback used when an ad fails or arrives
        // without an image.
        tempImg = MenuCanvas.addImg;
        // These must be set before the banner displacement and setInitials(), because every
        // position and image is scaled from the screen size.
        ScreenW = this.getWidth();
        ScreenH = this.getHeight();
        // For example a 240x320 screen gets 15, so the top band ends at y = 35 and the bottom band
        // starts at y = 285.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }

        setInitials();
        ball2 = new Ball2[maxball];
        for (int i = 0; i < maxball; i++) {
            try {
                // Each Ball2 gets a reference back to this canvas; an IOException is only printed.
                ball2[i] = new Ball2(this);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Only the first max (4) slots are filled; speedOfstone() and levelChange() loop up to
        // max.
        GLT = new GameLevelThree[maxball];
        for (int stone = 0; stone < max; stone++) {
            GLT[stone] = new GameLevelThree(this);
        }
        // The focus range is fixed from isAdsOn and the timer is started last, so GameAnimation's
        // first tick finds images and objects already built.
        selectedMenuMinMaxValue();
        startTimer();
    }

    /**
     * Resets the per-round state, reloads and rescales every image and places the ship and ball;
     * it relies on ScreenW and ScreenH already being set.
     */
    public void setInitials() {

        boolexit = false;
        maxball = 8;
        max = 4;
        ballTracking = true;
        boolblast = false;
        boolforCounter = true;
        boolPause = false;
        boolsecondLevel = false;
        selectedMenu = 1;
        boollevelthree = false;
        count3 = 0;
        count4 = 0;
        boolwin = false;
        screen_size = true;
        // The three input statics are cleared as well, since static fields outlive a single round.
        goLeft = goRight = goFire = boolexit = false;
        System.out.println(" fffkkjsdrfhhhhh " + ScreenW);
        loadImage();
        ballwidthadddistance = (imgBall.getWidth() / 5) + (((imgBall.getWidth() / 5) / 2));// one and a half ball frame widths

        System.out.println(" distance.............. " + ballwidthadddistance);
        // Example: on a 240x320 screen with a 24-pixel-tall ship, baseY = 320 - 35 - 24 = 261.
        baseY = ScreenH - (50 - AdsHeightDisplacement) - cartoon.getHeight();
        score = 0;
        boolReady = true;
        boolgamebegin = true;
        boolfirstlevel = true;
        // 25 * 60 = 1500 ticks; at one Counter() call per 20 ms tick this lasts about 30 seconds.
        counter = 25 * 60;
        // The x offset uses the ship's height and y its width; with a 49x24 ship on a 240-wide
        // screen, cartoon_x = 120 - 24 = 96 and cartoon_y = 261 - 24 = 237.
        cartoon_x = ScreenW / 2 - cartoon.getHeight();
        cartoon_y = baseY - cartoon.getWidth() / 2;
        // With a 95-pixel ball strip (19-pixel frames), ball_x = 96 + 19 + 12 = 127 before the
        // ball starts tracking the ship.
        ball_x = cartoon_x + (imgBall.getWidth() / 5) + cartoon.getHeight() / 2;
        ball_y = baseY - cartoon.getWidth() / 2 - ResultFont.getHeight() / 2;

        boolimglevel2 = false;
        blastTicks = 0;
    }

    public void startTimer() {
        // The timer is created only once, so a second call does not schedule a second
        // GameAnimation.
        if (timer1 == null) {
            timer1 = new Timer();

            timer1.schedule(new GameAnimation(this), 100, 20);
        }
    }
//load all images here

    void loadImage() {
        // Each image is scaled to a fixed fraction of the screen size; an IOException skips the
        // remaining loads in this block and is only printed.
        try {
            imglevel2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level1.png"), (int) ((5.0 / 6.0) * ScreenW), (int) ((5.0 / 16.0) * ScreenH));
            imglevel3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level1.png"), (int) ((5.0 / 6.0) * ScreenW), (int) ((5.0 / 16.0) * ScreenH));
            imgbg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), ScreenW, ScreenH);
            cartoon = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/ship.png"), (int) (0.20833333333333 * ScreenW), (int) ((3.0 / 40.0) * ScreenH));
            imgovr = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) ((5.0 / 6.0) * ScreenW), (int) ((5.0 / 16.0) * ScreenH));
            imgOK = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/ok.png"), (int) (0.15416666666666667 * ScreenW), (int) ((37.0 / 320.0) * ScreenH));
            imgLeft = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/left.png"), (int) (0.16666666666666663 * ScreenW), (int) ((31.0 / 320.0) * ScreenH));
            imgRight = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/right.png"), (int) (0.16666666666666663 * ScreenW), (int) ((31.0 / 320.0) * ScreenH));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) ((5.0 / 6.0) * ScreenW), (int) ((1.0 / 4.0) * ScreenH));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) ((5.0 / 6.0) * ScreenW), (int) ((1.0 / 4.0) * ScreenH));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Sprite(Image) uses the whole ship image as a single frame.
        cartoonSprite = new Sprite(cartoon);
        loadBall();
    }

    void loadBall() {
        try {
            // the ball strip holds five frames side by side
            imgBall = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/ball.png"), (int) (0.08333333333333331 * ScreenW) * 5, (int) ((1.0 / 16.0) * ScreenH));
        } catch (Exception e) {
        }
        // The strip is cut into five equal frames, one ball wide and full height; ballFrames picks
        // among them.
        lBallsprite = new Sprite(imgBall, imgBall.getWidth() / 5, imgBall.getHeight());
    }

    /**
     * Draw order sets the layering: background and ship first, game elements only while
     * boolgamebegin, then the end screen, pause overlay, banners and back button on top. paint
     * also advances state, since Score() can switch levels and movementCartoon() and levelChange()
     * move things, so ship and ball movement follow the repaint rate.
     */
    protected void paint(Graphics g) {

        g.drawImage(imgbg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        cartoonSprite.setFrame(0);
        cartoonSprite.setPosition(cartoon_x, cartoon_y);
        cartoonSprite.paint(g);
        if (boolgamebegin) {
            Score();

            drawTimeLeft(g);
            drawScore(g);
            movementCartoon();
            drawBall(g);

            if (boolReady) {
                drawReady(g);
            }
            drawOk(g);
            drawLeft(g);
            drawRight(g);
            levelChange(g);
            if (boolimglevel2) {
                drawLevelimg2(g);
            }
            if (boolimglevel3) {
                drawLevelimg3(g);
            }
        }
        if (boolexit) {
            exit(g);

        }
        // win() is checked on every paint, outside the boolgamebegin block, so the score test runs
        // even while paused.
        win();
        if (boolPause) {
            drawPause(g);
        }

        drawAdd(g);
        drawBack(g);

    }

    /**
     * When the focus is on a banner (0 or MaxMenuItem + 1) a yellow bar marks it, then each
     * enabled banner is drawn: the top one with its bottom edge on the band line, the bottom one
     * from ScreenH - 50 + displacement downward. Any exception, for example from a banner image
     * that is still null, is swallowed so painting goes on.
     */
    private void drawAdd(Graphics g) {
        try {


            if (selectedMenu == 0) {

                g.setColor(246, 234, 46);
                g.fillRect(0, (50 - AdsHeightDisplacement), MenuCanvas.addImg.getWidth(), 2);
            }

            if (selectedMenu == MaxMenuItem + 1) {

                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            if (isAdsOn[0]) {
                g.drawImage(MenuCanvas.addImg1, 0, (50 - AdsHeightDisplacement), Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdsOn[1]) {
                g.drawImage(MenuCanvas.addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception ee) {
        }
    }

    protected void keyPressed(int key) {
        // Negative cases are raw device key codes: -1 and -2 move the focus through HandleUp and
        // HandleDown, -5 runs HandleOKKey and -7 returns to the menu screen; star pauses play and
        // the countdown, pound resumes both.
        switch (key) {
            case -1:
                HandleUp();
                break;

            case -2:
                HandleDown();//down key work

                break;
            case KEY_STAR:
                boolPause = true;
                boolforCounter = false;
                boolgamebegin = false;
                break;
            case KEY_POUND:
                boolPause = false;
                boolforCounter = true;
                boolgamebegin = true;
                break;
            case KEY_NUM5:
                // Fire stays set until the ball reaches the top in LowerBallSpeed(); only left and
                // right are cleared on release.
                boolfire = true;
                break;
            case KEY_NUM6:
                boolright = true;
                break;
            case KEY_NUM4:
                boolleft = true;
                break;
            case -5:
                HandleOKKey();
                break;
            case -7:
                AppMidlet.StartMenuScreen();
                break;

            default:
                break;
        }
        repaint();
    }

    protected void keyReleased(int key) {
        switch (key) {
            case KEY_NUM6:
                boolright = false;
                break;
            case KEY_NUM4:
                boolleft = false;
                break;
            case -7:
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
                break;
            default:
                break;

        }
        repaint();
    }

    /**
     * Moving the focus off the game (MaxMenuItem) pauses play; landing back on it resumes unless
     * the round has ended or been won. The wrap is applied last, e.g. with both banners on, 0 goes
     * to -1 and wraps to 2.
     */
    private void HandleUp() {

        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;//if menu selected pause game..
            boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {

            if ((boolexit == false) && (boolwin == false)) {
                boolgamebegin = true;//if Continue selected plays game..
            } else {
                boolgamebegin = false;
            }
            boolPause = false;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Same rule as HandleUp in the other direction, wrapping past the maximum back to the minimum,
     * e.g. 2 goes to 3 and wraps to 0 with both banners on.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;//if menu selected pause game..
            boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {

            if ((boolexit == false) && (boolwin == false)) {
                boolgamebegin = true;//if Continue selected plays game..
            } else {
                boolgamebegin = false;
            }
            boolPause = false;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleRight() {
        AppMidlet.StartMenuScreen();
    }

    /**
     * Draws every Ball2 and then moves it with the current level's method; level three reuses the
     * second-level movement and also draws the stones. More than one block can run in a paint if
     * more than one level flag is set.
     */
    public void levelChange(Graphics g) {
        if (boolfirstlevel) {
            for (ballIndex = 0; ballIndex < maxball; ballIndex++) {
                ball2[ballIndex].draw(g);
                ball2[ballIndex].BallMoveFirstLevel();

            }
        }
        if (boolsecondLevel) {
            for (ballIndex = 0; ballIndex < maxball; ballIndex++) {
                ball2[ballIndex].draw(g);
                ball2[ballIndex].BallmoveSecondLevel();

            }
        }
        if (boollevelthree) {
            for (ballIndex = 0; ballIndex < maxball; ballIndex++) {
                ball2[ballIndex].draw(g);
                ball2[ballIndex].BallmoveSecondLevel();

            }
            for (stoneIndex = 0; stoneIndex < max; stoneIndex++) {
                GLT[stoneIndex].drawThree(g);

            }
        }

    }

    /**
     * Returns 0..4 and also stores it in lastRandom.
     */
    public int random() {
        Random r = new Random();
        // nextInt(5) yields an index into ballFrames.
        lastRandom = r.nextInt(5);
        return lastRandom;
    }

    /**
     * Called once per timer tick while boolforCounter is true; when the count reaches exactly 0,
     * play stops and the end screen is shown.
     */
    public void Counter() {
        counter--;
        if (counter == 0) {
            boolgamebegin = false;
            boolexit = true;
        }
    }

    public void drawScore(Graphics g) {
        // Both texts sit on the line y = 50 - displacement, just under the top banner; the score
        // is indented by one font height and the time starts one font height right of centre.
        int gap = ResultFont.getHeight();
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        g.drawString("SCORE :" + score + "", gap, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    public void drawTimeLeft(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        g.drawString("TIME :" + counter + "", (ScreenW / 2) + ResultFont.getHeight(), 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    public void movementCartoon() {
        // The ship moves 10 pixels per paint while a direction flag is held; the bound is checked
        // before the step, against 0 on the left and ScreenW minus the ship width on the right.
        if (boolleft == true && cartoon_x > 0) {
            cartoon_x -= 10;
        }
        if (boolright == true && cartoon_x < ScreenW - cartoon.getWidth()) {
            cartoon_x += 10;
        }
    }

    public void drawBack(Graphics g) {
        // The back button is anchored in the bottom-right corner; pointerPressed and
        // pointerReleased test the same rectangle.
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void Score() {
        // Levels switch at exact scores: 10 enters level two and 30 level three, each resetting
        // the countdown and showing the level banner. Adding 5 at once moves the score off the
        // threshold, e.g. 10 becomes 15, so the switch does not repeat on the next paint.
        if (score == 1 * 10) {
            boolfirstlevel = false;
            System.out.println("in score score score " + boolfirstlevel);
            boolsecondLevel = true;
            System.out.println("In paint paint paint" + boolsecondLevel);
            boolimglevel2 = true;
            counter = 25 * 60;
            score = score + 5;
        }
        if (score == 3 * 10) {
            boolfirstlevel = false;
            System.out.println("in score score 11 11 11" + boolfirstlevel);
            boolsecondLevel = false;
            boollevelthree = true;
            boolimglevel3 = true;
            counter = 25 * 60;
            score = score + 5;
        }
    }

    public void win() {
        // Only an exact score of 50 is a win; boolexit makes paint() show the end screen with the
        // win text.
        if (score == 5 * 10) {
            boolwin = true;
            boolexit = true;
            boolgamebegin = false;
        }
    }

    public void exit(Graphics g) {
        // Runs on every paint while boolexit is set; forcing the focus to 0 keeps the top banner
        // highlighted. The background is redrawn over the game before the score and either the win
        // text or the game-over image.
        selectedMenu = 0;
        g.drawImage(imgbg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        g.drawString("Your Score is:" + score + "", (ScreenW / 2) - MenuCanvas.addImg.getHeight(), (ScreenH / 2), Graphics.TOP | Graphics.LEFT);
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH - MenuCanvas.addImg.getHeight() - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        if (boolwin) {
            g.setColor(255, 255, 255);
            g.drawString("YOU WON THE GAME " + score + "", (ScreenW / 2) - (MenuCanvas.addImg.getHeight() / 2), (ScreenH / 2) + (MenuCanvas.addImg.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
        } else {
            drawGameover(g);
        }
        drawAdd(g);
        drawBack(g);
    }

    /////////speed of stone/////////
    public void speedOfstone() {
        // Called on every timer tick for the first max stones, whatever the current level.
        for (int i = 0; i < max; i++) {
            GLT[i].stoneSpeed();
        }
    }

    public void drawBall(Graphics g) {
        // While tracking, the ball follows the ship's x; once fired, LowerBallSpeed() clears
        // tracking so the ball keeps its x as it rises.
        if (ballTracking) {
            ball_x = cartoon_x + (imgBall.getWidth() / 6);
        }
        // ballFrame starts at 0, so the first ball shows frame 1 until random() picks a new index.
        lBallsprite.setFrame(ballFrames[ballFrame]);
        lBallsprite.setPosition(ball_x, ball_y);
        lBallsprite.paint(g);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawLevelimg2(Graphics g) {
        g.drawImage(imglevel2, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawLevelimg3(Graphics g) {
        g.drawImage(imglevel3, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        // The pause image is hidden on the end screen.
        if (boolexit == false) {
            g.drawImage(imgPause, ScreenW / 2, ScreenH / 2 - (imgPause.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public void drawOk(Graphics g) {
        // Its bottom edge sits on the line ScreenH - 50 + MenuCanvas.AdsHeightDisplacement, at the
        // left end of the screen.
        g.drawImage(imgOK, 0, ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - imgOK.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawLeft(Graphics g) {
        // Left sits two button widths from the right edge and right one width, matching the hit
        // tests in calculateSelectionitem() and pointerReleased().
        g.drawImage(imgLeft, (ScreenW) - (2 * imgLeft.getWidth()), (ScreenH - 50 + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawRight(Graphics g) {
        g.drawImage(imgRight, (ScreenW) - (imgRight.getWidth()), (ScreenH - 50 + MenuCanvas.AdsHeightDisplacement) - imgRight.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void selectedMenuMinMaxValue() {
        // With both banners on the range is 0..2; turning off the top banner raises the minimum to
        // 1 and turning off the bottom one lowers the maximum to MaxMenuItem.
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    protected void pointerPressed(int x, int y) {

        // A press inside the back button's rectangle goes to the menu; any other press is routed
        // by position.
        if (x > (ScreenW - LoadingCanvas.back.getWidth()) && y > (ScreenH - LoadingCanvas.back.getHeight())) {
            System.out.println("mmmmmmfhjhjhjhjhjhjhjhjhjhj");
            AppMidlet.StartMenuScreen();
        } else {
            calculateSelectionitem(x, y);
        }

    }

    void calculateSelectionitem(int x, int y) {
        // Regions are tested in order, so the banner strips take precedence: the top strip opens
        // the top link, the bottom strip the bottom link, then the right, left and OK zones in the
        // band just above ScreenH - 50. The zones set the right, left or fire flag;
        // pointerReleased clears left and right.
        if (y < MenuCanvas.addImg.getHeight()) {
            System.out.println("Top ADS");
            openTopURL();
        } else if (y >= ScreenH - MenuCanvas.addImg.getHeight()) {
            System.out.println("Bottum ADS");
            openBottomURL();
        } else if (x > ScreenW - (imgRight.getWidth()) && y > ScreenH - 50 - (imgLeft.getHeight()) && y < ScreenH - 50) {
            System.out.println("We are in calculate handle left");
            boolright = true;
        } else if (x > (ScreenW) - (2 * imgRight.getWidth()) && x < (ScreenW) - (imgRight.getWidth())
                && y > ScreenH - 50 - (imgLeft.getHeight()) && y < ScreenH - 50) {
            boolleft = true;
        } else if (x > 0 && x < imgOK.getWidth() && y > ScreenH - 50 - (imgOK.getHeight()) && y < ScreenH - 50) {
            boolfire = true;
        }

    }

    private void HandleOKKey() {
        // On a banner this pauses play and opens that banner's link; on the game it resumes unless
        // the round is over.
        if (selectedMenu == 0) {
            boolgamebegin = false;
            boolPause = true;
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            boolgamebegin = false;
            boolPause = true;
            openBottomURL();
        } else {
            if ((boolexit == false) && (boolwin == false)) {
                boolgamebegin = true;//if Continue selected plays game..
            } else {
                boolgamebegin = false;
            }
            boolPause = false;
        }
    }

    protected void pointerReleased(int x, int y) {

        // A release in the play area while paused resumes unless the round is over; then the back
        // rectangle returns to the menu, and otherwise, while playing, a release on a control
        // clears the held left or right flag.
        if (screen_size == true) {
            if ((x > 0 && x < ScreenW && y > 50 && y < ScreenH - 50) && (boolPause == true)) {
                boolPause = false;
                if ((boolexit == false) && (boolwin == false)) {
                    boolgamebegin = true;//if Continue selected plays game..
                } else {
                    boolgamebegin = false;
                }
            }
            if (x > (ScreenW - LoadingCanvas.back.getWidth()) && y > (ScreenH - LoadingCanvas.back.getHeight())) {
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
            } else if (boolgamebegin == true) {
                if (x > ScreenW - (imgRight.getWidth()) && y > ScreenH - 50 - (imgLeft.getHeight()) && y < ScreenH - 50) {
                    boolright = false;
                } else if (x > (ScreenW) - (2 * imgRight.getWidth()) && x < (ScreenW) - (imgRight.getWidth())
                        && y > ScreenH - 50 - (imgLeft.getHeight()) && y < ScreenH - 50) {
                    boolleft = false;
                }
            }
        }

    }

    public void LowerBallSpeed() {
        // Called every tick: once fired, the ball rises 6 pixels per tick, e.g. from y = 240 it
        // reaches 0 after 40 ticks, about 0.8 s. At 0 or above the top it goes back to launch
        // height, takes a random frame, stops firing and follows the ship again.
        if (ball_y > 0 && boolfire == true) {
            ballTracking = false;
            ball_y -= 6;
        } else if (ball_y <= 0) {
            ball_y = baseY - cartoon.getWidth() / 2 - ResultFont.getHeight() / 2;
            ballFrame = random();
            boolfire = false;
            ball_x = cartoon_x;
            ballTracking = true;
        }
    }

    public void showBoolBlast() {
        // Counts ticks while boolblast is set; on the tenth tick it clears the blast and ends the
        // round with the end screen, as a loss unless boolwin is set.
        if (boolblast == true) {
            blastTicks++;
        }


        if (blastTicks == 10) {
            boolblast = false;
            boolgamebegin = false;
            boolexit = true;
            blastTicks = 0;
        }
    }

    /**
     * Both banners take element 0 as image and element 1 as link, so top and bottom show the same
     * ad; a null image falls back to the image saved in the constructor and the fixed fallback
     * link.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);

        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);

        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.ad-fallback.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.ad-fallback.example/";
        }
        repaint();
    }

    /**
     * Any ad error puts both banners back on the saved image and fallback link.
     */
    public void adsReceivedError(int i) {
        try {
            MenuCanvas.addImg = MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL = "http://www.ad-fallback.example/";
            MenuCanvas.addURL1 = "http://www.ad-fallback.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void openBottomURL() {
        // Play is paused before the link is handed to the platform; an exception from
        // platformRequest is ignored, so the game simply stays paused.
        boolPause = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);

        } catch (Exception ee) {
        }
    }

    void openTopURL() {
        // Same as openBottomURL, using the top banner's link.
        boolPause = true;
        boolgamebegin = false;
        try {

            AppMidlet.platformRequest(MenuCanvas.addURL);

        } catch (Exception ee) {
        }
    }
}
