/*
 * Builds the table of sprites the controller draws, and a map keyed by their drawable resource
 * ids. The static init fills ControllerModel.mSprites with one GLSprite per Textures constant,
 * using each constant's ordinal as the array index. It then records every sprite's resource id in
 * textureMap with the value 0. init must run before anything reads ControllerModel.mSprites or
 * textureMap, since both stay null until then. Calling it again replaces both with new objects.
 */
package ggc.control;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Vector;

/**
 * All state lives in static fields, so every caller shares the same sprite table and texture map.
 */
public class CommonGraphics {
	/**
	 * Maps a drawable resource id to an int, and init puts 0 for each sprite's id. Because the
	 * keys are resource ids, two sprites built from the same drawable would share one entry.
	 */
	public static  HashMap<Integer, Integer> textureMap;
	/**
	 * The order of these constants fixes each sprite's index in ControllerModel.mSprites:
	 * MINE_BUTTON has ordinal 3, so its sprite sits at mSprites[3], and RALLYCAR_IMAGE_0 follows
	 * at 4. Inserting or reordering constants moves those indices. Adding a constant also needs a
	 * matching assignment in init, or its slot stays null and the loop over mSprites throws a
	 * NullPointerException.
	 */
	public static enum Textures {
		DOWN_ARROW_BUTTON,
		UP_ARROW_BUTTON,
		ROCKET_BUTTON,
		MINE_BUTTON,
		
		/**
		 * Twenty rally car frames, ordinals 4 through 23, each loaded from the drawable with the
		 * same number.
		 */
		RALLYCAR_IMAGE_0,
		RALLYCAR_IMAGE_1,
		RALLYCAR_IMAGE_2,
		RALLYCAR_IMAGE_3,
		RALLYCAR_IMAGE_4,
		RALLYCAR_IMAGE_5,
		RALLYCAR_IMAGE_6,
		RALLYCAR_IMAGE_7,
		RALLYCAR_IMAGE_8,
		RALLYCAR_IMAGE_9,
		RALLYCAR_IMAGE_10,
		RALLYCAR_IMAGE_11,
		RALLYCAR_IMAGE_12,
		RALLYCAR_IMAGE_13,
		RALLYCAR_IMAGE_14,
		RALLYCAR_IMAGE_15,
		RALLYCAR_IMAGE_16,
		RALLYCAR_IMAGE_17,
		RALLYCAR_IMAGE_18,
		RALLYCAR_IMAGE_19,

		/**
		 * Twenty F1 car frames, ordinals 24 through 43, paired with the drawables numbered the
		 * same way.
		 */
		F1CAR_IMAGE_0,
		F1CAR_IMAGE_1,
		F1CAR_IMAGE_2,
		F1CAR_IMAGE_3,
		F1CAR_IMAGE_4,
		F1CAR_IMAGE_5,
		F1CAR_IMAGE_6,
		F1CAR_IMAGE_7,
		F1CAR_IMAGE_8,
		F1CAR_IMAGE_9,
		F1CAR_IMAGE_10,
		F1CAR_IMAGE_11,
		F1CAR_IMAGE_12,
		F1CAR_IMAGE_13,
		F1CAR_IMAGE_14,
		F1CAR_IMAGE_15,
		F1CAR_IMAGE_16,
		F1CAR_IMAGE_17,
		F1CAR_IMAGE_18,
		F1CAR_IMAGE_19,

		/**
		 * These last two constants have ordinals 44 and 45, which makes the sprite array 46
		 * entries long.
		 */
		CONTROLLER_BACKGROUND,
		CONTROLLER_CONNECTING
		
	}

	public static Drawable flower;
	public static Drawable cannon;
	public static Drawable cannon_red;
	public static Drawable boardSquareImage;
	public static Vector<Drawable> pieceSquares = new Vector<Drawable>();  // empty vector

	public static Drawable backgroundImage;
	
	public static FloatBuffer cannonAimLineVertexBuffer = null;

	public static FloatBuffer enemyPathVertexBuffer = null;

