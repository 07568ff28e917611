/*
 * The replacement backend's answers for the games: scratch cards, lotto, the tripler and the wheel.
 */
package backend;

public class GameRoutes {

    static void register(RewardsServer server) {
    }
}
