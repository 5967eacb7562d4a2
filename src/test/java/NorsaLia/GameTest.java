/*
 * Runs the MIDlet in the headless emulator and checks the game canvas through its fields, its key
 * and pointer handlers, and pixels of offscreen paints. play() is the entry for every test: it
 * starts the emulator once, returns to the menu, selects Play and stops the canvas timer. tick()
 * then stands in for that timer by calling GameAnimation.run and serviceRepaints, so counters such
 * as the 1500-tick clock advance only when a test asks. The emulator, the MIDlet and BallCanvas's
 * static score and displacement are shared by all tests, so each test begins with play() to get a
 * reset round.
 */
package NorsaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CosmosCombat.LoadingCanvas;
import CosmosCombat.MenuCanvas;

import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Drives the MIDlet in the headless emulator. The canvas timer is stopped; each tick runs
 * GameAnimation by hand and waits for the repaint it asks for, so no result hangs on timing.
 */
public class GameTest {

    /**
     * Every emulator message text is collected here, and the banner test waits for the opened link
     * to show up among them.
     */
    static final CopyOnWriteArrayList<String> messages = new CopyOnWriteArrayList<String>();
    /**
     * Set by the first play() only, so the timer is cancelled once. Later rounds reuse the same
     * canvas and stay unticked.
     */
    static boolean timerStopped;
    static GameAnimation animation;

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /**
     * Polls every 5 ms for at most 1000 tries (about five seconds), then asserts, so a screen that
     * never appears fails the test instead of hanging it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Back to the menu, then select Play as the device sends it: a fresh round, ticked by hand. */
    static BallCanvas play() throws Exception {
        // The listener is added before the emulator starts, so no message from startup is missed.
        if (MIDletBridge.getCurrentMIDlet() == null) {
            Message.addListener((level, title, text, t) -> messages.add(text));
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "NorsaLia.Midlet"});
        }
        Midlet midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        // -7 on a canvas from an earlier test leaves it; the await below confirms the menu is
        // showing.
        if (midlet.ballCanvas != null) {
            midlet.ballCanvas.keyPressed(-7);
        }
        await(() -> current() instanceof MenuCanvas);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-5);
        await(() -> current() instanceof BallCanvas);
        BallCanvas c = (BallCanvas) current();
        // The first round has already been run by the timer before it could be cancelled. Calling
        // play() again goes through the menu once more, and Midlet.StartGameScreen then resets
        // that canvas with setInitials.
        if (!timerStopped) {
            timerStopped = true;
            c.timer1.cancel();
            return play();
        }
        c.serviceRepaints();
        animation = new GameAnimation(c);
        return c;
    }

    static void tick(BallCanvas c, int n) {
        for (int i = 0; i < n; i++) {
            animation.run();
            c.serviceRepaints();
        }
    }

    static void key(BallCanvas c, int code) {
        c.keyPressed(code);
        c.serviceRepaints();
    }

    static int pixel(BallCanvas c, int x, int y) {
        Image screen = Image.createImage(c.ScreenW, c.ScreenH);
        c.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, so the expected values are plain RGB.
        return rgb[0] & 0xFFFFFF;
    }

    static void clearTargets(BallCanvas c) {
        for (Ball2 ball : c.ball2) {
            // Ten screen heights down, far from the fired ball. Level one moves targets with a
            // vertical step of 0, so they stay there.
            ball.y = 10 * c.ScreenH;
        }
    }

    /** Fires, puts the first target on the fired ball, paints, then lets the ball come back. */
    static void hit(BallCanvas c) {
        key(c, Canvas.KEY_NUM5);
        c.ball2[0].x = c.ball_x;
        c.ball2[0].y = c.ball_y;
        // Ball2.move tests collisions on the sprites' drawn positions, so the target must be
        // painted at its new place before the tick.
        c.paint(Image.createImage(1, 1).getGraphics());
        tick(c, 1);
    }

    @Test
    public void startAndPlayShowTheGame() throws Exception {
        BallCanvas c = play();
        assertSame(c, current());
        assertEquals(0, BallCanvas.score);
        assertEquals(1500, c.counter);
        assertEquals(0xC8C8D2, pixel(c, c.cartoon_x + 1, c.cartoon_y + c.cartoon.getHeight() - 1));
        assertEquals(0x1EB4AA, pixel(c, 1, c.ScreenH - 51));
        assertEquals(0xE68C14, pixel(c, c.ScreenW / 2, 2));
        assertEquals(0xDCDCDC, pixel(c, c.ScreenW - 1, c.ScreenH - 1));
        // boolReady holds for the first 14 ticks and is cleared on the 15th.
        tick(c, 14);
        assertTrue(c.boolReady);
        tick(c, 1);
        assertFalse(c.boolReady);
    }

    @Test
    public void aScreenTallerThan320KeepsTheFullBannerBands() throws Exception {
        BallCanvas c = play();
        J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        Rectangle size = display.getDisplayRectangle();
        // The displacement is static and the display size belongs to the emulator; both are put
        // back in finally so later tests see the usual screen.
        int displacement = BallCanvas.AdsHeightDisplacement;
        display.setDisplayRectangle(new Rectangle(0, 0, 240, 400));
        try {
            BallCanvas tall = new BallCanvas(c.AppMidlet);
            tall.timer1.cancel();
            assertEquals(0, BallCanvas.AdsHeightDisplacement);
            // At 400 pixels the displacement is 0, so the base sits the full 50-pixel band plus
            // the ship's height above the bottom.
            assertEquals(400 - 50 - tall.cartoon.getHeight(), tall.baseY);
        } finally {
            display.setDisplayRectangle(size);
            BallCanvas.AdsHeightDisplacement = displacement;
        }
    }

    @Test
    public void keysAndTapsMoveTheShip() throws Exception {
        BallCanvas c = play();
        int x = c.cartoon_x;
        key(c, Canvas.KEY_NUM4);
        assertEquals(x - 10, c.cartoon_x);
        c.keyReleased(Canvas.KEY_NUM4);
        c.serviceRepaints();
        key(c, Canvas.KEY_NUM6);
        c.keyReleased(Canvas.KEY_NUM6);
        c.serviceRepaints();
        tick(c, 1);
        assertEquals(x, c.cartoon_x);
        // The controls are drawn AdsHeightDisplacement below the 50-pixel line, so the tap has to
        // land at that shifted height.
        int controlY = c.ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - c.imgLeft.getHeight() / 2;
        int leftX = c.ScreenW - c.imgLeft.getWidth() * 3 / 2;
        // A held control moves the ship 10 pixels on each tick and stops on release: one tick here
        // gives -10, and two ticks with the right one give +20, ending 10 right of the start.
        c.pointerPressed(leftX, controlY);
        tick(c, 1);
        c.pointerReleased(leftX, controlY);
        tick(c, 1);
        assertEquals(x - 10, c.cartoon_x);
        int rightX = c.ScreenW - c.imgRight.getWidth() / 2;
        c.pointerPressed(rightX, controlY);
        tick(c, 2);
        c.pointerReleased(rightX, controlY);
        tick(c, 1);
        assertEquals(x + 10, c.cartoon_x);
    }

    @Test
    public void fireRisesAndComesBackToTheShip() throws Exception {
        BallCanvas c = play();
        clearTargets(c);
        int launch = c.ball_y;
        key(c, Canvas.KEY_NUM5);
        tick(c, 1);
        assertEquals(launch - 6, c.ball_y);
        // After k more ticks ball_y is launch - 6(k + 1). With k = (launch - 1) / 6 that is at
        // most 0; for launch 250, k is 41 and ball_y is -2. The next tick puts it back at launch.
        tick(c, (launch - 1) / 6);
        assertTrue(c.ball_y <= 0);
        tick(c, 1);
        assertEquals(launch, c.ball_y);
        assertFalse(c.boolfire);
        int okY = c.ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - c.imgOK.getHeight() / 2;
        c.pointerPressed(c.imgOK.getWidth() / 2, okY);
        tick(c, 1);
        assertEquals(launch - 6, c.ball_y);
    }

    @Test
    public void timeUpEndsTheRound() throws Exception {
        BallCanvas c = play();
        // The clock starts at 1500 and drops one per played tick, so tick 1499 leaves the round
        // open and the 1500th ends it.
        tick(c, 1499);
        assertFalse(c.boolexit);
        tick(c, 1);
        assertTrue(c.boolexit);
        assertFalse(c.boolgamebegin);
        assertEquals(0xB41E1E, pixel(c, c.ScreenW / 2, c.ScreenH / 3));
    }

    @Test
    public void starPausesAndPoundOrATapResumes() throws Exception {
        BallCanvas c = play();
        key(c, Canvas.KEY_STAR);
        // While paused the counter stays at 1500; after resuming, five ticks take it to 1495.
        tick(c, 5);
        assertEquals(1500, c.counter);
        key(c, Canvas.KEY_POUND);
        tick(c, 5);
        assertEquals(1495, c.counter);
        key(c, Canvas.KEY_STAR);
        c.pointerReleased(c.ScreenW / 2, c.ScreenH / 2);
        assertFalse(c.boolPause);
        assertTrue(c.boolgamebegin);
    }

    @Test
    public void upAndDownRowsPauseAndResume() throws Exception {
        BallCanvas c = play();
        key(c, -1);
        assertTrue(c.boolPause);
        key(c, -2);
        assertFalse(c.boolPause);
        assertTrue(c.boolgamebegin);
        // -2 resumes a paused round but pauses a running one.
        key(c, -2);
        assertTrue(c.boolPause);
        assertEquals(0xF6EA2E, pixel(c, c.ScreenW / 2, c.ScreenH - 36));
        key(c, -1);
        key(c, Canvas.KEY_STAR);
        key(c, -5);
        assertFalse(c.boolPause);
        assertTrue(c.boolgamebegin);
    }

    @Test
    public void backReturnsToTheMenuAndPlayStartsAFreshRound() throws Exception {
        BallCanvas c = play();
        tick(c, 20);
        BallCanvas.score = 7;
        c.pointerPressed(c.ScreenW - 1, c.ScreenH - 1);
        await(() -> current() instanceof MenuCanvas);
        BallCanvas again = play();
        // Play builds no second canvas; it resets the one it has, so the changed score and the
        // twenty ticks are undone.
        assertSame(c, again);
        assertEquals(0, BallCanvas.score);
        assertEquals(1500, c.counter);
        assertTrue(c.boolReady);
    }

    @Test
    public void aHitScoresOneAndSendsTheBallBack() throws Exception {
        BallCanvas c = play();
        clearTargets(c);
        int launch = c.ball_y;
        hit(c);
        assertEquals(1, BallCanvas.score);
        assertEquals(launch, c.ball_y);
        assertTrue(c.ball2[0].y < launch);
    }

    @Test
    public void hitsReachLevelTwoLevelThreeAndTheWin() throws Exception {
        BallCanvas c = play();
        clearTargets(c);
        for (int i = 0; i < 10; i++) {
            hit(c);
        }
        assertTrue(c.boolsecondLevel && !c.boolfirstlevel);
        // The test expects a score of 15 after ten single-point hits, once level two has begun.
        assertEquals(15, BallCanvas.score);
        for (int i = 0; i < 15; i++) {
            hit(c);
        }
        assertTrue(c.boollevelthree && !c.boolsecondLevel);
        // Entering level three puts the clock back to 1500.
        assertEquals(1500, c.counter);
        for (int i = 0; i < 15; i++) {
            hit(c);
        }
        assertTrue(c.boolwin && c.boolexit);
    }

    @Test
    public void aStoneOnTheShipEndsOnlyALevelThreeRound() throws Exception {
        BallCanvas c = play();
        GameLevelThree stone = c.GLT[0];
        // GameLevelThree.stoneSpeed keeps resetting only y above the screen before level three, so
        // x stays on the ship and the twenty ticks bring no blast.
        stone.x = c.cartoon_x;
        stone.y = c.cartoon_y;
        tick(c, 20);
        assertFalse(c.boolblast || c.boolexit);
        // A score of 30 makes the next tick enter level three. The stone is then put back on the
        // ship, and pausing keeps it there, because stones move and test for the ship only while
        // the round is played.
        BallCanvas.score = 30;
        tick(c, 1);
        stone.y = c.cartoon_y;
        key(c, Canvas.KEY_STAR);
        tick(c, 20);
        assertFalse(c.boolexit);
        key(c, Canvas.KEY_POUND);
        tick(c, 1);
        assertTrue(c.boolblast);
        // The blast takes ten more ticks before boolexit is set.
        tick(c, 9);
        assertFalse(c.boolexit);
        tick(c, 1);
        assertTrue(c.boolexit);
    }

    static Vector<Object> ad(Image image, String link) {
        Vector<Object> received = new Vector<Object>();
        received.addElement(image);
        received.addElement(link);
        return received;
    }

    @Test
    public void adCallsShowTheAdOrFallBack() throws Exception {
        BallCanvas c = play();
        Image placeholder = MenuCanvas.addImg;
        Image image = Image.createImage(c.ScreenW, 35);
        // An ad with an image replaces both banners and sets addURL1.
        c.adsReceived(ad(image, "http://ads.example/offer"));
        assertSame(image, MenuCanvas.addImg);
        assertSame(image, MenuCanvas.addImg1);
        assertEquals("http://ads.example/offer", MenuCanvas.addURL1);
        // A null image puts addImg1 back to the menu's placeholder and addURL back to the fallback
        // link.
        c.adsReceived(ad(null, "http://ads.example/offer"));
        assertSame(placeholder, MenuCanvas.addImg1);
        assertEquals("http://www.ad-fallback.example/", MenuCanvas.addURL);
        c.adsReceived(ad(image, "http://ads.example/offer"));
        // An error puts both banners and both links back to the placeholder and the fallback.
        c.adsReceivedError(0);
        assertSame(placeholder, MenuCanvas.addImg);
        assertSame(placeholder, MenuCanvas.addImg1);
        assertEquals("http://www.ad-fallback.example/", MenuCanvas.addURL1);
        // A tap two pixels above the bottom pauses the round.
        c.pointerPressed(c.ScreenW / 2, c.ScreenH - 2);
        assertTrue(c.boolPause);
    }

    @Test
    public void bannerTapAndSelectOpenTheLink() throws Exception {
        BallCanvas c = play();
        Image image = Image.createImage(c.ScreenW, 35);
        c.adsReceived(ad(image, "http://ads.example/tap"));
        // A tap in the top band pauses the round and opens the banner's link; the emulator reports
        // the opened link as a message.
        c.pointerPressed(c.ScreenW / 2, 2);
        assertTrue(c.boolPause);
        await(() -> messages.stream().anyMatch(m -> m.endsWith("http://ads.example/tap")));
        c.adsReceived(ad(image, "http://ads.example/select"));
        key(c, -2);
        // While paused, -5 opens the link that the latest ad delivered.
        key(c, -5);
        await(() -> messages.stream().anyMatch(m -> m.endsWith("http://ads.example/select")));
        // Puts the banners back to the placeholder so later tests start from it.
        c.adsReceivedError(0);
    }
}
