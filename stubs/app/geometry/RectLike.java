// Stand-in for the photo editor SDK's rect interface that its MultiRect implements.
package app.geometry;

public interface RectLike {
    float getWidth();

    float getHeight();

    void reset();
}
