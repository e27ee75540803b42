/*
 * Runs play directly, with gameState set to 1 and no key handler, by calling TestGame.tick() or
 * entity update() methods and drawing onto a 640 by 448 image. It checks the idle player, enemy
 * waves, shooter fire and bullets, damage, the HUD bar and game over. red() measures the bar as
 * the run of 0xF83800 pixels on row 40 starting at x 32. The tests expect that width to equal the
 * player's hit points, and to be 0 once they are negative.
 */
package com.evbenix.main.entity;

import static com.evbenix.main.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evbenix.gui.Hud;
import com.evbenix.level.Level;
import com.evbenix.main.Main;
import com.evbenix.sound.SoundEffect;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayTest {

	private Main game;
	private Player player;

	@BeforeEach
	void setUp() {
		game = start();
		Main.gameState = 1;
		player = Main.player;
	}

	private static int red(BufferedImage image) {
		int width = 0;
		while ((image.getRGB(32 + width, 40) & 0xFFFFFF) == 0xF83800) width++;
		return width;
	}

	@Test
	void playerStandsIdleAtDoubleSize() {
		for (int i = 0; i < 40; i++) {
			tick(game);
			assertTrue(List.of(Main.playerSprites.playerIdle0, Main.playerSprites.playerIdle1,
					Main.playerSprites.playerIdle2, Main.playerSprites.playerIdle3).contains(player.image));
		}
		BufferedImage image = screen();
		player.draw(image.createGraphics());
		int colour = player.image.getRGB(0, 0) & 0xFFFFFF;
		// The drawn sprite must fill x 400 to 431 and y 240 to 335, a 32 by 96 box, with black
		// just past the right and bottom edges.
		assertEquals(colour, image.getRGB(400, 240) & 0xFFFFFF);
		assertEquals(colour, image.getRGB(431, 335) & 0xFFFFFF);
		assertEquals(0, image.getRGB(432, 240) & 0xFFFFFF);
		assertEquals(0, image.getRGB(400, 336) & 0xFFFFFF);
	}

	@Test
	void wavesOfFourComeFromBothSidesTowardsThePlayer() {
		Level level = new Level();
		level.spawnEnemies();
		assertEquals(4, game.enemies.size());
		int[] before = new int[4];
		for (int i = 0; i < 4; i++) before[i] = ((Monster) game.enemies.get(i)).posX;
		tick(game);
		for (int i = 0; i < 4; i++) {
			Monster monster = (Monster) game.enemies.get(i);
			// Monsters spawned beyond x 640 must move left; the rest must start left of 0 and move
			// right. Two of the four come from each side.
			if (before[i] > 640) assertTrue(monster.posX < before[i]);
			else assertTrue(before[i] < 0 && monster.posX > before[i]);
		}
		assertEquals(2, game.enemies.stream().filter(m -> ((Monster) m).posX > 640).count());

		// Health rises by 50 per step of the last constructor argument: 0 gives 100, and 3 gives
		// 250.
		assertEquals(100, new Monster(0, 240, 1, false, 0).health);
		assertEquals(150, new Monster(0, 240, 1, false, 1).health);
		assertEquals(200, new Monster(0, 240, 1, false, 2).health);
		assertEquals(250, new Monster(0, 240, 1, false, 3).health);

		// Waves are respawned, up to 300 times, until one brings a shooter; the monsters are
		// cleared each time so they do not pile up.
		for (int i = 0; i < 300 && game.shooters.isEmpty(); i++) {
			game.enemies.clear();
			level.spawnEnemies();
		}
		assertFalse(game.shooters.isEmpty());
	}

	@Test
	void shooterFiresOnItsLastFrameAndBulletsCostSixHitPoints() {
		Shooter shooter = new Shooter(100, 240, true);
		game.shooters.add(shooter);
		int shots = 0;
		// Over 80 updates the shooter must fire exactly twice, each shot on animation step 3 while
		// showing a walk frame.
		for (int i = 0; i < 80; i++) {
			int bullets = game.bullets.size();
			shooter.update();
			if (game.bullets.size() > bullets) {
				shots++;
				assertEquals(3, shooter.animStep);
				assertTrue(List.of(Main.playerSprites.shooterWalk0, Main.playerSprites.shooterWalk1,
						Main.playerSprites.shooterWalk2, Main.playerSprites.shooterWalk3).contains(shooter.image));
			}
		}
		assertEquals(2, shots);

		game.shooters.clear();
		game.bullets.clear();
		// A bullet 40 pixels left of the player at height 248 must reach him within ten ticks,
		// take 6 of his 200 hit points, leave the list and play one hit sound.
		game.bullets.add(new Bullet(player.posX - 40, 248, true));
		for (int i = 0; i < 10; i++) tick(game);
		assertEquals(194, player.hitPoints);
		assertTrue(game.bullets.isEmpty());
		assertEquals(1, plays(SoundEffect.hit));
	}

	@Test
	void monstersWearThePlayerDownAndSpentEnemiesFallAway() throws Exception {
		// A monster placed on the player wears hit points down over 100 ticks, and the HUD bar's
		// width must then match the remaining points pixel for pixel.
		Monster monster = new Monster(player.posX, 240, 1, false, 0);
		game.enemies.add(monster);
		for (int i = 0; i < 100; i++) tick(game);
		assertTrue(player.hitPoints < 200);
		BufferedImage image = screen();
		((Hud) field(game, "hud")).draw(image.createGraphics());
		assertEquals(player.hitPoints, red(image));

		// Health of 0 and of -1 both count as spent: within 45 ticks the monster must be dead,
		// both lists must be empty and the die sound must have played.
		monster.health = 0;
		Shooter shooter = new Shooter(100, 240, true);
		shooter.health = -1;
		game.shooters.add(shooter);
		for (int i = 0; i < 45; i++) tick(game);
		assertTrue(monster.dead);
		assertTrue(game.enemies.isEmpty());
		assertTrue(game.shooters.isEmpty());
		assertTrue(plays(SoundEffect.die) > 0);
	}

	@Test
	void playerDiesBelowZeroAndGameOverShows() throws Exception {
		game.enemies.add(new Monster(0, 240, 1, false, 0));
		game.shooters.add(new Shooter(0, 240, true));
		game.bullets.add(new Bullet(0, 248, true));
		// Negative hit points must kill the player on the next tick, clear every monster, shooter
		// and bullet, and play the death sound once. The body then falls until gameOver is set,
		// ending below y 464.
		player.hitPoints = -1;
		tick(game);
		assertTrue(player.dead);
		assertEquals(1, plays(SoundEffect.playerDie));
		assertTrue(game.enemies.isEmpty() && game.shooters.isEmpty() && game.bullets.isEmpty());
		for (int i = 0; i < 200 && !Main.gameOver; i++) tick(game);
		assertTrue(Main.gameOver);
		assertTrue(player.posY > 464);

		BufferedImage image = screen();
		((Hud) field(game, "hud")).draw(image.createGraphics());
		// Game over must show white pixels in three regions, and no health bar.
		assertTrue(shows(image, 0xFFFFFF, 178, 140, 200, 30));
		assertTrue(shows(image, 0xFFFFFF, 240, 185, 160, 16));
		assertTrue(shows(image, 0xFFFFFF, 164, 355, 200, 15));
		assertEquals(0, red(image));
	}
}
