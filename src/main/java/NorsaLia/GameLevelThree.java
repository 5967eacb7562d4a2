package NorsaLia;

import CosmosCombat.LoadingCanvas;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A falling stone of level three. One that touches the ship sets boolblast, and the round ends.
 */
class GameLevelThree {

    BallCanvas gc;
    Image stone;
    Random r = new Random();
    int x, y, speed;

    GameLevelThree(BallCanvas GC) {
        gc = GC;
        try {
            stone = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/stone.png"), gc.imgBall.getWidth() / 5, gc.imgBall.getHeight());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        speed = 2 + r.nextInt(3);
        restart();
    }

    void restart() {
        x = r.nextInt(gc.ScreenW - stone.getWidth());
        y = -stone.getHeight();
    }

    public void drawThree(Graphics g) {
        g.drawImage(stone, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Waits above the screen until level three, falls only while it is played, and starts again
     * at the top past the bottom.
     */
    public void stoneSpeed() {
        if (!gc.boollevelthree) {
            y = -stone.getHeight();
        } else if (gc.boolgamebegin) {
            y += speed;
            if (y > gc.ScreenH) {
                restart();
            }
            if (x < gc.cartoon_x + gc.cartoon.getWidth() && gc.cartoon_x < x + stone.getWidth()
                    && y < gc.cartoon_y + gc.cartoon.getHeight() && gc.cartoon_y < y + stone.getHeight()) {
                gc.boolblast = true;
            }
        }
    }
}
