/*
 * Holds the fixed 20×14 tile layout and spawns enemy waves. Main calls spawnEnemies once per
 * unpaused tick and draw once per frame, and both rely on Main.instance and Main.tileSprites being
 * set first.
 */
package com.evbenix.level;

import com.evbenix.main.Main;
import com.evbenix.main.entity.Monster;
import com.evbenix.main.entity.Shooter;

import java.awt.Graphics2D;
import java.util.Random;

public final class Level {

	private int[][] tiles;
	private Random random;
	
	public Level(){
		//new int[] = empty space
		tiles = new int[][]{
				new int[]{9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9},
				new int[]{9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9 ,9},
				new int[]{8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8 ,8},
				new int[]{0 ,0 ,7 ,0 ,0 ,0 ,7 ,0 ,0 ,0 ,7 ,0 ,0 ,0 ,7 ,0 ,0 ,0 ,7 ,0},
				new int[]{6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6 ,6},
				
				new int[20],new int[20],new int[20],new int[20],
				
				new int[]{10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10},
				new int[]{5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5 ,5},
				new int[]{3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4 ,3 ,4},
				new int[]{1 ,2 ,1 ,1 ,1 ,2 ,1 ,1 ,1 ,2 ,1 ,1 ,1 ,2 ,1 ,1 ,1 ,2 ,1 ,1},
				new int[20]
		};
		
		random = new Random();
		
	}
	
	public final void draw(Graphics2D g){
		for(int x = 0;x < 20;x ++){
			for(int y = 0;y < 14;y ++){
				// Shifting by 5 multiplies by 32, so cell (3, 2) is drawn at pixel (96, 64).
				switch(tiles[y][x]){
					case 1: g.drawImage(Main.tileSprites.tileBlock, x << 5, y << 5, 32, 32, null);break;
					case 2: g.drawImage(Main.tileSprites.tileBlockTop, x << 5, y << 5, 32, 32, null);break;
					case 3: g.drawImage(Main.tileSprites.tileBrick, x << 5, y << 5, 32, 32, null);break;
					case 4: g.drawImage(Main.tileSprites.tileStone, x << 5, y << 5, 32, 32, null);break;
					case 5: g.drawImage(Main.tileSprites.tileWater, x << 5, y << 5, 32, 32, null);break;
					case 6: g.drawImage(Main.tileSprites.tileDirt, x << 5, y << 5, 32, 32, null);break;
					case 7: g.drawImage(Main.tileSprites.tileLeaf, x << 5, y << 5, 32, 32, null);break;
					case 8: g.drawImage(Main.tileSprites.tileRock, x << 5, y << 5, 32, 32, null);break;
					case 9: g.drawImage(Main.tileSprites.tileSand, x << 5, y << 5, 32, 32, null);break;
					case 10: g.drawImage(Main.tileSprites.tileFlag, x << 5, y << 5, 32, 32, null);break;
				}
			}
		}
	}
	
	public final void spawnEnemies(){
		// A wave comes when the list is empty or on a 1-in-1500 roll each tick. Two monsters start
		// past the right edge (x 704 and 768, beyond the 640 width) and two past the left, each
		// with random arguments of 0 to 2 and 0 to 9.
		if(Main.instance.enemies.size() == 0 || random.nextInt(1500) == 50){
			Main.instance.enemies.add(new Monster(704, 240, random.nextInt(3), false, random.nextInt(10)));
			Main.instance.enemies.add(new Monster(768, 240, random.nextInt(3), false, random.nextInt(10)));
			Main.instance.enemies.add(new Monster(-64, 240, random.nextInt(3), true, random.nextInt(10)));
			Main.instance.enemies.add(new Monster(-128, 240, random.nextInt(3), true, random.nextInt(10)));
			
			// One in 6 waves adds shooters, and 1 in 4 of those gets one per side, so 1/24 of
			// waves have both and 1/8 have one random side.
			if(random.nextInt(6) == 3){
				if(random.nextInt(4) == 2){
					Main.instance.shooters.add(new Shooter(-180, 240, true));
					Main.instance.shooters.add(new Shooter(780, 240, false));
				}else {
					if(random.nextBoolean()){
						Main.instance.shooters.add(new Shooter(-180, 240, true));
					}else {
						Main.instance.shooters.add(new Shooter(780, 240, false));
					}
				}
			}
		}
	}
}
