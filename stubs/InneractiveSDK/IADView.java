/*
 * Stand-in for the Inneractive ad SDK (not served by any registry here): an ad
 * service is not rebuilt. It hands the game a blank banner and a click URL on
 * this machine, in the Vector that main reads.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    static final int BANNER_WIDTH = 300, BANNER_HEIGHT = 50;
    static final String CLICK_URL = "http://localhost/inneractive/click";

    // element 0: the banner Image (immutable), element 1: the click URL String
    public static Vector getBannerAdData(MIDlet midlet) {
        int[] rgb = new int[BANNER_WIDTH * BANNER_HEIGHT];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = 0xFFC0C0C0;
        }
        Vector ad = new Vector();
        ad.addElement(Image.createRGBImage(rgb, BANNER_WIDTH, BANNER_HEIGHT, false));
        ad.addElement(CLICK_URL);
        return ad;
    }
}
