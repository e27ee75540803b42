package com.evbenix.main.image;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class ImageLoader {
    /**
     * Holds the latest successful read; it stays null until a read succeeds.
     */
    private BufferedImage image;

    // Reads the given resource path and returns its BufferedImage.
    // On a read error the previously loaded image is returned.
    public final BufferedImage load(final String path) {
        try {
            image = ImageIO.read(getClass().getResource(path));
        } catch (final IOException error) {
            error.printStackTrace();
        }
        return image;
    }
}
