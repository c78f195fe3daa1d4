/*
 * Loads shared images into static fields when constructed, then resizes the icon to 30×25 by
 * nearest-neighbour sampling. A failed load prints its stack trace and skips every later load in
 * the try block, along with the resize.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageAssets {


	public static Image menuBarLarge;
	public static Image menuBar;

	public static Image transparentTile;
	public static Image icon;


	public ImageAssets() {

		try {
			menuBarLarge = Image.createImage("/menubar1.png");
			menuBar = Image.createImage("/menubar.png");
			transparentTile = Image.createImage("/game/trans.png");

			icon = Image.createImage("/icon.png");

			Image img = icon;
			int desiredHeight = 25;
			int desiredWidth = 30;
			if (img == null) {

				img = Image.createImage(desiredWidth, desiredHeight);
			} else {
				int imgHeight = img.getHeight();
				int imgWidth = img.getWidth();
				if (imgHeight == desiredHeight && imgWidth == desiredWidth) {
					// already the wanted size
				} else {

					img = scaleImage(img, desiredWidth, desiredHeight);
				}
			}
			icon = img;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	// nearest-neighbour resize to w x h
	private static Image scaleImage(Image I, int w, int h) {
		int wI, hI;
		int row, col, newRow, newCol;
		int newDim[];
		wI = I.getWidth();
		hI = I.getHeight();
		int dim[] = new int[wI * hI];
		newDim = new int[w * h];
		I.getRGB(dim, 0, wI, 0, 0, wI, hI);
		newRow = 0;
		newCol = 0;
		for (row = 0; row < h; row++) {
			newCol = 0;
			for (col = 0; col < w; col++) {
				// Each target pixel copies the source pixel at (row*hI/h, col*wI/w) with integer
				// division; scaling 60×50 to 30×25 maps target row 3, column 5 to source row 6,
				// column 10.
				newDim[(newRow * w) + newCol] = dim[((row * hI / h) * wI)
						+ (col * wI / w)];
				newCol++;
			}
			newRow++;
		}

		// true keeps the alpha channel read by getRGB, so transparent pixels stay transparent.
		Image image = Image.createRGBImage(newDim, w, h, true);
		System.gc();
		return image;

	}
}
