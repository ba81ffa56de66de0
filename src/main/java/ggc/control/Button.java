package ggc.control;

/**
 * A touchable control. Hits are tested against the functional box, not against the drawn width and
 * height.
 */
public class Button extends Renderable {
		public enum Color {
			GREEN,
			YELLOW,
			PURPLE,
			TEAL
		};
		public Button(Position pos, int textureName, float width, float height, float angle) {
			this.pos = pos;
			// This is half the mean of width and height, e.g. 80 by 40 gives 30.
			size = (width + height)/4;
			ready = true;			
			// Uses the same unit as timeOfLastShot.
			reloadTime = 1500;					
			this.width = width;
			this.height = height;
			this.textureName = textureName;
			this.angle = angle;				
		}
		
		public float functionalWidth, functionalHeight;
		public Position functionalPosition;
		
		/* if true will be rendered in a special "pushed down" look */
		public boolean pushed = false;
		
		/* used by the view to determine if a button should be rendered */
		public boolean visible = false;
		public float size;
		public boolean ready;
		public long timeOfLastShot;
		public long reloadTime;
		public Color color;


	/**
	 * functionalPosition must be set before this is called. The box is centred on it, and its
	 * edges count as inside.
	 */
	public boolean isTouchedBy(Position touchPos) {
	if (touchPos.x >= functionalPosition.x - functionalWidth/2 && 
			touchPos.x <= functionalPosition.x + functionalWidth/2 &&
			touchPos.y >= functionalPosition.y - functionalHeight/2 &&
			touchPos.y <= functionalPosition.y + functionalHeight/2) return true;
	else return false;
	}
}
