// Stand-in for JSR 256, the phone's accelerometer API (no registry serves it): one channel's reading.
package javax.microedition.sensor;

public interface Data {

    /**
     * Only getDoubleValues here; JSR 256 Data also gives channel info and timestamps.
     */
    double[] getDoubleValues();
}
