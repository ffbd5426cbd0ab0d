// Stand-in for Material's dropdown-menu end icon delegate (reached by no job): showHideDropdown()
// handles its click.
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    public void showHideDropdown() {
    }
}