	/**
	 * Creates all sprites before building textureMap, because the map's keys come from each
	 * sprite's getResourceId.
	 */
	public static void init(Context context) {
		/* Create our sprites. */
		ControllerModel.mSprites = new GLSprite[Textures.values().length];
		
		/* Controller */
		ControllerModel.mSprites[Textures.DOWN_ARROW_BUTTON.ordinal()] = new GLSprite(R.drawable.bottom_right_pushed);
		// The four button sprites take indices 0 to 3, matching the first four constants.
		ControllerModel.mSprites[Textures.UP_ARROW_BUTTON.ordinal()] = new GLSprite(R.drawable.top_right_pushed);
		ControllerModel.mSprites[Textures.ROCKET_BUTTON.ordinal()] = new GLSprite(R.drawable.top_left_pushed);
		ControllerModel.mSprites[Textures.MINE_BUTTON.ordinal()] = new GLSprite(R.drawable.bottom_left_pushed2);
		
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_0.ordinal()] = new GLSprite(R.drawable.rallycar0);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_1.ordinal()] = new GLSprite(R.drawable.rallycar1);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_2.ordinal()] = new GLSprite(R.drawable.rallycar2);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_3.ordinal()] = new GLSprite(R.drawable.rallycar3);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_4.ordinal()] = new GLSprite(R.drawable.rallycar4);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_5.ordinal()] = new GLSprite(R.drawable.rallycar5);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_6.ordinal()] = new GLSprite(R.drawable.rallycar6);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_7.ordinal()] = new GLSprite(R.drawable.rallycar7);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_8.ordinal()] = new GLSprite(R.drawable.rallycar8);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_9.ordinal()] = new GLSprite(R.drawable.rallycar9);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_10.ordinal()] = new GLSprite(R.drawable.rallycar10);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_11.ordinal()] = new GLSprite(R.drawable.rallycar11);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_12.ordinal()] = new GLSprite(R.drawable.rallycar12);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_13.ordinal()] = new GLSprite(R.drawable.rallycar13);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_14.ordinal()] = new GLSprite(R.drawable.rallycar14);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_15.ordinal()] = new GLSprite(R.drawable.rallycar15);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_16.ordinal()] = new GLSprite(R.drawable.rallycar16);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_17.ordinal()] = new GLSprite(R.drawable.rallycar17);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_18.ordinal()] = new GLSprite(R.drawable.rallycar18);
		ControllerModel.mSprites[Textures.RALLYCAR_IMAGE_19.ordinal()] = new GLSprite(R.drawable.rallycar19);
		
		
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_0.ordinal()] = new GLSprite(R.drawable.f1car0);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_1.ordinal()] = new GLSprite(R.drawable.f1car1);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_2.ordinal()] = new GLSprite(R.drawable.f1car2);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_3.ordinal()] = new GLSprite(R.drawable.f1car3);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_4.ordinal()] = new GLSprite(R.drawable.f1car4);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_5.ordinal()] = new GLSprite(R.drawable.f1car5);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_6.ordinal()] = new GLSprite(R.drawable.f1car6);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_7.ordinal()] = new GLSprite(R.drawable.f1car7);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_8.ordinal()] = new GLSprite(R.drawable.f1car8);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_9.ordinal()] = new GLSprite(R.drawable.f1car9);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_10.ordinal()] = new GLSprite(R.drawable.f1car10);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_11.ordinal()] = new GLSprite(R.drawable.f1car11);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_12.ordinal()] = new GLSprite(R.drawable.f1car12);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_13.ordinal()] = new GLSprite(R.drawable.f1car13);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_14.ordinal()] = new GLSprite(R.drawable.f1car14);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_15.ordinal()] = new GLSprite(R.drawable.f1car15);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_16.ordinal()] = new GLSprite(R.drawable.f1car16);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_17.ordinal()] = new GLSprite(R.drawable.f1car17);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_18.ordinal()] = new GLSprite(R.drawable.f1car18);
		ControllerModel.mSprites[Textures.F1CAR_IMAGE_19.ordinal()] = new GLSprite(R.drawable.f1car19);
		
		// These two fill indices 44 and 45, so no slot of the array is left null when the loop
		// below runs.
		ControllerModel.mSprites[Textures.CONTROLLER_BACKGROUND.ordinal()] = new GLSprite(R.drawable.controller_background);
		ControllerModel.mSprites[Textures.CONTROLLER_CONNECTING.ordinal()] = new GLSprite(R.drawable.connecting);
		

		/* Create our texture map. */
		textureMap = new HashMap<Integer, Integer>();

		/* Initialize with 0. */
		for(int i = 0; i < ControllerModel.mSprites.length; i++) {
			// Every slot must hold a sprite here, since a null entry would throw on getResourceId.
			// Each key starts with the value 0.
			textureMap.put(ControllerModel.mSprites[i].getResourceId(), 0);
		}
		
	}

	
}
