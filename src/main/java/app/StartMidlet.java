package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class StartMidlet extends MIDlet {

	/** Start with the splash, which hands over to the main menu; on resume the screen the user was on stays */
	public final void startApp() {
		// A resumed MIDlet keeps its current screen, so only the first start, with nothing shown
		// yet, builds the splash.
		if (Display.getDisplay(this).getCurrent() == null) {
			showScreen(new GameCanvas3(this));
		}
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/** Make a screen current on this MIDlet's display */
	public final void showScreen(Displayable screen) {
		Display.getDisplay(this).setCurrent(screen);
	}
}
