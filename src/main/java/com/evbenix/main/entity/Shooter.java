/*
 * A ranged enemy with 400 health that tracks its own shooterX and shooterY rather than posX and
 * posY. Each update it walks toward the player and takes damage from the player's hitBox. Once its
 * health drops below zero it falls off the screen, and it spawns a Bullet each time its animation
 * reaches step 3.
 */
package com.evbenix.main.entity;

import com.evbenix.sound.SoundEffect;
import com.evbenix.main.Main;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Shooter extends Entity {
	private int shooterX, shooterY;
	private boolean movingRight, firing;
	private int tickCounter = 0;
	private boolean touching = false;

	public Shooter(int x, int y, boolean movingRight) {
		shooterX = x;
		// y is ignored, and shooters always stand at 240.
		shooterY = 240;
		this.movingRight = movingRight;
		health = 400;
	}

	@Override
	public final void animate() {
		super.animate();
		switch (animStep) {
			case 0:
				image = Main.playerSprites.shooterWalk0;
				break;
			case 1:
				image = Main.playerSprites.shooterWalk1;
				break;
			case 2:
				image = Main.playerSprites.shooterWalk2;

				break;
			case 3:
				image = Main.playerSprites.shooterWalk3;

				break;
		}
	}

	@Override
	public final void update() {
		animate();
		// Ties go right, so a shooter level with the player steps right.
		if (Main.player.posX < shooterX) {
			shooterX -= 1;
			movingRight = false;
		} else {
			shooterX += 1;
			movingRight = true;
		}

		if (new Rectangle(shooterX, shooterY, 32, 96).intersects(Main.player.hitBox.getBounds())) {
			if(!touching)
				SoundEffect.hit.play();
			touching = true;
			// A rising attack deals 25, and any other contact, kicks and ground attacks included,
			// deals 10. The hit sound plays only on the first update of a contact.
			if(Main.player.attacking&&Main.player.rising) {

			health -= 25;
			if (movingRight)
				shooterX -= 4;
			else
				shooterX += 4;
		}
			else{

health-=10;

				if (movingRight)
					shooterX -= 4;
				else
					shooterX += 4;}
		}
		else {touching = false;}
		// Health below zero only starts the fall, and chasing and firing go on until the shooter
		// is removed past 464.
		if (health < 0) {

			if (movingRight) {
				shooterX -= 2;
				shooterY += 6;
			} else {
				shooterX += 2;
				shooterY += 6;
			}
			if (shooterY > 464) {
				Main.instance.shooters.remove(this);
				SoundEffect.die.play();
			}
		}
		tickCounter++;
		// Every 20 updates, one extra pixel is added in the current direction.
		if (tickCounter >= 20) {

			if (movingRight) {
				shooterX++;
			} else {
				shooterX--;
			}

			tickCounter = 0;
		}
		// fires one bullet each time the last animation frame is reached
		if (animStep == 3 && !firing) {
			// Nothing here sets walking, so the idle timing applies: 10 updates per step over
			// steps 0 to 3, which gives one bullet every 40 updates. firing blocks repeat shots
			// during the 10 updates spent on step 3.
			Main.instance.bullets.add(new Bullet(shooterX + 8, shooterY + 8, movingRight));
			firing = true;
		} else if (animStep != 3) {
			firing = false;
		}

	}

	@Override
	public final void draw(Graphics2D brush) {
		if (movingRight)
			brush.drawImage(image, shooterX + 32, shooterY, -32, 96, null);
		else
			brush.drawImage(image, shooterX, shooterY, 32, 96, null);
	}
}
