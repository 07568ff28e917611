/*
 * The replacement backend's answers for the reward items, the offer list and the ad-link banners.
 */
package backend;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferRoutes {

    /** An offer of the premium list. */
    public static class Offer {
        public final String title, description, image;
        public final int points;

        Offer(String title, String description, int points, String image) {
            this.title = title;
            this.description = description;
            this.points = points;
            this.image = image;
        }
    }

    /** An ad-link banner shown after the offers. */
    public static class Banner {
        public final String title, image, url;

        Banner(String title, String image, String url) {
            this.title = title;
            this.image = image;
            this.url = url;
        }
    }

    public static final List<Offer> offers = Arrays.asList(
            new Offer("Install and open", "Install the app and open it once", 500, ""),
            new Offer("Reach level 5", "Play the game until level 5", 1500, ""),
            new Offer("Short survey", "Answer ten questions", 300, ""));

    public static final List<Banner> banners = Arrays.asList(
            new Banner("Partner games", "", "https://partner.example/games"));

    static void register(final RewardsServer server) {
        // GET /api/items?type=N: the store's items of that type.
        server.route("/api/items", call -> {
            int type = Integer.parseInt(call.query.get("type"));
            JSONArray items = new JSONArray();
            for (Store.Item i : server.store.items) {
                if (i.type == type) {
                    items.put(new JSONObject().put("id", i.id).put("name", i.name).put("amount", i.amount).put("points", i.points));
                }
            }
            return new JSONObject().put("items", items).toString();
        });
        // GET or POST /api/offers: the offers, the first "count" of them when the query or body gives one.
        server.route("/api/offers", call -> {
            String q = call.query.get("count");
            int count = q != null ? Integer.parseInt(q) : call.json().optInt("count", offers.size());
            JSONArray list = new JSONArray();
            for (Offer o : offers.subList(0, Math.min(count, offers.size()))) {
                list.put(new JSONObject().put("title", o.title).put("description", o.description)
                        .put("points", o.points).put("image", o.image));
            }
            return new JSONObject().put("offers", list).toString();
        });
        // GET /api/banners: the ad-link banners.
        server.route("/api/banners", call -> {
            JSONArray list = new JSONArray();
            for (Banner b : banners) {
                list.put(new JSONObject().put("title", b.title).put("image", b.image).put("url", b.url));
            }
            return new JSONObject().put("banners", list).toString();
        });
    }
}
