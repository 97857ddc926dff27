package app.callbacks;

public interface IndexListener {
    void onPlayerTypeChanged(int playerType);
}
