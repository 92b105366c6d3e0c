/*
 * Base for each level object, holding placement, drawing transform, motion and a collision
 * rectangle; update moves the object and subclasses supply render.
 */
package com.gallavik.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class AbstractGameObject {
	public Vector2 position = new Vector2();
	public Vector2 dimension = new Vector2(1, 1);
	public Vector2 origin = new Vector2();
	public Vector2 scale = new Vector2(1, 1);
	public float rotation;
	public Vector2 velocity = new Vector2();
	public Vector2 terminalVelocity = new Vector2(1, 1);
	public Vector2 acceleration = new Vector2();
	public Rectangle bounds = new Rectangle();
	public float stateTime;

	/**
	 * Each axis gains acceleration times delta, clamped to plus or minus the terminal speed,
	 * before position moves by velocity times delta; a gravity of −12 at 1/60 s lowers velocity.y
	 * by 0.2 a frame until it stops at the terminal.
	 */
	public void update(float deltaTime) {
		stateTime += deltaTime;
		velocity.x = MathUtils.clamp(velocity.x + acceleration.x * deltaTime, -terminalVelocity.x, terminalVelocity.x);
		velocity.y = MathUtils.clamp(velocity.y + acceleration.y * deltaTime, -terminalVelocity.y, terminalVelocity.y);
		position.mulAdd(velocity, deltaTime);
	}

	public abstract void render(SpriteBatch batch);
}
