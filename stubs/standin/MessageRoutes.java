/*
 * Stand-in server: the message and alarm paths.
 */
package standin;

public class MessageRoutes {

    private final StandInServer server;

    MessageRoutes(StandInServer server) {
        this.server = server;
    }
}
