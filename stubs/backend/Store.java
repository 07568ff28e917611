/*
 * The replacement backend's data, kept in memory: accounts with their points and coins.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class User {
        public int id;
        public String name, email, password, token, avatar = "";
        public int points, coins;
        /** Sign-up details: referrer, country, device id and data, join date. */
        public String ref = "", cc = "", did = "", data = "", date = now();
        /** History rows by type: 1 points [points, date], 2 games [spent, rewarded, flag, date], 4 withdrawals. */
        public final Map<Integer, List<String[]>> history = new HashMap<>();
    }

    /** A support ticket and its messages ({message, date, by the user}). */
    public static class Ticket {
        public int id;
        public User user;
        public String title;
        public final List<String[]> messages = new ArrayList<>();
    }

    /** A reward the user can withdraw: type 1 gift cards, 2 coin withdrawals, 0 coin exchanges. */
    public static class Item {
        public final String id, name, amount;
        public final int points, type;

        Item(String id, String name, String amount, int points, int type) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.points = points;
            this.type = type;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    /** Password reset requests: email and time. */
    public final List<String[]> resets = new ArrayList<>();
    /** The FAQ's questions and answers. */
    public final List<String[]> faq = new ArrayList<>();

    public Store() {
        items.add(new Item("g1", "Gift card", "$5", 5000, 1));
        items.add(new Item("g2", "Gift card", "$10", 10000, 1));
        items.add(new Item("w1", "Coins to wallet", "100", 100, 2));
        items.add(new Item("w2", "Coins to wallet", "500", 500, 2));
        items.add(new Item("x1", "Coin exchange", "10", 1000, 0));
        faq.add(new String[] {"How do I earn points?", "Play the games and complete offers; each credits points to your account."});
        faq.add(new String[] {"How do I redeem points?", "Pick a reward under Gift cards or Coins and enter the account it goes to."});
        faq.add(new String[] {"When is a withdrawal paid?", "Withdrawals show as pending in your history until they are completed."});
    }

    public Item item(String id) {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    public User byToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    public User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User add(String name, String email, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.email = email;
        u.password = password;
        u.token = UUID.randomUUID().toString();
        users.add(u);
        return u;
    }

    /** Adds a history row of the given type for the user. */
    public void record(User u, int type, String... row) {
        u.history.computeIfAbsent(type, t -> new ArrayList<>()).add(row);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
