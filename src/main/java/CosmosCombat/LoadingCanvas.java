package CosmosCombat;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Image helpers shared by the screens: the back button and scaling to the screen size.
 */
public class LoadingCanvas {

    public static Image back;

    static {
        try {
            back = Image.createImage("/res/item/controls/back.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nearest-neighbour scaling to exactly width x height, keeping transparency.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = srcPixels[srcRow + x * srcW / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
