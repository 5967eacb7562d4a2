package NorsaLia;

import java.util.TimerTask;

/**
 * Timer tick for BallCanvas: advances overlay timers, the countdown, the ball and the stones, then
 * asks for a repaint.
 */
class GameAnimation extends TimerTask {

    int count1 = 0;
    int count2 = 0;

    int count3 = 0;
    BallCanvas gc;

    public GameAnimation(BallCanvas GC) {
        gc = GC;
    }

    public void run() {
        if (gc.boolReady == true) {
            count1++;
        }
        // 15 ticks, about 300 ms at the 20 ms period, before the overlay hides.
        if (count1 == 15) {
            gc.boolReady = false;
            count1 = 0;
        }

        if (gc.boolforCounter == true) {


            gc.Counter();
        }
        gc.showBoolBlast();

        if (gc.boolimglevel2 == true) {
            count2++;
        }
        if (count2 == 15) {
            gc.boolimglevel2 = false;
            count2 = 0;
        }
        if (gc.boolimglevel3 == true) {
            count3++;
        }
        if (count3 == 15) {
            gc.boolimglevel3 = false;
            count3 = 0;
        }
        gc.LowerBallSpeed();
        gc.speedOfstone();
        gc.repaint();
    }
}
