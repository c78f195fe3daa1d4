/*
 * Holds fixed data as static constants, which the static initializer sets once on first use: two
 * monospace fonts, menu and option labels, a credits line and nine 9×9 puzzle grids.
 * GameHud.loadPuzzle picks a grid by difficulty and level and copies its values into the board.
 * GameHud.drawHud labels the difficulty from difficultyNames.
 */
package app;

import javax.microedition.lcdui.Font;

public final class GameData {
	/**
	 * Not final, but it is read only once, when creditsText is built, so changing it later leaves
	 * creditsText unchanged.
	 */
	public static String appTitle = "Cosmos Sudoku";
	public static final Font plainFont;
	public static final Font boldFont;
	public static final String[] menuItems;
	public static final String[] difficultyNames;
	public static final String[] resumeOptions;
	public static final String creditsText;
	/**
	 * Each grid is 9 rows of 9 values from 0 to 9. The final modifier fixes only the reference,
	 * and the rows stay writable. loadPuzzle copies each int into the board, so play never changes
	 * these arrays.
	 */
	public static final int[][] level1Easy;
	public static final int[][] level1Medium;
	public static final int[][] level1Hard;
	public static final int[][] level2Easy;
	public static final int[][] level2Medium;
	public static final int[][] level2Hard;
	public static final int[][] level3Easy;
	public static final int[][] level3Medium;
	public static final int[][] level3Hard;

