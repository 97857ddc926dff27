package app.recyclerview.anchor;

/**
 * findAnchor walks the children and getAnchor does not. adjustAnchor changes the given state in
 * place.
 */
public interface AnchorProvider {

    /**
     * Scans all the children looking for the anchor.
     *
     * @return An AnchorState to be set on the new data set.
     */
    AnchorState findAnchor();

    /**
     * Returns an anchor without scanning the children.
     *
     * @return An AnchorState to be set on the new data set.
     */
    AnchorState getAnchor();

    /**
     * Adjusts the given anchor state.
     *
     * @param anchor The anchor state to adjust.
     */
    void adjustAnchor(AnchorState anchor);
}
