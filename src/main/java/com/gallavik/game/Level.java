/*
 * Builds a side-scrolling level as a grid of ground rocks and coins, plus separate player,
 * Walpurgis and scenery layers, and then renders and updates it each frame. The constructor fills
 * the grid at random. Row 0 gets ground tiles with a cap on how many hole draws can pass without
 * one, and the rows above get scattered coins. Both render and update only visit grid columns
 * within Constants.LevelLimit of the player. They share the x_ini/x_fim/x_loop/y_loop fields,
 * which each call recomputes before use. Rendering draws the layers back to front, so the call
 * order inside render decides what appears on top.
 */
package com.gallavik.game;

import com.gallavik.game.objects.AbstractGameObject;
import com.gallavik.game.objects.BackgroundOverlay;
import com.gallavik.game.objects.BunnyHead;
import com.gallavik.game.objects.Clouds;
import com.gallavik.game.objects.GoldCoin;
import com.gallavik.game.objects.Mountains;
import com.gallavik.game.objects.Rock;
import com.gallavik.game.objects.Walpurgis;
import com.gallavik.game.objects.WaterOverlay;
import com.gallavik.util.Constants;
import com.gallavik.util.Funcoes;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level {
	
	public static final String TAG = Level.class.getName();
    public BunnyHead bunnyHead;
	public Walpurgis walpurgis;
    public Clouds clouds;
	public Mountains mountains;
    public WaterOverlay waterOverlay;
    public WaterOverlay waterOverlayFrente;
	/**
	 * Indexed [column][row]; null cells are empty, row 0 holds ground Rock tiles and higher rows
	 * may hold GoldCoin objects.
	 */
	public AbstractGameObject[][] Level;
	public int LevelAuxRandom=0;
	private Rock AuxRock;
	public BackgroundOverlay backgroundOverlay;
	/**
	 * Scratch fields shared by render and update; neither relies on values left by the other,
	 * because each recomputes them first.
	 */
	private int x_aux;
	private int x_ini = 0;
	private int x_fim = 0;
	private int x_loop = 0;
	private int y_loop = 0;

	public Level (boolean goHomuHomu) 
	{
		IniciaLevel(goHomuHomu);
	}
	
	private void IniciaLevel(boolean goHomuHomu) {
		// Counts hole draws since the last forced ground tile; it is reset only when the cap
		// forces a tile, not when a random draw places one.
		int BuracoDist = 0;

		Level = new AbstractGameObject[Constants.LevelWidth][Constants.LevelHeight];
		for (int x = 0; x < Constants.LevelWidth; x++) {
			for (int y = 0; y < Constants.LevelHeight; y++) {
				if (y == 0) {
					// The first columns always get ground, so the player placed at (1, 2) below
					// has something to land on.
					if (Funcoes.isBetween(0, 5, x)) {
						CriaChao(x, y);
					} else {
						LevelAuxRandom = Funcoes.RandNum(1, 100);
						if (Funcoes.isBetween(1, 60, LevelAuxRandom)) {
							BuracoDist++;
							// Example with a cap of 2: three hole draws in a row skip the first
							// two columns and force a tile on the third, resetting the count.
							if (BuracoDist > Constants.BuracoDistMax) {
								CriaChao(x, y);
								BuracoDist = 0;
							}
						} else {
							CriaChao(x, y);
						}
					}
				}
				// Each cell in this band gets its own independent draw, so coins can stack in a
				// column or be absent for long stretches.
				if (Funcoes.isBetween(1, 5, y)) {
					LevelAuxRandom = Funcoes.RandNum(1, 100);
					if (Funcoes.isBetween(1, 10, LevelAuxRandom)) {
						CriaGoldCoin(x, y);
					}
				}
			}
		}
		
		// Player character
        bunnyHead = new BunnyHead(goHomuHomu);
        bunnyHead.position.set(1, 2);
        
        //Background
        backgroundOverlay = new BackgroundOverlay(Constants.LevelWidth);
        backgroundOverlay.position.set(0, 0);
        
        //Walpurgis
        walpurgis = new Walpurgis();
        walpurgis.position.set(10, 7);
        
        // Camada de nuvens
        clouds = new Clouds(Constants.LevelWidth);
		clouds.position.set(0, 5);
		
        // Camada de montanhas
		mountains = new Mountains(Constants.LevelWidth);
		mountains.position.set(0, 1.2f);
		
        // Camada de Agua
		waterOverlay = new WaterOverlay(Constants.LevelWidth,false);
		waterOverlay.position.set(0,0);
		waterOverlayFrente = new WaterOverlay(Constants.LevelWidth,true);
		waterOverlayFrente.position.set(0,0);
	}

	/**
	 * Painter's order: background and mountains first, then tiles, Walpurgis, player, both water
	 * layers and clouds last, so later calls cover earlier ones.
	 */
	public void render(SpriteBatch batch)
	{
		// Fundo e montanhas
		backgroundOverlay.render(batch);
		mountains.render(batch);
		// Itens da fase
		x_ini = (int) bunnyHead.position.x - Constants.LevelLimit;
		if (x_ini<0) { x_ini = 0; };
		x_fim = (int) bunnyHead.position.x + Constants.LevelLimit;
		if (x_fim>Constants.LevelWidth) { x_fim = Constants.LevelWidth; };
		for(x_loop=x_ini;x_loop<x_fim;x_loop++)
		{
			for(y_loop=0;y_loop<Constants.LevelHeight;y_loop++)
			{
				if (Level[x_loop][y_loop]!=null)
				{
					// Matches the exact runtime class name, so a subclass of Rock or GoldCoin
					// would be skipped here.
					if (Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.Rock")) {
						Level[x_loop][y_loop].render(batch);
					} else if (Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.GoldCoin")) {
						Level[x_loop][y_loop].render(batch);
					}
				}
			}
		}
		// Walpurgis
		walpurgis.setXrange(x_ini,x_fim);
		walpurgis.render(batch);
		// Personagem
		bunnyHead.render(batch);
		// Agua
		waterOverlay.render(batch);
		waterOverlayFrente.render(batch);
		// Nuvens
		clouds.render(batch);
	};

	public void update(float deltaTime) 
	{
		bunnyHead.update(deltaTime);
		walpurgis.update(deltaTime);

		x_ini = (int) bunnyHead.position.x - Constants.LevelLimit;
		if (x_ini<0) { x_ini = 0; };
		x_fim = (int) bunnyHead.position.x + Constants.LevelLimit;
		if (x_fim>Constants.LevelWidth) { x_fim = Constants.LevelWidth; };
		for(x_loop=x_ini;x_loop<x_fim;x_loop++)
		{
			for(y_loop=0;y_loop<Constants.LevelHeight;y_loop++)
			{
				if (Level[x_loop][y_loop]!=null)
				{
					if (Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.Rock")) {
						AuxRock = (Rock) Level[x_loop][y_loop];
						// At column 0 the clamp makes the rock compare against itself, which is a
						// Rock, so its left flag is cleared.
						x_aux = x_loop - 1;
						if (x_aux<0) { x_aux = 0; }
							if (Level[x_aux][y_loop]!=null)
							{
								if (Level[x_aux][y_loop].getClass().getName().equals("com.gallavik.game.objects.Rock")) {
									AuxRock.fechaEsquerda = false;
								}
							}
						// These flags are only ever set to false here, never back to true, so once
						// cleared they stay cleared for that rock.
						x_aux = x_loop + 1;
						// Keep the right neighbour inside the level
						if (x_aux>x_fim || x_aux>=Constants.LevelWidth) { x_aux = x_loop; }	
							if (Level[x_aux][y_loop]!=null)
							{
								if (Level[x_aux][y_loop].getClass().getName().equals("com.gallavik.game.objects.Rock")) {
									AuxRock.fechaDireita = false;
								}
							}
						// Flags are adjusted before the rock's own update so it sees its
						// neighbours for this frame.
						AuxRock.update(deltaTime);
			        } else if (Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.GoldCoin")) {
			        	Level[x_loop][y_loop].update(deltaTime);
		            }
				}
			}
		}
		clouds.update(deltaTime);
	};
	
	public void CriaChao(int x,int y)
	{
		AbstractGameObject obj = new Rock();
		obj.position.set(x, y);
		// Always stores into row 0 whatever y is passed, while the object's position uses y.
		Level[x][0] = obj;
	}

	public void CriaGoldCoin(int x,int y)
	{
		AbstractGameObject obj = new GoldCoin();
		obj.position.set(x, y);
		// Overwrites whatever object already occupied this cell.
		Level[x][y] = obj;
	}

}
