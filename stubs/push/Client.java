// Stand-in for the client interface of the Bosch wrong-way-driver warning SDK (WDWClient): the monitoring
// that WdwClientBuilder builds (app.monitor.WdwMonitor).
package push;

public interface Client {
    void startMonitoring();

    void stopMonitoring();
}