	static {
		plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		menuItems = new String[] { "Play", "Score", "About", "Help", "Exit" };
		// Indexed by GameCanvas2.difficulty, so that value must stay in 0 to 2; drawHud shows the
		// entry in upper case, so difficulty 1 gives MEDIUM.
		difficultyNames = new String[] { "Easy", "Medium", "Hard" };
		resumeOptions = new String[] { "Resume", "New Game" };
		// Built once into a single line, with the segment " >     " between entries; appTitle is
		// its only part that is not a literal.
		creditsText = 
				new StringBuffer(" >     ")
				.append(appTitle).append(" >     ")
				.append("Licence Version 2.0 ")
				.append(" >     ")
				.append("Powered by Example Soft ")
				.append(" >     ")
				.append(" >     ")
				.append("Email: info@examplesoft.example  ")
				.append(" >     ")
				.append("Support: support@examplesoft.example ")
				.append(" >     ")
				.append("Sales: sales@examplesoft.example ")
				.append(" >     ")
				.append(" >     ")
				.append("Copyright(c)2009-2011 ")
				.append(" >     ")
				.append("All Rights Reserved ")
				.append(" >     ")
				.append("www.examplesoft.example")
				.append("  >     ").toString();
		// The digit in each name is the difficulty plus one, and the suffix Easy, Medium or Hard
		// stands for level 1, 2 or 3, as loadPuzzle maps them. This grid is difficulty 0, level 1.
		level1Easy =
				new int[][] { { 3, 0, 0, 5, 8, 1, 0, 0, 0 },
						{ 5, 0, 0, 7, 0, 0, 0, 0, 0 },
						{ 7, 2, 8, 0, 0, 4, 0, 0, 0 },
						{ 0, 8, 1, 0, 3, 7, 6, 9, 0 },
						{ 0, 3, 0, 1, 0, 5, 0, 8, 0 },
						{ 0, 9, 5, 8, 4, 0, 7, 1, 0 },
						{ 0, 0, 0, 4, 0, 0, 5, 3, 6 },
						{ 0, 0, 0, 0, 0, 2, 0, 0, 8 },
						{ 0, 0, 0, 6, 5, 8, 0, 0, 7 } };
		// Difficulty 0, level 2.
		level1Medium =
				new int[][] { { 8, 0, 3, 0, 2, 7, 6, 9, 0 },
						{ 0, 0, 0, 4, 0, 0, 0, 5, 7 },
						{ 0, 7, 0, 5, 9, 0, 0, 0, 0 },
						{ 0, 0, 0, 0, 0, 0, 4, 0, 1 },
						{ 3, 0, 1, 0, 7, 0, 2, 0, 8 },
						{ 7, 0, 2, 0, 0, 0, 0, 0, 0 },
						{ 0, 0, 0, 0, 1, 3, 0, 4, 0 },
						{ 4, 1, 0, 0, 0, 9, 0, 0, 0 },
						{ 0, 3, 7, 2, 6, 0, 8, 0, 5 } };
		// Difficulty 0, level 3.
		level1Hard =
				new int[][] { { 2, 0, 4, 0, 0, 1, 8, 0, 3 },
						{ 8, 9, 6, 0, 0, 3, 2, 1, 0 },
						{ 0, 7, 3, 0, 8, 0, 0, 0, 9 },
						{ 0, 0, 0, 4, 0, 0, 0, 5, 0 },
						{ 5, 0, 0, 0, 0, 0, 0, 0, 4 },
						{ 0, 8, 0, 0, 0, 5, 0, 0, 0 },
						{ 7, 0, 0, 0, 1, 0, 6, 9, 0 },
						{ 0, 4, 1, 6, 0, 0, 3, 8, 2 },
						{ 6, 0, 5, 8, 0, 0, 4, 0, 1 } };
		// Difficulty 1, the one difficultyNames labels Medium, level 1.
		level2Easy =
				new int[][] { { 7, 0, 5, 6, 3, 0, 0, 0, 0 },
						{ 0, 0, 0, 2, 0, 0, 0, 0, 0 },
						{ 0, 0, 4, 7, 0, 0, 0, 9, 0 },
						{ 8, 1, 2, 5, 4, 0, 0, 6, 0 },
						{ 0, 0, 9, 3, 0, 7, 2, 0, 0 },
						{ 0, 3, 0, 0, 1, 2, 9, 5, 4 },
						{ 0, 7, 0, 0, 0, 6, 1, 0, 0 },
						{ 0, 0, 0, 0, 0, 8, 0, 0, 0 },
						{ 0, 0, 0, 0, 5, 3, 7, 0, 9 } };
		// Difficulty 1, level 2.
		level2Medium =
				new int[][] { { 0, 0, 0, 0, 2, 0, 0, 0, 0 },
						{ 0, 6, 0, 0, 0, 0, 0, 0, 2 },
						{ 0, 0, 2, 0, 6, 9, 1, 5, 7 },
						{ 0, 5, 0, 0, 0, 7, 2, 1, 9 },
						{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
						{ 7, 9, 1, 2, 0, 0, 0, 8, 0 },
						{ 9, 4, 8, 6, 7, 0, 5, 0, 0 },
						{ 2, 0, 0, 0, 0, 0, 0, 7, 0 },
						{ 0, 0, 0, 0, 3, 0, 0, 0, 0 } };
		// Difficulty 1, level 3.
		level2Hard =
				new int[][] { { 0, 9, 0, 0, 0, 8, 0, 0, 0 },
						{ 3, 0, 7, 0, 9, 6, 0, 0, 0 },
						{ 0, 0, 0, 0, 0, 5, 0, 0, 0 },
						{ 8, 3, 1, 6, 2, 0, 0, 0, 5 },
						{ 0, 6, 9, 0, 3, 0, 1, 8, 0 },
						{ 7, 0, 0, 0, 1, 9, 6, 3, 2 },
						{ 0, 0, 0, 4, 0, 0, 0, 0, 0 },
						{ 0, 0, 0, 7, 8, 0, 3, 0, 9 },
						{ 0, 0, 0, 9, 0, 0, 0, 5, 0 } };
		// Difficulty 2, labelled Hard in difficultyNames, level 1.
		level3Easy =
				new int[][] { { 5, 0, 0, 0, 0, 6, 0, 0, 0 },
						{ 0, 0, 0, 0, 8, 0, 0, 0, 0 },
						{ 4, 0, 0, 0, 1, 9, 0, 6, 5 },
						{ 1, 0, 0, 9, 0, 2, 8, 0, 0 },
						{ 3, 0, 0, 1, 0, 7, 0, 0, 4 },
						{ 0, 0, 9, 5, 0, 8, 0, 0, 2 },
						{ 6, 5, 0, 8, 9, 0, 0, 0, 7 },
						{ 0, 0, 0, 0, 5, 0, 0, 0, 0 },
						{ 0, 0, 0, 7, 0, 0, 0, 0, 1 } };
		// Difficulty 2, level 2.
		level3Medium =
				new int[][] { { 3, 2, 0, 9, 0, 0, 8, 0, 0 },
						{ 0, 0, 0, 0, 8, 0, 0, 0, 0 },
						{ 0, 4, 8, 3, 0, 0, 2, 9, 0 },
						{ 4, 3, 0, 0, 9, 0, 0, 0, 0 },
						{ 9, 0, 0, 0, 0, 0, 0, 0, 1 },
						{ 0, 0, 0, 0, 1, 0, 0, 3, 2 },
						{ 0, 6, 3, 0, 0, 9, 1, 7, 0 },
						{ 0, 0, 0, 0, 2, 0, 0, 0, 0 },
						{ 0, 0, 4, 0, 0, 8, 0, 2, 9 } };
		// Difficulty 2, level 3, the last combination loadPuzzle checks.
		level3Hard =
				new int[][] { { 8, 0, 0, 0, 0, 0, 0, 0, 0 },
						{ 0, 0, 6, 0, 0, 0, 0, 4, 7 },
						{ 4, 0, 0, 0, 1, 7, 0, 6, 9 },
						{ 0, 6, 0, 0, 0, 5, 0, 0, 2 },
						{ 0, 4, 0, 0, 0, 0, 0, 5, 0 },
						{ 2, 0, 0, 6, 0, 0, 0, 7, 0 },
						{ 5, 8, 0, 7, 3, 0, 0, 0, 4 },
						{ 6, 1, 0, 0, 0, 0, 7, 0, 0 },
						{ 0, 0, 0, 0, 0, 0, 0, 0, 1 } };
	}

}
