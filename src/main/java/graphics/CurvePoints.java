/*
 * Holds a vertex and two control points as PointF objects, with a readable dump for debugging.
 */
package graphics;

import android.graphics.PointF;

public final class CurvePoints {
   public final PointF controlPoint1;
   public final PointF controlPoint2;
   public final PointF vertex;

   /**
    * Allocates fresh points, all at zero.
    */
   public CurvePoints() {
      this.controlPoint1 = new PointF();
      this.controlPoint2 = new PointF();
      this.vertex = new PointF();
   }

   @Override
   public final String toString() {
      // Prints each coordinate with two decimals, vertex first, then the two control points.
      return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", this.vertex.x, this.vertex.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y);
   }

   /**
    * Stores the given PointF references without copying, so later changes to those points show
    * here.
    */
   public CurvePoints(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
      this.controlPoint1 = controlPoint1;
      this.controlPoint2 = controlPoint2;
      this.vertex = vertex;
   }
}
