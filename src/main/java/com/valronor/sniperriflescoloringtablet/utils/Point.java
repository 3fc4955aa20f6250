/*
 * Mutable point holding a position, offsets, a color and a size.
 */
package com.valronor.sniperriflescoloringtablet.utils;

public class Point {
    public float dx;
    public float dy;
    public float y;
    public float x;
    public int color;
    public float size;

    @Override
    public String toString() {
        // Prints only x then y, e.g. "1.0, 2.0".
        return x+", "+y;
    }
}
