/*
 * Receives the outcome of a collection: either the signals string or an error message.
 */
package signalapi;

public interface SignalsListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
