/*
 * Holds the sound and music switches and the best score in memory; load reads them with defaults
 * on, on and 0, and save writes all three and flushes, so field changes last only once save runs.
 */
package com.gallavik.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	public static final GamePreferences instance = new GamePreferences();

	public boolean sound;
	public boolean music;
	public int score;

	private GamePreferences() {
	}

	public void load() {
		Preferences prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
		sound = prefs.getBoolean("sound", true);
		music = prefs.getBoolean("music", true);
		score = prefs.getInteger("score", 0);
	}

	public void save() {
		Preferences prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
		prefs.putBoolean("sound", sound);
		prefs.putBoolean("music", music);
		prefs.putInteger("score", score);
		prefs.flush();
	}
}
