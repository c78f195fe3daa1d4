/*
 * Shows scrollable help or credits text over a background fill, with a bottom ad and a Back label.
 * setHelpText must be called before the canvas is painted or receives keys, because it creates the
 * TextScroller that both paint and keyPressed use.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdController;

public final class HelpCanvas extends Canvas {
    private GameCanvas2 parent;
    private TextScroller helpText;
    private int width = 0;
    private int height = 0;

    public HelpCanvas(GameCanvas2 parent) {
        this.parent = parent;
        setFullScreenMode(true);
        this.width = getWidth();
        this.height = getHeight();
    }

    public final void setHelpText(String text) {
        // Text of one character or less is replaced by a fallback message. The scroller's height
        // leaves one line of ad font free at the bottom.
        if (text.length() > 1) {
            this.helpText = new TextScroller(text, this.width, this.height-AdController.adFont.getHeight());
        } else {
            this.helpText = new TextScroller("No Help file found", this.width, this.height-AdController.adFont.getHeight());
        }
    }

    public final void paint(Graphics iGraphics) {
        iGraphics.setFont(GameCanvas2.smallFont);
          iGraphics.setColor(GameCanvas3.backgroundColor);

        iGraphics.fillRect(0, 0, iGraphics.getClipWidth(), iGraphics.getClipHeight());

        if (ImageAssets.transparentTile != null) {
            iGraphics.drawImage(ImageAssets.transparentTile, GameCanvas3.screenWidth / 2, GameCanvas3.screenHeight / 2, (Graphics.HCENTER | Graphics.VCENTER));
        }
        iGraphics.setColor(0);
        helpText.paint(iGraphics);
       iGraphics.setColor(0);
          
      
        iGraphics.setFont(GameCanvas2.boldFont);
        // The clip is reset to the full canvas so the ad and the Back label draw outside any clip
        // the scroller left.
        iGraphics.setClip(0, 0, getWidth(), getHeight());
         AdController.setPositions(getWidth(), getHeight(), 2, getHeight()-GameCanvas2.smallFont.getHeight());
        AdController.drawBottomAd(iGraphics);
        iGraphics.drawString("Back", getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);


     iGraphics.setFont(GameCanvas2.smallFont);

    }

    public final void keyPressed(int keyCode) {
        // Each key reaches the scroller first. After that, -7 returns to the main menu, and -6 or
        // -5 open the bottom ad when one exists.
        this.helpText.handleKey(keyCode);
        if(keyCode == -7){
            this.parent.returnToMainMenu();
        }else if ((keyCode == -6) || keyCode == -5) {
            if (AdController.hasBottomAd()==true )
            {
                AdController.openBottomAd();
            }
        }
      this.repaint();

    }
}
