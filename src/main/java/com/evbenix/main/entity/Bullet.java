/*
 * A projectile that moves 8 pixels per update in one direction and is removed once it leaves the 0
 * to 640 range or touches the player's body box. On contact it takes 6 hit points from the player
 * and plays the hit sound.
 */
package com.evbenix.main.entity;

import com.evbenix.sound.SoundEffect;
import com.evbenix.main.Main;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Bullet extends Entity {
	private boolean movingRight;

	public Bullet(int x, int y, boolean movingRight) {
		posX = x;
		posY = y;
		this.movingRight = movingRight;
	}

	@Override
	public final void animate() {
	}

	@Override
	public final void draw(Graphics2D brush) {

		if (movingRight)
			brush.drawImage(Main.playerSprites.bullet, posX, posY, -32, 32, null);
		else
			brush.drawImage(Main.playerSprites.bullet, posX, posY, 32, 32, null);
	}

	@Override
	public final void update() {

		if (movingRight)
			posX += 8;
		else
			posX -= 8;
		if (posX < 0 || posX > 640) Main.instance.bullets.remove(this);
		// The 16 by 16 collision box sits 8 pixels inside the 32 by 32 sprite.
		if (new Rectangle(posX + 8, posY + 8, 16, 16).intersects(Main.player.bodyBox.getBounds())) {

			Main.player.hitPoints -=6;
			SoundEffect.hit.play();
			Main.instance.bullets.remove(this);
		}
	}
}
