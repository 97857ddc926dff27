package connection;

import observers.EventObserver;
import subjects.EventSubject;

/**
 * A global event bus that relays published connection status
 * strings to its subscribers.
 */
public class ConnectionStatusBus {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ConnectionStatusBus instance;

    private final EventSubject<String> subject;

    private ConnectionStatusBus() {
        subject = EventSubject.create();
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

    public void subscribe(EventObserver<String> observer) {
        subject.subscribe(observer);
    }
}
