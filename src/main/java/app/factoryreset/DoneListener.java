package app.factoryreset;

public interface DoneListener {

    void onDone();

}
