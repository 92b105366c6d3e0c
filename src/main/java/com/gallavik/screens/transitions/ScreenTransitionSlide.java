/*
 * Slides one screen texture over the other: with slideOut the current screen moves off and
 * uncovers the next, otherwise the next moves in over the current. init fills a new instance's
 * four settings, and render eases alpha, turns it into an offset along the direction and draws the
 * still texture, then the moving one.
 */
package com.gallavik.screens.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

public class ScreenTransitionSlide implements ScreenTransition {
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int UP = 3;
	public static final int DOWN = 4;

	private float duration;
	private int direction;
	private boolean slideOut;
	private Interpolation easing;

	public static ScreenTransition init(float duration, int direction, boolean slideOut, Interpolation easing) {
		ScreenTransitionSlide transition = new ScreenTransitionSlide();
		transition.duration = duration;
		transition.direction = direction;
		transition.slideOut = slideOut;
		transition.easing = easing;
		return transition;
	}

	@Override
	public float getDuration() {
		return duration;
	}

	@Override
	public void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha) {
		float w = currScreen.getWidth();
		float h = currScreen.getHeight();
		if (easing != null)
			alpha = easing.apply(alpha);
		// The moving screen is this share of the way off, toward the direction's side: it comes in
		// from there, or goes out there uncovering the next screen.
		float off = slideOut ? alpha : 1 - alpha;
		float x = 0;
		float y = 0;
		// A direction other than the four constants leaves the offset at zero, so the top texture
		// simply covers the bottom one.
		switch (direction) {
		case LEFT:
			x = -w * off;
			break;
		case RIGHT:
			x = w * off;
			break;
		case UP:
			y = h * off;
			break;
		case DOWN:
			// Sliding out DOWN on an 800-high screen, an eased alpha of 0.5 puts the current
			// screen at y = −400.
			y = -h * off;
			break;
		}
		Texture texBottom = slideOut ? nextScreen : currScreen;
		Texture texTop = slideOut ? currScreen : nextScreen;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Both framebuffer textures are drawn with flipY, as their pixels come out upside down
		// otherwise.
		batch.draw(texBottom, 0, 0, w, h, 0, 0, (int) w, (int) h, false, true);
		batch.draw(texTop, x, y, w, h, 0, 0, (int) w, (int) h, false, true);
		batch.end();
	}
}
