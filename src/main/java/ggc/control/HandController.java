package ggc.control;

import java.util.Vector;

/*
 A HandController has buttons, signifiers (images), and/or touch areas
 Type 0 is the unspecified type
 Subclasses need to overwrite defined methods to place elements adequately
 */

public abstract class HandController {

	public int NR_OF_BUTTONS = 2; // standard number

	public int NR_OF_TOUCH_AREAS = 1;

	/**
	 * These are left null here; only a subclass's init methods create them.
	 */
	public Vector<StandardRenderable> images;
	public Vector<Button> buttons;
	public Vector<TouchArea> touchAreas;

	// values for accelerometer data
	public float accelerometerX;
	public float accelerometerY;
	public float accelerometerZ;

	/**
	 * 0 means unspecified; the subclasses set 1 or 2 in their constructors.
	 */
	public int type = 0;

	public void initTextures() {

	}

	public void initButtons() {

	}

	public void initTouchAreas() {

	}

	public void initImages() {

	}
}
