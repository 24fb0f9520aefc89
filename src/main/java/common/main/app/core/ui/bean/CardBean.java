/*
 * Immutable card data for CardAdapter: src is an image resource id set on the card's ImageView,
 * and title and subtitle are its two texts. type is stored but not read by the adapter.
 */
package common.main.app.core.ui.bean;

/**
 * One card of the reading tab: its type, image, title and subtitle.
 */
public class CardBean {

    private final int type;
    private final int src;
    private final String title;
    private final String subtitle;

    public CardBean(int type, int src, String title, String subtitle) {
        this.type = type;
        this.src = src;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getType() {
        return type;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
