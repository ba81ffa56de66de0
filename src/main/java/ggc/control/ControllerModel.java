package ggc.control;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ControllerModel {
	public static State state;
	
	public static Random randomGenerator;
	
	public static GLSprite[] mSprites;

	public static HashMap<Integer, Finger> fingersOnScreen;

	public static HandController currentController;

	/** if true the objects need to be resized */
	public static boolean objectsNeedResize;

	/** true if openGL was created, a prerequisite for doing texture handling 
	 * in openGL; volatile, as the Controller loop polls it from its own thread */
	public static volatile boolean openGLIsReady;
	
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * ConcurrentLinkedQueue lets events be added and taken from different threads without locking.
	 */
	public static ConcurrentLinkedQueue<Event> actions;
	
	/** the name of the player */
	public static String playerName;

	public static Square square1;

	public static GeometryVector accelerometerDirection;

	/**
	 * Controller.run moves through these states in order and never goes back.
	 */
	public enum State {
		INITIALIZATION,
		GRAPHICS_SETUP,
		RUNNING_LEVEL,		
	}
	
	/** sets up the initial state of the model */
	public static void init() {
		// Must run before the Controller loop reads state. Calling it again replaces every queue,
		// map and object.
		state = State.INITIALIZATION;
		actions = new ConcurrentLinkedQueue<Event>();
		randomGenerator = new Random();
		square1 = new Square();
		fingersOnScreen = new HashMap<Integer, Finger>();
		
		accelerometerDirection = new GeometryVector(0,0);
	}

	/** adds the event to the queue of actions */
	public static void addAction(Event action) {
		actions.add(action);
	}
}
