/*
 * Shows the high-score table from ScoreStore's static arrays over the background, with top and
 * bottom ads and a soft-key bar. Up and down toggle focus between the two banners, select opens
 * the focused ad or any available one, and -7 clears focus and returns to the main menu.
 * ScoreStore.loadScores fills the arrays before this screen is shown; if either array is null, no
 * rows are drawn.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdController;

public final class HighScoreCanvas extends Canvas {
    private GameCanvas2 gameCanvas;
    private int width = 0;
    private int height = 0;

    public HighScoreCanvas(GameCanvas2 gameCanvas) {
        this.gameCanvas = gameCanvas;
        setFullScreenMode(true);
        this.width = getWidth();
        this.height = getHeight();
    }

    public final void paint(Graphics iGraphics) {
        // Any exception during painting is caught and ignored, which leaves the rest of that frame
        // undrawn.
        try{
            iGraphics.setFont(GameCanvas2.smallFont);        
        
            iGraphics.setColor(GameCanvas3.backgroundColor);
            iGraphics.fillRect(0, 0, this.width, this.height);
          if (GameCanvas3.backgroundImage != null) {
            iGraphics.drawImage(GameCanvas3.backgroundImage, GameCanvas3.screenWidth / 2, GameCanvas3.screenHeight / 2, (Graphics.HCENTER | Graphics.VCENTER));
          }

          if (ImageAssets.transparentTile != null) {
            iGraphics.drawImage(ImageAssets.transparentTile, GameCanvas3.screenWidth / 2, GameCanvas3.screenHeight / 2, (Graphics.HCENTER | Graphics.VCENTER));
            iGraphics.drawImage(ImageAssets.transparentTile, GameCanvas3.screenWidth / 2, GameCanvas3.screenHeight / 2, (Graphics.HCENTER | Graphics.VCENTER));
          }

            int charHeight = GameCanvas2.smallFont.getHeight();
             ScrollList.drawTitleBar(iGraphics,width);
            iGraphics.setColor(0);
            if (ScoreStore.scores != null && ScoreStore.names != null) {
                // Rows start at a fifth of the height and step down two line heights each, so with
                // height 320 and a 14-pixel font, row 2 is at 64 + 56 = 120. At each row, the
                // name's top edge and the right-aligned score's bottom edge both sit on that y.
                for(int i = 0; i < ScoreStore.scores.length; i++) {
                    iGraphics.drawString(ScoreStore.names[i], 0, i * charHeight + height / 5 + i * charHeight, Graphics.TOP|Graphics.LEFT);
                    iGraphics.drawString("" + ScoreStore.scores[i], width, i * charHeight + height / 5 + i * charHeight, Graphics.RIGHT | Graphics.BOTTOM);
                }
            }
        // Ok is shown only while either ad has focus; otherwise the left label is empty.
        if(AdController.topAdFocused == true || AdController.bottomAdFocused==true  )
        {
            drawSoftKeys(iGraphics,"Ok", "Back");
        }else
        {
            drawSoftKeys(iGraphics,"", "Back");
            
        }
         AdController.setPositions(getWidth(), getHeight(), 2, getHeight()-GameCanvas2.smallFont.getHeight());
          AdController.drawTopAd(iGraphics);
          AdController.drawBottomAd(iGraphics);

    iGraphics.setFont(GameCanvas2.smallFont); 
        }catch(Exception e)
        {
        }
}

    private void drawSoftKeys(Graphics iGraphics, String leftkey, String rightKey) {
        iGraphics.setClip(0, 0, getWidth(), getHeight());
        iGraphics.setColor(0x339933); // bar color
        iGraphics.setFont(GameCanvas2.boldFont);
        // The bar at the bottom is boldFont height plus 2 pixels tall, and its top 2 pixels are
        // overpainted in the border colour.
        iGraphics.fillRect(0, GameCanvas2.screenHeight - GameCanvas2.boldFont.getHeight() - 2, GameCanvas2.screenWidth, GameCanvas2.boldFont.getHeight() + 2);
        iGraphics.setColor(0x99CC); // border color
        iGraphics.fillRect(0, GameCanvas2.screenHeight - GameCanvas2.boldFont.getHeight() - 2, GameCanvas2.screenWidth, 2);
        iGraphics.setColor(0xffffff); // text color
        // Empty labels are skipped, so only the keys in use get text.
        if(leftkey.length()>0)
        iGraphics.drawString(leftkey, 0, getHeight(), Graphics.LEFT | Graphics.BOTTOM);
        if(rightKey.length()>0)
        iGraphics.drawString(rightKey, getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
        iGraphics.setFont(GameCanvas2.smallFont);
    }

    public final void keyPressed(int keyCode) {
        switch (keyCode) {

            case -7:
                AdController.setBottomAdFocused(false);
                AdController.setTopAdFocused(false);
                this.gameCanvas.returnToMainMenu();
                break;
            case -5:
            case -6:
            case Canvas.KEY_NUM5:
                // Select first opens the focused ad if it exists, then falls back to the top ad,
                // then the bottom ad; with no ads it does nothing.
                if(AdController.topAdFocused == true && AdController.hasTopAd()==true )
                {
                  AdController.openTopAd();
                    break;
                }else if(AdController.bottomAdFocused == true && AdController.hasBottomAd()==true)
                {
                    AdController.openBottomAd();
                    break;
                }else if(AdController.hasTopAd()==true)
                {
                    AdController.openTopAd();
                    break;
                }else if(AdController.hasBottomAd()==true)
                {
                    AdController.openBottomAd();
                    break;
                }
                break;


                // Up and down behave the same. Focus flips between the two banners, and from no
                // focus either key focuses the top ad.
                case -2:
                case Canvas.KEY_NUM8:
                    if(AdController.topAdFocused==true )
                    {
                      AdController.setBottomAdFocused(true);
                      AdController.setTopAdFocused(false);
                    }else
                    {
                      AdController.setBottomAdFocused(false);
                      AdController.setTopAdFocused(true);

                    }break;
                 case -1:
                case Canvas.KEY_NUM2:
                    if(AdController.topAdFocused==true )
                    {
                      AdController.setBottomAdFocused(true);
                      AdController.setTopAdFocused(false);
                    }else
                    {
                      AdController.setBottomAdFocused(false);
                      AdController.setTopAdFocused(true);

                    }break;
        }

        this.repaint();
    }
}
