/*
 * A timer task that asks the given canvas to repaint each time it runs.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {
	private GameCanvas3 splash;

	public RepaintTask(GameCanvas3 splash) {
		this.splash = splash;
	}

	public final void run() {
		splash.requestRepaint();
	}
}
