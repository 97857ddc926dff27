/*
 * Three presenter calls: reset the setup, check the network, and load client credentials.
 */
package clientsetup;

/**
 * What the client setup screen and its layout call on the presenter.
 */
public interface ClientSetupContract {
    void reset();

    boolean isNetworkAvailable();

    void loadClientCredentials();
}
