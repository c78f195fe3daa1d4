package app;

import java.awt.Graphics2D;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/** Test helper: the game run by MicroEmulator without a window, driven as a player drives it. */
final class Phone {
	/**
	 * Negative, so they never clash with digit keys, which are pressed as the characters '0' to
	 * '9'.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static StartMidlet midlet;

	/** Starts app.StartMidlet, waits for its splash, and returns the main menu once the splash has handed over to it. */
	static GameCanvas2 start() {
		// --rms memory keeps record stores in memory, so saved games and scores last only as long
		// as this JVM.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "app.StartMidlet"});
		midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
		// The splash must be seen first; it hands over to the main menu on its own.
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
		// Ten seconds at most; the error names the current screen to show where the flow stopped.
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
				// getMethod finds only public methods, so each screen must declare keyPressed
				// public; each key goes to whatever screen is current when it is pressed.
				screen.getClass().getMethod("keyPressed", int.class).invoke(screen, key);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Chooses the command with this label on the current screen, as its soft key does. */
	static void choose(String label) throws Exception {
		Displayable screen = screen();
		// These are not public on Displayable, hence getDeclaredMethod and setAccessible.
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

	/** From the main menu, Play, then New Game if a saved game is offered, then the difficulty. */
	static SudokuCanvas newGame(GameCanvas2 menu, int difficulty) {
		press(SELECT);
		// The resume options replace the menu items only while a saved game exists; New Game is
		// the second option.
		if (menu.menu.items == GameData.resumeOptions) {
			waitFor(GameCanvas.class);
			press(DOWN, SELECT);
			waitFor(GameCanvas2.class);
		}
		// The number of DOWN presses from the first difficulty: 0 is Easy, 1 shows MEDIUM.
		for (int i = 0; i < difficulty; i++) {
			press(DOWN);
		}
		press(SELECT);
		return (SudokuCanvas) waitFor(SudokuCanvas.class);
	}

	/** Fills every empty cell of the board with its solution, moving right from cell to cell. */
	static void fill(SudokuCanvas board) {
		int[][] solution = new int[9][9];
		for (int i = 0; i < 81; i++) {
			// Solved on a copy, so the board itself changes only through key presses.
			solution[i / 9][i % 9] = board.grid[i / 9][i % 9];
		}
		if (!solve(solution, 0)) {
			throw new AssertionError("no solution");
		}
		// 81 RIGHT presses visit every cell once, as RIGHT wraps from 80 to 0; the cell is read
		// back from the board each time.
		for (int i = 0; i < 81; i++) {
			int cell = board.selected;
			if (board.grid[cell / 9][cell % 9] == 0) {
				// A digit key is its character, '0' plus the digit: 53 for 5.
				press('0' + solution[cell / 9][cell % 9]);
			}
			press(RIGHT);
		}
	}

	/**
	 * Backtracking, row by row; on failure the cell is put back to 0 so the caller can try its
	 * next digit.
	 */
	private static boolean solve(int[][] grid, int cell) {
		if (cell == 81) {
			return true;
		}
		int row = cell / 9, col = cell % 9;
		if (grid[row][col] != 0) {
			return solve(grid, cell + 1);
		}
		for (int digit = 1; digit <= 9; digit++) {
			boolean free = true;
			for (int i = 0; i < 9; i++) {
				// i walks the 3x3 box: for row 4, column 7 the box starts at (3, 6), and i = 5 is
				// (4, 8).
				free &= grid[row][i] != digit && grid[i][col] != digit
						&& grid[row / 3 * 3 + i / 3][col / 3 * 3 + i % 3] != digit;
			}
			if (free) {
				grid[row][col] = digit;
				if (solve(grid, cell + 1)) {
					return true;
				}
			}
		}
		grid[row][col] = 0;
		return false;
	}

	/** The strings that a screen's own paint draws. */
	static List<String> texts(Object screen) {
		final List<String> texts = new ArrayList<String>();
		// An off-screen image of the game screen's size; paint draws into it and each drawString
		// is recorded in call order.
		J2SEMutableImage image = new J2SEMutableImage(GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		Graphics2D awt = (Graphics2D) image.getImage().getGraphics();
		awt.setClip(0, 0, image.getWidth(), image.getHeight());
		Graphics recorder = new J2SEDisplayGraphics(awt, image) {
			public void drawString(String text, int x, int y, int anchor) {
				texts.add(text);
				super.drawString(text, x, y, anchor);
			}
		};
		try {
			screen.getClass().getMethod("paint", Graphics.class).invoke(screen, recorder);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return texts;
	}
}
