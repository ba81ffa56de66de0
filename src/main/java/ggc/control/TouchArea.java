package ggc.control;

/** a circular area that follows the finger on it with its finger marker */
public class TouchArea extends Renderable {
	public boolean pushed = false;

	public FingerMarker fingerMarker;

	/** from the centre of the area to the finger marker */
	public GeometryVector directionVector;

	/** true if touchPos lies within the circle, whose radius is half the width */
	public boolean isTouchedBy(Position touchPos) {
		return GeometryUtil.distanceSquared(pos, touchPos) <= (width / 2) * (width / 2);
	}
}
