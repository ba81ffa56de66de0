/*
 * Drawing state read by drawSprite: centre position, rotation, size, texture name, visibility.
 */
package ggc.control;

public abstract class Renderable {

	public Position pos;
	public float angle; // in Grad -> 0 - 360
	public float width;
	public float height;

	public int textureName;

	public int resourceId;

	public boolean visible = true;

}
