/*
 * Volume levels; SoundEffect only checks whether the level is MUTE.
 */
package com.evbenix.sound;

public enum Volume {
	MUTE,
	LOW,
	MEDIUM,
	HIGH;
}
