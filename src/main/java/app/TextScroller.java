package app;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextScroller {
	/** Index of the first line shown */
	public static int topLine = 0;
	/** Pixels the text is scrolled up by */
	public static int scrollOffset = 0;
	/** The text broken into lines */
	private Vector lines = new Vector();
	/** Height of the view */
	private int height = 0;
	/** Height of each line */
	private int lineHeight = 0;

	/** Break the text into lines no wider than width; " > " starts a new line */
	public TextScroller(String text, int width, int height) {
		Font font = GameCanvas2.smallFont;
		this.height = height;
		this.lineHeight = font.getHeight();
		int start = 0;
		while (true) {
			int lineBreak = text.indexOf(" > ", start);
			int end = (lineBreak < 0) ? text.length() : lineBreak;
			int lineStart = start, lastSpace = -1;
			for (int i = start; i < end; i++) {
				if (text.charAt(i) == ' ') {
					lastSpace = i;
				}
				if (i > lineStart && font.substringWidth(text, lineStart, i + 1 - lineStart) > width) {
					// wrap at the last space, or inside a word too long for a line
					int cut = (lastSpace > lineStart) ? lastSpace : i;
					lines.addElement(text.substring(lineStart, cut));
					lineStart = (cut == lastSpace) ? cut + 1 : cut;
					lastSpace = -1;
				}
			}
			lines.addElement(text.substring(lineStart, end));
			if (lineBreak < 0) {
				break;
			}
			start = lineBreak + 3;
		}
	}

	/** Draw the lines from topLine that fit in the height, in the colour set */
	public final void paint(Graphics g) {
		for (int i = topLine; i < lines.size() && (i + 1) * lineHeight - scrollOffset <= height; i++) {
			g.drawString((String) lines.elementAt(i), 0, i * lineHeight - scrollOffset, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Scroll a line down or up, within the text */
	public final void handleKey(int keyCode) {
		switch (keyCode) {
		case -2: // down key
		case Canvas.KEY_NUM8:
			if ((lines.size() - topLine) * lineHeight > height) {
				topLine++;
			}
			break;
		case -1: // up key
		case Canvas.KEY_NUM2:
			if (topLine > 0) {
				topLine--;
			}
			break;
		}
		scrollOffset = topLine * lineHeight;
	}
}
