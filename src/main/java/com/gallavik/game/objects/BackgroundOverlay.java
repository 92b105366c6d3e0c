/*
 * Draws the background region as a single strip the given length wide and 40 units tall, its
 * bottom 15 units below position.y.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BackgroundOverlay extends AbstractGameObject {

	public BackgroundOverlay(float length) {
		dimension.set(length, 40.0f);
		origin.y = -15.0f;
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(Assets.instance.levelDecoration.background, position.x, position.y + origin.y, dimension.x, dimension.y);
	}
}
