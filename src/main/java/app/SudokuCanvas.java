/*
 * Draws and runs a 9x9 Sudoku play screen on a full-screen canvas, with a title bar, HUD, soft-key
 * bar and top and bottom ad slots. Key presses move a cell index, enter digits that pass row,
 * column and box checks, and set boolean dialog flags; paint reads those flags to choose between
 * the board, a confirm dialog, a level-complete prompt and a final win prompt. paint also calls
 * checkSolved, so a filled grid is found on the next repaint, which adds to the score and switches
 * the prompt. Elapsed time lives in static GameHud counters advanced by tick, a Timer runs only
 * while the canvas is shown, and saveGame passes the grid and HUD values to game.scoreStore.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdController;

public final class SudokuCanvas extends Canvas {

    /**
     * Owner screen, used for score storage, the name entry screen, returning to the main menu, and
     * stopping its own timer before this one starts.
     */
    private GameCanvas2 game;

    /**
     * The grid
     */
    public int[][] grid;

    /**
     * The index of the cell the user has selected
     */
    public int selected = 0;

    /**
     * Cursor location
     */
    private int cursorX = 0;
    /**
     * cursorX and cursorY hold the top-left pixel of the selected cell as drawBoard last drew it;
     * the Wrong Number label is drawn there, so they lag one paint behind a cursor move.
     */
    private int cursorY = 0;

    /** State for dialog */
    public boolean confirmBack = false;
    /**
     * keyPressed never leaves confirmBack and confirmReset both true: setting one always clears
     * the other.
     */
    public boolean confirmReset = false;
    /**
     * Set when the entered digit already appears in the cell's row, column or 3x3 box; any arrow
     * key or the 0 key clears it.
     */
    public boolean wrongNumber = false;

    // state
    public GameHud state;

    // background image;
    private Image background;

    /**
     * Filled in by the constructor from the full-screen canvas size and read by the static drawing
     * helpers.
     */
    public static int screenWidth;
    private static int screenHeight;

    /**
     * Four bold-font heights above the grid (for example 64 px with a 16 px font), leaving room
     * for the title bar and HUD.
     */
    private int boardTop;
    private int bottomMargin;

    /**
     * Static and set true only by checkSolved: complete means every cell holds a digit,
     * gameComplete means that happened on level 3; keyPressed clears both once the prompt is
     * answered.
     */
    public static boolean complete = false;
    public static boolean gameComplete = false;


    // Timing

    private int ticks = 0;
    /**
     * Non-null only while the clock is running; stopTimer nulls it so that startTimer can build a
     * new Timer, since a cancelled Timer cannot be scheduled again.
     */
    private Timer timer;

    /** The puzzles by difficulty and level, as GameHud.loadPuzzle picks them */
    private static final int[][][][] puzzles = {
        { GameData.level1Easy, GameData.level1Medium, GameData.level1Hard },
        { GameData.level2Easy, GameData.level2Medium, GameData.level2Hard },
        { GameData.level3Easy, GameData.level3Medium, GameData.level3Hard } };

    public SudokuCanvas(GameCanvas2 game) {
        this.game = game;
        // Full-screen mode is set before reading the size, so getWidth and getHeight report the
        // whole display rather than the area left by a title or ticker.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Shifting left by two multiplies by four.
        boardTop = GameCanvas2.boldFont.getHeight() << 2;
        bottomMargin = GameCanvas2.boldFont.getHeight() * 3;

        grid = new int[9][9];
        state = new GameHud(this);
    }

    /**
     * Always clears the screen to white and draws the background first, then picks exactly one of
     * three layouts from the static flags, and always ends by laying out and drawing the two ad
     * slots on top.
     */
    public final void paint(final Graphics g) {
      int x, y;
      g.setColor(0xff, 0xff, 0xff);
      g.setFont(GameCanvas2.smallFont);
      g.fillRect(0, 0, screenWidth, screenHeight);
      if (background != null) {
        g.drawImage(background, (screenWidth / 2), (screenHeight / 2), Graphics.HCENTER | Graphics.VCENTER);
      }

      // gameComplete is tested before complete because checkSolved sets both on level 3, and only
      // the final win prompt should show then.
      if (gameComplete) {
        drawDialog(g, "Congrates... You Win!!!");
        // Called after drawDialog, so these labels replace the Yes and No that drawDialog paints.
        drawButtons(g, "Save Score", "Main Menu");
      } else if (complete) {
        drawDialog(g, "Do you want to Continue?");
        drawButtons(g, "Yes", "No");
      } else {
        if (GameCanvas3.backgroundImage != null) {
          g.drawImage(GameCanvas3.backgroundImage, (screenWidth / 2), (screenHeight / 2), Graphics.HCENTER | Graphics.VCENTER);
        }

        x=screenWidth;
        // title background

        int barHeight = GameCanvas2.boldFont.getHeight() + 1;
        // Title bar is one bold line tall, with a two-pixel rule drawn directly beneath it.
        g.setColor(0x339933);
        g.fillRect(0,0,x, barHeight);
        g.setColor(0x0099CC);
        g.drawLine(0, GameCanvas2.boldFont.getHeight() + 1, x, GameCanvas2.boldFont.getHeight() + 1);
        g.drawLine(0, GameCanvas2.boldFont.getHeight() + 2, x, GameCanvas2.boldFont.getHeight() + 2);

        // title text

        g.setColor(0xffffff);
        g.setFont(GameCanvas2.boldFont);
        g.drawString(GameData.appTitle, screenWidth/2, 0, Graphics.HCENTER|Graphics.TOP);
        g.setFont(GameCanvas2.smallFont);
        GameHud.drawHud(g);

        drawBoard(g);
        // The label starts at the selected cell and is pulled left when it would run past the
        // right edge, so at most its right end touches the screen edge.
        if(wrongNumber){
      	  x = cursorX;
          y = cursorY;
          g.setFont(GameCanvas2.smallFont);
          g.setColor(0xff, 0x00, 0x00);

          if (x > (screenWidth - GameCanvas2.smallFont.stringWidth("Wrong Number"))) {
              x = (screenWidth - GameCanvas2.smallFont.stringWidth("Wrong Number"));
          }
          g.drawString("Wrong Number", x, y, Graphics.TOP | Graphics.LEFT);
        }
        // Runs on every repaint during play, so a digit that fills the last cell is scored during
        // the same paint; the back dialog suspends the check while the clock is paused.
        if (!complete && !confirmBack){
          checkSolved();
        }
        // Drawn before the dialogs, so an open dialog's Yes and No labels overwrite Pause and
        // Reset.
        drawButtons(g, "Pause", "Reset");
        if (confirmBack) {
          drawDialog(g, "Do you want to go back?");
        }else if (confirmReset) {
          drawDialog(g, "Do you want to Reset?");
        }
      }


      // Resets any clip left by earlier drawing so the ads can paint anywhere on screen.
      g.setClip(0, 0, getWidth(), getHeight());
      // The bottom ad is placed at the top of the soft-key bar, which is one bold-font height plus
      // two pixels tall.
      AdController.setPositions(getWidth(), getHeight(), 2, getHeight()-GameCanvas2.boldFont.getHeight()-2);
      AdController.drawTopAd(g);
      AdController.drawBottomAd(g);

    }

    /**
     * Draws the board
     *
     * @param g The graphics object
     */
  private void drawBoard(final Graphics g) {
    // Rows share the height left between boardTop and bottomMargin; for example a 240x320 screen
    // with a 16 px bold font gives (320 - (64 + 48)) / 9 = 23 px.
    int cellHeight = (screenHeight - (boardTop + bottomMargin)) / 9;
    // Width is split into ten so nine columns fit with half a cell of margin on each side; at 240
    // px wide that is 24 px cells starting at x = 12.
    int cellWidth = screenWidth / 10;
    int x = cellWidth / 2;

    // Cells are never smaller than a bold digit plus two pixels, so on a small screen the grid may
    // run past the bottom margin or the right edge.
    if ((GameCanvas2.boldFont.getHeight()+ 2 ) > cellHeight) {
      cellHeight = (GameCanvas2.boldFont.getHeight()+ 2 );
    }
    if ((GameCanvas2.boldFont.getHeight()+ 2 ) > cellWidth) {
      cellWidth = (GameCanvas2.boldFont.getHeight()+ 2 );
    }

    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 9; col++) {
        // Cells in the middle band of rows or columns 3-5 are only outlined, others are shaded;
        // the three blocks below then shade the centre box too, so the four corner boxes and the
        // centre box are shaded and the four edge boxes stay plain, which marks the 3x3 boxes.
        if (col == 3 || col == 4 || col == 5 || row == 3 || row == 4 || row == 5) {
          g.setColor(0xff);
          g.drawRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth, cellHeight);
        } else {
          g.setColor(200, 200, 250);
          g.fillRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth - 1, cellHeight - 1);
        }

        if ((col == 3 || col == 4 || col == 5) && row == 3) {
          g.setColor(200, 200, 250);
          g.fillRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth - 1, cellHeight - 1);
        }
        if ((col == 3 || col == 4 || col == 5) && row == 4) {
          g.setColor(200, 200, 250);
          g.fillRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth - 1, cellHeight - 1);

        }

        if ((col == 3 || col == 4 || col == 5) && row == 5) {
          g.setColor(200, 200, 250);
          g.fillRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth - 1, cellHeight - 1);
        }

        // The selected cell gets its own fill after the box shading so it stands out; if selected
        // is outside 0-80 because an ad has focus, no cell is highlighted.
        if (selected == (col + (row * 9))) {
          g.setColor(200, 250, 250);
          g.fillRect(x + (col * cellWidth),
              boardTop + (row * cellHeight), cellWidth - 1, cellHeight - 1);
        }
        g.setColor(0, 0, 255);
        g.drawRect(x + (col * cellWidth),
            boardTop + (row * cellHeight), cellWidth, cellHeight);
      }
    }

    // Digits go in a second pass so no cell fill drawn later can cover a digit drawn earlier; zero
    // means empty and is not drawn.
    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 9; col++) {
        if (selected == (col + (row * 9))) {
          g.setColor(0x000);
          int i = (grid != null) ? grid[selected / 9][selected % 9] : 0;
          if (i != 0) {
            // Digits are inset by half the margin, a quarter of a cell width, from the cell's left
            // edge.
            g.drawString(grid[row][col] + "",
                (x + (col * cellWidth) + (x/2)),
                boardTop + (row * cellHeight) + 2,
                Graphics.TOP | Graphics.LEFT);
          }
          // Recorded here because only this pass knows the pixel position of the selected cell.
          cursorX = (x + (col * cellWidth));
          cursorY = (boardTop + (row * cellHeight));
        }else{
          g.setColor(0x000);
          if (grid != null && grid[row][col] != 0) {
            g.drawString("" + grid[row][col],(x + (col * cellWidth) + (x/2)),boardTop + (row * cellHeight) + 2, Graphics.TOP | Graphics.LEFT);
          }
        }
      }
    }
  }

    /**
     * Draws the bottom soft-key bar with a label at each corner; an empty label is skipped, and
     * the small font is restored for callers.
     */
    private static void drawButtons(final Graphics g, final String left, final String right) {
        // draw solid bar at bottom
        g.setColor(0x339933);
        g.setFont(GameCanvas2.boldFont);
        // Bar geometry uses GameCanvas2's screen size while the labels below use this class's
        // screenWidth and screenHeight.
        g.fillRect(0, GameCanvas2.screenHeight-GameCanvas2.boldFont.getHeight()-2, GameCanvas2.screenWidth, GameCanvas2.boldFont.getHeight()+2);
        g.setColor(0x0099CC);
        g.fillRect(0, GameCanvas2.screenHeight-GameCanvas2.boldFont.getHeight()-2, GameCanvas2.screenWidth, 2);

        // draw button labels
        g.setColor(0xffffff);
        if (left.length() > 0) {
            g.drawString(left, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (right.length() > 0) {
            g.drawString(right, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        }
        g.setFont(GameCanvas2.smallFont);
    }

    public final void loadBackground(int size) {
        try {
            if (background != null) {
                background = null;
            }
            // background was set to null first, so if the image cannot be loaded it stays null and
            // paint simply skips it.
            background = Image.createImage("/game/" + size + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one of three snapshots: after a finished level, the next level number with a zero
     * clock; during play, the current clock and level, but only if the grid differs from the
     * level's starting puzzle; otherwise, and after the last level, a record with the first
     * argument false and zeros elsewhere.
     */
    private void saveGame() {
      boolean add = false;
      if (!gameComplete) {
        if (complete) {
          System.out.println("Level Complete Save datea");
          game.scoreStore.saveSettings(true, 0, 0, 0, GameCanvas2.difficulty, GameHud.level+1, GameHud.score,true, grid);
          return;
        } else {
          // Compares against the same puzzle that loadPuzzle copied from, chosen by difficulty and
          // level; break leaves only the column loop, which is enough because add is never reset.
          for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
              if (GameCanvas2.difficulty == 0 && GameHud.level == 1) {
                if (grid[row][col] != GameData.level1Easy[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 1  && GameHud.level == 1) {
                if (grid[row][col] != GameData.level2Easy[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 2  && GameHud.level == 1) {
                if (grid[row][col] != GameData.level3Easy[row][col]) {
                  add = true;
                  break;
                }

              } else if (GameCanvas2.difficulty == 0  && GameHud.level == 2) {
                if (grid[row][col] != GameData.level1Medium[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 1  && GameHud.level == 2) {
                if (grid[row][col] != GameData.level2Medium[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 2  && GameHud.level == 2) {
                if (grid[row][col] != GameData.level3Medium[row][col]) {
                  add = true;
                  break;
                }

              } else if (GameCanvas2.difficulty == 0  && GameHud.level == 3) {
                if (grid[row][col] != GameData.level1Hard[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 1  && GameHud.level == 3) {
                if (grid[row][col] != GameData.level2Hard[row][col]) {
                  add = true;
                  break;
                }
              } else if (GameCanvas2.difficulty == 2  && GameHud.level == 3) {
                if (grid[row][col] != GameData.level3Hard[row][col]) {
                  add = true;
                  break;
                }
              }

            }
          }
          if (add){
            game.scoreStore.saveSettings(true, GameHud.minutes, GameHud.seconds, GameHud.centiseconds, GameCanvas2.difficulty, GameHud.level, GameHud.score, false, grid);
          }else{
            // Reached when no cell was changed, so an untouched puzzle is saved the same way as
            // after a finished game.
            game.scoreStore.saveSettings(false, 0, 0, 0, 0, 0,0,false, grid);

          }
        }
      }else{
        System.out.println("game Complete Save datea");
        game.scoreStore.saveSettings(false, 0, 0, 0, 0, 0,0,false, grid);
      }
    }


    /**
     * Only tests that every cell is nonzero; the row, column and box checks in keyPressed are what
     * keep a full grid a valid one.
     */
    private boolean checkSolved() {
      for (int i = 0; i < 9; i++) {
        for (int j = 0; j < 9; j++) {
          if (grid[i][j] == 0) {
            complete = false;
            gameComplete = false;
            return false;
          }
        }
      }
      complete = true;
      gameComplete = false;
      if (GameHud.level == 3) {
        gameComplete = true;
      }
      // The bonus grows with level and difficulty and shrinks with elapsed time; for example level
      // 2, difficulty 1, 0 min 30 s 0 cs gives 750 + 4567 + 400 - 1110 = 4607 points, and a long
      // enough time makes the added amount negative.
      GameHud.score += 375 * GameHud.level + 4567 * GameCanvas2.difficulty +400 - (GameHud.minutes * 507 + GameHud.seconds * 37 + GameHud.centiseconds * 4);
      return true;
    }


    /**
     * Copies the starting puzzle cell by cell into grid, so the player's edits never change the
     * GameData arrays; a level or difficulty outside 1-3 or 0-2 leaves grid as it was.
     */
    private void loadPuzzle() {
      if (GameHud.level == 1) {
        for (int row = 0; row < 9; row++) {
          for (int col = 0; col < 9; col++) {
            if (GameCanvas2.difficulty == 0) {
              grid[row][col] = GameData.level1Easy[row][col];
            } else if (GameCanvas2.difficulty == 1) {
              grid[row][col] = GameData.level2Easy[row][col];
            } else if (GameCanvas2.difficulty == 2) {
              grid[row][col] = GameData.level3Easy[row][col];
            }
          }
        }
      } else if (GameHud.level == 2) {
        for (int row = 0; row < 9; row++) {
          for (int col = 0; col < 9; col++) {
            if (GameCanvas2.difficulty == 0) {
              grid[row][col] = GameData.level1Medium[row][col];
            } else if (GameCanvas2.difficulty == 1) {
              grid[row][col] = GameData.level2Medium[row][col];
            } else if (GameCanvas2.difficulty == 2) {
              grid[row][col] = GameData.level3Medium[row][col];
            }
          }
        }
      } else if (GameHud.level == 3) {
        for (int row = 0; row < 9; row++) {
          for (int col = 0; col < 9; col++) {
            if (GameCanvas2.difficulty == 0) {
              grid[row][col] = GameData.level1Hard[row][col];
            } else if (GameCanvas2.difficulty == 1) {
              grid[row][col] = GameData.level2Hard[row][col];
            } else if (GameCanvas2.difficulty == 2) {
              grid[row][col] = GameData.level3Hard[row][col];
            }
          }
        }
      }
    }

    /** Whether the puzzle being played gives this cell, which then stays as it is */
    private boolean isClue(int cell) {
      // Index order is difficulty, then level minus one, then row and column, so it matches the
      // tables loadPuzzle copies from; level must be 1-3 and difficulty 0-2 or the lookup throws.
      return puzzles[GameCanvas2.difficulty][GameHud.level - 1][cell / 9][cell % 9] != 0;
    }

    /**
     * Draws a two-line banner across the middle of the screen, adding the score on the second line
     * once a level or the game is complete, and ends by drawing Yes and No soft-key labels.
     */
    private void drawDialog(final Graphics g, final String message) {
        g.setColor(0x339933);
        g.fillRoundRect(0, screenHeight / 2, screenWidth, 2 * GameCanvas2.smallFont.getHeight(), 20, 20);
        g.setColor(0x0099CC);
        g.drawRoundRect(0, screenHeight / 2, screenWidth, 2 * GameCanvas2.smallFont.getHeight(), 20, 20);
        g.setColor(0xffffff);

        g.setFont(GameCanvas2.boldFont);
        g.drawString(message, screenWidth / 2 - (GameCanvas2.boldFont.stringWidth(message) / 2), screenHeight / 2, Graphics.TOP | Graphics.LEFT);
      g.setColor(255, 0, 0);
      if (complete || gameComplete) {
        g.drawString("Score: " + GameHud.score, (screenWidth / 2 - (GameCanvas2.boldFont.stringWidth("Score: " + GameHud.score) / 2)), screenHeight / 2 + GameCanvas2.smallFont.getHeight(), Graphics.TOP | Graphics.LEFT);
      }
      g.setColor(0xffffff);
        drawButtons(g, "Yes", "No");
    }


    /**
     * Maps the number keys 1-9 to their digits; any other key gives 0.
     */
    private static int keyToDigit(final int key) {
        int i = 0;
        switch (key) {
            case Canvas.KEY_NUM1:
                i = 1;
                break;
            case Canvas.KEY_NUM2:
                i = 2;
                break;
            case Canvas.KEY_NUM3:
                i = 3;
                break;
            case Canvas.KEY_NUM4:
                i = 4;
                break;
            case Canvas.KEY_NUM5:
                i = 5;
                break;
            case Canvas.KEY_NUM6:
                i = 6;
                break;
            case Canvas.KEY_NUM7:
                i = 7;
                break;
            case Canvas.KEY_NUM8:
                i = 8;
                break;
            case Canvas.KEY_NUM9:
                i = 9;
                break;
        }
        return i;
    }

    /**
     * Held keys behave like repeated presses, so holding an arrow keeps moving the cursor.
     */
    public final void keyRepeated(final int keyCode) {
        keyPressed(keyCode);
    }

    /**
     * Handles every key, then always asks for a repaint so any change to selection, grid or dialog
     * flags shows at once.
     */
    public final void keyPressed(final int keyCode) {
        switch (keyCode) {
            // right soft key
            case -7:
                // Right soft key answers No to the win prompt by returning to the main menu, and
                // No to the continue prompt by saving the next-level snapshot first.
                if (gameComplete) {
                  gameComplete = false;
                  complete = false;
                  reset();
                  break;
                }
                if (complete) {
                  saveGame();
                  complete = false;
                  gameComplete = false;
                  reset();
                  break;
                }
                // With the back dialog open, No resumes the clock that opening the dialog stopped.
                if (confirmBack) {
                  startTimer();
                  confirmBack = false;
                  break;
                }
                // Otherwise the key toggles the reset dialog: the first press opens it, the second
                // answers No and closes it.
                if (!confirmReset) {
                  confirmReset = true;
                  confirmBack = false;
                  break;
                }
                if (confirmReset) {
                  confirmReset = false;
                  confirmBack = false;
                }
                break;
            // left soft key
            case -6:
                // Left soft key answers Yes: on the win prompt it opens name entry for the score.
                if (gameComplete) {
                  gameComplete = false;
                  complete = false;
                  game.scoreStore.showNameEntry();
                  break;
                }
                if (complete) {
                  complete = false;
                  gameComplete = false;
                  // Continuing loads the next level, carrying the score and starting the clock at
                  // zero.
                  state.loadPuzzle(GameHud.level + 1, GameCanvas2.difficulty, GameHud.score, 0, 0, 0);
                  break;
                }
                // Yes on the reset dialog restores the level's starting puzzle while keeping the
                // clock and score.
                if (confirmReset) {
                  loadPuzzle();
                  confirmReset = false;
                  confirmBack = false;
                  break;
                }
                // Pause: stops the clock and asks whether to go back; a second press while asked
                // saves the game and returns to the main menu.
                if (!confirmBack) {
                  stopTimer();
                  confirmBack = true;
                  confirmReset = false;
                  break;
                }
                if (confirmBack) {
                  saveGame();
                  reset();
                }
                break;
            // fire
            case -5:
              // Fire opens the focused ad, or else whichever ad exists, saving the game first.
              if (AdController.topAdFocused && AdController.hasTopAd()){
                saveGame();
                AdController.openTopAd();
              }else if (AdController.bottomAdFocused && AdController.hasBottomAd()){
                saveGame();
                AdController.openBottomAd();
              }else if(AdController.hasTopAd()){
                saveGame();
                AdController.openTopAd();
              }else if(AdController.hasBottomAd()){
                saveGame();
                AdController.openBottomAd();
            }

                break;
            // right
            case -4:
                wrongNumber = false;
                // Left and right step through the 81 cells in reading order and wrap from 80 to 0
                // and back.
                selected++;
                if(selected>80){
                  selected = 0;
                }
                break;
            // left
            case -3:
              wrongNumber = false;
                selected--;
                if(selected<0){
                  selected = 80;
                }
                break;
            // down
            case -2:
                wrongNumber = false;
                // While an ad has focus selected is left alone and stays beyond 80, which keeps
                // the digit keys from editing any cell.
                if (!AdController.topAdFocused && !AdController.bottomAdFocused){
                  selected += 9;
                }

                // Stepping off the bottom focuses the bottom ad, then the top ad, then returns to
                // the grid; for example 77 becomes 86, then two more presses unfocus the ads and
                // 86 - 81 gives cell 5 in the top row.
                if (selected > 80){
                  if(AdController.topAdFocused){
                    AdController.setTopAdFocused(false);
                    AdController.setBottomAdFocused(false);
                    selected -= 81;
                  }else{
                    if(!AdController.bottomAdFocused){
                      if (AdController.hasBottomAd()) {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(true);
                      } else if (AdController.hasTopAd()) {
                        AdController.setTopAdFocused(true);
                        AdController.setBottomAdFocused(false);
                      }else{
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(false);
                        selected -= 81;
                      }
                    }else if (AdController.bottomAdFocused){
                      if (AdController.hasTopAd()) {
                        AdController.setTopAdFocused(true);
                        AdController.setBottomAdFocused(false);
                      } else {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(false);
                        selected -= 81;
                      }
                    }
                  }
                }
                break;
            // up
            case -1:
                wrongNumber = false;
                if (!AdController.topAdFocused && !AdController.bottomAdFocused){
                  selected -= 9;
                }
                // Mirror of the down case: for example 3 becomes -6, focus passes through the top
                // and bottom ads, then -6 + 81 gives cell 75 in the bottom row.
                if (selected < 0){
                  if (AdController.bottomAdFocused){
                    AdController.setTopAdFocused(false);
                    AdController.setBottomAdFocused(false);
                    selected += 81;
                  }else{
                    if(!AdController.topAdFocused){
                      if (AdController.hasTopAd()) {
                        AdController.setTopAdFocused(true);
                        AdController.setBottomAdFocused(false);
                      } else if (AdController.hasBottomAd()) {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(true);
                      }else {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(false);
                        selected += 81;
                      }
                      break;
                    } else if(AdController.topAdFocused){
                      if (AdController.hasBottomAd()) {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(true);
                      }else {
                        AdController.setTopAdFocused(false);
                        AdController.setBottomAdFocused(false);
                        selected += 81;
                      }
                    }
                  }
                }
                break;
            case Canvas.KEY_NUM0:
              wrongNumber = false;
              // Clears the cell only when it is on the board and not a clue.
              if(grid != null && selected >= 0 && selected <= 80 && !isClue(selected)) {
                grid[selected / 9][selected % 9] = 0;
              }
              break;
            case Canvas.KEY_NUM1:
            case Canvas.KEY_NUM2:
            case Canvas.KEY_NUM3:
            case Canvas.KEY_NUM4:
            case Canvas.KEY_NUM5:
            case Canvas.KEY_NUM6:
            case Canvas.KEY_NUM7:
            case Canvas.KEY_NUM8:
            case Canvas.KEY_NUM9: {
              // an ad has the focus, or the cell holds a clue
              if (selected < 0 || selected > 80 || isClue(selected)) {
                break;
              }
              // row, col and the box below come from the linear index; for example selected 40
              // gives row 4, column 4 and a box starting at 3,3.
              int i = keyToDigit(keyCode);

              int row = selected / 9;
              int col = selected % 9;
              boolean wrong = false;
              //check Row
              for (int a = 0; a < 9; a++) {
                // Each else branch clears the flags, so they end true only when a break stops the
                // loop on a duplicate.
                if ((grid[row][a] != 0) && (i == grid[row][a])) {
                  wrong = true;
                  wrongNumber = true;
                  break;
                } else {
                  wrong = false;
                  wrongNumber = false;
                }
              }
              //check Col
              if (!wrong) {
                for (int b = 0; b < 9; b++) {
                  if ((grid[b][col] != 0) && (i == grid[b][col])) {
                    wrong = true;
                    wrongNumber = true;
                    break;
                  } else {
                    wrong = false;
                    wrongNumber = false;
                  }
                }
              }
              //check box
              if (!wrong) {
                boolean wrong1 = false;
                // Integer division then multiplication rounds down to the box's first row and
                // column, so 7 gives 6.
                int boxRow = row / 3 * 3;
                int boxCol = col / 3 * 3;
                boxCheck:
                for (int r = 0; r < 3; r++) {
                  for (int c = 0; c < 3; c++) {
                    if (grid[boxRow + r][boxCol + c] == i) {
                      wrong1 = true;
                      wrongNumber = true;
                      break boxCheck;
                    } else {
                      wrong1 = false;
                      wrongNumber = false;
                    }
                  }
                }
                if (!wrong1) {
                  System.out.println("Row=" + (selected / 9));
                  System.out.println("Row=" + (selected % 9));
                  // Only digits with no duplicate in the row, column or box reach this point and
                  // are written.
                  int j = keyToDigit(keyCode);
                  if (j != 0) {
                    grid[selected / 9][selected % 9] = j;
                  }
                }
              }
              break;
            }
            default:
                break;
        }
        repaint();
    }

    /**
     * Stops the clock, zeroes the static HUD counters and score, sets level 1, clears the grid and
     * selection, and hands control back to the main menu.
     */
    public final void reset() {
      stopTimer();
        GameHud.centiseconds = 0;
        GameHud.seconds = 0;
        GameHud.minutes=0;
        GameHud.level = 1;
        GameHud.score = 0;
        confirmBack = false;
        confirmReset = false;
        GameCanvas2.menuOpen = false;
        for (int rows = 0; rows < 9; rows++) {
            for (int cols = 0; cols < 9; cols++) {
                grid[rows][cols] = 0;
            }
        }
        wrongNumber = false;
        selected = 0;
        cursorY = 0;
        cursorX = 0;
        game.returnToMainMenu();

    }
        public final void tick(){
            // The smallest counter rolls over at 59, carrying into seconds and then minutes; from
            // 0 min 58 s 59, one call gives 1 min 0 s 1.
            if (GameHud.centiseconds >= 59) {
                GameHud.seconds++;
                GameHud.centiseconds = 0;
            }

            if (GameHud.seconds >= 59) {
                GameHud.minutes++;
                GameHud.seconds = 0;
            }
            GameHud.centiseconds++;
            ticks++;
            // Every 120th call asks for fresh ads, which is every two minutes at the 1000 ms
            // schedule set in startTimer.
            if (ticks % 120 == 0) {
                System.out.println("-------Requestinf for updated Ads-------------");
                AdController.refreshAds();
            }
            repaint();
        }

      /**
       * Does nothing while a timer is already running; otherwise stops the owner's timer and
       * schedules an UpdateTask with this canvas at once and then every 1000 ms.
       */
      public final void startTimer() {
        if (timer == null) {
          game.stopTimer();
          timer = new Timer();

          timer.schedule(new UpdateTask(this),0, 1000);
        }
      }

      public final void stopTimer() {
        if(timer != null) {
          timer.cancel();
          timer = null;
        }
      }

      /**
       * The clock runs only while the canvas is visible, so time on other screens is not counted.
       */
      protected final void hideNotify() {
        stopTimer();
        super.hideNotify();
      }

      protected final void showNotify() {
        startTimer();
        super.showNotify();
      }

}
