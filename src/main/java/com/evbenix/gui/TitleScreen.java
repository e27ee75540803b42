/*
 * Draws the title screen: two rows of dirt tiles, a banner image and start text. It extends Hud
 * only to reuse the font that Hud's constructor loads.
 */
package com.evbenix.gui;

import com.evbenix.main.Main;

import java.awt.Color;
import java.awt.Graphics2D;

public final class TitleScreen extends Hud {
	
	/**
	 * Seven rows of twenty tile codes, one per 32-pixel cell; code 1 draws dirt and 0 draws
	 * nothing.
	 */
	private int[][] tiles = new int[][]{
			new int[20],
			
			new int[]{1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1},
			
			new int[20],
			new int[20],
			new int[20],
			new int[20],
			
			new int[]{1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1 ,1}
	};
	
	@Override
	public final void draw(Graphics2D g){
		for(int x = 0;x < 20;x ++){
			for(int y = 0;y < 7;y ++){
				switch(tiles[y][x]){
					case 1: g.drawImage(Main.tileSprites.tileDirt, x << 5, y << 5, 32, 32, null);break;
				}
			}
		}
		
		g.drawImage(Main.tileSprites.titleBanner, 219, 84, null);
		
		//text
		g.setFont(font);
		
		g.setColor(new Color(0x0058F8));
		g.drawString("- 'ENTER' TO START -", 159, 288);
		
		g.setColor(new Color(0xFFFFFF));
		g.drawString("(c) 2013 ABC", 216, 370);
		g.drawString("Made for Ludum Dare 28", 140, 400);
	}
}
