package com.DordaRex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Every quad here has 4 vertices and 12 floats, so a buffer holding k quads is read with 6*k
 * entries of IndexStd.
 */
public class GraphicsData {    //Vertices, texture coordinates and indices that every screen is drawn from
    /*
        The camera looks along +z from z=-5, so +x is on the viewer's left and +y is up.
        Every quad lists its corners in the order of the image's top left, top right, bottom right, bottom left.
        In the pitch's frame x and z lie along the ground and y points up at the camera.
    */
    ShortBuffer IndexStd;           //Two triangles a quad, for up to 120 quads
    FloatBuffer TextureStd;         //The whole texture on one quad
    FloatBuffer VertexBufferMenu, VertexBufferMenuButtons, VertexBufferScore, VertexBufferJoystick;
    FloatBuffer VertexBufferPitch, VertexGoalposts, TextureGoalposts, VertexGoalnet, TextureGoalnet;
    FloatBuffer VertexBufferBall, spherev, spheret, vertexFootballer2DBuffer, vertexHighlightPossesionBuffer;
    FloatBuffer texCoordsNumberFrame[] = new FloatBuffer[10];   //Digit d from cell d of the numbers image
    FloatBuffer texCoordsPlayerFrame[] = new FloatBuffer[4];    //Running frame f from cell f of a kit's image

    GraphicsData() {
        // 120 quads of 6 indices each. The highest index is 479, which fits in a short.
        short index[] = new short[720];
        for (int q=0;q<120;q++) {
            // Two triangles share the diagonal 0-2. For example, quad 1 gives 4,5,6, 4,6,7.
            short corner[] = {0, 1, 2, 0, 2, 3};
            for (int i=0;i<6;i++) index[q*6+i] = (short) (q*4+corner[i]);
        }
        // Two bytes per short, in the direct, native-order form OpenGL reads.
        IndexStd = ByteBuffer.allocateDirect(index.length*2).order(ByteOrder.nativeOrder()).asShortBuffer();
        // Rewound after the put so that drawing starts from the first index.
        IndexStd.put(index).position(0);

        float wholeImage[] = {0,0, 1,0, 1,1, 0,1};
        TextureStd = MakeFloatBuffer(wholeImage);
        // Digit 3, for example, takes u from 0.3 to 0.4.
        for (int d=0;d<10;d++) texCoordsNumberFrame[d] = MakeFloatBuffer(ImageCell(d, 10));
        for (int f=0;f<4;f++) texCoordsPlayerFrame[f] = MakeFloatBuffer(ImageCell(f, 4));

        //Screen quads: fill an 800x480 screen at z=0, the buttons over the band the menus read touches in, a digit at the top
        VertexBufferMenu = MakeFloatBuffer(ScreenQuad(2.7778f, -2.7778f, -1.6667f, 1.6667f, 0));
        // At z -0.5 the buttons sit nearer the camera than the menu at 0.
        VertexBufferMenuButtons = MakeFloatBuffer(ScreenQuad(1.875f, -2.25f, -0.75f, 0.375f, -0.5f));
        VertexBufferScore = MakeFloatBuffer(ScreenQuad(0.375f, 0.125f, 1.2f, 1.5f, -0.1f));
        VertexBufferJoystick = MakeFloatBuffer(ScreenQuad(0.5f, -0.5f, -0.5f, 0.5f, 0));

        //Ground quads, seen from above: the pitch with its surrounds under the ball (y -1), filling the view as far as
        //RenderThePitch moves it; the ring between pitch and player; the player facing -z
        VertexBufferPitch = MakeFloatBuffer(GroundQuad(1140, 610, -3));
        VertexBufferBall = MakeFloatBuffer(GroundQuad(1.5f, 1.5f, 0));
        // At y -0.5 the ring lies between the pitch at -3 and the player at 0.
        vertexHighlightPossesionBuffer = MakeFloatBuffer(GroundQuad(4.5f, 4.5f, -0.5f));
        vertexFootballer2DBuffer = MakeFloatBuffer(GroundQuad(-3, -3, 0));

        //Goals: posts and bar on the goal line (mouth z -50..50), the net behind it
        float height = 36;
        // Posts take 10 quads a side (2 posts of 4 faces, the bar's top and front), and the net
        // takes 4 a side. Each quad is 12 floats.
        float posts[] = new float[20*12], net[] = new float[8*12];
        int p = 0, n = 0;
        for (int side=-1;side<=1;side+=2) {
            for (int post=-1;post<=1;post+=2) {
                // Each post is 4 deep outward from the mouth, so post -1 spans z -50 to -54.
                float z0 = 50*post, z1 = 54*post;
                // Posts and net start at y -3, the pitch's height, so they stand on it.
                p = AddWall(posts, p, 886*side, z0, 886*side, z1, -3, height);
                p = AddWall(posts, p, 890*side, z0, 890*side, z1, -3, height);
                p = AddWall(posts, p, 886*side, z0, 890*side, z0, -3, height);
                p = AddWall(posts, p, 886*side, z1, 890*side, z1, -3, height);
            }
            // The bar's top spans both posts, z -54 to 54.
            p = AddRoof(posts, p, 886*side, -54, 890*side, 54, height);
            // The bar's front face is 4 high, just under the top.
            p = AddWall(posts, p, 886*side, -54, 886*side, 54, height-4, height);
            // The back of the net is 28 beyond the posts' back face at 890.
            n = AddWall(net, n, 918*side, -50, 918*side, 50, -3, height);
            n = AddWall(net, n, 890*side, -50, 918*side, -50, -3, height);
            n = AddWall(net, n, 890*side, 50, 918*side, 50, -3, height);
            n = AddRoof(net, n, 890*side, -50, 918*side, 50, height);
        }
        VertexGoalposts = MakeFloatBuffer(posts);
        VertexGoalnet = MakeFloatBuffer(net);
        // A strip 1/16 of the image high.
        float topEdge[] = {0,0, 1,0, 1,0.0625f, 0,0.0625f};   //Posts and bars take a strip along the net image's top edge
        // The counts 20 and 8 must match the quads in posts and net. Fewer coordinates than
        // vertices would read past the buffer.
        TextureGoalposts = MakeFloatBuffer(Repeat(topEdge, 20));
        TextureGoalnet = MakeFloatBuffer(Repeat(wholeImage, 8));

        //Black patches on the ball: a checkerboard of 10 bands by 24 steps over the half x>=0 of the top half of a sphere,
        //drawn again turned by 180 degrees for the half x<=0
        float r = 0.5f;
        // There are 240 cells and the checkerboard keeps half, so 120 quads, which is IndexStd's
        // limit.
        float sphere[] = new float[120*12];
        int s = 0;
        for (int band=0;band<10;band++) {
            for (int step=0;step<24;step++) {
                // Kept only when band+step is even.
                if ((band+step)%2 != 0) continue;
                // Ten bands of 9 degrees run from the equator to the pole. Twenty-four steps of
                // 7.5 degrees cover longitude 0 to 180, where sin is never negative, so x >= 0.
                double lat0 = Math.toRadians(band*9), lat1 = Math.toRadians(band*9+9);
                double lon0 = Math.toRadians(step*7.5), lon1 = Math.toRadians(step*7.5+7.5);
                // The higher latitude comes first, so the image's top edge is the one nearer the
                // pole.
                double corners[][] = {{lat1, lon0}, {lat1, lon1}, {lat0, lon1}, {lat0, lon0}};
                for (double c[] : corners) {
                    // For example, band 0, step 0, first corner (9°, 0°) lands at (0, 0.0782,
                    // 0.4938).
                    sphere[s++] = (float) (r*Math.cos(c[0])*Math.sin(c[1]));
                    sphere[s++] = (float) (r*Math.sin(c[0]));
                    sphere[s++] = (float) (r*Math.cos(c[0])*Math.cos(c[1]));
                }
            }
        }
        spherev = MakeFloatBuffer(sphere);
        // One whole image per patch, 120 times over.
        spheret = MakeFloatBuffer(Repeat(wholeImage, 120));
    }

