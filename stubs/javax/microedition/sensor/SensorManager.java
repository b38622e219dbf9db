// Stand-in for JSR 256, the phone's accelerometer API (no registry serves it): the phone has one
// acceleration sensor, opened by Connector.open at "sensor:acceleration".
package javax.microedition.sensor;

public class SensorManager {

    public static SensorInfo[] findSensors(String quantity, String contextType) {

        // contextType is ignored, though JSR 256 also matches on it.
        if (!"acceleration".equals(quantity))
            return new SensorInfo[0];
        return new SensorInfo[] { new SensorInfo() {
            public String getUrl() {
                return "sensor:acceleration";
            }
        } };
    }
}
