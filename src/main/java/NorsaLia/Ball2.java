package NorsaLia;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * One of the eight target balls. It moves between the HUD line and the ship, and a hit by the
 * fired ball scores a point, sends the fired ball back to the ship and starts this ball again
 * elsewhere.
 */
class Ball2 {

    BallCanvas gc;
    Sprite ballSprite;
    Random r = new Random();
    int x, y, dx, dy, frame;

    Ball2(BallCanvas GC) throws IOException {
        gc = GC;
        // The fired ball's strip, already loaded and scaled by the canvas. IOException stays
        // declared for the canvas's catch around new Ball2.
        ballSprite = new Sprite(gc.imgBall, gc.imgBall.getWidth() / 5, gc.imgBall.getHeight());
        place();
    }

    /**
     * A random frame, direction and place, clear of the fired ball waiting on the ship.
     */
    void place() {
        frame = gc.ballFrames[gc.random()];
        x = r.nextInt(gc.ScreenW - gc.ballwidthadddistance);
        y = top() + r.nextInt(bottom() - top());
        dx = r.nextBoolean() ? 1 : -1;
        dy = r.nextBoolean() ? 1 : -1;
    }

    int top() {
        return 50 - BallCanvas.AdsHeightDisplacement + gc.ResultFont.getHeight();
    }

    int bottom() {
        return gc.baseY - 2 * gc.ballwidthadddistance;
    }

    public void draw(Graphics g) {
        ballSprite.setFrame(frame);
        ballSprite.setPosition(x, y);
        ballSprite.paint(g);
    }

    public void BallMoveFirstLevel() {
        move(1, 0);
    }

    public void BallmoveSecondLevel() {
        move(3, 2);
    }

    /**
     * Turns before a step would leave the area, then checks the drawn positions for a hit.
     * Setting ball_y to 0 sends the fired ball through LowerBallSpeed's reset, and also keeps a
     * second ball from scoring the same shot.
     */
    private void move(int stepX, int stepY) {
        if (x + stepX * dx < 0 || x + stepX * dx > gc.ScreenW - gc.ballwidthadddistance) {
            dx = -dx;
        }
        if (y + stepY * dy < top() || y + stepY * dy > bottom()) {
            dy = -dy;
        }
        x += stepX * dx;
        y += stepY * dy;
        if (gc.boolfire && gc.ball_y > 0 && gc.lBallsprite.collidesWith(ballSprite, false)) {
            BallCanvas.score++;
            place();
            gc.ball_y = 0;
        }
    }
}
