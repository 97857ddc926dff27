package app.callbacks;

public interface IndexListener {
    void onIndexChanged(int newIndex);
}
