/*
 * Keeps the in-game status (level, score and a minutes/seconds/centiseconds clock) in static
 * fields, draws it as one text row, and loads a puzzle into a board. loadPuzzle writes the statics
 * and GameCanvas2.difficulty that drawHud reads later, so the HUD shows the puzzle loaded last.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class GameHud {

	private SudokuCanvas board;
	public static int level = 1;
	public static int score = 0;
	public static int minutes = 0;
	public static int seconds = 0;
	public static int centiseconds = 0;

	public GameHud(SudokuCanvas board) {
		this.board = board;
	}

	public static void drawHud(Graphics g) {
		String timeText = null;
		// The row sits two and a half font heights down; with a 12-pixel font that is 24 + 6 = 30.
		int textY = GameCanvas2.smallFont.getHeight() * 2
				+ GameCanvas2.smallFont.getHeight() / 2;
		g.setColor(0);
		String levelText = new StringBuffer("Level: ").append(level).toString();
		g.drawString(levelText, 0, textY, Graphics.TOP | Graphics.LEFT);
		String difficultyText = GameData.difficultyNames[GameCanvas2.difficulty]
				.toUpperCase();
		g.drawString(difficultyText,
				SudokuCanvas.screenWidth / 2
						- GameCanvas2.smallFont.stringWidth(difficultyText) / 2,
				textY, Graphics.TOP | Graphics.LEFT);
		// Each clock part below 10 gets a leading zero, so 3 min, 7 s and 5 cs give " 03:07:05".
		// Values of 100 or more print in full and widen the text.
		String centisecondsText;
		if (centiseconds <= 9)
			centisecondsText = new StringBuffer("0").append(centiseconds)
					.toString();
		else
			centisecondsText = new StringBuffer().append(centiseconds)
					.toString();
		String secondsText;
		if (seconds <= 9)
			secondsText = new StringBuffer("0").append(seconds).toString();
		else
			secondsText = new StringBuffer().append(seconds).toString();
		String minutesText;
		if (minutes <= 9)
			minutesText = new StringBuffer("0").append(minutes).toString();
		else
			minutesText = new StringBuffer().append(minutes).toString();
		timeText = new StringBuffer(" ").append(minutesText).append(":")
				.append(secondsText).append(":").append(centisecondsText)
				.toString();
		// Anchored RIGHT at the screen width, so the time ends at the right edge whatever its
		// length.
		g.drawString(timeText, SudokuCanvas.screenWidth, textY, Graphics.RIGHT | Graphics.TOP);
	}

	public final void loadPuzzle(int level, int difficulty, int score, int m,
			int s, int cs) {
		// The level and score parameters shadow the static fields, so the class name is needed to
		// write them. The loop reads the stored values.
		GameHud.level = level;
		GameCanvas2.difficulty = difficulty;
		GameHud.score = score;
		minutes = m;
		seconds = s;
		centiseconds = cs;

		// Clears board state from the previous game before the new grid is copied in.
		board.confirmReset = board.confirmBack = board.wrongNumber = false;
		board.selected = 0;
		SudokuCanvas.gameComplete = SudokuCanvas.complete = false;
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				// If level is outside 1 to 3 or difficulty is outside 0 to 2, no branch matches
				// and the board keeps its previous values.
				if (GameCanvas2.difficulty == 0 && GameHud.level == 1)
					board.grid[i][j] = GameData.level1Easy[i][j];
				else if (GameCanvas2.difficulty == 0 && GameHud.level == 2)
					board.grid[i][j] = GameData.level1Medium[i][j];
				else if (GameCanvas2.difficulty == 0 && GameHud.level == 3)
					board.grid[i][j] = GameData.level1Hard[i][j];
				else if (GameCanvas2.difficulty == 1 && GameHud.level == 1)
					board.grid[i][j] = GameData.level2Easy[i][j];
				else if (GameCanvas2.difficulty == 1 && GameHud.level == 2)
					board.grid[i][j] = GameData.level2Medium[i][j];
				else if (GameCanvas2.difficulty == 1 && GameHud.level == 3)
					board.grid[i][j] = GameData.level2Hard[i][j];
				else if (GameCanvas2.difficulty == 2 && GameHud.level == 1)
					board.grid[i][j] = GameData.level3Easy[i][j];
				else if (GameCanvas2.difficulty == 2 && GameHud.level == 2)
					board.grid[i][j] = GameData.level3Medium[i][j];
				else if (GameCanvas2.difficulty == 2 && GameHud.level == 3)
					board.grid[i][j] = GameData.level3Hard[i][j];
			}

	}
}
