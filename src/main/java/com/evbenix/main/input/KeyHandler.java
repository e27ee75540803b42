package com.evbenix.main.input;

import com.evbenix.sound.SoundEffect;
import com.evbenix.main.Main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class KeyHandler extends KeyAdapter {
    // Prevents a held attack or kick key from triggering again until it is released.
    private boolean toggleKeyHeld = false;

    // Handles all key-down input for gameplay, pause, attack, kick, restart and start.
    @Override
    public final void keyPressed(final KeyEvent event) {
        final int keyCode = event.getKeyCode();

        // This section is used to move left.
        if (keyCode == KeyEvent.VK_A) {
            // Each direction key clears the opposite flags, so the last key pressed sets the
            // facing and movement.
            Main.player.facingLeft = true;
            Main.player.facingRight = false;
            Main.player.movingLeft = true;
            Main.player.movingRight = false;
            Main.player.walking = true;
        }

        // This section is used to move right.
        if (keyCode == KeyEvent.VK_D) {
            Main.player.facingLeft = false;
            Main.player.facingRight = true;
            Main.player.movingLeft = false;
            Main.player.movingRight = true;
            Main.player.walking = true;
        }

        // This section is used to jump.
        if (keyCode == KeyEvent.VK_W && Main.player.posY == 240) {
            Main.player.rising = true;
        }

        // This section is used to duck.
        if (keyCode == KeyEvent.VK_S) {
            Main.player.ducking = true;
        }

        // This section is used to pause the game.
        if (keyCode == KeyEvent.VK_ESCAPE && Main.gameState != 0 && !Main.gameOver) {
            if (Main.paused) {
                Main.paused = false;
                SoundEffect.select.play();
            } else {
                Main.paused = true;
                SoundEffect.select.play();
            }
        }

        // This section is used to attack.
        if (keyCode == KeyEvent.VK_O && !toggleKeyHeld && !Main.player.ducking) {
            Main.player.attacking = true;
            toggleKeyHeld = true;
        }

        // This section is used to kick.
        if (keyCode == KeyEvent.VK_P && !toggleKeyHeld) {
            Main.player.kicking = true;
            toggleKeyHeld = true;
        }

        // This section is used to play again.
        if (keyCode == KeyEvent.VK_R && Main.gameOver) {
            Main.gameOver = false;
            SoundEffect.select.play();
            Main.player.dead = false;
            Main.player.score = 0;
            Main.player.hitPoints = 200;
            Main.player.posY = 240;
        }

        // This section is used to start the game.
        if (keyCode == KeyEvent.VK_ENTER && Main.gameState == 0) {
            SoundEffect.start.play();
            Main.gameState = 1;
            Main.startMusic();
        }
    }

    // Handles key releases and clears movement/action flags.
    @Override
    public final void keyReleased(final KeyEvent event) {
        final int keyCode = event.getKeyCode();

        // This section is used to stop moving left.
        if (keyCode == KeyEvent.VK_A) {
            // This clears walking even when D is still held.
            Main.player.movingLeft = false;
            Main.player.walking = false;
        }

        // This section is used to stop moving right.
        if (keyCode == KeyEvent.VK_D) {
            Main.player.movingRight = false;
            Main.player.walking = false;
        }

        // This section is used when we stop attacking.
        if (keyCode == KeyEvent.VK_O) {
            // Releasing either key clears the shared guard.
            Main.player.attacking = false;
            toggleKeyHeld = false;
        }

        // This section is used when the kick key is released.
        if (keyCode == KeyEvent.VK_P) {
            Main.player.kicking = false;
            toggleKeyHeld = false;
        }

        // This section is used when we stop ducking.
        if (keyCode == KeyEvent.VK_S) {
            Main.player.ducking = false;
        }
    }
}
