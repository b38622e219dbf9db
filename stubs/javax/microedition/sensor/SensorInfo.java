// Stand-in for JSR 256, the phone's accelerometer API (no registry serves it): a sensor found.
package javax.microedition.sensor;

public interface SensorInfo {

    /**
     * JSR 256 SensorInfo also has getQuantity, getModel and more.
     */
    String getUrl();
}
