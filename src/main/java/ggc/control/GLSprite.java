package ggc.control;

/** a drawable resource and the name of the OpenGL texture loaded from it */
public class GLSprite extends Renderable {

	public GLSprite(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	public int getTextureName() {
		return textureName;
	}

	public void setTextureName(int textureName) {
		this.textureName = textureName;
	}
}
