/*
 * The replacement backend's answers for the scratch cards and the lotto. Lotto tickets and the
 * daily draws are kept per server; a ticket plays in the draw of the day it was bought, which is
 * made (and its prizes paid) once that day is over.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRoutes {

    /** A scratch round costs UNIT*level*multiplier + BASE*multiplier. */
    static final int UNIT = 2, BASE = 5;
    /** The rewards a card can show, times the multiplier; the top one unlocks the bonus. */
    static final int[] PRIZES = {0, 1, 2, 3, 4, 5, 6, 8, 15};
    static final int TICKET_COST = 50, TICKETS_A_DAY = 3, JACKPOT_COINS = 500;
    /** Lotto points by stars (drawn numbers on the ticket); five stars pays JACKPOT_COINS coins. */
    static final int[] LOTTO_POINTS = {0, 0, 10, 100, 1000};

    static class Ticket {
        final Store.User user;
        final String number;
        final LocalDate day;
        int stars;
        boolean settled;

        Ticket(Store.User user, String number, LocalDate day) {
            this.user = user;
            this.number = number;
            this.day = day;
        }
    }

    static void register(final RewardsServer server) {
        final Random random = new Random();
        final List<Ticket> tickets = new ArrayList<>();
        final Map<LocalDate, String> draws = new HashMap<>();

        // GET /api/scratch/info: {"balance", "unit" (text), "base"}.
        server.route("/api/scratch/info", call -> {
            if (call.user == null) return RewardsServer.error("Please login first");
            return new JSONObject().put("balance", call.user.points).put("unit", String.valueOf(UNIT))
                    .put("base", BASE).toString();
        });
        // POST /api/scratch/play?level=L&multiplier=M: {"reward", "balance", "bonus", "rewards": [nine]}.
        server.route("/api/scratch/play", call -> {
            if (call.user == null) return RewardsServer.error("Please login first");
            int level = Integer.parseInt(call.query.get("level")), mult = Integer.parseInt(call.query.get("multiplier"));
            if (level < 0 || level > 5 || mult < 1 || mult > 10) return RewardsServer.error("Invalid blessing or multiplier");
            int cost = UNIT * level * mult + BASE * mult;
            if (call.user.points < cost) return RewardsServer.error("Not enough points");
            // The best of level + 1 draws: a higher blessing makes higher rewards likelier.
            int won = 0;
            for (int i = 0; i <= level; i++) won = Math.max(won, random.nextInt(PRIZES.length));
            // The card shows the won reward three times and the others at most twice.
            List<Integer> others = new ArrayList<>();
            for (int i = 0; i < PRIZES.length; i++) if (i != won) others.addAll(Arrays.asList(i, i));
            Collections.shuffle(others, random);
            List<Integer> card = new ArrayList<>(Arrays.asList(won, won, won));
            card.addAll(others.subList(0, 6));
            Collections.shuffle(card, random);
            JSONArray rewards = new JSONArray();
            for (int i : card) rewards.put(PRIZES[i] * mult);
            int reward = PRIZES[won] * mult;
            call.user.points += reward - cost;
            server.store.record(call.user, 2, String.valueOf(cost), String.valueOf(reward), "0", Store.now());
            return new JSONObject().put("reward", reward).put("balance", call.user.points)
                    .put("bonus", won == PRIZES.length - 1 ? 1 : 0).put("rewards", rewards).toString();
        });
        // GET /api/lotto/info: {"points", "cost", "tickets" (left today), "previous" (yesterday's draw)}.
        server.route("/api/lotto/info", call -> {
            if (call.user == null) return RewardsServer.error("Please login first");
            settle(server.store, tickets, draws, random);
            return new JSONObject().put("points", call.user.points).put("cost", TICKET_COST)
                    .put("tickets", TICKETS_A_DAY - today(tickets, call.user).size())
                    .put("previous", draw(draws, random, LocalDate.now().minusDays(1))).toString();
        });
        // POST /api/lotto/buy?number=NNNNNNNNNN: {"message", "points", "cost", "tickets"}.
        server.route("/api/lotto/buy", call -> {
            if (call.user == null) return RewardsServer.error("Please login first");
            String number = call.query.get("number");
            if (number == null || !number.matches("\\d{10}")) return RewardsServer.error("Pick five numbers");
            for (int i = 0; i < 10; i += 2) {
                int n = Integer.parseInt(number.substring(i, i + 2));
                if (n < 11 || n > 60) return RewardsServer.error("Numbers go from 11 to 60");
            }
            int left = TICKETS_A_DAY - today(tickets, call.user).size();
            if (left < 1) return RewardsServer.error("No more tickets left for today");
            if (call.user.points < TICKET_COST) return RewardsServer.error("Not enough points");
            call.user.points -= TICKET_COST;
            server.store.record(call.user, 2, String.valueOf(TICKET_COST), "0", "0", Store.now());
            tickets.add(new Ticket(call.user, number, LocalDate.now()));
            return new JSONObject().put("message", "Ticket " + spaced(number) + " is in today's draw")
                    .put("points", call.user.points).put("cost", TICKET_COST).put("tickets", left - 1).toString();
        });
        // GET /api/lotto/history: {"balance", "new": today's tickets "a,b", "tickets": [{"n", "c", "isCash", "r"}]},
        // newest first; a ticket not drawn yet has no stars and no amount.
        server.route("/api/lotto/history", call -> {
            if (call.user == null) return RewardsServer.error("Please login first");
            settle(server.store, tickets, draws, random);
            StringJoiner fresh = new StringJoiner(",");
            for (Ticket t : today(tickets, call.user)) fresh.add(spaced(t.number));
            JSONArray rows = new JSONArray();
            for (int i = tickets.size() - 1; i >= 0; i--) {
                Ticket t = tickets.get(i);
                if (t.user != call.user) continue;
                rows.put(new JSONObject().put("n", t.number).put("c", t.stars).put("isCash", t.stars == 5 ? 1 : 0)
                        .put("r", t.stars == 5 ? JACKPOT_COINS : LOTTO_POINTS[t.stars]));
            }
            return new JSONObject().put("balance", call.user.points).put("new", fresh.toString())
                    .put("tickets", rows).toString();
        });
    }

    static List<Ticket> today(List<Ticket> tickets, Store.User user) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets) if (t.user == user && t.day.equals(LocalDate.now())) list.add(t);
        return list;
    }

    /** The day's winning number: five different numbers 11–60, ascending, as ten digits; drawn once. */
    static String draw(Map<LocalDate, String> draws, Random random, LocalDate day) {
        return draws.computeIfAbsent(day, d -> {
            List<Integer> pool = new ArrayList<>();
            for (int n = 11; n <= 60; n++) pool.add(n);
            Collections.shuffle(pool, random);
            List<Integer> picked = new ArrayList<>(pool.subList(0, 5));
            Collections.sort(picked);
            StringBuilder number = new StringBuilder();
            for (int n : picked) number.append(n);
            return number.toString();
        });
    }

    /** Judges the tickets of past days against their day's draw and pays their prizes. */
    static void settle(Store store, List<Ticket> tickets, Map<LocalDate, String> draws, Random random) {
        for (Ticket t : tickets) {
            if (t.settled || !t.day.isBefore(LocalDate.now())) continue;
            String drawn = draw(draws, random, t.day);
            Set<String> picks = new HashSet<>();
            for (int i = 0; i < 10; i += 2) picks.add(t.number.substring(i, i + 2));
            for (int i = 0; i < 10; i += 2) if (picks.contains(drawn.substring(i, i + 2))) t.stars++;
            if (t.stars == 5) {
                t.user.coins += JACKPOT_COINS;
                store.record(t.user, 2, "0", String.valueOf(JACKPOT_COINS), "1", Store.now());
            } else if (LOTTO_POINTS[t.stars] > 0) {
                t.user.points += LOTTO_POINTS[t.stars];
                store.record(t.user, 1, String.valueOf(LOTTO_POINTS[t.stars]), Store.now());
            }
            t.settled = true;
        }
    }

    static String spaced(String number) {
        return number.replaceAll("(\\d\\d)(?=\\d)", "$1 ");
    }
}
