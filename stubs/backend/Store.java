/*
 * The replacement backend's data, kept in memory: accounts with their points and coins.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Store {

    public static class User {
        public int id;
        public String name, email, password, token, avatar = "";
        public int points, coins;
    }

    public final List<User> users = new ArrayList<>();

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
}
