/*
 * Settings screen that stops playback, loads the saved Preferences through RadioHelper and
 * preselects the radio button that matches each stored value of delay, pause and majMode. The save
 * button reloads the stored preferences and writes them back as one semicolon-separated string.
 */
package com.lormevio.algerie.radiotuner.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import app.radio.RadioHelper;

import com.lormevio.algerie.radiotuner.R;

import app.radio.cache.PlayerManager;
import model.Preferences;

public class SettingsFragment extends Fragment {

    public Button saveButton;
    public Preferences preferences;
    public RadioButton[] radioButtons;
    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        PlayerManager playerManager = PlayerManager.getInstance(getContext());
        // Playback stops as soon as the settings screen opens.
        playerManager.stop();
        saveButton =root.findViewById(R.id.button2);
        radioButtons =new RadioButton[]{ ((RadioButton) root.findViewById(R.id.radioButton1)), ((RadioButton) root.findViewById(R.id.radioButton4)),((RadioButton) root.findViewById(R.id.radioButton7)) };
        // The second inflated copy, v, is used here only for its context.
        preferences = RadioHelper.loadConfig(v.getContext());

        // Only 300, 600 and 1000 map to buttons 1, 2 and 3; any other delay leaves this group with
        // nothing preselected.
        switch(preferences.delay){
            case 300:{
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton1)); }
                break;
            case 600:  {
            selectAndClick((RadioButton) root.findViewById(R.id.radioButton2));}
                break;
            case 1000: {
            selectAndClick((RadioButton) root.findViewById(R.id.radioButton3));}
                break;
        }
        // Pause values 0, 500 and 1000 map to buttons 4, 5 and 6; other values preselect nothing.
        switch(preferences.pause){
            case 0: {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton4));}
                break;
            case 500: {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton5));}
                break;
            case 1000: {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton6));}
                break;
        }
        // majMode 0 selects radioButton8 and majMode 1 selects radioButton7, the reverse of the id
        // order.
        switch(preferences.majMode){
            case 0:  {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton8));}
                break;
            case 1: {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton7));
                 }
                break;
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                preferences = RadioHelper.loadConfig(getContext());
                // Values come from a fresh loadConfig call, so with delay 600, pause 0 and majMode
                // 1 the saved string is 600;0;1.
                RadioHelper.saveConfig(getContext(),preferences.delay + ";" + preferences.pause + ";" + preferences.majMode, true);
                }

        });
        return root;

    }

    /**
     * Marks the button selected, then runs its click handling, which checks the RadioButton and
     * fires any click listener on it as if it were tapped.
     */
    public final void selectAndClick(RadioButton button){

        button.setSelected(true);
        button.performClick();
    }

    public void onClicked600ms(View view) {

        // Writes the values held in preferences in the same delay;pause;majMode form the save
        // button uses.
        RadioHelper.saveConfig(getContext(),preferences.delay + ";" + preferences.pause + ";" + preferences.majMode,true);
    }


}
