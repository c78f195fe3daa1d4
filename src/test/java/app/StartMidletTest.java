/*
 * Checks the main menu and the screens it opens by pressing keys on one emulated MIDlet, started
 * once for the class. TextScroller keeps its position in static fields. The About and Help test
 * therefore reads topLine after each press. The wrapping test resets both fields before painting a
 * scroller it builds itself.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The main menu and the screens it opens; each test starts and ends on the main menu. */
public class StartMidletTest {
	static GameCanvas2 menu;

	@BeforeClass
	public static void start() {
		menu = Phone.start();
	}

	@Test
	public void splashHandsOverToTheMainMenuAndAPauseKeepsIt() throws Exception {
		assertSame(menu, Phone.screen());
		assertArrayEquals(new String[] {"Play", "Score", "About", "Help", "Exit"}, menu.menu.items);
		// Pausing and resuming through the emulator calls startApp again; because a screen is
		// already current, the splash must not be shown anew.
		MIDletBridge.getMIDletAccess(Phone.midlet).pauseApp();
		MIDletBridge.getMIDletAccess(Phone.midlet).startApp();
		Thread.sleep(500); // a new screen is shown a moment after startApp
		assertSame(menu, Phone.screen());
	}

	@Test
	public void upAndDownMoveTheSelectionAndWrapAtBothEnds() {
		Phone.press(Phone.DOWN);
		assertEquals(1, menu.menu.selected);
		// From 1, two ups go to 0 and then wrap to the last item, 4; one down then wraps back to
		// 0.
		Phone.press(Phone.UP, Phone.UP);
		assertEquals(4, menu.menu.selected);
		Phone.press(Phone.DOWN);
		assertEquals(0, menu.menu.selected);
	}

	@Test
	public void scoreListsTheFiveScoresHighestFirstAndBackReturns() {
		Phone.press(Phone.DOWN, Phone.SELECT);
		HighScoreCanvas scores = (HighScoreCanvas) Phone.waitFor(HighScoreCanvas.class);
		assertEquals(5, ScoreStore.names.length);
		for (int i = 1; i < 5; i++) {
			assertTrue(ScoreStore.scores[i - 1] >= ScoreStore.scores[i]);
		}
		// texts records every drawString of the screen's paint, so each stored name must appear
		// among them.
		assertTrue(Phone.texts(scores).containsAll(Arrays.asList(ScoreStore.names)));
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(menu, Phone.waitFor(GameCanvas2.class));
	}

	@Test
	public void aboutAndHelpShowTheirTextWrappedAndScrolled() {
		// Two downs from Play reach About, index 2.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.SELECT);
		HelpCanvas help = (HelpCanvas) Phone.waitFor(HelpCanvas.class);
		// The title is drawn indented by four spaces.
		assertTrue(Phone.texts(help).contains("    " + GameData.appTitle));
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(GameCanvas2.class);

		// Two ups from the first item wrap to Help, index 3, so the test expects the selection to
		// be back at 0 after returning.
		Phone.press(Phone.UP, Phone.UP, Phone.SELECT);
		Phone.waitFor(HelpCanvas.class);
		List<String> page = Phone.texts(help);
		for (String line : page) {
			// Every wrapped line must fit within the screen width.
			assertTrue(line, GameCanvas2.smallFont.stringWidth(line) <= help.getWidth());
		}
		Phone.press(Phone.DOWN);
		// One down moves topLine by one, so the first line drawn is the page's second.
		assertEquals(1, TextScroller.topLine);
		assertEquals(page.get(1), Phone.texts(help).get(0));
		// A hundred downs overrun the text: the scroller stops once the remaining lines fit the
		// height, so topLine settles above 1 and below 100.
		for (int i = 0; i < 100; i++) {
			Phone.press(Phone.DOWN);
		}
		int last = TextScroller.topLine;
		assertTrue(last > 1 && last < 100);
		for (int i = 0; i < 100; i++) {
			Phone.press(Phone.UP);
		}
		assertEquals(0, TextScroller.topLine);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(menu, Phone.waitFor(GameCanvas2.class));
	}

	@Test
	public void textBreaksAtTheMarksAndWrapsToTheWidth() {
		// Earlier tests leave these static fields scrolled, which would shift or hide the painted
		// lines.
		TextScroller.topLine = 0;
		TextScroller.scrollOffset = 0;
		// A width exactly that of "aaa bbb" makes the first segment wrap at the space after bbb,
		// since adding that space exceeds it; " > " then forces the breaks before dd and before
		// the long word.
		int width = GameCanvas2.smallFont.stringWidth("aaa bbb");
		List<String> lines = Phone.texts(new TextScroller("aaa bbb ccc > dd > aaaaaaaaaaaa", width, 1000));
		assertEquals(Arrays.asList("aaa bbb", "ccc", "dd"), lines.subList(0, 3));
		StringBuffer word = new StringBuffer();
		// The twelve a's hold no space, so they are cut inside the word into pieces that each fit
		// and that rejoin into the word.
		for (String line : lines.subList(3, lines.size())) {
			assertTrue(line, GameCanvas2.smallFont.stringWidth(line) <= width);
			word.append(line);
		}
		assertTrue(lines.size() > 4);
		assertEquals("aaaaaaaaaaaa", word.toString());
	}
}
