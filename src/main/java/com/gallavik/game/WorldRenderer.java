package com.gallavik.game;

import com.gallavik.util.Constants;
import com.gallavik.util.GamePreferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;

public class WorldRenderer implements Disposable{

	// ---- objetos para desenho
    private SpriteBatch batch;
	private OrthographicCamera camera;
	private OrthographicCamera cameraGUI;
	
	// ---- fim dos objetos para desenho
	
	// ---- objetos de controle
	private WorldController worldController;
	// ---- fim dos objetos de controle
	
	// ---- rotação e zoom da imagem de proteção do homu
	private float HomuShieldRotationDelay = 0.02f;
	private float HomuShieldRotation = 0.0f;
	private float HomuShieldZoom = 0.0f;
	// ---- fim das rotações
	
	public float stateTime;
	
	public WorldRenderer(WorldController worldController) {
		this.worldController = worldController;
		
		init();
		
	}
	

	private void init() {
	
		
		// ---- configuração do batch para desenho
		batch = new SpriteBatch();
		
		// ---- configuração da câmera principal do jogo
		camera = new OrthographicCamera(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		
		// ---- configuração da posição inicial da câmera alvo é o 0 , 0
		camera.position.set(0, 0, 0);
		camera.update();
		
		// ---- configuração da câmera para o GUI
		//inicializando o cameraGUI para verter objetos usuais da tela.
		cameraGUI = new OrthographicCamera(Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
    
		//posicionando o cameraGUI no ponto zero
		cameraGUI.position.set(0, 0, 0);
    
		//volta as coordenadas para o nomal da tela o padrão do android
		cameraGUI.setToOrtho(true);
     
		//atualizando o cameraGUI
		cameraGUI.update();
	}
	

	
	//método responsavél pelo desenho o mesmo chama os metodos renderWorld e renderGui
	public void render() {
		// The world is drawn first, so the GUI appears over the level.
		renderWorld(batch);
		renderGui(batch);
	}

	//método responsavél pelo desenho do mundo, o mesmo chama o render do level.
	private void renderWorld(SpriteBatch batch) {
		worldController.cameraHelper.applyTo(camera);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		worldController.level.render(batch);
		
		batch.end();
	}

	//responsável pelo resize da tela do celular
	public void resize(int width, int height) {
		// The world view stays 5 units tall and its width follows the screen ratio: 480x800 gives
		// 5/800*480 = 3 units.
		camera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height) * width;
		camera.update();
		cameraGUI.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		// The GUI stays 800 units tall, so 1080x1920 gives 800/1920*1080 = 450 units wide.
		// Centering keeps (0,0) at the top left, with y still pointing down.
		cameraGUI.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT / height) * width;
		cameraGUI.position.set(cameraGUI.viewportWidth / 2, cameraGUI.viewportHeight / 2, 0);
		cameraGUI.update();
	}
	
	//método para aliviar uso da memória.
	@Override
	public void dispose() {
		batch.dispose();
	}
	
	//Renderiza os objetos GUI.
	private void renderGui(SpriteBatch batch) {
		batch.setProjectionMatrix(cameraGUI.combined);
		batch.begin();
		// desenha a pontua;ao na tela
		renderGuiScore(batch);
       // desenha o botao de parada e som
		renderGuiButons(batch);
		// desenha contador de FPS
		renderGuiFpsCounter(batch);
		// This is drawn last, so the shield and end texts sit above the score and buttons.
		renderGuiGameRestartMessage(batch);
		
		batch.end();
	}
	//metodo rsponsavel por desenhar o score.
	private void renderGuiScore(SpriteBatch batch) {
		// o placar não aparece com o jogador na água
		if (worldController.isPlayerInWater())
			return;
		
		float x = -15;
		float y = -15;
		float offsetX = 50;
		float offsetY = 50;
   
		if (worldController.scoreVisual != worldController.score) {
			//enquanto o placar visual não alcança o placar real a imagem do gem treme
			long shakeAlpha = System.currentTimeMillis() % 360;
			float shakeDist = 1.5f;
			offsetX += MathUtils.sinDeg(shakeAlpha * 2.2f) * shakeDist;
			offsetY += MathUtils.sinDeg(shakeAlpha * 2.9f) * shakeDist;
		}
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion reg;
		//desenha a imagem na tela.
		reg = Assets.instance.griefseed.GriefSeedGood.getKeyFrame(stateTime, true);
		
		// The 100x100 region is drawn at 0.35 scale, about 35 units. The negative y scale turns it
		// upright under the y-down GUI camera, and the shake moves the origin, which shifts the
		// scaled image.
		batch.draw(reg, x, y,offsetX, offsetY, 100, 100, 0.35f, -0.35f,0);
		//desenha o placar na tela do jogo.
		Assets.instance.fonts.defaultBig.draw(batch, ((int)
				worldController.scoreVisual + " (" + GamePreferences.instance.score + ")"),
				x + 75, y + 37);
   
	}

