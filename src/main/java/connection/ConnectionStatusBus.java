package connection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * A global event bus that relays published connection status
 * strings to its subscribers.
 */
public class ConnectionStatusBus {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ConnectionStatusBus instance;

    private final PublishSubject<String> subject;

    private ConnectionStatusBus() {
        subject = PublishSubject.create();
    }

    public static ConnectionStatusBus getInstance() {
        if (instance == null) {
            synchronized (ConnectionStatusBus.class) {
                if (instance == null) {
                    instance = new ConnectionStatusBus();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards the status to every current subscriber.
     */
    public void publish(String status) {
        subject.onNext(status);
    }

    /**
     * Statuses are published from worker threads; subscribers (screens) get them on the main thread.
     */
    public void subscribe(Observer<String> observer) {
        subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
