/*
 * Mutable 2D float vector that MyGLView uses for a finger's offset from a touch area's centre: it
 * reports its length, rescales itself in place, and turns its direction into a clockwise angle
 * from straight up.
 */
package ggc.control;

public class GeometryVector {

	// can be used to identify the vector
	public int id;

	public float x;
	public float y;

	public GeometryVector(float x, float y) {

		this.x = x;
		this.y = y;

	}

	public double getLength() {

		return Math.sqrt(x * x + y * y);

	}

	public void normalize() {

		double length = getLength();
		x /= length;
		y /= length;

	}

	public void multiply(float speed) {

		x *= speed;
		y *= speed;

	}

	// returns the angle the same way as getAngle(), but as an integer
	public int getIntAngle() {

		// The int cast truncates each arctangent before the quadrant offset is added, so 44.9
		// degrees becomes 44.
		return (x > 0 && y < 0) ? ((int) (Math.toDegrees(Math.atan(x / -y))))
		: ((x > 0 && y > 0) ? (((int) Math.toDegrees(Math.atan(y / x))) + 90)
		: ((x < 0 && y > 0) ? (((int) Math.toDegrees(Math.atan(-x / y))) + 180)
		: ((x < 0 && y < 0) ? (((int) Math.toDegrees(Math
		.atan(y / x))) + 270)
		: ((x == 0 && y < 0) ? 0
		: ((x == 0 && y > 0) ? 180
		: (x > 0 && y == 0) ? 90
		: 270)))));
	}

	// has 0 on top, then increases clockwise
	public float getAngle() {
		// With y growing downward, (1,-1) gives atan(1)=45 and (1,1) gives 45+90=135; (-1,0) and
		// the zero vector both fall through to 270.
		return (x > 0 && y < 0) ? ((float) (Math.toDegrees(Math.atan(x / -y))))
		: ((x > 0 && y > 0) ? (((float) Math.toDegrees(Math.atan(y / x))) + 90)
		: ((x < 0 && y > 0) ? (((float) Math.toDegrees(Math.atan(-x / y))) + 180)
		: ((x < 0 && y < 0) ? (((float) Math.toDegrees(Math
		.atan(y / x))) + 270)
		: ((x == 0 && y < 0) ? 0
		: ((x == 0 && y > 0) ? 180
		: (x > 0 && y == 0) ? 90
		: 270)))));

	}

}
