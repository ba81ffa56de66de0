package ggc.control;

/** an image of a controller, drawn at its position */
public class StandardRenderable extends Renderable {
	public StandardRenderable(Position pos, int textureName, float width, float height, float angle) {
		this.pos = pos;
		this.width = width;
		this.height = height;
		this.textureName = textureName;
		this.angle = angle;
	}
}
