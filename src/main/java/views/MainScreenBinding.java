package views;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

// The six buttons of activity_main, filled in by MainActivity.onCreate after each lookup.
public final class MainScreenBinding {
    public AppCompatButton distanceButton;
    public AppCompatButton identifyButton;
    public ImageButton menuButton;
    public AppCompatButton connectedButton;
    public AppCompatButton scanButton;
    public AppCompatButton signalsButton;
}
