package app;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Test helper: the game run by MicroEmulator without a window, driven as a player drives it. */
final class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static StartMidlet midlet;

	/** Starts app.StartMidlet, waits for its splash, and returns the main menu once the splash has handed over to it. */
	static GameCanvas2 start() {
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "app.StartMidlet"});
		midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
		waitFor(GameCanvas3.class);
		return (GameCanvas2) waitFor(GameCanvas2.class);
	}

	static Displayable screen() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static Displayable waitFor(final Class<?> type) {
		waitUntil(() -> type.isInstance(screen()));
		return screen();
	}

	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; the screen is " + screen());
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Presses keys on the current screen, through its own keyPressed. */
	static void press(int... keys) {
		for (int key : keys) {
			Displayable screen = screen();
			try {
				screen.getClass().getMethod("keyPressed", int.class).invoke(screen, key);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Chooses the command with this label on the current screen, as its soft key does. */
	static void choose(String label) throws Exception {
		Displayable screen = screen();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		commands.setAccessible(true);
		listener.setAccessible(true);
		Vector<?> all = (Vector<?>) commands.invoke(screen);
		for (int i = 0; i < all.size(); i++) {
			Command command = (Command) all.elementAt(i);
			if (command.getLabel().equals(label)) {
				((CommandListener) listener.invoke(screen)).commandAction(command, screen);
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}
}
