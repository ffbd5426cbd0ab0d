// Stand-in for Material's date picker calendar (reached by no job): the selector mode
// `calendarSelector` and setSelector(mode) to switch it.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int mode) {
        calendarSelector = mode;
    }
}
