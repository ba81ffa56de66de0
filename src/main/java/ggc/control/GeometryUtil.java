package ggc.control;

public class GeometryUtil {

	/** Returns the angle between the two vectors v1 and v2 in radians */
	public static double getAngleDifference(GeometryVector v1, GeometryVector v2) {
		// The result lies in 0 to pi. A zero-length vector gives NaN, and so does rounding past 1
		// for near-parallel vectors.
		return Math.acos(
				(v1.x * v2.x + v1.y * v2.y)
				/ 
				(Math.hypot(v1.x,v1.y) * 
				Math.hypot(v2.x, v2.y)
				));
	}
	
	/** Returns the distance between the two positions pos1 and pos2 */
	public static double distance(Position pos1, Position pos2) {
		return Math.sqrt(Math.pow(pos1.x - pos2.x, 2) +
				Math.pow(pos1.y - pos2.y, 2));
	}
	
	/** Returns the squared distance between the two positions pos1 and pos2 */
	public static float distanceSquared(Position pos1, Position pos2) {
		// Skips the square root, so it suits distance comparisons. (0,0) to (3,4) gives 25, where
		// distance gives 5.
		return (pos1.x - pos2.x) * (pos1.x - pos2.x) +
				(pos1.y - pos2.y) * (pos1.y - pos2.y);
	}

	/** returns the squared distance between the point pos1 and the point (x,y) */
	public static float distanceSquared(Position pos1, float x, float y) {
		return (pos1.x - x) * (pos1.x - x) +
				(pos1.y - y) * (pos1.y - y);
	}

	/** Returns a GeometryVector with origin at position from and endpoint at 
	 * position to  */
	public static GeometryVector getVector(Position from, Position to) {
		// Points from "from" to "to": (1,1) to (4,5) gives (3,4).
		return new GeometryVector(to.x - from.x, to.y - from.y);
	}	
	
	public static Position addVectorToPosition(Position p, GeometryVector forward) {
		return new Position(p.x + forward.x, p.y + forward.y);
	}
}
