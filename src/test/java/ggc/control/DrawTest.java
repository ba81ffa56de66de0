/*
 * Checks that the textures made when the GL surface was created cover every sprite, and which
 * textures a single frame binds before and after a button is pushed. Each frame is drawn by hand
 * on the mocked GL, and earlier calls are cleared first, so that verify sees only that frame.
 */
package ggc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import java.util.HashSet;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest extends LaunchedApp {

	int texture(int resourceId) {
		return CommonGraphics.textureMap.get(resourceId);
	}

	@Test
	public void drawsTheBackgroundConnectingAndEachPushedButton() throws Exception {
		// every sprite got a texture of its own, from its own PNG
		HashSet<Integer> names = new HashSet<Integer>();
		for (GLSprite sprite : ControllerModel.mSprites) {
			// The mocked GL names textures from 1 upward, so 0 would mean a sprite never got a
			// texture. A set as large as the sprite array means no two sprites share a name.
			assertNotEquals(0, texture(sprite.getResourceId()));
			names.add(texture(sprite.getResourceId()));
		}
		assertEquals(ControllerModel.mSprites.length, names.size());
		assertTrue(ControllerModel.openGLIsReady);
		assertEquals(160, BitmapFactory.decodeResource(activity.getResources(), R.drawable.connecting).getWidth());

		enterAddress("127.0.0.1");
		clearInvocations(gl);
		activity.view.renderer.onDrawFrame(gl);
		// verify without a count checks for exactly one call, so the background and the connecting
		// image are each bound once in this frame.
		verify(gl).glBindTexture(GL10.GL_TEXTURE_2D, texture(R.drawable.controller_background));
		verify(gl).glBindTexture(GL10.GL_TEXTURE_2D, texture(R.drawable.connecting));
		// the car indicator waits for the server, and no button is pushed
		verify(gl, never()).glBindTexture(GL10.GL_TEXTURE_2D, texture(R.drawable.rallycar0));
		verify(gl, never()).glBindTexture(GL10.GL_TEXTURE_2D, texture(R.drawable.top_left_pushed));

		// a finger on the top right quarter pushes the rocket button
		activity.view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 810, 384, 0));
		activity.view.renderer.onDrawFrame(gl);
		// 810, 384 lies in the top right quarter of 1080 by 1920. Calls were not cleared after the
		// first frame, but that frame never bound this texture, so any bind comes from the second
		// frame.
		verify(gl, atLeastOnce()).glBindTexture(GL10.GL_TEXTURE_2D, texture(R.drawable.top_left_pushed));
	}
}
