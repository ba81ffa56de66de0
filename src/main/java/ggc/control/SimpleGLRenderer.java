package ggc.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class SimpleGLRenderer implements GLSurfaceView.Renderer {

	private static Context mContext;

	private long mLastTime = 0L;

	public int[] getConfigSpec() {

		// We don't need a depth buffer, and don't care about our
		// color depth.

		int[] configSpec = { EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_NONE };

		return configSpec;

	}

	public SimpleGLRenderer(Context context) {

		mTextureNameWorkspace = new int[1];

		mCropWorkspace = new int[4];

		// Bitmaps decode as RGB_565, and loadBitmap then copies them to ARGB_8888 before upload.
		sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;

		// This is static, so the static loadTextures uses the context of the most recently built
		// renderer.
		mContext = context;

	}

	// fill the field with the passed sprite object
	public void setSprites(GLSprite[] sprites) {

		ControllerModel.mSprites = sprites;

	}

	public void shutdown(GL10 gl) {

		if (ControllerModel.mSprites != null) {

			// free up the textures of all sprites when this activity shuts down
			int textureName = -1;

			// glDeleteTextures takes an array, so each name is freed through this one-slot array.
			int[] oneTextureNameArray = new int[1];

			for (int i = 0; i < ControllerModel.mSprites.length; i++) {

				int tempResourceId = ControllerModel.mSprites[i].getResourceId();

				// compare the resource Id
				if (tempResourceId != textureName) {

					// write the texture name to free to the array of ints which
					// is intentionally only one in this instance
					oneTextureNameArray[0] = ControllerModel.mSprites[i].getTextureName();
					gl.glDeleteTextures(1, oneTextureNameArray, 0);
					ControllerModel.mSprites[i].setTextureName(0);
				}

			}
		}
	}

	private static int[] mTextureNameWorkspace;

	private static int[] mCropWorkspace;

	private static BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();

	/*
	 * Load a bitmap resource into a new texture and return the generated
	 * textureName.
	 */
	protected static int loadBitmap(Context context, GL10 gl, int resourceId,
			boolean isRiver) {

		// This is returned unchanged, as -1, when context or gl is null.
		int textureName = -1;

		if (context != null && gl != null) {

			gl.glGenTextures(1, mTextureNameWorkspace, 0);

			textureName = mTextureNameWorkspace[0];

			gl.glBindTexture(GL11.GL_TEXTURE_2D, textureName);

			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
					GL11.GL_NEAREST);

			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
					GL11.GL_LINEAR);

			// Clamping keeps edge texels from blending with the opposite edge.
			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S,
					GL11.GL_CLAMP_TO_EDGE);

			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T,
					GL11.GL_CLAMP_TO_EDGE);

			// REPLACE makes the texture colour override glColor while texturing is on.
			gl.glTexEnvf(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE,
					GL11.GL_REPLACE);

			InputStream is = context.getResources().openRawResource(resourceId);

			Bitmap bitmap = null;

			Bitmap bitmap2 = null;

			try {

				bitmap = BitmapFactory.decodeStream(is, null, sBitmapOptions);

				// The copy is mutable ARGB_8888; the decoded original is recycled once the copy is
				// uploaded.
				bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);

			} finally {

				try {

					is.close();

				} catch (IOException e) {
					// Ignore.
				}

			}

			GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bitmap2, 0);

			mCropWorkspace[0] = 0;

			mCropWorkspace[1] = bitmap2.getHeight();

			mCropWorkspace[2] = bitmap2.getWidth();

			// The negative height flips the crop rect vertically: a 64 by 32 bitmap gives {0, 32,
			// 64, -32}.
			mCropWorkspace[3] = -bitmap2.getHeight();

			bitmap.recycle();

			((GL11) gl).glTexParameteriv(GL11.GL_TEXTURE_2D,
					GL11Ext.GL_TEXTURE_CROP_RECT_OES, mCropWorkspace, 0);

			// Errors are only logged; the generated name is still returned.
			int error = gl.glGetError();

			if (error != GL10.GL_NO_ERROR) {

				Log.e("SpriteMethodTest", "Texture Load GLError: " + error);

			}

		}

		return textureName;

	}

	// resets the color to white afterwards
	public void drawLine(GL10 gl, FloatBuffer shape, int type, float r,
			float g, float b, float a) {

		gl.glLoadIdentity();

		// Texturing is off so the line shows the given colour. Colour and texturing are restored
		// below for sprites.
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glColor4f(r, g, b, a);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0 /* stride */, shape);

		// The buffer holds x, y, z triples, so a capacity of 12 gives 4 vertices.
		gl.glDrawArrays(type, /* first */0, /* count */shape.capacity() / 3);

		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		gl.glEnable(GL10.GL_TEXTURE_2D);

	}

	/*
	 * Draw a sprite.
	 * 
	 * @param gl The GL interface to draw to.
	 * 
	 * @param renderable the element to draw
	 */
	public void drawSprite(GL10 gl, Renderable renderable) {
		// Reset the matrix, otherwise the translations keep
		// accumulating.
		gl.glLoadIdentity();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, renderable.textureName);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0 /* stride */,
				ControllerModel.square1.shape.buffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
				ControllerModel.square1.texture.buffer);

		// Vertices see these calls in reverse order: scale to width by height, shift back by half
		// the size, rotate by angle plus 180 degrees, then move to pos.
		gl.glTranslatef(renderable.pos.x, renderable.pos.y, 0.0f);

		gl.glRotatef(renderable.angle + 180, 0.0f, 0.0f, 1.0f);

		gl.glTranslatef(-renderable.width / 2.0f, -renderable.height / 2.0f,
				0.0f);

		gl.glScalef(renderable.width, renderable.height, 0.0f);
	
		// Draw
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
				ControllerModel.square1.shape.vertex.length / 3);
		
	}

	@Override
	public void onDrawFrame(GL10 gl) {

		// Clears the screen and depth buffer.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Don't draw anything during this initialization phase
		if (ControllerModel.state == ControllerModel.State.INITIALIZATION)
			return;

		long currentTime = System.currentTimeMillis();

		long timespan = (currentTime - mLastTime);
		mLastTime = currentTime;

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		int i;
		
		// Later lists draw over earlier ones: images, then buttons, then touch areas with their
		// markers. Past initialization, currentController and all three lists must be non-null.
		for (i = 0; i < ControllerModel.currentController.images.size(); i++) 
		{
			if (ControllerModel.currentController.images.get(i).visible)
				drawSprite(gl, ControllerModel.currentController.images.get(i));
		}
		
		for (i = 0; i < ControllerModel.currentController.buttons.size(); i++) 
		{
			if (ControllerModel.currentController.buttons.get(i).visible)
				drawSprite(gl, ControllerModel.currentController.buttons.get(i));
		}

		for (i = 0; i < ControllerModel.currentController.touchAreas.size(); i++) 
		{
			TouchArea t = ControllerModel.currentController.touchAreas.get(i);
			
			drawSprite(gl, t);
			
			if(t.pushed)
			{
				FingerMarker fm = t.fingerMarker;
				
				drawSprite(gl, fm);
			}
		}

	}

	// use cases: when the surface is initially created
	// when the orientation of the device changes
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Set the dimensions of the rendering surface in the render
		// variables
		ControllerModel.screenWidth = width;
		ControllerModel.screenHeight = height;
		ControllerModel.objectsNeedResize = true;
		
		// Sets the current view port to the new size.
		gl.glViewport(0, 0, width, height);
		// Select the projection matrix
		gl.glMatrixMode(GL10.GL_PROJECTION);
		// Reset the projection matrix
		gl.glLoadIdentity();
		// This puts the origin at the top left with y growing down, in pixels. That matches
		// MotionEvent coordinates, so touch and draw positions share units.
		gl.glOrthof(0, width, height, 0, -1, 1);
		gl.glShadeModel(GL10.GL_FLAT);
		
		gl.glEnable(GL10.GL_BLEND);
		
		// Blending by source alpha lets transparent texels show what was drawn before.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// 0x10000 is 1.0 in 16.16 fixed point, so the colour starts as opaque white.
		gl.glColor4x(0x10000, 0x10000, 0x10000, 0x10000);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Enable vertex and texture coordinate arrays
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		// Sets the background color of our view to opaque black
		gl.glClearColor(0, 0, 0, 1);
		// Enables flat shading
		gl.glShadeModel(GL10.GL_FLAT);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_DITHER);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Without sprites nothing loads, and openGLIsReady stays false.
		if (ControllerModel.mSprites != null) {
			loadTextures(gl);
			ControllerModel.openGLIsReady = true;
		}
	}
	
    public static void loadTextures(GL10 gl) {
    	
        // The map is keyed by resource id, so sprites sharing an id each load a texture and the
        // map keeps the last name.
        int resourceID;
        // Load all sprites
        for (int i = 0; i < ControllerModel.mSprites.length; i++) {
            // Get the resource Id
            resourceID = ControllerModel.mSprites[i].getResourceId();
            
            boolean isRiver = false;
                
            // Read the bitmap from the resources and store the generated
            // textureName
            CommonGraphics.textureMap.put(resourceID, loadBitmap(mContext, gl, resourceID, isRiver));
        }
    }
}
