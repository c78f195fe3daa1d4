/*
 * Drives the main menu screen. It builds the shared child screens, paints a ScrollList with top
 * and bottom ad banners, and turns key presses into menu moves, ad focus changes, or switches to
 * the board, resume, score, help or exit screens. Menu selection and ad focus share one index,
 * menu.selected: -1 means the top ad and items.length means the bottom ad. Starting a puzzle
 * copies a level grid into the board and hands timing from this canvas's timer to the board's. A
 * java.util.Timer is started when the canvas is shown and cancelled when it is hidden, and onTick
 * counts ticks, repaints and refreshes ads on a slow cadence.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdController;

public final class GameCanvas2 extends Canvas {
	
/**
 * Shared fonts that the other screens also set on their Graphics; boldFont's height sizes the
 * soft-key bar and the bottom ad offset.
 */
public static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
public static Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
public GameCanvas3 splash;
public SudokuCanvas board;
public ScrollList menu;
private GameCanvas continueCanvas;
public ScoreStore scoreStore;
private HighScoreCanvas scoresCanvas;
private HelpCanvas helpCanvas;
/**
 * Set once in the constructor and read by other screens' drawing code, so they hold this canvas's
 * full-screen size.
 */
public static int screenWidth, screenHeight;
/**
 * Chosen level index, 0 to 2, set when a difficulty entry is picked and passed to
 * board.loadBackground.
 */
public static int difficulty = 0;
/**
 * True while the menu shows the difficulty list instead of the main items; it decides how select
 * and -7 are interpreted.
 */
public static boolean menuOpen = false;
private Timer refreshTimer;
/**
 * Counts onTick calls and is never reset, so the ad-refresh cadence carries on across hide and
 * show.
 */
private int tickCount = 0;

public GameCanvas2(GameCanvas3 splash) {
	// Full-screen mode is set before the size is read, so screenWidth and screenHeight cover the
	// whole display before any child canvas is built.
	setFullScreenMode(true);
	this.splash = splash;
    screenWidth = getWidth();
    screenHeight = getHeight();
    this.menu = new ScrollList();
    this.scoreStore = new ScoreStore(this);
    this.continueCanvas = new GameCanvas(this);
    this.board = new SudokuCanvas(this);
    this.scoresCanvas = new HighScoreCanvas(this);
    this.helpCanvas = new HelpCanvas(this);
}

public final void returnToMainMenu() {
    // Restores the main item list, stops the board's timer, clears ad focus and restarts this
    // canvas's timer before showing it.
    this.menu.setup(GameData.menuItems, 0, screenWidth, 0, screenHeight, "", "");
    this.board.stopTimer();
    AdController.setTopAdFocused(false);
    AdController.setTopAdFocused(false);
    startTimer();
    this.splash.midlet.showScreen(this);
}




public final void paint(Graphics iGraphics) {
    iGraphics.setColor(0xFFFFFF);
    iGraphics.fillRect(0, 0, screenWidth, screenHeight);
    iGraphics.setFont(smallFont);
    this.menu.paint(iGraphics);
    // The clip is reset to the full canvas after the menu paints, so the ad banners are not cut
    // off by any narrower clip left behind.
    iGraphics.setClip(0, 0, getWidth(), getHeight());
     // The bottom ad sits boldFont height plus 2 pixels above the bottom edge; on a 320-pixel
     // screen with a 16-pixel font that is y 302.
     AdController.setPositions(getWidth(), getHeight(), 2, getHeight()-(boldFont.getHeight()+2));
     AdController.drawTopAd(iGraphics);
          AdController.drawBottomAd(iGraphics);
}

