package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Mountains extends AbstractGameObject {
	private static final float PARALLAX = 0.8f;
	private float length;

	public Mountains(float length) {
		this.length = length;
		dimension.set(6.0f, 3.0f);
	}

	public void updateScrollPosition(Vector2 cameraPosition) {
		// The layer follows the camera at 80%, so it seems to move at a fifth of the level's speed.
		position.x = cameraPosition.x * PARALLAX;
	}

	@Override
	public void render(SpriteBatch batch) {
		for (float x = -dimension.x; x < length; x += dimension.x)
			batch.draw(Assets.instance.levelDecoration.mountain, position.x + x, position.y, dimension.x * 0.9f, dimension.y);
	}
}
