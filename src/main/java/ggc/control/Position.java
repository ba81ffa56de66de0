package ggc.control;

/** a point on the screen, in pixels from the top left corner */
public class Position {
	public float x;
	public float y;

	public Position(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
