/*
 * Plays a sound only while the sound preference is on; it holds no state itself.
 */
package com.gallavik.util;

import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	public static final AudioManager instance = new AudioManager();

	private AudioManager() {
	}

	public void play(Sound sound) {
		if (GamePreferences.instance.sound)
			sound.play();
	}
}
