/*
 * Opens the game in a fixed, non-resizable desktop window through the LWJGL3 backend; the
 * Lwjgl3Application constructor runs the main loop and returns when the window closes.
 */
package com.gallavik.runmadoka;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Runner");
		// WorldRenderer's cameras are laid out for this portrait size.
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new RunnerGame(), config);
	}
}
