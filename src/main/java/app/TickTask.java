/*
 * Each timer run advances the game view one tick, then repaints it.
 */
package app;

import java.util.TimerTask;

final class TickTask extends TimerTask {
	private GameCanvas2 view;

	public TickTask(GameCanvas2 view) {
		this.view = view;
	}

	public final void run() {
		view.onTick();
		view.repaintScreen();
	}
}
