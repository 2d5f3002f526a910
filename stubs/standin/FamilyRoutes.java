/*
 * Stand-in server: the family paths: gateways, families, members, join applications.
 */
package standin;

public class FamilyRoutes {

    private final StandInServer server;

    FamilyRoutes(StandInServer server) {
        this.server = server;
    }
}
