package com.evbenix.main.sprite;

import com.evbenix.main.Main;

import java.awt.image.BufferedImage;

public final class PlayerSprites {
    /**
     * Field initializers run in textual order, so the sheet must be declared before any crop
     * field. Main.imageLoader must exist before this class is built.
     */
    private BufferedImage playerSheet = Main.imageLoader.load("/playerSet.png");

    // Three-cell-tall frames from the top band of the sheet.
    public BufferedImage playerWalk0 = cropSprite(0, 0, 1, 3);
    public BufferedImage playerWalk1 = cropSprite(1, 0, 1, 3);
    public BufferedImage playerWalk2 = cropSprite(2, 0, 1, 3);
    public BufferedImage playerWalk3 = cropSprite(3, 0, 1, 3);
    public BufferedImage playerWalk4 = cropSprite(4, 0, 1, 3);
    public BufferedImage playerWalk5 = cropSprite(5, 0, 1, 3);
    public BufferedImage playerWalk6 = cropSprite(6, 0, 1, 3);
    public BufferedImage playerWalk7 = cropSprite(7, 0, 1, 3);

    // Remaining sprites cut from the player sheet.
    public BufferedImage playerStand = cropSprite(8, 0, 1, 3);
    /**
     * These frames are two cells wide. For example, playerKick is the 32x48 area at (0, 48).
     */
    public BufferedImage playerKick = cropSprite(0, 3, 2, 3);
    public BufferedImage playerClimb = cropSprite(2, 3, 2, 3);
    public BufferedImage playerDuck = cropSprite(4, 3, 2, 3);
    public BufferedImage playerHurt = cropSprite(6, 3, 2, 3);
    public BufferedImage playerShoot0 = cropSprite(0, 6, 1, 3);
    public BufferedImage playerShoot1 = cropSprite(1, 6, 1, 3);
    public BufferedImage playerShoot2 = cropSprite(2, 6, 1, 3);
    public BufferedImage playerShoot3 = cropSprite(3, 6, 1, 3);
    public BufferedImage playerDie0 = cropSprite(0, 9, 1, 3);
    public BufferedImage playerDie1 = cropSprite(1, 9, 1, 3);
    public BufferedImage playerDie2 = cropSprite(2, 9, 1, 3);
    public BufferedImage playerDie3 = cropSprite(3, 9, 1, 3);
    /**
     * The arrow, markers and life icon are single 16x16 cells.
     */
    public BufferedImage playerArrow = cropSprite(4, 6, 1, 1);
    public BufferedImage playerArrowHit = cropSprite(5, 6, 1, 1);
    public BufferedImage playerMarkerTop = cropSprite(4, 7, 1, 1);
    public BufferedImage playerMarkerBottom = cropSprite(4, 8, 1, 1);
    public BufferedImage playerLifeIcon = cropSprite(9, 0, 1, 1);

    // Frames of the idle loop, the rise of a jump and the wide attack and duck-kick poses.
    public BufferedImage playerIdle0 = cropSprite(4, 9, 1, 3);
    public BufferedImage playerIdle1 = cropSprite(5, 9, 1, 3);
    public BufferedImage playerIdle2 = cropSprite(6, 9, 1, 3);
    public BufferedImage playerIdle3 = cropSprite(7, 9, 1, 3);
    public BufferedImage playerRising = cropSprite(8, 9, 1, 3);
    public BufferedImage playerAttacking = cropSprite(8, 3, 2, 3);
    public BufferedImage playerDuckKicking = cropSprite(10, 3, 2, 3);

    // Enemy walks, the bullet and the single-cell overlays of the monster variants.
    public BufferedImage monsterWalk0 = cropSprite(6, 6, 1, 3);
    public BufferedImage monsterWalk1 = cropSprite(7, 6, 1, 3);
    public BufferedImage monsterWalk2 = cropSprite(8, 6, 1, 3);
    public BufferedImage monsterWalk3 = cropSprite(9, 6, 1, 3);
    public BufferedImage shooterWalk0 = cropSprite(9, 9, 1, 3);
    public BufferedImage shooterWalk1 = cropSprite(10, 9, 1, 3);
    public BufferedImage shooterWalk2 = cropSprite(11, 9, 1, 3);
    public BufferedImage shooterWalk3 = cropSprite(12, 9, 1, 3);
    public BufferedImage bullet = cropSprite(5, 7, 1, 1);
    public BufferedImage variant1Overlay = cropSprite(10, 0, 1, 1);
    public BufferedImage variant2OverlayRight = cropSprite(11, 0, 1, 1);
    public BufferedImage variant2OverlayLeft = cropSprite(12, 0, 1, 1);
    public BufferedImage variant3Overlay = cropSprite(13, 0, 1, 1);

    // Crops a player sub-image from the player sprite sheet, in 16-pixel cells.
    private BufferedImage cropSprite(final int col, final int row, final int width, final int height) {
        // Shifting left by 4 multiplies by 16. For example, col 3 and row 6 give the origin (48,
        // 96).
        return playerSheet.getSubimage(col << 4, row << 4, width << 4, height << 4);
    }
}
