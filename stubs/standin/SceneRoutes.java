/*
 * Stand-in server: the scene paths.
 */
package standin;

public class SceneRoutes {

    private final StandInServer server;

    SceneRoutes(StandInServer server) {
        this.server = server;
    }
}
