/*
 * Stand-in server: the profile paths: uploads and the images served back, user info edits, real name, pages, config, feedback, and the ID-card OCR server.
 */
package standin;

public class ProfileRoutes {

    private final StandInServer server;

    ProfileRoutes(StandInServer server) {
        this.server = server;
    }
}
