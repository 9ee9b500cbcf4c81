/*
 * Mutable box holding one AppContext reference, null until assigned.
 */
package app.analytics;

public final class MeasurementHolder {
  public AppContext measurement;
}
