/*
 * Each constant opens one audio clip from a classpath resource when the enum is first initialised.
 * Load errors are printed and leave that clip null, which play and loop then skip, and nothing
 * plays while volume is MUTE.
 */
package com.evbenix.sound;

import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public enum SoundEffect {

	theme ("theme.wav"),
	die ("kill.wav"),
	jump ("jump.wav"),
	playerDie ("playerDead.wav"),
	select ("restart.wav"),
	start ("start.wav"),
	hit ("hit.wav");
	
	private Clip clip;
	private static Volume volume = Volume.LOW;
	
	private SoundEffect(String fileName){
		try(AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(this.getClass().getClassLoader().getResource(fileName))){
			clip = AudioSystem.getClip();
			clip.open(audioInputStream);
			
		}catch(UnsupportedAudioFileException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}catch(LineUnavailableException e){
			e.printStackTrace();
		}catch(IllegalArgumentException e){
			e.printStackTrace();
		}
	}
	
	public final void play(){
		if(volume != Volume.MUTE && clip != null){
			// Stopping and rewinding first makes a repeated call restart the sound from the
			// beginning instead of being ignored while it still plays.
			if(clip.isRunning())clip.stop();
			clip.setFramePosition(0);
			clip.start();
		}
	}
	
	public final void loop(){
		if(volume != Volume.MUTE && clip != null){
			if(clip.isRunning())clip.stop();
			clip.setFramePosition(0);
			// Plays once, then repeats up to 1000 more times.
			clip.loop(1000);
		}
	}
	
	//touching the constants loads all clips
	public static void preload(){
		values();
	}
}
