// Stand-in for the area monitor of the Bosch wrong-way-driver warning SDK.
package area;

public interface AreaMonitor {
    void addListener(AreaListener listener);

    void removeListener(AreaListener listener);

    void start();

    void stop();
}
