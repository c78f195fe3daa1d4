package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {
	/** Reference to the main game class */
	private GameCanvas2 game;
	/** Width and Height of the screen */
	private int width = 0, height = 0;
	/** Create a new GameCanvas */
	public GameCanvas(GameCanvas2 game) {
		this.game = game;
		setFullScreenMode(true);
	      width = getWidth();
	      height = getHeight();		
	}
	/** Paint screen */
	public final void paint(Graphics g) {
		g.setColor(255,255,255);
		g.fillRect(0, 0, width, height);
		g.setFont(GameCanvas2.smallFont);
		// The menu handles the key first, so the selection switch below sees the row chosen after
		// this key press.
		game.menu.paint(g);
		
	}
	/** Key pressed */
	public final void keyPressed(int keyCode) {
		game.menu.handleKey(keyCode);
		switch(keyCode)
      	{
			case -7: // right soft key
				// Close menu and exit to main menu
				GameCanvas2.menuOpen = false;
				game.returnToMainMenu();
				break;
			case -6: // left soft key
			case -5: // select key
			case Canvas.KEY_NUM5: 
				switch(game.menu.selected)
				{
					case 0: 
						// Continue game
            game.board.state.loadPuzzle(ScoreStore.level, ScoreStore.difficulty,
                ScoreStore.score, ScoreStore.minutes, ScoreStore.seconds,
                ScoreStore.centiseconds);
            game.board.loadBackground(ScoreStore.difficulty);
            // The saved cells are copied only for an unfinished level; a completed one keeps the
            // grid that loadPuzzle built.
            if (!ScoreStore.levelComplete)
            {
              for (int i = 0; i < 9; i++)
                for (int j = 0; j < 9; j++)
                  game.board.grid[i][j] = ScoreStore.savedBoard[i][j]; 
            }
            // This runs after the copy, so the grid passed here already holds the restored cells.
            game.scoreStore.saveSettings(false, 0, 0, 0, 0, 0, 0, false, game.board.grid);
          game.stopTimer();
          game.board.startTimer();
						game.splash.midlet.showScreen(game.board);
						break;
					case 1: 
					  // Change difficulty
					  game.scoreStore.saveSettings(false, 0, 0, 0, 0, 0, 0,
					      false, game.board.grid);
					  GameCanvas2.menuOpen = true;
						// The order is left, right, top, bottom, so width fills the right slot and
						// height fills the bottom slot.
						game.menu.setup(GameData.difficultyNames, 0, width, 0, height, "Select", "Back");
						game.splash.midlet.showScreen(game);
						break;
				}
				break;
		}
		// Every key repaints, even after the screen has switched.
		this.repaint();
	}
}
