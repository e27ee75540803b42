/*
 * Shared base for on-screen actors that holds position, flags and health. animate counts updates
 * and changes frame every 10 updates when idle or every 5 when walking, cycling idle frames 0 to 3
 * and running walking frames up and back. Subclasses override update and draw and may map animStep
 * to their own images.
 */
package com.evbenix.main.entity;

import com.evbenix.main.Main;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;

public abstract class Entity {
	public int posX, posY;
	public Random random = new Random();
	private int frameTick = 0, frameLimit = 10;
	int animStep = 0;
	public boolean walking, dead;
	private boolean reversing;
	int health = 100;
	/**
	 * Main.playerSprites must already be set when any entity is constructed, since this
	 * initializer reads from it.
	 */
	BufferedImage image = Main.playerSprites.playerIdle0;

	public void animate() {
		frameTick++;
		if (walking)
			frameLimit = 5;
		else
			frameLimit = 10;
		if (frameTick >= frameLimit) {
			// walking frames run back and forth, idle frames loop
			if (walking) {
				// Walking trace: animStep goes 0, 1, 2, 3, 4, 3, 2, 1, 0, 1. At 4 no case below
				// matches, so the previous frame stays on screen.
				if (animStep > 3) reversing = true;
				if (animStep == 0) reversing = false;
				if (reversing)animStep--;
				else
					animStep++;
			}
			else
			animStep++;
			if (!walking && animStep > 3) animStep = 0;

			frameTick = 0;
		}
		if(!walking){

		switch (animStep) {
			case 0:
			image = Main.playerSprites.playerIdle0;
			break;
			case 1:
				image = Main.playerSprites.playerIdle1;
				break;
			case 2:
				image = Main.playerSprites.playerIdle2;
				break;
			case 3:
				image = Main.playerSprites.playerIdle3;
				break;
		}}else {
			switch (animStep) {
				case 0:
					image = Main.playerSprites.playerWalk0;
					break;
				case 1:
					image = Main.playerSprites.playerWalk1;
					break;
				case 2:
					image = Main.playerSprites.playerWalk2;
					break;
				case 3:
					image = Main.playerSprites.playerWalk3;
					break;
			}
		}
	}

	public void update() {
		animate();
	}

	public void draw(Graphics2D brush) {

	}
}
