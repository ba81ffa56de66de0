package ggc.control;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.HashMap;

public class MyGLView extends GLSurfaceView {

	SimpleGLRenderer renderer;

	Position currentFingerPos;

	private SensorManager sensorManager;
	
    private static HashMap<Integer, Finger> fingersOnScreenLocal;

	public MyGLView(Context context) {

		super(context);

		// Set the Renderer for drawing on the GLSurfaceView
		renderer = new SimpleGLRenderer(context);
		setRenderer(renderer);

		currentFingerPos = new Position(0.0f, 0.0f);

		// pass the list of sprites to the custom renderer
		// so load methods in the renderer can access them for loading
		// into memory
		
		renderer.setSprites(ControllerModel.mSprites);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		int pointerCount = event.getPointerCount();

		ControllerModel.fingersOnScreen.clear();

		// whether the current button or touch area is pushed
		boolean pushed;
		Button b;
		// a pointer that is being lifted no longer pushes anything
		int pointerToRemove = -1;
		if (event.getActionMasked() == MotionEvent.ACTION_UP
				|| event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) 
		{
			// The lifting pointer is still counted by getPointerCount in this event, so it is
			// skipped by index below.
			pointerToRemove = event.getActionIndex();
		}
		// the fingers still on the screen, by pointer id, for the touch areas below
		for (int i = 0; i < pointerCount; i++) {
			if (i != pointerToRemove)
				ControllerModel.fingersOnScreen.put(event.getPointerId(i),
						new Finger(new Position(event.getX(i), event.getY(i))));
		}

		// this deals with the case when there is no current controller or
		// no buttons are defined in the current controller
		if (ControllerModel.currentController == null
				|| ControllerModel.currentController.buttons == null) 
		{
			// Returning true consumes the event, so later events of the same gesture still arrive.
			return true;
		}
					
		// Check if the buttons need to be pushed
		
		for (int pos = 0; pos < ControllerModel.currentController.buttons
					.size(); pos++) 
		{

				b = ControllerModel.currentController.buttons.get(pos);

				pushed = false;

				for (int i = 0; i < pointerCount; i++) {
					if (i != pointerToRemove) {
						currentFingerPos.x = event.getX(i);
						currentFingerPos.y = event.getY(i);

						if (b.isTouchedBy(currentFingerPos)) 
						{
							pushed = true;
						}
					}
				}

				// Visibility follows the pressed state, so onDrawFrame draws a button only while
				// some pointer is on it.
				b.pushed = pushed;
				if (b.pushed)
					b.visible = true;
				else
					b.visible = false;

			}
			

			// check if any of the touch areas should be handled
		for (int i = 0; i < ControllerModel.currentController.touchAreas
						.size(); i++) {
			
			// touchAreas must be non-null here; only buttons is checked above.
			TouchArea t = ControllerModel.currentController.touchAreas.get(i);
			
			pushed = false;
				
	        for (Finger currentFinger : ControllerModel.fingersOnScreen.values())
	        {
	        	if(t.isTouchedBy(currentFinger.pos))
	        	{
	        			// make the touch area visible/pushed
	        			t.pushed = true;
	        			pushed = true;
		
	        			// create the direction vector pointing from the circle's center to the touch
	        			// point
	        			float deltaX = currentFinger.pos.x
	        				- t.pos.x;
	        			float deltaY = currentFinger.pos.y
	        				- t.pos.y;
		
	        			GeometryVector directionVector = new GeometryVector(deltaX,
	        				deltaY);
		
	        			// cap the displacement of the finger to the radius of the circular area
	        			if (directionVector.getLength() > t.width * 0.3f) {
	        				// The cap is 0.3 of the width. With width 200 the cap is 60, so an
	        				// offset of (80, 60) with length 100 becomes (48, 36).
	        				directionVector.normalize();
	        				directionVector.multiply(t.width * 0.3f);
	        			}
		
	        			t.fingerMarker.pos = GeometryUtil.addVectorToPosition(
	        				t.pos, directionVector);
	        			// This is recomputed from the marker, so the stored vector carries the
	        			// capped displacement.
	        			t.directionVector = GeometryUtil.getVector(t.pos,
	        				t.fingerMarker.pos);
	        	}
	        	
	        }
				// This is cleared again when no finger lies inside.
				t.pushed = pushed;
		}

		return true;
	}

}
