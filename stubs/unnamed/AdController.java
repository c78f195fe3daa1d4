/*
 * Stand-in for the ad network's client (unnamed.AdController). The ad service
 * is not rebuilt here: this stand-in serves no ad, draws and opens nothing,
 * and only keeps the focus flags that the screens set and read.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AdController {
	/** Font of the ad lines, which the screens leave room for */
	public static Font adFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/** Which ad has the focus */
	public static boolean topAdFocused = false, bottomAdFocused = false;

	public static void setTopAdFocused(boolean focused) {
		topAdFocused = focused;
	}

	public static void setBottomAdFocused(boolean focused) {
		bottomAdFocused = focused;
	}

	/** No ad is served */
	public static boolean hasTopAd() {
		return false;
	}

	public static boolean hasBottomAd() {
		return false;
	}

	public static void setPositions(int width, int height, int topY, int bottomY) {
	}

	public static void drawTopAd(Graphics g) {
	}

	public static void drawBottomAd(Graphics g) {
	}

	public static void openTopAd() {
	}

	public static void openBottomAd() {
	}

	public static void refreshAds() {
	}

	public static void shutdown() {
	}
}
