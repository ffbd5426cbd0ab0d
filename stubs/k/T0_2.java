// Stand-in for AppCompat Toolbar's expanded action view presenter (reached by no job): the
// expanded item `n`.
package k;

import j.n_2;

public class T0_2 {
    public n_2 n;
}
