/*
 * Draws the in-game overlay over the level: a black top strip with the score, ledge and floor
 * tiles and a health bar, plus a game-over panel or a pause box when Main's flags are set. The
 * constructor loads the bundled font at 16pt and a 32pt copy.
 */
package com.evbenix.gui;

import com.evbenix.main.Main;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.InputStream;

public class Hud {

	public Font font;
	private Font largeFont;
	
	public Hud(){
		InputStream customFont = getClass().getResourceAsStream("/Font.TTF");

		try(customFont){
			font = Font.createFont(Font.TRUETYPE_FONT, customFont).deriveFont(16f);
			largeFont = font.deriveFont(32f);
		}catch(FontFormatException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public void draw(Graphics2D g){
		g.setColor(Color.black);
		g.fillRect(0, 0, 640, 64);
		
		//setup font
		g.setFont(font);
		
		//score
		g.setColor(Color.white);
		// Rough centring around x = 320 from the text length: "Score:" has 6 characters, so x =
		// 320 - 60 = 260.
		g.drawString("Score:", 320 - "Score:".length() * 10, 18);
		g.drawString(Main.player.score + "", 320 - (Main.player.score + "").length() * 11, 34);
		
		//ledges
		g.drawImage(Main.tileSprites.tileLedge, 32, 0, 128, 32, null);
		g.drawImage(Main.tileSprites.tileLedgeLow, 512, 0, 128, 32, null);
		g.drawImage(Main.tileSprites.tileFloor, 444, 32, null);
		
		//health bar
		g.setColor(new Color(0xF83800));
		// The bar width in pixels equals hitPoints, so 100 hit points draws a 100-pixel bar;
		// nothing is drawn at zero or below.
		if(Main.player.hitPoints > 0)g.fillRect(32, 32, Main.player.hitPoints, 16);
		
		if(Main.gameOver){
			g.setColor(Color.black);
			g.fillRect(0, 64, 640, 400);
			
			g.setColor(Color.white);
			g.setFont(largeFont);
			g.drawString("Game Over", 178, 168);
			
			g.setFont(font);
			g.drawString("Score: " + Main.player.score, 320 - ("Score: " + Main.player.score).length() * 7, 200);
			g.drawString("PRESS 'R' TO RESTART", 320 - 20 * 7 - 16, 368);
		}
		
		if(Main.paused){
			g.setColor(Color.black);
			g.fillRect(256, 224, 128, 32);
			
			g.setColor(Color.white);
			g.drawString("PAUSED", 272, 246);
		}
	}
}
