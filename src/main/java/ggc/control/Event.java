package ggc.control;

public class Event {
	public enum Type {
		CANNON_PUSHED,
		SCREEN_RESIZED,
		OCEAN_PUSHED,
		TOUCH_DOWN,
		TOUCH_UP,
		TOUCH_MOVE
	};
	
	public Type type = null;
	
	/** used in events of type TOUCH_DOWN, TOUCH_UP, TOUCH_MOVE in which both x and y are needed */
	public int x,y;
	/**
	 * Set only by the position constructor, which leaves x and y at 0. The other constructor
	 * leaves this null.
	 */
	public Position pos;

	
	
	/** constructor used if type is TOUCH_DOWN, TOUCH_MOVE or TOUCH_UP */
	public Event(Type type, int touchX, int touchY) {
		this.type = type;
		this.x = touchX;
		this.y = touchY;
	}

	
	/** constructor taking a position instead of x and y */
	public Event(Type type, Position pos) {
		this.type = type;
		this.pos = pos;
					
	}
}
