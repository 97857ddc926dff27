/*
 * Names the four corners and the four side midpoints of a MultiRect box, and for each constant
 * gives the related edges and the coordinates of its point. Corners read the left, right, top and
 * bottom of the box directly. Sides take the centre coordinate on the axis that runs along the
 * side. Grouping arrays let callers iterate over corners only, sides only, or both. Writing a
 * position is handed to MultiRect.setEdgeValue together with the constant, so the box decides how
 * each edge moves.
 */
package ly.img.android.pesdk.backend.model.constant;

import app.geometry.MultiRect;

/**
 * Corners and sides of a box.
 */
public enum BoxEdge {
    TOP_LEFT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return TOP_RIGHT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return BOTTOM_LEFT;
        }

        @Override
        public BoxEdge opposite() {
            return BOTTOM_RIGHT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getLeft();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getTop();
        }
    },
    /**
     * Sides report their midpoint on the axis along them: TOP pairs centerX with the top, and LEFT
     * pairs the left with centerY.
     */
    TOP {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return RIGHT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return LEFT;
        }

        @Override
        public BoxEdge opposite() {
            return BOTTOM;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.centerX();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getTop();
        }
    },
    LEFT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return BOTTOM;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return TOP;
        }

        @Override
        public BoxEdge opposite() {
            return RIGHT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getLeft();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.centerY();
        }
    },
    RIGHT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return BOTTOM;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return TOP;
        }

        @Override
        public BoxEdge opposite() {
            return LEFT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getRight();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.centerY();
        }
    },
    BOTTOM {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return RIGHT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return LEFT;
        }

        @Override
        public BoxEdge opposite() {
            return TOP;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.centerX();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getBottom();
        }
    },
    TOP_RIGHT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return TOP_LEFT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return BOTTOM_RIGHT;
        }

        @Override
        public BoxEdge opposite() {
            return BOTTOM_LEFT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getRight();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getTop();
        }
    },
    BOTTOM_RIGHT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return BOTTOM_LEFT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return TOP_RIGHT;
        }

        @Override
        public BoxEdge opposite() {
            return TOP_LEFT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getRight();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getBottom();
        }
    },
    BOTTOM_LEFT {
        @Override
        public BoxEdge horizontalNeighborEdge() {
            return BOTTOM_RIGHT;
        }

        @Override
        public BoxEdge verticalNeighborEdge() {
            return TOP_LEFT;
        }

        @Override
        public BoxEdge opposite() {
            return TOP_RIGHT;
        }

        @Override
        public float getPosX(MultiRect box) {
            return box.getLeft();
        }

        @Override
        public float getPosY(MultiRect box) {
            return box.getBottom();
        }
    };


    /**
     * Corners are listed clockwise from the top-left, so neighbouring entries share a side.
     */
    public static final BoxEdge[] EDGES = {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_RIGHT,
            BOTTOM_LEFT
    };
    public static final BoxEdge[] SIDES = {
            TOP,
            LEFT,
            RIGHT,
            BOTTOM
    };
    /**
     * Corners come before sides, so indices 0 to 3 match EDGES.
     */
    public static final BoxEdge[] EDGES_AND_SIDES = {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_RIGHT,
            BOTTOM_LEFT,
            TOP,
            LEFT,
            RIGHT,
            BOTTOM
    };
    /**
     * Same as EDGES_AND_SIDES but without TOP and BOTTOM, which leaves only the left and right
     * sides.
     */
    public static final BoxEdge[] EDGES_AND_HORIZONTAL_SIDES = {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_RIGHT,
            BOTTOM_LEFT,
            LEFT,
            RIGHT
    };


    /**
     * For a corner, returns the corner on the same top or bottom line; for example, TOP_LEFT gives
     * TOP_RIGHT.
     */
    public abstract BoxEdge horizontalNeighborEdge();

    /**
     * For a corner, returns the corner on the same left or right line; for example, TOP_LEFT gives
     * BOTTOM_LEFT.
     */
    public abstract BoxEdge verticalNeighborEdge();

    /**
     * Corners map to the diagonal corner and sides to the facing side, and each pair maps back, so
     * calling it twice returns the starting constant.
     */
    public abstract BoxEdge opposite();

    public abstract float getPosX(MultiRect box);

    public abstract float getPosY(MultiRect box);

    /**
     * Allocates a new two-element array of x then y on every call; the overload that takes out
     * reuses an array from the caller.
     */
    public final float[] getPos(MultiRect box) {
        return new float[]{getPosX(box), getPosY(box)};
    }

    /**
     * Sets no coordinates itself; MultiRect.setEdgeValue receives this constant and both values
     * and decides which fields of the box change.
     */
    public void setPos(MultiRect box, float posX, float posY) {
        box.setEdgeValue(this, posX, posY);
    }

    /**
     * out must hold at least two elements and is itself returned; for BOTTOM_RIGHT on a box with
     * right 30 and bottom 20 it becomes {30, 20}.
     */
    public float[] getPos(MultiRect box, float[] out) {
        out[0] = getPosX(box);
        out[1] = getPosY(box);
        return out;
    }
}
