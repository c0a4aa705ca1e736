/*
 * Two stateless geometry helpers on the x–z plane: the straight-line distance between two points,
 * and the bearing in degrees from the second point toward the first.
 */
package com.DordaRex;

public class SharedFunctions {    //Helper functions used in various classes
    /**
     * Example: (3,4) and (0,0) give sqrt(9 + 16) = 5.
     */
    public float distance(float firstX, float firstZ, float secondX, float secondZ) {//Distance between two points
        float difX = firstX - secondX;
        float difZ = firstZ - secondZ;
        return (float) Math.sqrt(difX*difX+difZ*difZ);
    }

    /**
     * Measures the angle from +z toward +x over 0 to 360 degrees. Each quadrant takes atan of
     * positive components and adds 90, 180 or 270. For example, first (1,1) with second (0,0)
     * gives 45, and first (1,-1) gives atan(1) + 90 = 135. Equal points match no case and give 0.
     */
    public float angleTo (float firstX, float firstZ, float secondplayerX, float secondplayerZ) {  //Returns angle to any 2 player in degrees
        float deg;
        try {
            double rad=0;
            double xdif = firstX - secondplayerX; //Coordinates the other way round
            double zdif = firstZ - secondplayerZ;
            if (!(xdif > 0 && zdif > 0)) {  //4 cases
                if (xdif >0 && zdif <0) {
                    zdif*=-1.0;
                    rad = Math.atan(zdif / xdif) + ((float) Math.PI / 2);
                }
                else if (xdif<0 && zdif<0) {
                    xdif*=-1.0;
                    zdif*=-1.0;
                    rad = Math.atan(xdif / zdif) + ((float) Math.PI);
                }
                else if (xdif<0 && zdif>0) {
                    xdif*=-1.0;
                    rad = Math.atan(zdif / xdif)  + ((float) (3 * Math.PI / 2));
                }
                else if (xdif==0 && zdif>0) rad=0;  //Directly ahead
                else if (xdif>0 && zdif==0) rad = (float) Math.PI / 2;  //Directly right
                else if (xdif==0 && zdif<0) rad=(float) Math.PI;  //Directly behind
                else if (xdif<0 && zdif==0) rad=(float) (3 * Math.PI / 2);     //Directly left
            } else rad = Math.atan(xdif / zdif);
            deg = (float) ((rad*(180/Math.PI)));
        }
        catch (Exception e) {deg = 0.0f;}
        return deg;
    }
}