public final void keyPressed(int keyCode) {
    switch (keyCode) {
        // While the difficulty list is shown, -7 goes back to the main item list; on the main list
        // it does nothing.
        case -7:
            if (menuOpen) {
                menuOpen = false;
                this.menu.setup(GameData.menuItems, 0, screenWidth, 0, screenHeight, "", "");
            }
            break;
        case -2:
        case Canvas.KEY_NUM8:
              // Moving down from the last item focuses the bottom ad if there is one, otherwise
              // the top ad at -1, otherwise lets ScrollList handle the key. With five items,
              // selected 4 becomes 5 when a bottom ad exists.
              if(menu.selected == (menu.items.length-1))
            {
            if(AdController.hasBottomAd() == true)
            {
                 AdController.setBottomAdFocused(true);
                 AdController.setTopAdFocused(false);
                 menu.selected = menu.items.length;
            }else if(AdController.hasTopAd() ==true)
            {
                 AdController.setTopAdFocused(true);
                 AdController.setBottomAdFocused(false);
                 menu.selected = -1;
            }else
            {
                 AdController.setTopAdFocused(false);
                 AdController.setBottomAdFocused(false);
            this.menu.handleKey(keyCode);
            }
            }else if(menu.selected ==(menu.items.length))
            {
            if(AdController.hasTopAd() ==true)
            {
                 AdController.setTopAdFocused(true);
                 AdController.setBottomAdFocused(false);
                 menu.selected = -1;
            }else
            {
                 AdController.setTopAdFocused(false);
                 AdController.setBottomAdFocused(false);
            this.menu.selected=0;
            }
            }else
            {
            // Any other position is an ordinary list move, so both ads lose focus first.
            AdController.setBottomAdFocused(false);
            AdController.setTopAdFocused(false);
            this.menu.handleKey(keyCode);
            }
            break;
        case -1:
        case Canvas.KEY_NUM2:
             // Moving up from item 0 focuses the top ad at -1, otherwise the bottom ad at
             // items.length, otherwise leaves the move to ScrollList.
             if(menu.selected ==0)
            {
            if(AdController.hasTopAd() ==true)
            {
                 AdController.setTopAdFocused(true);
                 AdController.setBottomAdFocused(false);
                 menu.selected = -1;
            }else if(AdController.hasBottomAd() ==true)
            {
                 AdController.setBottomAdFocused(true);
                 AdController.setTopAdFocused(false);
                 menu.selected =menu.items.length;
            }else
            {
                 AdController.setBottomAdFocused(false);
                 AdController.setTopAdFocused(false);
            this.menu.handleKey(keyCode);
            }
            }else if(menu.selected ==-1)
            {
            if(AdController.hasBottomAd() ==true)
            {
                 AdController.setBottomAdFocused(true);
                 AdController.setTopAdFocused(false);
                 menu.selected =menu.items.length;
            }else
            {
                 AdController.setBottomAdFocused(false);
                 AdController.setTopAdFocused(false);

            this.menu.handleKey(keyCode);
            }
                
            }else
            {
            AdController.setBottomAdFocused(false);
            AdController.setTopAdFocused(false);
            this.menu.handleKey(keyCode);
            }
            break;
        case -6:
        case -5:
        case Canvas.KEY_NUM5:
        
        // Read once before the branches, so the same index decides both the ad check and the
        // option chosen.
        int selectedOptionIndex = this.menu.selected;

            if (menuOpen) {
                // during difficulty selection
                if(selectedOptionIndex == -1 )
                {

                    AdController.openTopAd();

                }else if(selectedOptionIndex == GameData.difficultyNames.length )
                {

                    AdController.openBottomAd();

                }else{

                    // Each difficulty copies its 9x9 level grid cell by cell into board.grid and
                    // stops this menu's timer before the board's timer starts, so only one of them
                    // ticks; then it shows the board. Picking index 1 loads level2Easy and sets
                    // difficulty to 1.
                    if (selectedOptionIndex == 0) {
                        for(int i = 0; i < 9; i++) {
                            for(int j = 0; j < 9; j++) {
                                this.board.grid[i][j] = GameData.level1Easy[i][j];
                            }
                        }        
                        this.stopTimer();
                        difficulty = 0;
                        this.board.loadBackground(difficulty);
                        this.board.startTimer();
                        this.splash.midlet.showScreen(this.board);
                    } else if (selectedOptionIndex == 1) {
                        for(int i = 0; i < 9; i++) {
                            for(int j = 0; j < 9; j++) {
                                this.board.grid[i][j] = GameData.level2Easy[i][j];
                            }
                        }
                        this.stopTimer();
                        difficulty = 1;
                        this.board.loadBackground(difficulty);
                        this.board.startTimer();
                        this.splash.midlet.showScreen(this.board);
                    } else if (selectedOptionIndex == 2) {
                        for(int i = 0; i < 9; i++) {
                            for(int j = 0; j < 9; j++) {
                                this.board.grid[i][j] = GameData.level3Easy[i][j];
                            }
                        }
                        this.stopTimer();
                        difficulty = 2;
                        this.board.loadBackground(difficulty);
                        this.board.startTimer();
                        this.splash.midlet.showScreen(this.board);
                    }
                }
            } else {
            // during main menu
                if(selectedOptionIndex == -1 )
                {
                    AdController.openTopAd();
                }else if(selectedOptionIndex == GameData.menuItems.length )
                {
                    AdController.openBottomAd();
                }else{

                    if (selectedOptionIndex == 0) {
                        // play game
                          this.scoreStore.loadSettings();
                          if(ScoreStore.hasSavedGame)
                          {
                            // A saved game switches the list to the resume options and shows the
                            // continue screen. Otherwise the list becomes the difficulty choices
                            // and menuOpen is set, so the next select starts a level.
                            this.menu.setup(GameData.resumeOptions, 0, screenWidth, 0, screenHeight, "Select", "Back");
                            this.splash.midlet.showScreen(this.continueCanvas);
                          }else
                          {
                              if(!menuOpen)
                              {
                                menuOpen = true;
                                this.menu.setup(GameData.difficultyNames, 0, screenWidth, 0, screenHeight, "Select", "Back");
                              }

                          }
                    } else if (selectedOptionIndex == 1) {
                        // high scores
                        this.scoreStore.loadScores();
                        this.splash.midlet.showScreen(this.scoresCanvas);
                    } else if (selectedOptionIndex == 2) {
                        // about
                        TextScroller.topLine = 0;
                        TextScroller.scrollOffset = 0;
                        this.helpCanvas.setHelpText(GameData.creditsText);
                        this.splash.midlet.showScreen(this.helpCanvas);
                    }else if (selectedOptionIndex == 3) {
                        // game help
                        TextScroller.topLine = 0;
                        TextScroller.scrollOffset = 0;
                        this.helpCanvas.setHelpText(" >     Sudoku is a mind game or a puzzle that you solve with reasoning and logic. Fill in the cell(grid) with digits(1-9) in such a way that every row, every column and every subMatrix(3x3) box having the digits 1 to 9, without repeating any. >      >     - To move in cells(grid) press Up, Down, Left and Right keys. >      >      - To fill the cell simply press number. >       >      - To remove value from filled cell press 0 key. >      >      - The faster you finish the game, the higher your score.  >      ");
                        this.splash.midlet.showScreen(this.helpCanvas);
                    } else if (selectedOptionIndex == 4) {
                        // exit 
                         AdController.shutdown();
                        this.splash.midlet.destroyApp(true);
                    }
                }
            }
            break;
    }
    // Every key, handled or not, triggers a repaint.
    this.repaint();
}

private void startTimer() {
    // The null guard keeps repeated showNotify calls from starting a second timer. The first tick
    // comes after 5000 ms, then one every 1000 ms.
    if (this.refreshTimer == null) {
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new TickTask(this), 5000, 1000);
    }
}

/**
 * Hiding cancels the timer, so no ticks run while another screen is shown.
 */
protected final void hideNotify() {
    this.stopTimer();
    super.hideNotify();
}

protected final void showNotify() {
    
    this.startTimer();
    super.showNotify();
}

public final void onTick() {
    this.tickCount++;
    // Ads refresh on ticks that are multiples of 60 once the count passes 70, so the first refresh
    // is at tick 120, then 180, 240 and so on.
    if (tickCount > 70 && tickCount%60 == 0) {
        System.out.println("---In Mainmenu Requesting for updated Ads----");
       AdController.refreshAds(); }
    this.repaint();
}

public final void stopTimer() {
    // The timer is cancelled and nulled so startTimer can create a fresh one, since a cancelled
    // java.util.Timer cannot schedule again.
    if (refreshTimer != null) {
        refreshTimer.cancel();
        this.refreshTimer = null;
    }
}

protected final void repaintScreen(){
    this.repaint();
}

}
