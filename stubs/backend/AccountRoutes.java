/*
 * The replacement backend's account, profile, rewards, history and support answers.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountRoutes {

    static void register(final RewardsServer server) {
        final Store store = server.store;

        server.route("/api/login", call -> {
            JSONObject in = call.json();
            Store.User u = store.byEmail(in.optString("email"));
            if (u == null) return RewardsServer.error("No account with this email");
            if (!u.password.equals(in.optString("password"))) return RewardsServer.error("Wrong password");
            if (!in.isNull("did")) u.did = text(in, "did");
            return account(u).toString();
        });

        server.route("/api/register", call -> {
            JSONObject in = call.json();
            String name = in.optString("name"), email = in.optString("email"), password = in.optString("password");
            if (name.length() < 3 || name.length() > 15) return RewardsServer.error("The name must be 3 to 15 characters");
            if (!email.contains("@")) return RewardsServer.error("Enter a valid email");
            if (password.length() < 6 || password.length() > 20) return RewardsServer.error("The password must be 6 to 20 characters");
            if (!password.equals(in.optString("password_confirmation"))) return RewardsServer.error("The passwords do not match");
            if (store.byEmail(email) != null) return RewardsServer.error("This email is already registered");
            Store.User u = store.add(name, email, password);
            u.cc = text(in, "cc");
            u.ref = text(in, "ref");
            u.data = text(in, "data");
            u.did = text(in, "did");
            return account(u).toString();
        });

        // Google sign-in by the account's email: signs in, or creates the account when it is new.
        server.route("/api/google", call -> {
            JSONObject in = call.json();
            String email = in.optString("email");
            if (!email.contains("@")) return RewardsServer.error("Enter a valid email");
            Store.User u = store.byEmail(email);
            if (u == null) {
                String name = email.substring(0, email.indexOf('@'));
                u = store.add(name.length() > 15 ? name.substring(0, 15) : name, email, UUID.randomUUID().toString());
                u.cc = text(in, "cc");
                u.ref = text(in, "ref");
            }
            u.did = text(in, "did");
            return account(u).toString();
        });

        server.route("/api/forgot", call -> {
            String email = call.json().optString("email");
            if (store.byEmail(email) == null) return RewardsServer.error("No account with this email");
            store.resets.add(new String[] {email, Store.now()});
            return new JSONObject().put("message", "A reset link was sent to " + email).toString();
        });

        server.route("/api/profile", call -> {
            Store.User u = call.user;
            if (u == null) return RewardsServer.error("Please sign in");
            if (call.exchange.getRequestMethod().equals("POST")) {
                JSONObject in = call.json();
                String value = in.optString("value");
                switch (in.optInt("field", -1)) {
                    case 0:
                        if (!value.matches(".*(png|jpg|gif|jpeg)")) return RewardsServer.error("The avatar must be a png, jpg or gif image");
                        u.avatar = value;
                        break;
                    case 1:
                        if (value.length() < 3 || value.length() > 15) return RewardsServer.error("The name must be 3 to 15 characters");
                        u.name = value;
                        break;
                    case 2:
                        if (value.length() < 6 || value.length() > 20) return RewardsServer.error("The password must be 6 to 20 characters");
                        u.password = value;
                        break;
                    default:
                        return RewardsServer.error("Unknown field");
                }
                return new JSONObject().put("message", "Your profile was saved").put("name", u.name).put("avatar", u.avatar).toString();
            }
            return account(u).toString();
        });

        // History rows, newest first: 1 points, 2 games, 3 referrals (users who signed up with
        // this user's link), 4 withdrawals.
        server.route("/api/history", call -> {
            Store.User u = call.user;
            if (u == null) return RewardsServer.error("Please sign in");
            int type = Integer.parseInt(call.query.getOrDefault("type", "1"));
            List<String[]> rows = new ArrayList<>();
            if (type == 3) {
                for (Store.User r : store.users) {
                    if (r.ref.equals(u.token) || r.ref.equals(String.valueOf(u.id))) rows.add(new String[] {r.name, r.date});
                }
            } else {
                rows.addAll(u.history.getOrDefault(type, Collections.emptyList()));
            }
            JSONArray out = new JSONArray();
            for (int i = rows.size() - 1; i >= 0; i--) out.put(new JSONArray(java.util.Arrays.asList(rows.get(i))));
            return new JSONObject().put("rows", out).toString();
        });

        server.route("/api/leaderboard", call -> {
            List<Store.User> users = new ArrayList<>(store.users);
            users.sort((a, b) -> b.points - a.points);
            int limit = Integer.parseInt(call.query.getOrDefault("limit", "10"));
            JSONArray rows = new JSONArray();
            for (int i = 0; i < users.size() && i < limit; i++) {
                rows.put(new JSONObject().put("name", users.get(i).name).put("amount", String.valueOf(users.get(i).points)));
            }
            return new JSONObject().put("rows", rows).toString();
        });

        // The terms, with the rewards the store holds and what they cost.
        server.route("/api/terms", call -> {
            StringBuilder text = new StringBuilder("Terms of use\n\nPoints are earned in the app's games and offers. "
                    + "They have no cash value and can only be redeemed for these rewards:\n");
            for (Store.Item i : store.items) text.append("- ").append(i.name).append(' ').append(i.amount).append(": ").append(i.points).append(" points\n");
            text.append("\nOne account per person. Accounts that abuse the rewards are closed.");
            return new JSONObject().put("text", text.toString()).toString();
        });

        // A withdrawal takes the item's points (a coin withdrawal, type 2, its coins); a coin
        // exchange (type 0) adds the coins at once.
        server.route("/api/withdraw", call -> {
            Store.User u = call.user;
            if (u == null) return RewardsServer.error("Please sign in");
            JSONObject in = call.json();
            Store.Item item = store.item(in.optString("id"));
            if (item == null) return RewardsServer.error("Unknown reward");
            boolean coins = item.type == 2;
            int cost = coins ? Integer.parseInt(item.amount) : item.points, have = coins ? u.coins : u.points;
            if (have < cost) return RewardsServer.error("Not enough " + (coins ? "coins" : "points") + ": " + cost + " needed, you have " + have);
            if (coins) u.coins -= cost;
            else u.points -= cost;
            boolean exchange = item.type == 0;
            if (exchange) u.coins += Integer.parseInt(item.amount);
            store.record(u, 4, item.name, item.amount, in.optString("acc"), exchange ? "1" : "0");
            return new JSONObject().put("message", exchange ? item.amount + " coins were added to your account"
                    : "Your request for " + item.name + " " + item.amount + " was received").toString();
        });

        server.route("/api/faq", call -> {
            JSONArray rows = new JSONArray();
            for (String[] f : store.faq) rows.put(new JSONObject().put("q", f[0]).put("a", f[1]));
            return new JSONObject().put("rows", rows).toString();
        });

        // The user's tickets, newest first; staff is true when staff wrote the last message.
        server.route("/api/tickets", call -> {
            if (call.user == null) return RewardsServer.error("Please sign in");
            JSONArray rows = new JSONArray();
            for (int i = store.tickets.size() - 1; i >= 0; i--) {
                Store.Ticket t = store.tickets.get(i);
                if (t.user != call.user) continue;
                String[] last = t.messages.get(t.messages.size() - 1);
                rows.put(new JSONObject().put("id", String.valueOf(t.id)).put("title", t.title)
                        .put("staff", last[2].equals("0")).put("date", last[1]));
            }
            return new JSONObject().put("rows", rows).toString();
        });

        // GET: a ticket's messages. POST: a reply to ticket id, or a new ticket with a title.
        server.route("/api/ticket", call -> {
            if (call.user == null) return RewardsServer.error("Please sign in");
            boolean post = call.exchange.getRequestMethod().equals("POST");
            JSONObject in = post ? call.json() : new JSONObject();
            String id = post ? in.optString("id") : call.query.getOrDefault("id", "");
            Store.Ticket ticket = null;
            for (Store.Ticket t : store.tickets) if (t.user == call.user && String.valueOf(t.id).equals(id)) ticket = t;
            if (!post) {
                if (ticket == null) return RewardsServer.error("No such ticket");
                JSONArray rows = new JSONArray();
                for (String[] m : ticket.messages) rows.put(new JSONObject().put("message", m[0]).put("date", m[1]).put("user", m[2].equals("1")));
                return new JSONObject().put("title", ticket.title).put("rows", rows).toString();
            }
            String message = in.optString("message").trim();
            if (message.isEmpty()) return RewardsServer.error("Please write a message");
            if (ticket == null) {
                if (!id.isEmpty()) return RewardsServer.error("No such ticket");
                String title = in.optString("title").trim();
                if (title.isEmpty()) return RewardsServer.error("Please give the ticket a title");
                ticket = new Store.Ticket();
                ticket.id = store.tickets.size() + 1;
                ticket.user = call.user;
                ticket.title = title;
                store.tickets.add(ticket);
            }
            ticket.messages.add(new String[] {message, Store.now(), "1"});
            return new JSONObject().put("message", "Your message was sent").put("id", String.valueOf(ticket.id)).toString();
        });
    }

    /** A sent field's text; "" when it is missing or null. */
    static String text(JSONObject in, String key) {
        return in.isNull(key) ? "" : in.optString(key);
    }

    /** The signed-in user's account as the sign-in calls answer it. */
    static JSONObject account(Store.User u) throws Exception {
        return new JSONObject().put("token", u.token).put("id", u.id).put("name", u.name).put("email", u.email)
                .put("avatar", u.avatar).put("points", u.points).put("coins", u.coins);
    }
}
