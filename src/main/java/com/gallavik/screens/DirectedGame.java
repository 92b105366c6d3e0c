/*
 * Runs one current screen and, during a transition, a next one. setScreen with a null transition
 * switches at once; otherwise render draws both screens into two offscreen framebuffers and passes
 * their textures to the transition until its duration is used up, then switches. Input is cleared
 * in setScreen and set again only by the new screen's show. The framebuffers and batch are made at
 * the first transition, at that window size, and freed in dispose.
 */
package com.gallavik.screens;

import com.gallavik.screens.transitions.ScreenTransition;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public abstract class DirectedGame implements ApplicationListener {
	private Screen currScreen;
	private Screen nextScreen;
	private FrameBuffer currFbo;
	private FrameBuffer nextFbo;
	private SpriteBatch batch;
	private float t;
	private ScreenTransition screenTransition;

	public void setScreen(Screen screen, ScreenTransition screenTransition) {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		// Made only once; later transitions reuse these buffers at their first size.
		if (screenTransition != null && batch == null) {
			currFbo = new FrameBuffer(Format.RGB888, w, h, false);
			nextFbo = new FrameBuffer(Format.RGB888, w, h, false);
			batch = new SpriteBatch();
		}
		// No screen takes input until the new one is current.
		Gdx.input.setInputProcessor(null);
		nextScreen = screen;
		nextScreen.resize(w, h);
		this.screenTransition = screenTransition;
		t = 0;
		if (screenTransition == null)
			switchScreen();
	}

	private void switchScreen() {
		if (currScreen != null)
			currScreen.hide();
		currScreen = nextScreen;
		nextScreen = null;
		screenTransition = null;
		currScreen.show();
	}

	@Override
	public void render() {
		// A long frame, such as the first one after loading, would let the player fall through a rock.
		float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 1.0f / 60.0f);
		// With a 0.75 s transition and capped 1/60 s frames, t reaches the duration after about 45
		// frames, and the switch then happens in that frame.
		if (nextScreen != null) {
			t += deltaTime;
			if (t >= screenTransition.getDuration())
				switchScreen();
		}
		// After a switch the new screen is drawn directly in the same frame.
		if (nextScreen == null) {
			if (currScreen != null)
				currScreen.render(deltaTime);
			return;
		}
		currFbo.begin();
		currScreen.render(deltaTime);
		currFbo.end();
		nextFbo.begin();
		nextScreen.render(deltaTime);
		nextFbo.end();
		screenTransition.render(batch, currFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(),
				t / screenTransition.getDuration());
	}

	@Override
	public void resize(int width, int height) {
		if (currScreen != null)
			currScreen.resize(width, height);
		if (nextScreen != null)
			nextScreen.resize(width, height);
	}

	@Override
	public void pause() {
		if (currScreen != null)
			currScreen.pause();
	}

	@Override
	public void resume() {
		if (currScreen != null)
			currScreen.resume();
	}

	@Override
	public void dispose() {
		if (currScreen != null)
			currScreen.hide();
		if (batch != null) {
			currFbo.dispose();
			nextFbo.dispose();
			batch.dispose();
		}
	}
}
