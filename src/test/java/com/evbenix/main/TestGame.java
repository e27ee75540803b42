package com.evbenix.main;

import com.evbenix.main.entity.Bullet;
import com.evbenix.main.entity.Monster;
import com.evbenix.main.entity.Shooter;
import com.evbenix.sound.SoundEffect;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Sets the game up as Main.run() does and drives it as its loop and its window do.
 */
public final class TestGame {

	// How often each clip has started since the last start(); a line starts on a thread of its own.
	private static final Map<SoundEffect, AtomicInteger> STARTS = new EnumMap<>(SoundEffect.class);

	static {
		for (SoundEffect sound : SoundEffect.values()) {
			AtomicInteger starts = new AtomicInteger();
			STARTS.put(sound, starts);
			clip(sound).addLineListener(event -> {
				if (event.getType() == LineEvent.Type.START) starts.incrementAndGet();
			});
		}
	}

	// Main.run() with running false: the whole set-up, and no loop.
	public static Main start() {
		Main.gameState = 0;
		Main.gameOver = false;
		Main.paused = false;
		Main game = new Main();
		Main.instance = game;
		game.run();
		// On the null device a played clip keeps running until it is stopped, and its line's
		// thread takes a moment to settle: a start in that moment is lost.
		for (SoundEffect sound : SoundEffect.values()) clip(sound).stop();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		STARTS.values().forEach(starts -> starts.set(0));
		return game;
	}

	// One tick of play as the loop runs it, without the wave spawn.
	public static void tick(Main game) {
		Main.player.update();
		for (int i = 0; i < game.enemies.size(); i++) ((Monster) game.enemies.get(i)).update();
		for (int i = 0; i < game.shooters.size(); i++) ((Shooter) game.shooters.get(i)).update();
		for (int i = game.bullets.size() - 1; i >= 0; i--) ((Bullet) game.bullets.get(i)).update();
	}

	public static KeyEvent key(int id, int code) {
		return new KeyEvent(Main.instance, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	public static Object field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static Clip clip(SoundEffect sound) {
		try {
			return (Clip) field(sound, "clip");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	// How often the sound has played since start(), waiting up to a second for the first time.
	public static int plays(SoundEffect sound) {
		AtomicInteger starts = STARTS.get(sound);
		long end = System.currentTimeMillis() + 1000;
		while (starts.get() == 0 && System.currentTimeMillis() < end) Thread.onSpinWait();
		return starts.get();
	}

	public static BufferedImage screen() {
		return new BufferedImage(640, 448, BufferedImage.TYPE_INT_RGB);
	}

	// Whether any pixel of the given colour lies in the rectangle.
	public static boolean shows(BufferedImage image, int rgb, int x, int y, int width, int height) {
		for (int i = x; i < x + width; i++)
			for (int j = y; j < y + height; j++)
				if ((image.getRGB(i, j) & 0xFFFFFF) == rgb) return true;
		return false;
	}
}
