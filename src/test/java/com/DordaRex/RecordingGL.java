/*
 * Implements GL10 as a dynamic proxy. Its handler tracks the fixed-function matrix calls with
 * android.opengl.Matrix and turns each glDrawElements into a Draw record. State from earlier calls
 * (matrix mode, vertex and texture pointers, bound texture, colour) is held in fields and copied
 * into the Draw when it is made, so call order matters just as it does on a device. Any call not
 * in the switch is ignored, and every call returns null.
 */
package com.DordaRex;

import android.opengl.Matrix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The GL10 that a device hands the renderer, as a recording stand-in: it follows the matrices and notes every draw. */
class RecordingGL implements InvocationHandler {
    /**
     * This is the object handed to the renderer; every call made on it reaches invoke.
     */
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    /**
     * Every glBindTexture name is appended in order, duplicates included. RenderingTest turns the
     * list into its set of loaded textures.
     */
    final List<Integer> boundTextures = new ArrayList<>();
    final List<Draw> draws = new ArrayList<>();
    /**
     * Both matrices start as identity, and each mode keeps its own push stack.
     */
    private float[] modelView = identity(), projection = identity();
    private final Deque<float[]> modelViewStack = new ArrayDeque<>(), projectionStack = new ArrayDeque<>();
    private boolean projectionMode;
    private FloatBuffer vertices, texCoords;
    private int texture;
    private float[] color = {1, 1, 1, 1};

    /** One glDrawElements: what it read, and where its vertices landed in normalized device coordinates. */
    static class Draw {
        int texture, count;
        float[] color;
        FloatBuffer vertices, texCoords;
        /**
         * readsInside turns false if any index points past either buffer, and inDepth if any
         * vertex leaves the near-to-far range. The bounds start at the extremes, so the first
         * vertex sets them.
         */
        boolean readsInside = true, inDepth = true;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;

        boolean onScreen() {
            // Every vertex read must lie in the -1 to 1 square, with 0.001 of slack for rounding.
            return inDepth && minX >= -1.001f && maxX <= 1.001f && minY >= -1.001f && maxY <= 1.001f;
        }
    }

    private static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    private float[] current() {
        return projectionMode ? projection : modelView;
    }

    private void multiply(float[] by, int offset) {
        float[] result = new float[16];
        // The product goes into a fresh array because multiplyMM must not write over its inputs.
        // It is then copied into whichever matrix is current.
        Matrix.multiplyMM(result, 0, current(), 0, by, offset);
        System.arraycopy(result, 0, current(), 0, 16);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        switch (method.getName()) {
            // Any mode other than GL_PROJECTION is treated as modelview.
            case "glMatrixMode": projectionMode = (int) a[0] == GL10.GL_PROJECTION; break;
            case "glLoadIdentity": Matrix.setIdentityM(current(), 0); break;
            case "glPushMatrix": (projectionMode ? projectionStack : modelViewStack).push(current().clone()); break;
            case "glPopMatrix":
                System.arraycopy((projectionMode ? projectionStack : modelViewStack).pop(), 0, current(), 0, 16); break;
            // These Matrix calls change the current matrix in place, multiplying it on the right
            // as the GL calls do.
            case "glTranslatef": Matrix.translateM(current(), 0, (float) a[0], (float) a[1], (float) a[2]); break;
            case "glScalef": Matrix.scaleM(current(), 0, (float) a[0], (float) a[1], (float) a[2]); break;
            case "glRotatef": Matrix.rotateM(current(), 0, (float) a[0], (float) a[1], (float) a[2], (float) a[3]); break;
            case "glMultMatrixf": multiply((float[]) a[0], (int) a[1]); break;
            case "glFrustumf":
                float[] frustum = new float[16];
                Matrix.frustumM(frustum, 0, (float) a[0], (float) a[1], (float) a[2], (float) a[3], (float) a[4], (float) a[5]);
                multiply(frustum, 0); break;
            // a[3] is the pointer argument; size, type and stride are ignored. draw reads three
            // floats per vertex and two per texture coordinate.
            case "glVertexPointer": vertices = (FloatBuffer) a[3]; break;
            case "glTexCoordPointer": texCoords = (FloatBuffer) a[3]; break;
            case "glColor4f": color = new float[] {(float) a[0], (float) a[1], (float) a[2], (float) a[3]}; break;
            case "glBindTexture": texture = (int) a[1]; boundTextures.add(texture); break;
            // a[1] is the index count and a[3] the index buffer.
            case "glDrawElements": draw((int) a[1], (ShortBuffer) a[3]); break;
            default:
        }
        return null;
    }

    private void draw(int count, ShortBuffer indices) {
        Draw d = new Draw();
        d.texture = texture;
        d.count = count;
        // glColor4f always replaces the array rather than changing it, so this shared reference
        // keeps the colour as it was at this draw.
        d.color = color;
        d.vertices = vertices;
        d.texCoords = texCoords;
        float[] mvp = new float[16], clip = new float[4];
        // Projection times modelview, the order fixed-function GL applies them.
        Matrix.multiplyMM(mvp, 0, projection, 0, modelView, 0);
        for (int i = 0; i < count; i++) {
            // The indices are read from the buffer's position without moving it.
            int v = indices.get(indices.position() + i);
            // For example, index 5 needs 18 vertex floats and 12 texture coordinate floats. If
            // either buffer is shorter, the draw is marked and that vertex skipped.
            if ((v + 1) * 3 > vertices.limit() || (v + 1) * 2 > texCoords.limit()) {
                d.readsInside = false;
                continue;
            }
            Matrix.multiplyMV(clip, 0, mvp, 0, new float[] {vertices.get(v * 3), vertices.get(v * 3 + 1), vertices.get(v * 3 + 2), 1}, 0);
            // A vertex is outside the depth range if w is 0 or less, or if |z| exceeds w. The
            // 1.0001 factor allows for rounding.
            d.inDepth &= clip[3] > 0 && Math.abs(clip[2]) <= clip[3] * 1.0001f;
            // Dividing by w gives normalized device coordinates.
            d.minX = Math.min(d.minX, clip[0] / clip[3]);
            d.maxX = Math.max(d.maxX, clip[0] / clip[3]);
            d.minY = Math.min(d.minY, clip[1] / clip[3]);
            d.maxY = Math.max(d.maxY, clip[1] / clip[3]);
        }
        draws.add(d);
    }
}
