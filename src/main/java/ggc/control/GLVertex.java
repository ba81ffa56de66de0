package ggc.control;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** wrapper for creating a float array of vertices and making those
 * available as a FloatBuffer that OpenGL understands
 * 
 */
public class GLVertex {
	public float[] vertex;
	public FloatBuffer buffer;
	
	public GLVertex(float[] vertex) {
		this.vertex = vertex;
		
		prepare();
	}
	
private void prepare() {
    // Four bytes per float. Native byte order is what OpenGL reads.
    ByteBuffer factory = ByteBuffer.allocateDirect(vertex.length * 4);
    factory.order(ByteOrder.nativeOrder());
    buffer = factory.asFloatBuffer();		
    // put moves the position to the end, so it is reset to 0 afterwards so that reads start at the
    // first vertex. Later changes to vertex are not copied into buffer.
    buffer.put(vertex);
    ((Buffer) buffer).position(0);
	}
}