    FloatBuffer MakeFloatBuffer(float values[]) {    //Direct, native order, as OpenGL reads it
        // Four bytes per float. The position is reset so OpenGL reads from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    float[] ImageCell(int cell, int cells) {    //Cell of an image cut into equal columns
        // Cast before dividing, or integer division gives 0. For example, cell 3 of 10 spans 0.3
        // to 0.4.
        float left = (float) cell/cells, right = (float) (cell+1)/cells;
        return new float[] {left,0, right,0, right,1, left,1};
    }

    /**
     * The pattern is laid end to end, times times. A times of 0 gives an empty array.
     */
    float[] Repeat(float pattern[], int times) {
        float values[] = new float[pattern.length*times];
        for (int i=0;i<times;i++) System.arraycopy(pattern, 0, values, i*pattern.length, pattern.length);
        return values;
    }

    float[] ScreenQuad(float leftX, float rightX, float bottomY, float topY, float z) {    //Facing the camera
        return new float[] {leftX,topY,z, rightX,topY,z, rightX,bottomY,z, leftX,bottomY,z};
    }

    float[] GroundQuad(float halfX, float halfZ, float y) {    //Image top towards +z, its right towards -x; negative halves turn it round
        return new float[] {halfX,y,halfZ, -halfX,y,halfZ, -halfX,y,-halfZ, halfX,y,-halfZ};
    }

    /**
     * Returns the next free offset. v must have 12 floats free from n, or arraycopy throws.
     */
    int AddWall(float v[], int n, float x0, float z0, float x1, float z1, float y0, float y1) {    //Upright, from (x0,z0) to (x1,z1)
        // The top edge y1 comes first, so the image stands upright.
        float quad[] = {x0,y1,z0, x1,y1,z1, x1,y0,z1, x0,y0,z0};
        System.arraycopy(quad, 0, v, n, 12);
        return n+12;
    }

    int AddRoof(float v[], int n, float x0, float z0, float x1, float z1, float y) {    //Flat at height y
        // z1 comes first, so the image's top lies towards z1.
        float quad[] = {x0,y,z1, x1,y,z1, x1,y,z0, x0,y,z0};
        System.arraycopy(quad, 0, v, n, 12);
        return n+12;
    }
}
