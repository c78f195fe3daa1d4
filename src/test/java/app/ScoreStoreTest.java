/*
 * Plays whole Easy games to a win through the emulator and checks what the high score list keeps
 * afterwards. Both tests share one main menu from Phone.start, and each helper returns to it
 * before the next step. The score lists are read from ScoreStore's static arrays while the Score
 * screen is open, then sorted, so comparisons ignore rank order.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Winning a game and keeping its score; each test starts and ends on the main menu. */
public class ScoreStoreTest {
	static GameCanvas2 menu;

	@BeforeClass
	public static void start() {
		menu = Phone.start();
	}

	/** Plays the three levels of an Easy game, answers Save Score and returns the name form. */
	private static TextField winAndSaveScore() {
		SudokuCanvas board = Phone.newGame(menu, 0);
		for (int level = 1; level <= 3; level++) {
			Phone.fill(board);
			// The flag is polled, because the board may mark the level complete only after the
			// last key press has returned.
			Phone.waitUntil(() -> SudokuCanvas.complete);
			// Only the third filled level ends the game; the first two leave gameComplete false.
			assertEquals(level == 3, SudokuCanvas.gameComplete);
			if (level < 3) {
				// The left soft key answers Yes on the continue prompt and loads the next level
				// onto the same board.
				Phone.press(Phone.LEFT_SOFT);
			}
		}
		assertTrue(Phone.texts(board).contains("Congrates... You Win!!!"));
		// On the win screen the left soft key opens a form whose first item is the name field.
		Phone.press(Phone.LEFT_SOFT);
		return (TextField) ((Form) Phone.waitFor(Form.class)).get(0);
	}

	/** The high score list, sorted, as "name score", read from the Score screen. */
	private static List<String> scores() {
		// From Play, one down reaches Score, index 1.
		Phone.press(Phone.DOWN, Phone.SELECT);
		Phone.waitFor(HighScoreCanvas.class);
		List<String> scores = new ArrayList<String>();
		for (int i = 0; i < ScoreStore.names.length; i++) {
			scores.add(ScoreStore.names[i] + " " + ScoreStore.scores[i]);
		}
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(GameCanvas2.class);
		// Sorting as strings makes two reads comparable whatever rank each entry has.
		Collections.sort(scores);
		return scores;
	}

	@Test
	public void saveScoreStoresTheNameAndScoreAndTheNextGameStartsAtLevelOne() throws Exception {
		winAndSaveScore().setString("Ann");
		// Read before Ok, this is the score the form is about to store.
		int score = GameHud.score;
		Phone.choose("Ok");
		Phone.waitFor(GameCanvas2.class);
		Phone.press(Phone.DOWN, Phone.SELECT);
		Phone.waitFor(HighScoreCanvas.class);
		int ann = Arrays.asList(ScoreStore.names).indexOf("Ann");
		assertEquals(score, ScoreStore.scores[ann]);
		// Highest first must still hold after the new entry goes in.
		for (int i = 1; i < 5; i++) {
			assertTrue(ScoreStore.scores[i - 1] >= ScoreStore.scores[i]);
		}
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(GameCanvas2.class);

		// A new game after a win must start again from level 1, with score 0 and the first Easy
		// puzzle.
		SudokuCanvas board = Phone.newGame(menu, 0);
		assertEquals(1, GameHud.level);
		assertEquals(0, GameHud.score);
		assertArrayEquals(GameData.level1Easy, board.grid);
		// The left soft key twice answers Pause and then Yes.
		Phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT);
		Phone.waitFor(GameCanvas2.class);
	}

	@Test
	public void anEmptyNameIsStoredAsNoNameOverTheLowestScoreAndCancelStoresNothing() throws Exception {
		List<String> before = scores();
		winAndSaveScore();
		int score = GameHud.score;
		// The name field is left empty here.
		Phone.choose("Ok");
		Phone.waitFor(GameCanvas2.class);
		List<String> after = scores();
		assertEquals(5, after.size());
		// remove returns false when the entry is absent, so this both checks for the No Name entry
		// and drops it.
		assertTrue(after.remove("No Name " + score));
		List<String> replaced = new ArrayList<String>(before);
		// Whatever was in before but is no longer in after is the entry the new score pushed out,
		// and it must be exactly one.
		replaced.removeAll(after);
		assertEquals(1, replaced.size());
		int lowest = Integer.MAX_VALUE;
		for (String entry : before) {
			// Each entry ends in its score after the last space, so a name containing spaces still
			// parses.
			lowest = Math.min(lowest, Integer.parseInt(entry.substring(entry.lastIndexOf(' ') + 1)));
		}
		// For example, with scores 50, 40, 30, 20 and 10, the entry ending in " 10" is the one
		// replaced.
		assertTrue(replaced.get(0).endsWith(" " + lowest));

		// Putting the No Name entry back gives the expected list for a Cancel that stores nothing.
		after.add("No Name " + score);
		Collections.sort(after);
		winAndSaveScore().setString("Bob");
		Phone.choose("Cancel");
		Phone.waitFor(GameCanvas2.class);
		assertEquals(after, scores());
	}
}
