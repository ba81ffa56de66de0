/*
 * A drawable marker for a touch point, storing position, size, texture and angle.
 */
package ggc.control;

public class FingerMarker extends Renderable {
	public FingerMarker(Position pos, int textureName, float width, float height, float angle) {
		this.pos = pos;
		this.width = width;
		this.height = height;		
		this.textureName = textureName;
		this.angle = angle;
	}
}
