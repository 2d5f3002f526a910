/*
 * Stand-in server: the group and device paths of the app server.
 */
package standin;

public class DeviceRoutes {

    private final StandInServer server;

    DeviceRoutes(StandInServer server) {
        this.server = server;
    }
}
