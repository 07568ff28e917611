/*
 * The replacement backend's answers for the tripler's chances and spins and the wheel. Each user
 * has TRIPLER_CHANCES tripler rounds and WHEEL_SPINS wheel spins a day, counted here per day.
 */
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class SpinRoutes {

    static final int TRIPLER_CHANCES = 10, TRIPLER_BET = 10, WHEEL_SPINS = 1;
    /** A tripler round pays one of these times the bet. */
    static final int[] TRIPLER_PAYS = {0, 0, 0, 0, 1, 1, 1, 2, 2, 3};
    /** The wheel's slices, as the app's wheel_rewards lists them. */
    static final int[] WHEEL = {10, 20, 50, 5, 100, 15, 30, 0};

    final Map<String, Integer> triplerLeft = new HashMap<>(), wheelLeft = new HashMap<>();
    final Random random = new Random();
    Store store;

    static void register(RewardsServer server) {
        SpinRoutes spin = new SpinRoutes();
        spin.store = server.store;
        server.route("/api/tripler/chances", spin::chances);
        server.route("/api/tripler/spin", spin::triplerSpin);
        server.route("/api/wheel/spin", spin::wheelSpin);
    }

    static String today(Store.User user) {
        return LocalDate.now() + ":" + user.id;
    }

    static long secondsToReset() {
        LocalDateTime now = LocalDateTime.now();
        return Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
    }

    String chances(RewardsServer.Call call) throws Exception {
        if (call.user == null) return RewardsServer.error("Please sign in first");
        int chances = triplerLeft.getOrDefault(today(call.user), TRIPLER_CHANCES);
        return new JSONObject().put("chances", chances).put("balance", call.user.points).put("bet", TRIPLER_BET)
                .put("multiplier", chances).put("reset", secondsToReset()).toString();
    }

    /** bet is the number of rounds played at once: 1, or all chances left for the max bet. */
    String triplerSpin(RewardsServer.Call call) throws Exception {
        if (call.user == null) return RewardsServer.error("Please sign in first");
        int rounds = Integer.parseInt(call.query.get("bet"));
        int chances = triplerLeft.getOrDefault(today(call.user), TRIPLER_CHANCES);
        if (rounds < 1 || rounds > chances) return RewardsServer.error("Not enough chances left today");
        int cost = rounds * TRIPLER_BET;
        if (call.user.points < cost) return RewardsServer.error("You need " + cost + " points to play");
        int won = 0;
        for (int i = 0; i < rounds; i++) won += TRIPLER_PAYS[random.nextInt(TRIPLER_PAYS.length)] * TRIPLER_BET;
        call.user.points += won - cost;
        store.record(call.user, 2, String.valueOf(cost), String.valueOf(won), "0", Store.now());
        triplerLeft.put(today(call.user), chances - rounds);
        return new JSONObject().put("result", String.format("%03d", won)).put("balance", call.user.points)
                .put("chances", chances - rounds).toString();
    }

    String wheelSpin(RewardsServer.Call call) throws Exception {
        if (call.user == null) return RewardsServer.error("Please sign in first");
        int spins = wheelLeft.getOrDefault(today(call.user), WHEEL_SPINS);
        if (spins < 1) return RewardsServer.error("No spins left today");
        int index = random.nextInt(WHEEL.length);
        call.user.points += WHEEL[index];
        store.record(call.user, 1, String.valueOf(WHEEL[index]), Store.now());
        wheelLeft.put(today(call.user), spins - 1);
        return new JSONObject().put("index", index).put("reward", WHEEL[index]).put("balance", call.user.points)
                .put("reset", secondsToReset()).toString();
    }
}
