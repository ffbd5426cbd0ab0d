// Stand-in for a library retry callback (reached by no job): the one member called.
package callbacks;

public interface RetryAction {
    Object loadNext();
}
