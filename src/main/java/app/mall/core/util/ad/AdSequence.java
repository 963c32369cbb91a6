package app.mall.core.util.ad;

/**
 * Load sequence number passed to the ad slots of one express-ad chain.
 */
public class AdSequence {

    private int sequence;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
