/*
 * Stand-in server: the camera cloud paths (api/lapp/...) besides the token.
 */
package standin;

public class CameraCloudRoutes {

    private final StandInServer server;

    CameraCloudRoutes(StandInServer server) {
        this.server = server;
    }
}
