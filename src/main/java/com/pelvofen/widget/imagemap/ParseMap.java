/*
 * Builds PolyArea objects from an XML resource. parse walks the pull parser's events and hands
 * each area start tag to readArea, which reads only that element's attributes. Parser errors
 * surface as IllegalArgumentException, and the parser is closed whatever happens.
 */
package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads an image map from an XML resource (res/xml). Each {@code <area>} element becomes a
 * PolyArea; its attributes are id (int), name, link (optional), shape ("poly", the default, or
 * "rect") and coords: "x1,y1,x2,y2,..." for a polygon, "left,top,right,bottom" for a rect.
 * <pre>
 * &lt;map&gt;
 *     &lt;area id="1" name="门诊楼" coords="10,20,120,20,120,90,10,90"/&gt;
 * &lt;/map&gt;
 * </pre>
 */
public final class ParseMap {

    private ParseMap() {
    }

    /**
     * The areas of the map in document order.
     *
     * @throws IllegalArgumentException when the resource is not a well-formed map
     */
    public static ArrayList<PolyArea> parse(Context context, int xmlResId) {
        ArrayList<PolyArea> areas = new ArrayList<PolyArea>();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            // Elements other than area, such as the map root, are skipped, so an area start tag is
            // read wherever it sits.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
                    areas.add(readArea(parser));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException("bad image map", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("bad image map", e);
        } finally {
            parser.close();
        }
        return areas;
    }

    private static PolyArea readArea(XmlResourceParser parser) {
        // A missing id reads as 0; a missing name, link or shape comes back null.
        int id = parser.getAttributeIntValue(null, "id", 0);
        String name = parser.getAttributeValue(null, "name");
        String link = parser.getAttributeValue(null, "link");
        String shape = parser.getAttributeValue(null, "shape");
        // Coordinates are split on commas and trimmed, so "10, 20" reads as 10 and 20.
        String[] parts = parser.getAttributeValue(null, "coords").split(",");
        float[] coords = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            coords[i] = Float.parseFloat(parts[i].trim());
        }
        if ("rect".equals(shape) && coords.length == 4) {
            // A rect's left, top, right and bottom become the four corners of a polygon:
            // "10,20,120,90" gives 10,20, 120,20, 120,90, 10,90. A rect without exactly four
            // numbers keeps the list as given.
            coords = new float[]{coords[0], coords[1], coords[2], coords[1],
                    coords[2], coords[3], coords[0], coords[3]};
        }
        return new PolyArea(id, name, link, coords);
    }
}
