/*
 * One entry of a grid: a reward item (id, name, amount, points) or an offer (name is its title,
 * amount its description). image is a URL or empty; link is set on ad-link banners only.
 */
package app.feed;

public class ListItem {

    public String id, name, amount, points, image, link;

    public ListItem(String id, String name, String amount, String points, String image) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.points = points;
        this.image = image;
    }
}
