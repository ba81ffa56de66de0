/*
 * Fills a type-2 controller from ControllerModel's screen size and sprites: four buttons, each
 * anchored to one screen corner, three centred images turned 90 degrees, and an empty touch-area
 * list. Every texture code comes from a sprite's resource id looked up in
 * CommonGraphics.textureMap, so that map must be filled first. initButtons must run before
 * initTextures, which only replaces the texture codes of buttons 0 to 3.
 */
package ggc.control;

import java.util.Vector;

public class HandControllerTypeB extends HandController {

	public HandControllerTypeB() {

		type = 2;

	}

	@Override
	public void initTextures() {

		GLSprite texture;
		int textureCode;

		// Indices follow the order in which initButtons adds them: 0 bottom-right, 1 bottom-left,
		// 2 top-right, 3 top-left. The top pair ends up with rocket and mine, and the bottom pair
		// with the arrows.
		texture = ControllerModel.mSprites[CommonGraphics.Textures.DOWN_ARROW_BUTTON
				.ordinal()];
		// Unboxing the map's Integer throws NullPointerException if this resource id was never
		// loaded.
		textureCode = CommonGraphics.textureMap.get(texture
				.getResourceId());
		buttons.get(1).textureName = textureCode;

		texture = ControllerModel.mSprites[CommonGraphics.Textures.UP_ARROW_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(texture
				.getResourceId());
		buttons.get(0).textureName = textureCode;

		texture = ControllerModel.mSprites[CommonGraphics.Textures.ROCKET_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(texture
				.getResourceId());
		buttons.get(2).textureName = textureCode;

		texture = ControllerModel.mSprites[CommonGraphics.Textures.MINE_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(texture
				.getResourceId());
		buttons.get(3).textureName = textureCode;

	}

	@Override
	public void initButtons() {

		// A new list replaces any earlier buttons, so a repeat call drops the textures set by
		// initTextures.
		buttons = new Vector<Button>();
		GLSprite tex;
		int textureCode;
		float xCoordinate;
		float yCoordinate;
		// Positions are sprite centres and y grows downward under the renderer's projection, so an
		// inset of half the size meets a corner. On a 1080x1920 screen this button is about
		// 677x708, centred at (741.5, 1566), touching the right and bottom edges.
		float width = ControllerModel.screenWidth * 0.626851f;
		float height = ControllerModel.screenHeight * 0.36875f;
		xCoordinate = ControllerModel.screenWidth - 0.5f * width;
		yCoordinate = ControllerModel.screenHeight - 0.5f * height;
		Position buttonPos = new Position(xCoordinate, yCoordinate);
		tex = ControllerModel.mSprites[CommonGraphics.Textures.UP_ARROW_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		Button b_bot_right = new Button(buttonPos, textureCode, width, height,
				0);
		// The reacting rectangle is set apart from the drawn one. Each button gets half the screen
		// width and 40% of its height, placed a quarter or three quarters across and 20% or 80%
		// down.
		b_bot_right.functionalPosition = new Position(
				ControllerModel.screenWidth * 0.75f,
				ControllerModel.screenHeight * 0.8f);
		b_bot_right.functionalWidth = ControllerModel.screenWidth * 0.5f;
		b_bot_right.functionalHeight = ControllerModel.screenHeight * 0.4f;
		buttons.add(b_bot_right);

		// An x of half the width pins the left edge to 0, while the bottom edge still meets the
		// screen bottom.
		width = ControllerModel.screenWidth * 0.500925f;
		height = ControllerModel.screenHeight * 0.4953125f;
		xCoordinate = width * 0.5f;
		yCoordinate = ControllerModel.screenHeight - 0.5f * height;
		buttonPos = new Position(xCoordinate, yCoordinate);
		tex = ControllerModel.mSprites[CommonGraphics.Textures.DOWN_ARROW_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		Button b_bot_left = new Button(buttonPos, textureCode, width, height, 0);
		b_bot_left.functionalPosition = new Position(
				ControllerModel.screenWidth * 0.25f,
				ControllerModel.screenHeight * 0.8f);
		b_bot_left.functionalWidth = ControllerModel.screenWidth * 0.5f;
		b_bot_left.functionalHeight = ControllerModel.screenHeight * 0.4f;
		buttons.add(b_bot_left);

		width = ControllerModel.screenWidth * 0.626851f;
		height = ControllerModel.screenHeight * 0.36875f;
		xCoordinate = ControllerModel.screenWidth - 0.5f * width;
		// Half the height as y puts the top edge at 0, the top of the screen.
		yCoordinate = height * 0.5f;
		buttonPos = new Position(xCoordinate, yCoordinate);
		// Both top buttons start with the down arrow; initTextures later replaces them with rocket
		// and mine.
		tex = ControllerModel.mSprites[CommonGraphics.Textures.DOWN_ARROW_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		Button b_top_right = new Button(buttonPos, textureCode, width, height,
				0);
		b_top_right.functionalPosition = new Position(
				ControllerModel.screenWidth * 0.75f,
				ControllerModel.screenHeight * 0.2f);
		b_top_right.functionalWidth = ControllerModel.screenWidth * 0.5f;
		b_top_right.functionalHeight = ControllerModel.screenHeight * 0.4f;
		buttons.add(b_top_right);

		width = ControllerModel.screenWidth * 0.50185186f;
		height = ControllerModel.screenHeight * 0.496875f;
		xCoordinate = width * 0.5f;
		yCoordinate = height * 0.5f;
		buttonPos = new Position(xCoordinate, yCoordinate);
		tex = ControllerModel.mSprites[CommonGraphics.Textures.DOWN_ARROW_BUTTON
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		Button b_top_left = new Button(buttonPos, textureCode, width, height, 0);
		b_top_left.functionalPosition = new Position(
				ControllerModel.screenWidth * 0.25f,
				ControllerModel.screenHeight * 0.2f);
		b_top_left.functionalWidth = ControllerModel.screenWidth * 0.5f;
		b_top_left.functionalHeight = ControllerModel.screenHeight * 0.4f;
		buttons.add(b_top_left);

	}

	@Override
	public void initImages() {

		images = new Vector<StandardRenderable>();

		GLSprite tex;
		int textureCode;
		float xCoordinate;
		float yCoordinate;
		float width;
		float height;

		// The background and the connecting image share backgroundPos, so moving one moves the
		// other; the car uses its own imgPos.
		xCoordinate = ControllerModel.screenWidth * 0.5f;
		yCoordinate = ControllerModel.screenHeight * 0.5f;
		Position imgPos = new Position(xCoordinate, yCoordinate);
		Position backgroundPos = new Position(xCoordinate, yCoordinate);

		// create car indicator image
		tex = ControllerModel.mSprites[CommonGraphics.Textures.RALLYCAR_IMAGE_0
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		width = ControllerModel.screenWidth * 0.15833333f;
		height = ControllerModel.screenHeight * 0.1525f;
		StandardRenderable carImage = new StandardRenderable(imgPos,
				textureCode, width, height, 0);
		carImage.angle += 90;

		// create controller background image (rotated by 90 degrees, so width
		// and height are swapped)
		tex = ControllerModel.mSprites[CommonGraphics.Textures.CONTROLLER_BACKGROUND
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		width = ControllerModel.screenHeight;
		height = ControllerModel.screenWidth;
		StandardRenderable backgroundImage = new StandardRenderable(backgroundPos,
				textureCode, width, height, 0);
		backgroundImage.angle += 90f;

		// create "connecting" image
		tex = ControllerModel.mSprites[CommonGraphics.Textures.CONTROLLER_CONNECTING
				.ordinal()];
		textureCode = CommonGraphics.textureMap.get(tex
				.getResourceId());
		// Same swap as the background, so the overlay also covers the whole screen once rotated.
		width = ControllerModel.screenHeight;
		height = ControllerModel.screenWidth;
		StandardRenderable connectingImage = new StandardRenderable(backgroundPos,
				textureCode, width, height, 0);
		connectingImage.angle += 90f;

		// add images to the image container
		images.add(backgroundImage);
		// onDrawFrame draws visible images in index order, so the background goes first and the
		// connecting overlay is painted over the car.
		images.add(carImage);
		images.add(connectingImage);

		// deactivate the car indicator
		carImage.visible = false;

	}

	@Override
	public void initTouchAreas() {

		// Empty rather than null, because onTouchEvent and onDrawFrame call size() on this list
		// without a check.
		touchAreas = new Vector<TouchArea>();

	}

}
