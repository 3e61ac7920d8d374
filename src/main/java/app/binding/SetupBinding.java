/*
 * Holds the views of activity_setup as public final fields, filled once by the constructor. Every
 * alias in the last block is the same object as its original field, not a second view. A change
 * made through one name, such as text, visibility or a listener, therefore shows through every
 * other name for that view. The three aliases statusText, gpsStatus and connectedText all point at
 * resultText, so whichever writes last decides what that line shows.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_setup, the five-page setup wizard. The last block holds the other names under
 * which the wizard's callbacks reach some of the same views.
 */
public final class SetupBinding {
    public final ConstraintLayout root;
    public final LinearLayout checkButton;
    public final RecyclerView devicesView;
    public final LinearLayout directory;
    public final LinearLayout enableNotification;
    public final LinearLayout gpsButton;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final TextView locationDir;
    public final LinearLayout nextButton;
    public final TextView nextButtonText;
    public final LinearLayout prevButton;
    public final ProgressBar progressBar;
    public final LinearLayout qrScan;
    public final EditText queryText;
    public final TextView resultText;
    public final LinearLayout search;
    public final LinearLayout selfTest;
    public final TextView selfTestText;
    public final ImageView setupIcon;
    public final TextView setupText;
    public final TextView setupTitle;
    public final LinearLayout skipButton;
    public final TextView textView;

    /** The weather query field (queryText). */
    public final EditText weatherQuery;
    /** The next button (nextButton). */
    public final LinearLayout nextLayout;
    /** The list of found watches (devicesView). */
    public final RecyclerView deviceList;
    /** The self-test label (selfTestText). */
    public final TextView testText;
    /** The self-test button, offered again after a failed test (selfTest). */
    public final LinearLayout retryButton;
    /** The search button (search). */
    public final LinearLayout searchLayout;
    /** The status line for connection, location and network messages (resultText). */
    public final TextView statusText;
    /** The location status line (resultText). */
    public final TextView gpsStatus;
    /** The connected-watch line (resultText). */
    public final TextView connectedText;

    /**
     * The parameters follow the field order. Nothing is checked for null, so a missing view
     * surfaces only when its field is used.
     */
    public SetupBinding(ConstraintLayout root, LinearLayout checkButton, RecyclerView devicesView,
            LinearLayout directory, LinearLayout enableNotification, LinearLayout gpsButton,
            LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
            LinearLayout layout5, TextView locationDir, LinearLayout nextButton, TextView nextButtonText,
            LinearLayout prevButton, ProgressBar progressBar, LinearLayout qrScan, EditText queryText,
            TextView resultText, LinearLayout search, LinearLayout selfTest, TextView selfTestText,
            ImageView setupIcon, TextView setupText, TextView setupTitle, LinearLayout skipButton,
            TextView textView) {
        this.root = root;
        this.checkButton = checkButton;
        this.devicesView = devicesView;
        this.directory = directory;
        this.enableNotification = enableNotification;
        this.gpsButton = gpsButton;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.locationDir = locationDir;
        this.nextButton = nextButton;
        this.nextButtonText = nextButtonText;
        this.prevButton = prevButton;
        this.progressBar = progressBar;
        this.qrScan = qrScan;
        this.queryText = queryText;
        this.resultText = resultText;
        this.search = search;
        this.selfTest = selfTest;
        this.selfTestText = selfTestText;
        this.setupIcon = setupIcon;
        this.setupText = setupText;
        this.setupTitle = setupTitle;
        this.skipButton = skipButton;
        this.textView = textView;
        // The aliases are set from the same parameters as their originals, so each pair always
        // refers to one view.
        this.weatherQuery = queryText;
        // nextLayout is the button container; its label stays a separate view, nextButtonText.
        this.nextLayout = nextButton;
        this.deviceList = devicesView;
        this.testText = selfTestText;
        // retryButton and selfTest are one view, so showing or hiding the retry also shows or
        // hides the self-test button.
        this.retryButton = selfTest;
        this.searchLayout = search;
        // Connection, location, network and connected-watch messages all land in resultText, and
        // each new text replaces the last.
        this.statusText = resultText;
        this.gpsStatus = resultText;
        this.connectedText = resultText;
    }
}
