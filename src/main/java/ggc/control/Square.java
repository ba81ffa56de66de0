package ggc.control;

/** the unit square that drawSprite scales to the size of each renderable */
public class Square {
	/** x, y, z of the four corners, in triangle strip order */
	public GLVertex shape = new GLVertex(new float[] {
			0, 0, 0,
			1, 0, 0,
			0, 1, 0,
			1, 1, 0 });

	/**
	 * s, t of the same corners. drawSprite turns every sprite half a turn more than its angle, so
	 * the bitmap is laid on half a turn round, and shows upright at angle 0.
	 */
	public GLVertex texture = new GLVertex(new float[] {
			1, 1,
			0, 1,
			1, 0,
			0, 0 });
}
