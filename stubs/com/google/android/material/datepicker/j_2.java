// Stand-in for Material's date picker calendar (reached by no job): the selector mode `j0` and
// N(mode) to switch it.
package com.google.android.material.datepicker;

public class j_2 {
    public int j0;

    public void N(int mode) {
        j0 = mode;
    }
}
