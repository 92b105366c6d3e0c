/*
 * Builds a cloud layer whose offsets are fixed at construction; render adds each offset to the
 * layer position, so the inherited update moves every cloud together.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Clouds extends AbstractGameObject {
	private Array<Vector2> clouds = new Array<Vector2>();

	public Clouds(float length) {
		dimension.set(3.0f, 1.5f);
		// One cloud every 5 columns, at a random height. The whole layer drifts left.
		for (int x = 0; x < length; x += 5)
			clouds.add(new Vector2(x + MathUtils.random(4.0f), MathUtils.random(2.0f)));
		// With no acceleration, velocity.x stays at −0.5 inside the ±0.5 clamp, and the vertical
		// limit of 0 holds velocity.y at zero.
		terminalVelocity.set(0.5f, 0);
		velocity.x = -0.5f;
	}

	@Override
	public void render(SpriteBatch batch) {
		for (Vector2 cloud : clouds)
			batch.draw(Assets.instance.levelDecoration.cloud, position.x + cloud.x, position.y + cloud.y, dimension.x, dimension.y);
	}
}
