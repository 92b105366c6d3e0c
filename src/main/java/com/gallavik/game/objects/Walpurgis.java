/*
 * Moves an animated figure around inside a rectangle, turning back at its edges, and carries a
 * WalpurgisCircle that spins under it. update speeds up acceleration in the direction of travel,
 * turns it around when a limit is crossed, then spins this object and the circle. render draws the
 * circle first, so the current animation frame sits on top.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.gallavik.util.Funcoes;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

	public class Walpurgis extends AbstractGameObject {
	 private Animation<TextureRegion> regWalpurgis;
	 private WalpurgisCircle walpurgiscircle;
	 
	 /**
	  * Horizontal limits stay 0 and 0 until setXrange is called. With those values, any position.x
	  * at or above 0 takes the right-edge branch on every update.
	  */
	 public int x_ini = 0;
	 public int x_fim = 0;
	 public int y_ini = 2;
	 public int y_fim = 7;
	 
	 public Walpurgis() {
	  init();
	 }
	 
	 private void init() {
	  
	  walpurgiscircle = new WalpurgisCircle();
	  
	  dimension.set(3,3);
	  origin.x = dimension.x / 2;
	  origin.y = dimension.y / 2;
	  
	  regWalpurgis = Assets.instance.walpurgis.Walpurgis;
	  
	  bounds.set(0, 0, dimension.x, dimension.y);
	  
	  terminalVelocity.set(10, 10);
	  acceleration.set(1f,1f);
	  
	 }
	 
	 @Override 
	 public void render(SpriteBatch batch) {
	  walpurgiscircle.render(batch);
	  
	  TextureRegion reg = regWalpurgis.getKeyFrame(stateTime, true);
	  
	  batch.draw(
	    reg.getTexture(),
	    position.x, position.y,
	    origin.x, origin.y,
	    dimension.x, dimension.y,
	    scale.x, scale.y,
	    rotation,
	    reg.getRegionX(), reg.getRegionY(),
	    reg.getRegionWidth(), reg.getRegionHeight(),
	    false, false);
	 }
	 
	 public void setXrange(int ini, int fim) {
	  this.x_ini = ini;
	  this.x_fim = fim;
	 }
	 
	 @Override 
	 public void update(float deltaTime) {
	  super.update(deltaTime);
	  // Acceleration magnitude grows by deltaTime/25 toward the sign of velocity, which adds 0.04
	  // per second of play. Zero velocity counts as negative.
	  if (velocity.x > 0)
	   acceleration.x+=deltaTime/25;
	  else
	   acceleration.x-=deltaTime/25;
	  
	  if (velocity.y > 0)
	   acceleration.y+=deltaTime/25;
	  else
	   acceleration.y-=deltaTime/25;
	  
	  // At an edge, acceleration is turned to point inward and the coordinate is replaced by
	  // Funcoes.RandNum over the range, so the object jumps instead of sliding along the edge.
	  if (position.x >= x_fim) {
	   if (acceleration.x > 0)
	    acceleration.x*=-1;
	   
	   position.x = Funcoes.RandNum(x_ini, x_fim);
	  }
	  else if (position.x <= x_ini) {
	   if (acceleration.x < 0)
	    acceleration.x*=-1;
	   
	   position.x = Funcoes.RandNum(x_ini, x_fim);
	  }
	  
	  if (position.y  >= y_fim) {
	   if (acceleration.y > 0)
	    acceleration.y*=-1;
	   
	   position.y = Funcoes.RandNum(y_ini, y_fim);
	  }
	  else if (position.y <= y_ini) {
	   if (acceleration.y < 0)
	    acceleration.y*=-1;
	   
	   position.y = Funcoes.RandNum(y_ini, y_fim);
	  }
	  rotation+=15*deltaTime;
	  rotation %= 360;
	  // Assigns the same position object, so the circle follows each later move of this one.
	  walpurgiscircle.position = this.position;
	  walpurgiscircle.rotation+=35*deltaTime;
	  walpurgiscircle.rotation %= 360;
	  
	  
	 }
	}
