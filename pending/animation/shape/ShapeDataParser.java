/*
 * Reads one shape from a JSON reader into a ShapeData made of a start vertex, a closed flag and a
 * list of cubic segments. The "c" key gives the closed flag, and "v", "i" and "o" give lists of
 * vertices, in tangents and out tangents, each read with the given scale. Each tangent is combined
 * with its own vertex through PointUtils.add to form a control point. Every segment ends at a
 * vertex, so the vertex list sets how many segments there are. The parser keeps no state, so one
 * shared instance serves every call.
 */
package animation.shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import animation.model.ShapeData;
import animation.util.PointUtils;

import app.util.DebugDescriptor;

import graphics.CurvePoints;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser PARSER = new ShapeDataParser();

    /**
     * Order matters here: selectName returns the position of the matched key, so "c" is case 0,
     * "v" case 1, "i" case 2 and "o" case 3.
     */
    public static final DebugDescriptor NAMES = DebugDescriptor.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float scale) {
        // The shape data may be wrapped in an array of length 1.

        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    closed = jsonReader.nextBoolean();
                    break;
                case 1:
                    points = PointListParser.parsePoints(jsonReader, scale);
                    break;
                case 2:
                    inTangents = PointListParser.parsePoints(jsonReader, scale);
                    break;
                case 3:
                    outTangents = PointListParser.parsePoints(jsonReader, scale);
                    break;
                default:
                    // An unknown key has both its name and its value skipped, so the loop moves on
                    // to the next key and does not fail.
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
            jsonReader.endArray();
        }

        // All three lists must be present, even if they are empty. A missing "c" just leaves the
        // shape open.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (points.isEmpty()) {
            // With no vertices, the result is an open shape that starts at a default point and has
            // no segments, whatever "c" said.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int length = points.size();
        PointF vertex = points.get(0);
        // n vertices give n-1 segments, plus one more if the shape is closed. For example, 3
        // closed vertices give 3 curves.
        List<CurvePoints> curves  = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF point = points.get(i);
            int previousIndex = i - 1;
            PointF previousPoint = points.get(previousIndex);
            // The tangent lists are indexed like the vertex list. For i=2, cp0 comes from
            // outTangents[1] and cp1 from inTangents[2]. A list shorter than the vertex list makes
            // get throw IndexOutOfBoundsException.
            PointF cp0 = outTangents.get(previousIndex);
            PointF cp1 = inTangents.get(i);
            PointF cp0Absolute =
                    PointUtils.add(previousPoint, cp0);
            PointF cp1Absolute =
                    PointUtils.add(point, cp1);
            curves.add(new CurvePoints(cp0Absolute, cp1Absolute, point));
        }
        // The closing segment runs from the last vertex back to vertex 0. It uses the last out
        // tangent and the first in tangent. With a single vertex, it loops from vertex 0 back to
        // itself.
        if (closed) {
            PointF point = points.get(0);
            PointF previousPoint = points.get(length - 1);
            PointF cp0 = outTangents.get(length - 1);
            PointF cp1 = inTangents.get(0);
            PointF cp0Absolute =
                    PointUtils.add(previousPoint, cp0);
            PointF cp1Absolute =
                    PointUtils.add(point, cp1);
            curves.add(new CurvePoints(cp0Absolute, cp1Absolute, point));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
