/*
 * Declares no members, so concrete subclasses implement the MeasurementProxy methods themselves.
 */
package app.measurement;

import app.measurement2.MeasurementProxy;

public abstract class MeasurementBase implements MeasurementProxy {
}
