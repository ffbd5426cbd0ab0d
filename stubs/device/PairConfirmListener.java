// Stand-in for a library pairing listener (reached by no job): only the type is used.
package device;

public interface PairConfirmListener {
}
