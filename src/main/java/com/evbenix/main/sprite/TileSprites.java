/*
 * Loads the tile sheet and the title image through the shared Main.imageLoader when an instance is
 * built, and cuts them into public images that other code reads directly. Tile crops map 16-pixel
 * cell coordinates to pixels through cropTile, while the title banner is a fixed pixel rectangle.
 */
package com.evbenix.main.sprite;

import com.evbenix.main.Main;

import java.awt.image.BufferedImage;

public final class TileSprites {
    /**
     * Both sheets are declared before the crop fields because field initializers run in textual
     * order, and Main.imageLoader must already be set.
     */
    private BufferedImage tileSheet = Main.imageLoader.load("/tileSet.png");
    private BufferedImage titleImage = Main.imageLoader.load("/title.png");

    // Sprites cut from the tile sheet.
    public BufferedImage tileBlock = cropTile(0, 0, 1, 1);
    public BufferedImage tileBlockTop = cropTile(0, 1, 1, 1);
    public BufferedImage tileBrick = cropTile(1, 0, 1, 1);
    public BufferedImage tileStone = cropTile(2, 0, 1, 1);
    public BufferedImage tileWater = cropTile(3, 0, 1, 1);
    public BufferedImage tileDirt = cropTile(1, 1, 1, 1);
    public BufferedImage tileLeaf = cropTile(2, 1, 1, 1);
    public BufferedImage tileSand = cropTile(4, 1, 1, 1);
    public BufferedImage tileRock = cropTile(3, 1, 1, 1);
    public BufferedImage tileFlag = cropTile(4, 0, 1, 1);
    public BufferedImage tileLedge = cropTile(0, 2, 4, 1);
    public BufferedImage tileLedgeLow = cropTile(0, 3, 4, 1);
    /**
     * Eleven cells wide, so this is the 176x16 strip starting at pixel (0, 64).
     */
    public BufferedImage tileFloor = cropTile(0, 4, 11, 1);

    // Title art.
    public BufferedImage titleBanner = titleImage.getSubimage(0, 0, 202, 86);

    // Crops a one-cell-tall tile sub-image from the tile sprite sheet.
    private BufferedImage cropTile(final int col, final int row, final int width, final int height) {
        // Shifting by 4 multiplies by 16, so cell (1, 1) starts at pixel (16, 16).
        return tileSheet.getSubimage(col << 4, row << 4, width << 4, 16);
    }
}
