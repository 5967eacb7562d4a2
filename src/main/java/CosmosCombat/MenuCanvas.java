package CosmosCombat;

import NorsaLia.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menu screen with a single Play row. It also holds the two banners that the game shows: a
 * placeholder banner and the fallback link until an ad arrives.
 */
public class MenuCanvas extends Canvas {

    public static Image addImg, addImg1;
    public static String addURL, addURL1;
    /**
     * The game draws its OK, left and right controls this far below its 50-pixel line. At 0 they
     * stand where the game hit-tests them.
     */
    public static int AdsHeightDisplacement = 0;
    Midlet AppMidlet;
    Font MenuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public MenuCanvas(Midlet appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        try {
            // The game's banner band: 50 pixels less its 15-pixel displacement.
            addImg = addImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/banner.png"), getWidth(), 35);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        addURL = addURL1 = "http://www.ad-fallback.example/";
    }

    int playRowY() {
        return getHeight() / 2 - MenuFont.getHeight();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(246, 234, 46);
        g.fillRect(0, playRowY(), getWidth(), 2 * MenuFont.getHeight());
        g.setFont(MenuFont);
        g.setColor(0, 0, 0);
        g.drawString("Play", getWidth() / 2, playRowY() + MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int key) {
        if (key == -5 || key == KEY_NUM5) {
            AppMidlet.StartGameScreen();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (y >= playRowY() && y < playRowY() + 2 * MenuFont.getHeight()) {
            AppMidlet.StartGameScreen();
        }
    }
}
