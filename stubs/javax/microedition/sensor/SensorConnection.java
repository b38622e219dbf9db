// Stand-in for JSR 256, the phone's accelerometer API (no registry serves it): an open sensor.
package javax.microedition.sensor;

import javax.microedition.io.Connection;

public interface SensorConnection extends Connection {

    /**
     * JSR 256 declares more here, such as getData and removeDataListener.
     */
    void setDataListener(DataListener listener, int bufferSize);
}
