/*
 * The player character. Each update applies kicking, ducking, jumping, walking and attacking in
 * that order to set the sprite, draw offset and position. It then builds the hitBox that Monster
 * and Shooter test against, wraps the horizontal position, takes contact damage from monsters and
 * handles death. Input comes in through public flags, and kicking, attacking and rising are
 * cleared here when their tick counts or heights run out.
 */
package com.evbenix.main.entity;

import com.evbenix.sound.SoundEffect;
import com.evbenix.main.Main;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Player extends Entity {

	public boolean attacking, kicking, rising, ducking, movingLeft,movingRight;
	private boolean jumpSound;
	public boolean facingRight = true;
	public boolean facingLeft;
	private int drawOffset, attackTicks = 0, attackDuration = 30, kickTicks = 0, kickDuration = 30;
	 public int hitPoints = 200,score = 0;

	/**
	 * These boxes are built while posX and posY are still 0, and update rebuilds the body box from
	 * the real position.
	 */
	public Rectangle hitBox = new Rectangle(posX, posY, 32, 32);
	public Rectangle bodyBox = new Rectangle(posX, posY, 32, 96);

	/**
	 * x and y are ignored, and the player always starts at 400, 240.
	 */
	public Player(int x, int y) {
		posX = 400;
		posY = 240;
	}

	@Override
	public final void update() {
		bodyBox = new Rectangle(posX + 2, posY, 28, 96);
		if (!dead) {
			// While attacking, the shared animation does not advance, so animStep and frameTick
			// hold still until the attack ends.
			if (attacking == false) {
				super.update();

			}
			if (kicking && !rising) {

				// A kick lasts kickDuration, 30 updates, before kicking is cleared.
				kickTicks++;
				if (kickTicks >= kickDuration) {
					kicking = false;
					kickTicks = 0;
				}
				if (facingRight)
					drawOffset = -32;
				if (facingLeft)
					drawOffset = 32;
				image = Main.playerSprites.playerKick;
			} else if (!attacking && !ducking) {
				drawOffset = 0;
				kickTicks = 0;
			}

			if (ducking && !rising) {
				if (kicking) {
					kickTicks++;
					if (kickTicks >= kickDuration) {
						kicking = false;
						kickTicks = 0;
					}
					image = Main.playerSprites.playerDuckKicking;
				} else {
					image = Main.playerSprites.playerDuck;
				}
				if (facingRight)
					drawOffset = -32;
				if (facingLeft)
					drawOffset = 32;
			} else if (!attacking && !kicking) {
				drawOffset = 0;
				attackTicks = 0;
			}

			if (rising) {
				image = Main.playerSprites.playerRising;
				if(!jumpSound)
					SoundEffect.jump.play();
				jumpSound = true;
				// Jump trace from the ground: posY drops 6 per update from 240 to 156, then 3 per
				// update to 138, where rising ends. Falling at 6 per update then reaches exactly
				// 240 after 17 updates, which the posY != 240 checks depend on.
				if (posY > 160) {
					posY -= 6;
				} else {
				if (posY <= 160) {
					posY -= 3;
					if (posY <= 140) {
						rising = false;
					}
				}}
			} else {
				if (posY != 240) {
					posY += 6;
				}else
					jumpSound = false;
			}

			// On the ground an attack holds the player in place, and in the air the player moves 5
			// pixels instead of 3. walking is set here, but this method never clears it.
			if (movingLeft && !ducking && !kicking) {
				if (!attacking)
					posX -= 3;
				else {
					if (posY != 240)
						posX -= 5;
				}
				walking = true;
			}
			if (movingRight && !ducking && !kicking) {
				if (!attacking)
					posX += 3;
				else {
					if (posY != 240)
						posX += 5;
				}
				walking = true;
			}

			if ((attacking) && !ducking) {
				attackTicks++;
				// attackTicks must exceed 30, so an attack lasts 31 updates. The counter is reset
				// once no attack or kick is active and the player is not ducking on the ground.
				if (attackTicks > attackDuration) {
					attacking = false;
				}
				image = Main.playerSprites.playerAttacking;

				if (facingRight)
					drawOffset = -32;
				if (facingLeft)
					drawOffset = 32;

			} else if (!ducking && !attacking && !kicking) {
				drawOffset = 0;
				attackTicks = 0;
			}

			if (attacking) {
				// The attack box is 32 by 32 at posY + 38, on the left of the body when
				// facingRight is set and on the right otherwise. Kick boxes are 16 by 16 and sit
				// lower when ducking.
				if (facingRight) {
					hitBox = new Rectangle(posX - 32, posY + 38, 32, 32);
				} else {
					hitBox = new Rectangle(posX + 32, posY + 38, 32, 32);
				}
			}
			else {
				if (kicking&&!ducking) {
					if (facingRight) {
						hitBox = new Rectangle(posX - 16, posY + 32, 16, 16);
					}
					else {
						hitBox = new Rectangle(posX + 32, posY + 32, 16, 16);
					}
				}
				else{ if (kicking&&ducking){
					if (facingRight) {
						hitBox = new Rectangle(posX - 18, posY + 48, 16, 16);
					}
					else {
						hitBox = new Rectangle(posX + 38, posY + 48, 16, 16);
					}
				}			else {
					// An empty rectangle intersects nothing, so enemies take no damage outside
					// attacks and kicks.
					hitBox = new Rectangle();
				}}
			}
		}
		// wrap around the screen edges
		if (posX > 640+32) posX = -32;
		else if (posX < -32) posX = 640+32;
		damageFromMonsters();

		// Death needs hitPoints below zero, so at exactly 0 the player is still alive.
		if (hitPoints < 0&&!dead) {
			dead = true;
			SoundEffect.playerDie.play();

		}
		// While the player is dead, every enemy list is emptied on each update and the body sinks
		// 2 pixels per update. From the ground at 240, game over comes after 113 updates.
		if (dead) {
			Main.instance.enemies.clear();
			Main.instance.bullets.clear();
			Main.instance.shooters.clear();
			posY += 2;
			if (posY > 464) {
				Main.gameOver = true;

			}
		}
	}

	private void damageFromMonsters() {

		for (int i = 0; i < Main.instance.enemies.size(); i++) {

			// The cast assumes the enemies list holds only Monster instances.
			Monster m = (Monster) Main.instance.enemies.get(i);
			if (bodyBox.getBounds().intersects(m.hitBox()))

				if (random.nextInt(5) == 2) {
					hitPoints--;
					if (m.variant == 2)
						hitPoints -= 2;
				}
		}
	}

	@Override
	public final void draw(Graphics2D brush) {
		// sprites are drawn at double size, mirrored when facing left
		if (facingRight)
			brush.drawImage(image, posX + drawOffset, posY, image.getWidth() << 1, image.getHeight() << 1, null);
		else
			brush.drawImage(image, posX + 32 + drawOffset, posY, -image.getWidth() << 1, image.getHeight() << 1, null);
	}


}
