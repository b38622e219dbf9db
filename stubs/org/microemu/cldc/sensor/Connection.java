// Stand-in for the phone's accelerometer (a device: not rebuilt). MicroEmulator's Connector.open serves
// "sensor:" URLs from this class. It sends a reading to its listener only when tilt is called.
package org.microemu.cldc.sensor;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, SensorConnection {

    /**
     * Only the last connection opened gets readings from tilt.
     */
    static Connection opened;
    DataListener listener;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {

        opened = this;
        return this;
    }

    /**
     * bufferSize is ignored, and each tilt is delivered at once as one reading.
     */
    public void setDataListener(DataListener _listener, int bufferSize) {

        listener = _listener;
    }

    public void close() {

        listener = null;
    }

    // one reading: x, y and z as three channels of one value each
    public static void tilt(double x, double y, double z) {

        // Before open or after close, the reading is silently dropped.
        if (opened != null && opened.listener != null)
            opened.listener.dataReceived(opened, new Data[] { data(x), data(y), data(z) }, false);
    }

    static Data data(final double value) {

        return new Data() {
            public double[] getDoubleValues() {
                return new double[] { value };
            }
        };
    }
}
