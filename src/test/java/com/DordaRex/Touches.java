package com.DordaRex;

import android.view.MotionEvent;

/** Touches as fingers make them on the 800x480 screen: pointer i at pixel (xy[2i], xy[2i+1]). */
final class Touches {
    static MotionEvent event(int action, float... xy) {
        return fingers(action, 0, xy);
    }

    /** The same, with ids from firstId up, as the fingers left down after the first lifts. */
    static MotionEvent fingers(int action, int firstId, float... xy) {
        // An odd trailing value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids start at firstId while indexes still start at 0.
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, source and flags are 0; precision is 1.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Pixel x of a menu position in MenuSystem's units (the 800 pixels span -5/3..5/3). */
    static float menuX(float x) {
        // 240 pixels per unit: 0 maps to 400, 5/3 to 800.
        return 400 + 240 * x;
    }
}
