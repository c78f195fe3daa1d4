package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollList {
  /** Index of currenty selected item */
  public int selected = 0;
  /** Extents of the widget */
  private int left, top, right, bottom;
  /** List of items */
  public String[] items;
  /** Height of each row, including gap */
  private int rowHeight = 0;
  /** Number of items that fit on each screen */
  private int linesPerPage = 0;
  /** Index of the first item on the current screen */
  private int firstItem = 0;
  /** y pixel position of first item on current screen */
  private int yPos = 0;
  /** x pixel position of the centre of the menu lines */
  private int textXPos = 0;
  /** Soft key labels, drawn bottom left and bottom right */
  private String header = "", footer = "";
  /** Use this font */
  private Font fontToUse = null;
  
  /** Create the list with a small system font */
  public ScrollList() {
    fontToUse = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  }

  /** Setup the object, then go show() it! */
  public final void setup(String[] _items, int _left, int _right, int _top,
      int _bottom, String _header, String _footer) {

    header = _header;
    footer = _footer;
    items = _items;
    left = 0;
    right = _right;
    bottom = _bottom;
    // Rows follow the bar image height when it is loaded and the font height otherwise, plus one
    // pixel of gap.
    if (ImageAssets.menuBarLarge != null)
      rowHeight = ImageAssets.menuBarLarge.getHeight() + 1;
    else
      rowHeight = fontToUse.getHeight() + 1;
    // Layout is based on the previous top value, not on _top
    linesPerPage = (bottom - top) / rowHeight;
    // linesPerPage is the offset of the last visible row, one less than the rows that fit. For
    // example, a 200 pixel area with 21 pixel rows fits 9 rows and gives 8.
    linesPerPage--;
    // _items must not be empty, because the division throws ArithmeticException for zero items.
    // Rows are spread evenly when each share exceeds the font height plus 2. For example, a 200
    // pixel area with 5 items gives a share of 40, and a 14 pixel font gives a top of 33.
    if (fontToUse.getHeight() + 2 < ((bottom - top) / _items.length)) {
      top = (bottom - top) / _items.length;
      top -= (fontToUse.getHeight() / 2);
    } else {
      top = fontToUse.getHeight() + 2;
    }
    selected = 0;
    yPos = top;
    firstItem = 0;
    textXPos = (left + right) / 2;
  }
  
  public static void drawTitleBar(Graphics g, int screenwidth)
  {
    // draw title header
    g.setColor(0x339933);
    g.fillRect(0, 0, screenwidth, ImageAssets.icon.getHeight() + 1);
    g.setColor(0x99cc
    );
    g.drawLine(0, ImageAssets.icon.getHeight() + 1, screenwidth, ImageAssets.icon.getHeight() + 1);
    g.drawLine(0, ImageAssets.icon.getHeight() + 2, screenwidth, ImageAssets.icon.getHeight() + 2);
    // draw icon
    g.drawImage(ImageAssets.icon, 1, 0, Graphics.TOP |Graphics.LEFT);
    // draw title
    g.setColor(0xffffff);
    g.setFont(GameData.boldFont);
    g.drawString(GameData.appTitle, ImageAssets.icon.getWidth() + 4, 2, Graphics.TOP | Graphics.LEFT);
    g.setFont(GameCanvas2.smallFont);    
  }
  
  /** Paint an instance of a ScrollList onto the given canvas */
  public final void paint(Graphics g) {
    // Fill with white
    g.setFont(fontToUse);
    g.setColor(255,255,255);
    g.fillRect(left, top, right - left + 1, bottom - top);
    if (GameCanvas3.backgroundImage != null) {
      g.drawImage(GameCanvas3.backgroundImage, GameCanvas2.screenWidth/2, GameCanvas2.screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
    }
    if (ImageAssets.transparentTile != null)
    {
      g.drawImage(ImageAssets.transparentTile, GameCanvas2.screenWidth/2,
          GameCanvas2.screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
    }
    drawTitleBar(g, GameCanvas2.screenWidth);

    // Set up guards
    g.setClip(left, top, right - left + 1, bottom - top);
    // Every item is drawn on each paint, and rows shifted above or below the widget are cut off by
    // the clip.
    for(int i = 0; i < items.length; i++) {
      if(i == selected) {
        if (ImageAssets.menuBarLarge != null)
          g.drawImage(ImageAssets.menuBarLarge, textXPos, yPos + i * rowHeight, Graphics.TOP | Graphics.HCENTER);
        else
        {
          // Draw highlight box
          g.setColor(0x339933);
          g.drawRoundRect(left, yPos + i * rowHeight, right - left, rowHeight, 3, 3);
        }
        // Draw highlighted text
        g.setColor(255, 255, 255);
        g.setFont(GameData.boldFont);
        // The text starts a quarter of the font height below the row top.
        g.drawString(items[i], textXPos, yPos + (i * rowHeight) + (fontToUse.getHeight() / 4)
                , Graphics.TOP | Graphics.HCENTER);
      } else {
        // Draw normal text
        if (ImageAssets.menuBar != null)
          g.drawImage(ImageAssets.menuBar, textXPos, yPos + i * rowHeight, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 255);
        g.setFont(GameData.plainFont);
        g.drawString(items[i], textXPos, yPos + (i * rowHeight) + (fontToUse.getHeight() / 4)
                , Graphics.TOP | Graphics.HCENTER);
      }
    }
    // Draw labels for soft keys
    g.setColor(0x339933);
    // The label bar is drawn when either label is non-empty.
    if ((header.length() > 0) ||
        (footer.length() > 0))
      {
        g.setColor(0x339933);
        g.setFont(GameCanvas2.boldFont);
        g.fillRect(0, GameCanvas2.screenHeight - GameCanvas2.boldFont.getHeight() - 2, GameCanvas2.screenWidth,
            GameCanvas2.boldFont.getHeight() + 2);
        g.setColor(0x99cc
        );
        g.fillRect(0, GameCanvas2.screenHeight - GameCanvas2.boldFont.getHeight() - 2, GameCanvas2.screenWidth, 2);
        g.setColor(0xffffff);
      }
      if (header.length() > 0)
      {
        g.drawString(header, 0, bottom,
            Graphics.BOTTOM | Graphics.LEFT);
      }
      if (footer.length() > 0)
      {
        g.drawString(footer, right, bottom,
            Graphics.BOTTOM | Graphics.RIGHT);
      }
    g.setFont(fontToUse);
  }

  /** Respond to a key being pressed. */
  public final void handleKey(int keyCode) {
    switch (keyCode)  {
    case -2: // down key
    case Canvas.KEY_NUM8:
      selected++;
      if(selected > items.length - 1) {
        // Got to bottom, go to top
        selected = 0;
        yPos = top;
        firstItem = 0;
        return;
      }
      // Scrolls one row once the selection passes the last visible row.
      if(selected > linesPerPage + firstItem)  {
        // Scroll down
        yPos -= rowHeight;
        firstItem++;
      }
      break;
      
    case -1: // up key
    case Canvas.KEY_NUM2:
      selected--;
      if(selected < 0) {
        // Got to top, go to bottom
        selected = items.length - 1;
        // We put the last item at the bottom of the screen
        // and the first on at the top
        if(selected >= linesPerPage) {
          // When wrapping to the bottom, the last item sits on the last visible row. For example,
          // with 12 items and linesPerPage 8, firstItem is 3 and item 11 lands at offset 8.
          yPos = top - ((items.length - linesPerPage - 1) * rowHeight);
          firstItem = items.length - linesPerPage - 1;
        } else {
          // All items fit on one screen
          return;
        }
      } else if(selected < firstItem) {
        // Scrolls up only if the list has already been scrolled down.
        if (yPos < top)
          {
            // Scroll up
            firstItem--;
            yPos += rowHeight;
          }
      }
      break;
    }
  }
}
