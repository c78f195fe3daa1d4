/*
 * Exercises the Sudoku board through key presses: cursor movement, digit entry and its checks, the
 * reset and back prompts, saving for resume, and level completion. Every test opens a new game
 * from the shared main menu with Phone.newGame, whose second argument is the difficulty index. The
 * @After step leaves the board if one is still showing, so the next test finds the menu.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The board; each test starts a new game from the main menu. */
public class SudokuCanvasTest {
	static GameCanvas2 menu;

	@BeforeClass
	public static void start() {
		menu = Phone.start();
	}

	/** Pause and Yes: back to the main menu. */
	@After
	public void backToTheMenu() {
		// Tests that already ended on the menu skip these presses, which would otherwise act on
		// the menu.
		if (Phone.screen() instanceof SudokuCanvas) {
			Phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT);
		}
		Phone.waitFor(GameCanvas2.class);
	}

	@Test
	public void newGameShowsTheFirstPuzzleOfTheDifficultyTheHudAndARunningTimer() {
		SudokuCanvas board = Phone.newGame(menu, 1);
		assertArrayEquals(GameData.level2Easy, board.grid);
		List<String> texts = Phone.texts(board);
		assertTrue(texts.contains("Level: 1"));
		assertTrue(texts.contains("MEDIUM"));
		final int ticks = GameHud.centiseconds;
		Phone.waitUntil(() -> GameHud.centiseconds > ticks);
		// While the clock is under ten ticks, the text ends in 00:00:0 plus the tick count; for
		// example, 5 ticks draws " 00:00:05".
		assertTrue(Phone.texts(board).contains(" 00:00:0" + GameHud.centiseconds));
	}

	@Test
	public void arrowsWrapOverTheBoardAndDigitsAreWrittenRefusedOrCleared() {
		SudokuCanvas board = Phone.newGame(menu, 0);
		// Cells are numbered row * 9 + col; left from 0 wraps to 80, and right from 80 wraps back
		// to 0.
		Phone.press(Phone.LEFT);
		assertEquals(80, board.selected);
		Phone.press(Phone.RIGHT);
		assertEquals(0, board.selected);
		// Up from row 0 wraps to the same column in row 8, cell 72; down then returns to 0, and
		// right reaches 1.
		Phone.press(Phone.UP);
		assertEquals(72, board.selected);
		Phone.press(Phone.DOWN, Phone.RIGHT);
		assertEquals(1, board.selected);
		Phone.press(Canvas.KEY_NUM3); // 3 stands in row 0
		// A refused digit leaves the cell empty and raises wrongNumber, which paint shows as a
		// message.
		assertTrue(board.wrongNumber);
		assertTrue(Phone.texts(board).contains("Wrong Number"));
		assertEquals(0, board.grid[0][1]);
		// A free digit clears the flag and is written; 0 then empties the cell again.
		Phone.press(Canvas.KEY_NUM4);
		assertFalse(board.wrongNumber);
		assertEquals(4, board.grid[0][1]);
		Phone.press(Canvas.KEY_NUM0);
		assertEquals(0, board.grid[0][1]);
		Phone.press(Phone.LEFT, Canvas.KEY_NUM4); // the clue 3, where 4 would stand free
		// A clue keeps its digit against both writing and clearing.
		assertEquals(3, board.grid[0][0]);
		Phone.press(Canvas.KEY_NUM0);
		assertEquals(3, board.grid[0][0]);
	}

	@Test
	public void aDigitThatStandsInTheColumnOrTheBoxIsRefused() {
		SudokuCanvas board = Phone.newGame(menu, 0);
		Phone.press(Phone.RIGHT, Canvas.KEY_NUM2); // 2 stands in column 1, not in row 0 or the box
		assertTrue(board.wrongNumber);
		Phone.press(Canvas.KEY_NUM7); // 7 stands in the top left box, not in row 0 or column 1
		assertTrue(board.wrongNumber);
		// Neither refused digit reached the cell.
		assertEquals(0, board.grid[0][1]);
	}

	@Test
	public void resetAsksThenNoKeepsTheBoardAndYesBringsBackThePuzzle() {
		SudokuCanvas board = Phone.newGame(menu, 1);
		Phone.press(Phone.RIGHT, Canvas.KEY_NUM2);
		// The right soft key opens the reset prompt; on it, the right soft key answers No and the
		// left answers Yes.
		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(board.confirmReset);
		assertTrue(Phone.texts(board).contains("Do you want to Reset?"));
		Phone.press(Phone.RIGHT_SOFT);
		assertFalse(board.confirmReset);
		assertEquals(2, board.grid[0][1]);
		Phone.press(Phone.RIGHT_SOFT, Phone.LEFT_SOFT);
		assertFalse(board.confirmReset);
		// Yes restores the puzzle, undoing the 2 written earlier.
		assertArrayEquals(GameData.level2Easy, board.grid);
	}

	@Test
	public void pauseAsksThenNoGoesOnAndYesSavesForResume() {
		SudokuCanvas board = Phone.newGame(menu, 1);
		Phone.press(Phone.RIGHT, Canvas.KEY_NUM2);
		// Waiting lets some time pass before the state that resume must restore.
		Phone.waitUntil(() -> GameHud.centiseconds >= 2);
		Phone.press(Phone.LEFT_SOFT);
		assertTrue(Phone.texts(board).contains("Do you want to go back?"));
		Phone.press(Phone.RIGHT_SOFT);
		assertFalse(board.confirmBack);
		final int ticks = GameHud.centiseconds;
		// After No, the clock must keep ticking.
		Phone.waitUntil(() -> GameHud.centiseconds > ticks);
		Phone.press(Phone.LEFT_SOFT);
		// Time is read with the back prompt open and before Yes; resume must restore the same
		// minutes and seconds, allowing one centisecond of drift.
		int minutes = GameHud.minutes, seconds = GameHud.seconds, centiseconds = GameHud.centiseconds;
		Phone.press(Phone.LEFT_SOFT);
		assertSame(menu, Phone.waitFor(GameCanvas2.class));
		// Back on the menu, the items are the main menu's again.
		assertArrayEquals(GameData.menuItems, menu.menu.items);

		Phone.press(Phone.SELECT);
		Phone.waitFor(GameCanvas.class);
		// With a touched board saved, Play first offers the resume options, and the first one
		// resumes.
		assertArrayEquals(GameData.resumeOptions, menu.menu.items);
		Phone.press(Phone.SELECT);
		// Resume returns the same board object, with its entered digit, level, difficulty and
		// time.
		assertSame(board, Phone.waitFor(SudokuCanvas.class));
		assertEquals(2, board.grid[0][1]);
		assertEquals(1, GameHud.level);
		assertEquals(1, GameCanvas2.difficulty);
		assertEquals(minutes, GameHud.minutes);
		assertEquals(seconds, GameHud.seconds);
		assertTrue(GameHud.centiseconds - centiseconds <= 1);

		Phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT);
		Phone.waitFor(GameCanvas2.class);
		Phone.press(Phone.SELECT);
		Phone.waitFor(GameCanvas.class);
		// The second option, New Game, leads to the difficulty list instead; the right soft key
		// then backs out of it.
		Phone.press(Phone.DOWN, Phone.SELECT);
		assertSame(menu, Phone.waitFor(GameCanvas2.class));
		assertArrayEquals(GameData.difficultyNames, menu.menu.items);
		Phone.press(Phone.RIGHT_SOFT);
	}

	@Test
	public void anUntouchedBoardSavesNothing() {
		// Leaving a board with no digit entered saves nothing, so Play goes straight to the
		// difficulty list on the same menu screen.
		Phone.newGame(menu, 1);
		Phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT);
		Phone.waitFor(GameCanvas2.class);
		Phone.press(Phone.SELECT);
		assertSame(menu, Phone.screen());
		assertArrayEquals(GameData.difficultyNames, menu.menu.items);
		Phone.press(Phone.RIGHT_SOFT);
	}

	@Test
	public void aFilledBoardAddsTheScoreAndYesOrNoGoesOnToTheNextLevel() {
		SudokuCanvas board = Phone.newGame(menu, 0);
		Phone.fill(board);
		Phone.waitUntil(() -> SudokuCanvas.complete);
		assertFalse(SudokuCanvas.gameComplete);
		int score = GameHud.score;
		// The test allows at most 375 + 400 = 775, and a floor of 775 − 4 × 59 = 539 (exclusive)
		// for a quick fill.
		assertTrue(score > 375 + 400 - 4 * 59 && score <= 375 + 400);
		assertTrue(Phone.texts(board).contains("Do you want to Continue?"));
		// Yes moves to level 2 and loads the next puzzle onto the same board.
		Phone.press(Phone.LEFT_SOFT);
		assertEquals(2, GameHud.level);
		assertArrayEquals(GameData.level1Medium, board.grid);

		Phone.fill(board);
		Phone.waitUntil(() -> SudokuCanvas.complete);
		score = GameHud.score;
		// No leaves for the menu; the finished level is kept as a saved game, so resuming opens
		// level 3 with the score unchanged.
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(GameCanvas2.class);
		Phone.press(Phone.SELECT);
		Phone.waitFor(GameCanvas.class);
		Phone.press(Phone.SELECT);
		Phone.waitFor(SudokuCanvas.class);
		assertEquals(3, GameHud.level);
		assertEquals(score, GameHud.score);
		assertArrayEquals(GameData.level1Hard, board.grid);
	}
}
