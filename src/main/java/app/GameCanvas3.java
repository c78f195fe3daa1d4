/*
 * Shows a splash screen with a logo and a progress bar, then hands over to the game view. The
 * constructor loads shared images, builds the GameCanvas2 view and starts a timer (first run after
 * 100 ms, then every 600 ms) whose task drives repaints. Each paint advances frameCount; once it
 * reaches splashFrames the timer is cancelled and the view's main menu opens.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas3 extends Canvas {
	public StartMidlet midlet;
	private GameCanvas2 gameView;

	private Timer timer;
	public static int screenWidth;
	public static int screenHeight;
	private static Image logoImage;
	public static Image backgroundImage;
	private int frameCount = 0;
	public static int backgroundColor = 0xffffff;

	private int splashFrames = 4;
	

	public GameCanvas3(StartMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		new ImageAssets();
		screenWidth = getWidth();
		screenHeight = getHeight();
		try {
			logoImage = Image.createImage("/logo.png");
			backgroundImage = Image.createImage("/background.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		gameView = new GameCanvas2(this);

		if (timer == null) {
			timer = new Timer();
			timer.schedule(new RepaintTask(this), 100, 600);
		}
	}

	
	public final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// frameCount counts paints, so with splashFrames at 4 the logo shows on paints 0 to 3.
		if (frameCount >= 0 && frameCount < splashFrames) {
			g.drawImage(logoImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;

			}
			gameView.returnToMainMenu();
		}

		// splash progress bar
		int sx = 20;
		// The bar is the width minus 40 pixels: at width 240 it is 200 wide, dx is 50, and each
		// paint fills 50 more.
		int sy = (getWidth()-20) - sx;
		int dx = sy / splashFrames;
		g.setColor(0x3090C7);
		g.drawRect(sx, getHeight() - 20, sy, 15);
		g.setColor(0xCC9900);
		g.fillRect(sx + 1, getHeight() - 20 + 1, dx * frameCount, 14);

		frameCount++;

	}

	public final void requestRepaint() {
		repaint();

	}

}
