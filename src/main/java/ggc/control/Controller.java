/*
 * Runs the controller's setup as a loop driven by ControllerModel.state. Once an address has been
 * entered, it builds the hand controller and starts the connection. It then waits until OpenGL is
 * ready before loading textures, and finally idles in one-second waits.
 */
package ggc.control;

import ggc.network.ServerConnectionUDP;

public class Controller implements Runnable {

	private StartActivity gameActivity;
	
	public static long lastTime = 0;
	
	/** one entry per button of the current controller */
	public static boolean[] buttonStates;
	
	long total = 0;
	final long timeBetweenFrames;
	
	public static Position[] touchAreaVectors;
	
	public Controller(StartActivity gameActivity) {
		timeBetweenFrames = 16;
		this.gameActivity = gameActivity;
	}

	@Override
	synchronized public void run() {
		while (true) {
			switch (ControllerModel.state) {
			case INITIALIZATION:
				if (ServerConnectionUDP.addressEntered) {

				  try {
				     this.wait(1000);
				  } catch (InterruptedException e) {
				     e.printStackTrace();
				  }
					
					ControllerModel.currentController = new HandControllerTypeB();
					
				    ConnectionManager.connectToServer();
				    ControllerModel.currentController.initButtons();
					ControllerModel.currentController.initTouchAreas();
					ControllerModel.currentController.initImages();
					
					// Sized from buttons only after initButtons has filled them, giving one flag
					// per button.
					buttonStates = new boolean
					[ControllerModel.currentController.buttons.size()];
					touchAreaVectors = null;
					ControllerModel.state = ControllerModel.State.GRAPHICS_SETUP;
				}
			break;
			case GRAPHICS_SETUP:
				validateView();
			break;
			case RUNNING_LEVEL:
				try {
				  wait(1000);
				} catch (InterruptedException e) {
				  e.printStackTrace();
				}
			break;
			}
		}
	}


	private void runLevel() {}

	/** once OpenGL is ready, sets up the textures of the current controller
	 * and sets the state to RUNNING_LEVEL
	 */
	private void validateView() {
		// Until OpenGL reports ready this returns at once, so run keeps calling it on every pass.
		if (ControllerModel.openGLIsReady) {
			ControllerModel.currentController.initTextures();
			
			ControllerModel.objectsNeedResize = false;
			
			ControllerModel.state = ControllerModel.State.RUNNING_LEVEL;
		}
	}


}
