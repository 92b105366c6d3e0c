/*
 * Keeps a camera position and zoom apart from the camera: update copies the target's position plus
 * origin while a target is set, and applyTo writes both into an OrthographicCamera and recomputes
 * its matrices.
 */
package com.gallavik.util;

import com.gallavik.game.objects.AbstractGameObject;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class CameraHelper {
	private static final float MAX_ZOOM_IN = 0.25f;
	private static final float MAX_ZOOM_OUT = 10.0f;

	private Vector2 position = new Vector2();
	private float zoom = 1.0f;
	private AbstractGameObject target;

	public void update(float deltaTime) {
		if (!hasTarget())
			return;
		position.x = target.position.x + target.origin.x;
		position.y = target.position.y + target.origin.y;
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	/**
	 * Returns the live vector, so a caller's changes move the camera at the next applyTo.
	 */
	public Vector2 getPosition() {
		return position;
	}

	public void addZoom(float amount) {
		setZoom(zoom + amount);
	}

	public void setZoom(float zoom) {
		// Zoom stays within 0.25 to 10; addZoom(20) from 1 gives 10.
		this.zoom = MathUtils.clamp(zoom, MAX_ZOOM_IN, MAX_ZOOM_OUT);
	}

	public void setTarget(AbstractGameObject target) {
		this.target = target;
	}

	public boolean hasTarget() {
		return target != null;
	}

	public boolean hasTarget(AbstractGameObject target) {
		return hasTarget() && this.target.equals(target);
	}

	public void applyTo(OrthographicCamera camera) {
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.zoom = zoom;
		camera.update();
	}
}
