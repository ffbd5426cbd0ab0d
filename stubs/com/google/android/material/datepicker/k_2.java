// Stand-in for Material's date picker dialog (reached by no job): N() handles its toggle click.
package com.google.android.material.datepicker;

public class k_2 {
    public void N() {
    }
}
