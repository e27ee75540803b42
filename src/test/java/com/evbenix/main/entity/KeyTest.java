/*
 * Drives the player through a KeyHandler one key event and one TestGame.tick() at a time, checking
 * walking, jumping, ducking, strikes, pause and restart. Each test begins from a fresh set-up
 * followed by an ENTER press, so play is already under way before the first key. A key stays held
 * across ticks from its press until its release, so a test must release a key before the next step
 * if that key should not keep acting.
 */
package com.evbenix.main.entity;

import static com.evbenix.main.TestGame.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evbenix.gui.Hud;
import com.evbenix.level.Level;
import com.evbenix.main.Main;
import com.evbenix.main.input.KeyHandler;
import com.evbenix.sound.SoundEffect;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyTest {

	private Main game;
	private Player player;
	private KeyHandler keys = new KeyHandler();

	@BeforeEach
	void setUp() {
		game = start();
		player = Main.player;
		keys.keyPressed(key(KEY_PRESSED, VK_ENTER));
	}

	private void press(int code) {
		keys.keyPressed(key(KEY_PRESSED, code));
	}

	private void release(int code) {
		keys.keyReleased(key(KEY_RELEASED, code));
	}

	// Presses the keys with a new monster stepping into the player's reach, at the back that
	// facing right turns, runs a tick and releases them.
	private Monster strike(int... codes) {
		game.enemies.clear();
		// Because the list is cleared first, the returned monster's health reflects only this
		// tick's blow. A level-0 monster starts at 100, so the 92 expected below is 8 taken by O.
		Monster monster = new Monster(player.posX - 40, 240, 1, true, 0);
		game.enemies.add(monster);
		for (int code : codes) press(code);
		tick(game);
		for (int code : codes) release(code);
		return monster;
	}

	@Test
	void aAndDWalkWithTheWalkFramesAndWrapAtTheEdges() {
		List<BufferedImage> walk = List.of(Main.playerSprites.playerWalk0, Main.playerSprites.playerWalk1,
				Main.playerSprites.playerWalk2, Main.playerSprites.playerWalk3);
		press(VK_D);
		for (int i = 0; i < 10; i++) tick(game);
		// Ten ticks of D add 30 to the start at 400, a step of 3 per tick; after the release the
		// player stays at 430.
		assertEquals(430, player.posX);
		assertTrue(walk.contains(player.image));
		release(VK_D);
		for (int i = 0; i < 10; i++) tick(game);
		assertEquals(430, player.posX);
		assertTrue(List.of(Main.playerSprites.playerIdle0, Main.playerSprites.playerIdle1,
				Main.playerSprites.playerIdle2, Main.playerSprites.playerIdle3).contains(player.image));

		press(VK_A);
		tick(game);
		assertEquals(427, player.posX);
		// From -31, one step left is expected to give 672, and from 672 one step right to give
		// -32: the wrap positions on each side.
		player.posX = -31;
		tick(game);
		assertEquals(672, player.posX);
		release(VK_A);
		press(VK_D);
		tick(game);
		assertEquals(-32, player.posX);
	}

	@Test
	void wJumpsOnlyFromTheGroundWithOneJumpSound() throws InterruptedException {
		press(VK_W);
		tick(game);
		assertEquals(1, plays(SoundEffect.jump));
		// top tracks the smallest posY reached, that is the jump's peak, starting from the ground
		// row at 240.
		int top = 240;
		for (int i = 0; i < 60; i++) {
			tick(game);
			top = Math.min(top, player.posY);
			// Pressing W again on the way down, below 200 and no longer rising, must not start a
			// second jump. The peak stays at 138 and the jump sound still counts 1.
			if (player.posY < 200 && !player.rising) press(VK_W);
		}
		assertEquals(138, top);
		assertEquals(240, player.posY);
		assertFalse(player.rising);
		Thread.sleep(200);
		assertEquals(1, plays(SoundEffect.jump));
	}

	@Test
	void sDucksUntilReleased() {
		press(VK_S);
		tick(game);
		assertSame(Main.playerSprites.playerDuck, player.image);
		BufferedImage image = screen();
		player.draw(image.createGraphics());
		// The ducking sprite is expected with its top-left pixel at posX - 32, row 240.
		assertTrue(shows(image, player.image.getRGB(0, 0) & 0xFFFFFF, player.posX - 32, 240, 1, 1));
		release(VK_S);
		// The release alone clears ducking; the image only changes on the next tick.
		assertFalse(player.ducking);
		tick(game);
		assertNotSame(Main.playerSprites.playerDuck, player.image);
	}

	@Test
	void oAttacksOnTheGroundAndHarderInTheAirButNotWhileDucking() {
		// O on the ground takes 8 and scores 50; with W held too, the airborne strike takes 25 and
		// scores another 100.
		assertEquals(92, strike(VK_O).health);
		assertSame(Main.playerSprites.playerAttacking, player.image);
		assertEquals(50, player.score);
		assertEquals(75, strike(VK_W, VK_O).health);
		assertEquals(150, player.score);

		game.enemies.clear();
		// Sixty ticks let the player land after the W of the second strike, since the jump test
		// shows 60 ticks are enough to return to 240.
		for (int i = 0; i < 60; i++) tick(game);
		Shooter shooter = new Shooter(player.posX - 40, 240, true);
		game.shooters.add(shooter);
		press(VK_O);
		tick(game);
		assertEquals(390, shooter.health);
		release(VK_O);
		press(VK_W);
		press(VK_O);
		tick(game);
		// Against a shooter the airborne strike again costs 25 more: 390 drops to 365.
		assertEquals(365, shooter.health);

		release(VK_O);
		press(VK_S);
		press(VK_O);
		// With S held, O must not start an attack, which is visible without a tick.
		assertFalse(player.attacking);
	}

	@Test
	void pKicksStandingAndDucking() {
		// P takes 6 and scores 25 both standing and ducking; only the frame differs.
		assertEquals(94, strike(VK_P).health);
		assertSame(Main.playerSprites.playerKick, player.image);
		assertEquals(25, player.score);
		assertEquals(94, strike(VK_S, VK_P).health);
		assertSame(Main.playerSprites.playerDuckKicking, player.image);
		assertEquals(50, player.score);
	}

	@Test
	void escPausesAndResumesPlayOnly() throws Exception {
		press(VK_ESCAPE);
		assertTrue(Main.paused);
		assertEquals(1, plays(SoundEffect.select));
		BufferedImage image = screen();
		((Hud) field(game, "hud")).draw(image.createGraphics());
		assertTrue(shows(image, 0xFFFFFF, 272, 230, 80, 20));
		press(VK_ESCAPE);
		assertFalse(Main.paused);

		// Pause is refused once the game is over and on the title screen, state 0.
		Main.gameOver = true;
		press(VK_ESCAPE);
		assertFalse(Main.paused);
		Main.gameOver = false;
		Main.gameState = 0;
		press(VK_ESCAPE);
		assertFalse(Main.paused);
	}

	@Test
	void rAfterGameOverStartsAFreshGame() {
		player.score = 300;
		// R before game over must leave the negative hit points as they are; ticks then run until
		// gameOver is set. The second R must reset score, hit points and height, and a new wave
		// must bring 4 monsters without killing the player.
		player.hitPoints = -1;
		press(VK_R);
		assertTrue(player.hitPoints < 0);
		for (int i = 0; i < 200 && !Main.gameOver; i++) tick(game);
		assertTrue(Main.gameOver);

		press(VK_R);
		assertFalse(Main.gameOver);
		assertEquals(0, player.score);
		assertEquals(200, player.hitPoints);
		assertEquals(240, player.posY);
		new Level().spawnEnemies();
		tick(game);
		assertFalse(player.dead);
		assertEquals(4, game.enemies.size());
	}
}
