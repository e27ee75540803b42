/*
 * Checks the game's start-up: the set-up that Main.run() performs, the title screen it draws, the
 * ENTER key that leaves it, and a start on a machine with no audio line. Each in-process test
 * begins with TestGame.start(), which resets Main's static state, runs the set-up and zeroes the
 * clip start counts that plays() reads. The last test launches a second JVM on this class's own
 * main method, and the exit code carries the result back: 0 when ENTER reached play, 2 otherwise.
 */
package com.evbenix.main;

import static com.evbenix.main.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evbenix.gui.Hud;
import com.evbenix.gui.TitleScreen;
import com.evbenix.main.input.KeyHandler;
import com.evbenix.sound.SoundEffect;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void setUpLoadsEverythingAndTheTitleScreenDraws() throws Exception {
		Main game = start();
		assertNotNull(Main.player);
		assertNotNull(((Hud) field(game, "hud")).font);

		BufferedImage image = screen();
		Graphics2D g = image.createGraphics();
		((TitleScreen) field(game, "titleScreen")).draw(g);
		// Only the low 24 bits are compared, so a differing alpha byte between the sprite and the
		// opaque RGB screen cannot make equal colours look different.
		int dirt = Main.tileSprites.tileDirt.getRGB(0, 0) & 0xFFFFFF;
		assertEquals(dirt, image.getRGB(5, 40) & 0xFFFFFF);
		assertEquals(dirt, image.getRGB(630, 200) & 0xFFFFFF);
		assertTrue(shows(image, Main.tileSprites.titleBanner.getRGB(0, 0) & 0xFFFFFF, 219, 84, 202, 86));
		assertTrue(shows(image, 0x0058F8, 159, 270, 200, 20));
	}

	@Test
	void enterStartsPlayOnlyFromTheTitleScreen() throws InterruptedException {
		start();
		KeyHandler keys = new KeyHandler();
		keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER));
		assertEquals(1, Main.gameState);
		assertEquals(1, plays(SoundEffect.start));
		assertEquals(1, plays(SoundEffect.theme));

		// A second ENTER during play must change neither the state nor the start count. plays()
		// returns at once when the count is already above zero, so the sleep is what gives a stray
		// second start time to reach the listener.
		keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER));
		Thread.sleep(200);
		assertEquals(1, Main.gameState);
		assertEquals(1, plays(SoundEffect.start));
	}

	// An ALSA set-up with no devices leaves the machine with no audio line: the game plays silent.
	@Test
	void theGameStartsWithNoAudioLine() throws Exception {
		ProcessBuilder java = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), MainTest.class.getName());
		java.environment().put("ALSA_CONFIG_PATH", "/dev/null");
		// Output is discarded; only finishing within 60 seconds with exit code 0 counts.
		Process game = java.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertTrue(game.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, game.exitValue());
	}

	// Run by the test above in a JVM of its own: the set-up of Main.run(), then ENTER.
	public static void main(String[] args) {
		Main.instance = new Main();
		Main.instance.run();
		new KeyHandler().keyPressed(new KeyEvent(Main.instance, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER,
				KeyEvent.CHAR_UNDEFINED));
		System.exit(Main.gameState == 1 ? 0 : 2);
	}
}
