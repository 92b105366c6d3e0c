/*
 * A one-unit ground block: the middle region fills the cell, and a 0.2-wide edge strip is drawn
 * over its left side while fechaEsquerda is set and over its right side while fechaDireita is set.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Rock extends AbstractGameObject {
	private static final float EDGE_WIDTH = 0.2f;

	public boolean fechaEsquerda = true;
	public boolean fechaDireita = true;

	public Rock() {
		bounds.set(0, 0, dimension.x, dimension.y);
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(Assets.instance.rock.middle, position.x, position.y, dimension.x, dimension.y);
		if (fechaEsquerda)
			batch.draw(Assets.instance.rock.edge, position.x, position.y, EDGE_WIDTH, dimension.y);
		if (fechaDireita)
			batch.draw(Assets.instance.rock.edge, position.x + dimension.x - EDGE_WIDTH, position.y, EDGE_WIDTH, dimension.y);
	}
}
