/*
 * Opens the window, then runs a single thread that loads sounds, sprites, the player and renderers
 * and then loops: game logic runs at a fixed 60 ticks per second and rendering runs as often as
 * the loop spins. gameState 0 shows the title screen and 1 shows the level. When paused, updates
 * and world drawing are skipped but the HUD is still drawn. Entities live in three lists on the
 * shared instance, and most other state is static so other classes reach it through Main.
 */
package com.evbenix.main;

import com.evbenix.gui.Hud;
import com.evbenix.gui.TitleScreen;
import com.evbenix.level.Level;
import com.evbenix.sound.SoundEffect;
import com.evbenix.main.entity.Bullet;
import com.evbenix.main.entity.Monster;
import com.evbenix.main.entity.Player;
import com.evbenix.main.entity.Shooter;
import com.evbenix.main.image.ImageLoader;
import com.evbenix.main.input.KeyHandler;
import com.evbenix.main.sprite.PlayerSprites;
import com.evbenix.main.sprite.TileSprites;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class Main extends Canvas implements Runnable {

	public static boolean debugFlag = false, paused = false;
	
	private boolean running;
	/**
	 * 640 by 448 is 20 by 14 tiles of 32 pixels, matching Level's grid.
	 */
	private static int width = 640, height = 448;
	
	//data
	public static ImageLoader imageLoader = new ImageLoader();
	public static TileSprites tileSprites;
	public static PlayerSprites playerSprites;
	
	//entities
	public static Player player;
	
	//renders
	private Hud hud;
	private TitleScreen titleScreen;
	
	//level
	public static int gameState = 0;
	/**
	 * These are raw lists: enemies must hold only Monster, shooters only Shooter and bullets
	 * only Bullet, or the casts in run() throw.
	 */
	public List enemies = new ArrayList();
	public List shooters = new ArrayList();
	public List bullets = new ArrayList();
	private Level level = new Level();
	
	public static Main instance;
	public static boolean gameOver = false;
	
	public static void main(String[] args){
		JFrame frame = new JFrame("Zombie Kung Fu");
		Main game = new Main();
		game.setSize(new Dimension(width, height));
		
		game.addKeyListener(new KeyHandler());
		// instance is static; it must be set before the thread starts because Level.spawnEnemies
		// reads Main.instance on the first tick.
		game.instance = game;
		
		frame.add(game);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		game.running = true;
		new Thread(game).start();
	}
	
	//ticks, frames
	public void run(){
		//setup sounds
		SoundEffect.preload();
		
		//setup sprites
		tileSprites = new TileSprites();
		playerSprites = new PlayerSprites();
		
		//setup entities
		player = new Player(400,240);
		
		//render
		hud = new Hud();
		titleScreen = new TitleScreen();
		
		long lastTime = System.nanoTime();
		// One tick is 1e9/60 ≈ 16,666,667 ns; delta counts elapsed ticks, including fractions.
		double nsPerTick = 1000000000.0/60D;
		int ticks = 0, frames = 0;
		long lastTimer = System.currentTimeMillis();
		double delta = 0.0;
		
		while(running){
			long now = System.nanoTime();
			delta += (now - lastTime) / nsPerTick;
			lastTime = now;
			
			// An if, not a while, runs at most one tick per pass; when the loop falls behind,
			// delta stays at or above 1 and the backlog is worked off on later passes.
			if(delta >= 1.0){
				
				if(gameState == 1 && !paused){
					//spawn enemies
					level.spawnEnemies();
					
					//update data
					player.update();
					
					//update enemies
					for(int i = 0;i < enemies.size();i ++){
						Monster entity = (Monster) enemies.get(i);
						
						entity.update();
					}
					
					//update shooters
					for(int i = 0;i < shooters.size();i ++){
						Shooter entity = (Shooter) shooters.get(i);
						
						entity.update();
					}
					
					//update bullets
					for(int i = bullets.size() - 1;i >= 0;i --){
						Bullet bullet = (Bullet) bullets.get(i);
						
						bullet.update();
					}
				}
				
				ticks ++;
				delta --;
			}
			
			//render!
			BufferStrategy buffer = getBufferStrategy();
			
			if(buffer == null){
				// The first pass only creates a triple buffer; drawing starts on the next pass.
				createBufferStrategy(3);
			}else {
				Graphics2D g = (Graphics2D) buffer.getDrawGraphics();
				
				//title screen
				if(gameState == 0){
					g.setColor(new Color(0x000000));
					g.fillRect(0, 0, width, height);
					titleScreen.draw(g);
				}
				
				//level
				if(gameState == 1){
					// While paused the world is not redrawn, so only the HUD, with its pause box,
					// is drawn this frame.
					if(!paused){
						g.setColor(new Color(0x00E8D8));
						g.fillRect(0, 0, width, height);
						
						//render tiles
						level.draw(g);
						
						//render player
						player.draw(g);
						
						//render enemies
						for(int i = 0;i < enemies.size();i ++){
							Monster entity = (Monster) enemies.get(i);
							
							entity.draw(g);
						}
						
						//render shooters
						for(int i = 0;i < shooters.size();i ++){
							Shooter entity = (Shooter) shooters.get(i);
							
							entity.draw(g);
						}
						
						//render bullets
						for(int i = 0;i < bullets.size();i ++){
							Bullet bullet = (Bullet) bullets.get(i);
							
							bullet.draw(g);
						}
					}
					//render hud
					hud.draw(g);
				}
				
				g.dispose();
				buffer.show();
			}
			
			frames ++;
			if(System.currentTimeMillis() - lastTimer > 1000L){
				// Adding 1000 instead of resetting to the current time keeps the once-a-second
				// report on a fixed cadence.
				lastTimer += 1000L;
				System.out.println("Ticks: " + ticks + " || FPS: " + frames);
				ticks = 0;
				frames = 0;
			}
		}
		running = false;
	}
	
	public static void startMusic(){
		SoundEffect.theme.loop();
	}
}
