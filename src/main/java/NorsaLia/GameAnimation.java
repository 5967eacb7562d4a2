/*
 * Drives each timer tick of a BallCanvas: it hides the ready and level banners after 15 ticks
 * each, about 300 ms at the 20 ms period, ticks the countdown while enabled, advances the blast
 * delay, fired ball and stones, then requests a repaint.
 */
package NorsaLia;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    int readyTicks = 0;
    int level2Ticks = 0;

    int level3Ticks = 0;
    BallCanvas gc;

    public GameAnimation(BallCanvas GC) {
        gc = GC;
    }

    public void run() {
        if (gc.boolReady == true) {
            readyTicks++;
        }
        if (readyTicks == 15) {
            gc.boolReady = false;
            readyTicks = 0;
        }

        if (gc.boolforCounter == true) {


            gc.Counter();
        }
        gc.showBoolBlast();

        if (gc.boolimglevel2 == true) {
            level2Ticks++;
        }
        if (level2Ticks == 15) {
            gc.boolimglevel2 = false;
            level2Ticks = 0;
        }
        if (gc.boolimglevel3 == true) {
            level3Ticks++;
        }
        if (level3Ticks == 15) {
            gc.boolimglevel3 = false;
            level3Ticks = 0;
        }
        gc.LowerBallSpeed();
        gc.speedOfstone();
        gc.repaint();
    }
}
