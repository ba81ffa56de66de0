/*
 * Controller of type 1 whose setup methods are empty, leaving its element lists null.
 */
package ggc.control;

public class HandControllerTypeA extends HandController {

	public HandControllerTypeA() {

		type = 1;

	}

	@Override
	public void initTextures() {
	}

	@Override
	public void initButtons() {

	}

	@Override
	public void initTouchAreas() {

	}
	

}
