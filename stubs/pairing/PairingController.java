// Stand-in for a library pairing controller (reached by no job): the requester it holds.
package pairing;

public class PairingController {
    public PairingRequester pairingRequester;
}
