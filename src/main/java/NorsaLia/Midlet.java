package NorsaLia;

import CosmosCombat.MenuCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: opens on the menu, and the menu's Play starts a round on the game canvas.
 */
public class Midlet extends MIDlet {

    MenuCanvas menuCanvas;
    BallCanvas ballCanvas;

    protected void startApp() {
        StartMenuScreen();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        if (menuCanvas == null) {
            menuCanvas = new MenuCanvas(this);
        }
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    /**
     * The canvas is built once. Each later Play resets it to a fresh round on the same timer.
     */
    public void StartGameScreen() {
        if (ballCanvas == null) {
            ballCanvas = new BallCanvas(this);
        } else {
            ballCanvas.setInitials();
        }
        Display.getDisplay(this).setCurrent(ballCanvas);
    }
}
