/*
 * Tests whether a point falls inside one polygon. The constructor splits the flat coordinate list
 * into parallel x and y arrays. contains then casts a ray to the right of the point and flips a
 * flag at every edge the ray crosses.
 */
package com.pelvofen.widget.imagemap;

/**
 * One clickable polygon of an image map, in the map's own coordinate space.
 */
public class PolyArea {

    public int id;
    public String name;
    public String link;

    /**
     * These are parallel arrays of equal length n, with n at least 3, and point k is (xs[k],
     * ys[k]). For example, coords {0,0, 4,0, 4,4, 0,4} give xs {0,4,4,0} and ys {0,0,4,4}.
     */
    private final float[] xs;
    private final float[] ys;

    /**
     * @param coords x1,y1,x2,y2,... (at least three points)
     */
    public PolyArea(int id, String name, String link, float[] coords) {
        // An odd length would leave an x without its y, so it is refused along with fewer than
        // three points.
        if (coords == null || coords.length < 6 || coords.length % 2 != 0) {
            throw new IllegalArgumentException("a polygon needs at least three x,y pairs");
        }
        this.id = id;
        this.name = name;
        this.link = link;
        int n = coords.length / 2;
        xs = new float[n];
        ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = coords[2 * i];
            ys[i] = coords[2 * i + 1];
        }
    }

    /**
     * Whether (x, y) lies inside the polygon (even-odd rule).
     */
    public boolean contains(float x, float y) {
        boolean inside = false;
        // j trails i, so each step looks at the edge from point j to point i, and the first edge
        // runs from the last point back to point 0.
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            // The strict > test counts an edge only when exactly one end lies above y, which also
            // keeps the division clear of equal y values. For the square and (2, 2), only the
            // edges at x 0 and x 4 straddle, only 2 < 4 holds, and one flip gives true.
            if ((ys[i] > y) != (ys[j] > y)
                    && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
