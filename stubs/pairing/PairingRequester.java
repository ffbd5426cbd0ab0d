// Stand-in for a library pairing requester (reached by no job): the one member called.
package pairing;

import device.PairConfirmListener;

public interface PairingRequester {
    void requestPairing(PairConfirmListener listener, int attempt, boolean retry);
}
