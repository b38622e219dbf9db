// Stand-in for JSR 256, the phone's accelerometer API (no registry serves it): takes the readings.
package javax.microedition.sensor;

public interface DataListener {

    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
