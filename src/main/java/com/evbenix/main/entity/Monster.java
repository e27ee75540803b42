package com.evbenix.main.entity;

import com.evbenix.sound.SoundEffect;
import com.evbenix.main.Main;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Monster extends Entity {

	private boolean facingRight;
	private boolean hitting = false;
	int variant;
	private int speed;

	/**
	 * y is ignored and monsters always start at posY 240. speed is in pixels per update. Variants
	 * 1-3 get 150, 200 or 250 health; any other variant keeps 100.
	 */
	public Monster(int x, int y, int speed, boolean facingRight, int variant) {
		walking = true;
		posX = x;
		posY = 240;
		this.speed = speed;
		this.facingRight = facingRight;
		if (variant == 1) {
			health = 150;
		}
		if (variant == 2) {
			health = 200;
		}
		if (variant == 3) {
			health = 250;
		}
		this.variant = variant;

	}

	@Override
	public final void animate() {
		super.animate();
		switch (animStep) {
			case 0:
				image = Main.playerSprites.monsterWalk0;
				break;
			case 1:
				image = Main.playerSprites.monsterWalk1;

				break;
			case 2:
				image = Main.playerSprites.monsterWalk2;

				break;
			case 3:
				image = Main.playerSprites.monsterWalk3;

				break;
		}
	}

	@Override
	public final void update() {

		if (!dead) {
			// A speed of 0 would leave the monster standing still, so it is raised to 1.
			if (speed == 0) speed = 1;
			super.update();
			if (posX < Main.player.posX) {
				posX += speed;
				facingRight = true;
			} else if (posX > Main.player.posX) {
				posX -= speed;
				facingRight = false;
			}

			if (health <= 0) {
				dead = true;

			}
		}
		else {
			// knocked back and falling off the screen
			if(facingRight){
			posX-=2;
			posY+=6;}
			else {

				posX+=2;
				posY+=6;

			}

		}

		// This runs even while dead. Damage repeats on every update of overlap, but the sound
		// plays only on the first. Player.hitBox is empty unless the player is attacking or
		// kicking, so the last branch means a kick hit.
		if (hitBox().intersects(Main.player.hitBox.getBounds())) {
			if(!hitting)
				SoundEffect.hit.play();
			hitting = true;
			if(Main.player.attacking) {
				if (Main.player.rising) {
					health -= 25;
					Main.player.score += 100;
					if (facingRight)


						posX -= 12;
					else
						posX += 12;
				} else {
					health -= 8;
					Main.player.score += 50;
					if (facingRight)
						posX -= 6;
					else
						posX += 6;
				}
			}else {
				health -= 6;
				Main.player.score += 25;
				if (facingRight)
					posX -= 4;
				else
					posX += 4;



			}
		} else {hitting = false;}

		// A falling monster starting at 240 and moving 6 px per update passes 464 after 38
		// updates.
		if (posY > 464) {
			Main.instance.enemies.remove(this);
			SoundEffect.die.play();
		}
	}

	@Override
	public final void draw(Graphics2D brush) {
		super.draw(brush);
		if (facingRight) {
			// A negative width mirrors the image, and shifting x by 32 keeps the flipped sprite on
			// the same 32 pixels.
			brush.drawImage(image, posX + 32, posY, -32, 96, null);
			if (variant == 1)
				brush.drawImage(Main.playerSprites.variant1Overlay, posX + 32, posY, -32, 32, null);
			else if (variant == 2)
				brush.drawImage(Main.playerSprites.variant2OverlayRight, posX, posY, 32, 32, null);
			else if (variant == 3)
				brush.drawImage(Main.playerSprites.variant3Overlay, posX + 32, posY, -32, 32, null);
		} else {
			brush.drawImage(image, posX, posY, 32, 96, null);
			if (variant == 1)
				brush.drawImage(Main.playerSprites.variant1Overlay, posX, posY, 32, 32, null);
				else
				if (variant == 2)
					brush.drawImage(Main.playerSprites.variant2OverlayLeft, posX, posY, 32, 32, null);
				else
				if (variant == 3)
				brush.drawImage(Main.playerSprites.variant3Overlay, posX, posY, 32, 32, null);
		}
	}

	public final Rectangle hitBox() {
		return new Rectangle(posX, posY, 32, 96);
	}
}
