/*
 * Loads the object texture atlas and two sounds through a libGDX AssetManager, blocking until they
 * are ready, then sorts regions, animations, sounds and fonts into public holder objects that game
 * objects and screens read through the shared instance. init must run before any holder is read or
 * dispose is called, since every holder field stays null until then. dispose frees the manager,
 * which disposes the atlas and sounds it loaded, and then the three fonts, which were built
 * directly and so are not owned by the manager.
 */
package com.gallavik.game;

import com.gallavik.util.Constants;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable {
	/**
	 * The one shared instance; the private constructor keeps every caller on these same holders.
	 */
	public static final Assets instance = new Assets();

	private static final String SOUND_LIVE_LOST = "sounds/live_lost.wav";
	private static final String SOUND_PICKUP_COIN = "sounds/pickup_coin.wav";

	private AssetManager assetManager;

	public AssetSounds sounds;
	public AssetFonts fonts;
	public AssetButons butons;
	public AssetBunny bunny;
	public AssetHomuHomu homuhomu;
	public AssetGriefSeed griefseed;
	public AssetWalpurgis walpurgis;
	public AssetWalpurgisCircle walpurgis_circle;
	public AssetRock rock;
	public AssetLevelDecoration levelDecoration;

	private Assets() {
	}

	public void init(AssetManager assetManager) {
		this.assetManager = assetManager;
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(SOUND_LIVE_LOST, Sound.class);
		assetManager.load(SOUND_PICKUP_COIN, Sound.class);
		// finishLoading blocks until the atlas and both sounds are in memory; the get calls below
		// and in AssetSounds need them loaded, and asking the manager for an asset that has not
		// finished loading throws.
		assetManager.finishLoading();

		// The one atlas is passed to every region holder; findRegion gives null for a name the
		// atlas lacks.
		TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
		sounds = new AssetSounds(assetManager);
		fonts = new AssetFonts();
		butons = new AssetButons(atlas);
		bunny = new AssetBunny(atlas);
		homuhomu = new AssetHomuHomu(atlas);
		griefseed = new AssetGriefSeed(atlas);
		walpurgis = new AssetWalpurgis(atlas);
		walpurgis_circle = new AssetWalpurgisCircle(atlas);
		rock = new AssetRock(atlas);
		levelDecoration = new AssetLevelDecoration(atlas);
	}

	@Override
	public void dispose() {
		assetManager.dispose();
		fonts.defaultNormal.dispose();
		fonts.defaultBig.dispose();
		fonts.defaultBig2.dispose();
	}

	/**
	 * Builds a looping animation from all atlas regions sharing the name, each frame held 0.2
	 * seconds; a run of four frames, for example, repeats every 0.8 seconds.
	 */
	private static Animation<TextureRegion> animation(TextureAtlas atlas, String name) {
		return new Animation<TextureRegion>(0.2f, atlas.findRegions(name));
	}

	public class AssetSounds {
		public Sound liveLost;
		public Sound pickupCoin;

		public AssetSounds(AssetManager am) {
			liveLost = am.get(SOUND_LIVE_LOST, Sound.class);
			pickupCoin = am.get(SOUND_PICKUP_COIN, Sound.class);
		}
	}

	public class AssetFonts {
		public BitmapFont defaultNormal;
		public BitmapFont defaultBig;
		public BitmapFont defaultBig2;

		public AssetFonts() {
			// Flipped, as the GUI camera points y down.
			defaultNormal = new BitmapFont(true);
			defaultBig = new BitmapFont(true);
			defaultBig2 = new BitmapFont(true);
			// The three fonts are separate copies of the same built-in font and differ only in
			// scale, so Big draws at twice and Big2 at three times the size of Normal.
			defaultNormal.getData().setScale(1.0f);
			defaultBig.getData().setScale(2.0f);
			defaultBig2.getData().setScale(3.0f);
		}
	}

	public class AssetButons {
		public AtlasRegion btnPlay;
		public AtlasRegion btnPause;
		public AtlasRegion btnSoundOn;
		public AtlasRegion btnSoundOff;

		public AssetButons(TextureAtlas atlas) {
			btnPlay = atlas.findRegion("btn_play");
			btnPause = atlas.findRegion("btn_pause");
			btnSoundOn = atlas.findRegion("btn_sound_on");
			btnSoundOff = atlas.findRegion("btn_sound_off");
		}
	}

	public class AssetBunny {
		public Animation<TextureRegion> BunnyRun;

		public AssetBunny(TextureAtlas atlas) {
			BunnyRun = animation(atlas, "bunny_run");
		}
	}

	/**
	 * BunnyHead picks HomuRun instead of BunnyRun when it is built with goHomuHomu true.
	 */
	public class AssetHomuHomu {
		public Animation<TextureRegion> HomuRun;
		public AtlasRegion Shield;

		public AssetHomuHomu(TextureAtlas atlas) {
			HomuRun = animation(atlas, "homu_run");
			Shield = atlas.findRegion("homu_shield");
		}
	}

	/**
	 * GoldCoin draws GriefSeedBad while its isbad flag is set and GriefSeedGood otherwise.
	 */
	public class AssetGriefSeed {
		public Animation<TextureRegion> GriefSeedGood;
		public Animation<TextureRegion> GriefSeedBad;

		public AssetGriefSeed(TextureAtlas atlas) {
			GriefSeedGood = animation(atlas, "griefseed_good");
			GriefSeedBad = animation(atlas, "griefseed_bad");
		}
	}

	public class AssetWalpurgis {
		public Animation<TextureRegion> Walpurgis;

		public AssetWalpurgis(TextureAtlas atlas) {
			Walpurgis = animation(atlas, "walpurgis");
		}
	}

	public class AssetWalpurgisCircle {
		public AtlasRegion WalpurgisCircle;

		public AssetWalpurgisCircle(TextureAtlas atlas) {
			WalpurgisCircle = atlas.findRegion("walpurgis_circle");
		}
	}

	public class AssetRock {
		public AtlasRegion edge;
		public AtlasRegion middle;

		public AssetRock(TextureAtlas atlas) {
			edge = atlas.findRegion("rock_edge");
			middle = atlas.findRegion("rock_middle");
		}
	}

	public class AssetLevelDecoration {
		public AtlasRegion cloud;
		public AtlasRegion mountain;
		public AtlasRegion background;
		public AtlasRegion waterOverlay;

		public AssetLevelDecoration(TextureAtlas atlas) {
			cloud = atlas.findRegion("cloud");
			mountain = atlas.findRegion("mountain");
			background = atlas.findRegion("background");
			waterOverlay = atlas.findRegion("water_overlay");
		}
	}
}