	//metodo rsponsavel por desenhar o botao na tela.
	private void renderGuiButons(SpriteBatch batch) {
		if (worldController.isPlayerInWater())
			return;
		TextureRegion reg_play_pause;
		//verificando se jogo está pausado.
		if (worldController.paused) {
			//selecionando o botao de play.
			reg_play_pause = Assets.instance.butons.btnPlay;
		} else {
			//selecionando o botao de pause.
			reg_play_pause = Assets.instance.butons.btnPause;
		}
		//desenhando o botao de play/pause.
		batch.draw(reg_play_pause,10.0f, cameraGUI.viewportHeight - 10.0f,0,0,50.0f,50.0f,1.0f,-1.0f,0.0f);

		//declaração de tetura.
		TextureRegion reg_sound_on_off;
		//verificando se o som está ligado.
		if (worldController.soundon) {
			// selecioando o botao do som ligado.
			reg_sound_on_off = Assets.instance.butons.btnSoundOn;
		} else {
			//selecionando o botao do som desligado.
			reg_sound_on_off = Assets.instance.butons.btnSoundOff;
		}
		//desenhando o botão de som ligado e desligado.
		batch.draw(reg_sound_on_off, cameraGUI.viewportWidth -60.0f, 60f ,0,0,50.0f,50.0f,1.0f,-1.0f,0.0f);
	}

	//metodo rsponsavel por desenhar o contador de fps na tela.
	private void renderGuiFpsCounter(SpriteBatch batch) {
		float x = cameraGUI.viewportWidth - 55;
		float y = cameraGUI.viewportHeight - 15;
		//carregando o contador de fps.
		int fps = Gdx.graphics.getFramesPerSecond();
		//adicionando o fonte default para textos.
		BitmapFont fpsFont = Assets.instance.fonts.defaultNormal;
		// 45 and up is green, 30 to 44 yellow and below 30 red. The shared font is set back to
		// white afterwards.
		if (fps >= 45) {
			//45 frames ou mais serão na cor verde
			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {
			//dentro do in tervalor de 30 atzé 44 frames serão na cor amrelo
			fpsFont.setColor(1, 1, 0, 1);
		} else {
			//valores abaixo de 30 frames serão na cor vermelho
			fpsFont.setColor(1, 0, 0, 1);
		}
		// desenhando o contador de fps.
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		//voltando a cor para branco.
		fpsFont.setColor(1, 1, 1, 1);
	}
	
	private void renderGuiGameRestartMessage(SpriteBatch batch) {
		float x = cameraGUI.viewportWidth / 2;
		float y = cameraGUI.viewportHeight / 2;
		// Leaving the restart state sets the zoom back to 0, so the shield grows from nothing next
		// time.
		if (worldController.isGameRestart()) {
			
			// The shield turns only on frames where the delay drops below zero, and then by that
			// frame's delta times 150 degrees. At 60 FPS the delay goes 0.02, 0.0067, -0.027, so
			// it turns about 2.5 degrees every second frame.
			if (HomuShieldRotationDelay < 0) {
				HomuShieldRotationDelay = 0.02f; 
				HomuShieldRotation += Gdx.graphics.getDeltaTime() * 150;
				HomuShieldRotation %= 360;
			}
			else
				HomuShieldRotationDelay -= Gdx.graphics.getDeltaTime() * 2;
			
			// The size is 150 times the zoom, centered on the screen middle, with the origin at
			// its center so it spins in place. The zoom grows by one per second until game_end,
			// then holds.
			batch.draw(Assets.instance.homuhomu.Shield,x - ((75) * HomuShieldZoom), y - ((75) * HomuShieldZoom),
					(75) * HomuShieldZoom, (75) * HomuShieldZoom, 150 * HomuShieldZoom,
					150 * HomuShieldZoom, 1.0f, 1.0f, HomuShieldRotation);
		
			if (worldController.game_end)
				renderGuiGameEndPoints(batch);
			else
				HomuShieldZoom += Gdx.graphics.getDeltaTime();
		}
		else
			HomuShieldZoom = 0;
	}
	
	private void renderGuiGameEndPoints(SpriteBatch batch) {
		float x = cameraGUI.viewportWidth / 2;
		float y = cameraGUI.viewportHeight / 2;
		// The stored score is overwritten with scoreVisual, so on every later frame of the end
		// screen this test stays true, the message is shown again and the score is saved again. An
		// equal score also counts as a record.
		if (GamePreferences.instance.score <= (int)worldController.scoreVisual) {
			Assets.instance.fonts.defaultBig2.draw(batch, "NEW RECORD!", x - 220, cameraGUI.viewportHeight / 4 / 2);
			GamePreferences.instance.score = (int)worldController.scoreVisual;
			
			// ---- este zoinho aqui serve para salvar o record quando completado
			GamePreferences.instance.save();
		}

		
				
		Assets.instance.fonts.defaultBig2.draw(batch, "Score", x - 75, cameraGUI.viewportHeight / 4);
		Assets.instance.fonts.defaultBig2.draw(batch, "" + (int)worldController.scoreVisual, x - 50, y);
		Assets.instance.fonts.defaultBig.draw(batch, "Tap to play again", x - 100, cameraGUI.viewportHeight / 4 * 3);
	}
}
