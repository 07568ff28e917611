/*
 * The replacement backend's account, profile, rewards, history and support answers.
 */
package backend;

public class AccountRoutes {

    static void register(RewardsServer server) {
    }
}
