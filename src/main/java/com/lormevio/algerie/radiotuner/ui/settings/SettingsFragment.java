package com.lormevio.algerie.radiotuner.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o_2;

import com.lormevio.algerie.radiotuner.R;

import app.radio.cache.PlayerManager;
import model.Preferences;

public class SettingsFragment extends Fragment {

    public Button button2;
    public Preferences preferences;
    public RadioButton[] radioButtons;
    @Override
    public final View B(
            final LayoutInflater inflater,
            final ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        PlayerManager pl = PlayerManager.getInstance(l());
        pl.stop();
        button2 =root.findViewById(R.id.button2);
        radioButtons =new RadioButton[]{ ((RadioButton) root.findViewById(R.id.radioButton1)), ((RadioButton) root.findViewById(R.id.radioButton4)),((RadioButton) root.findViewById(R.id.radioButton7)) };
        preferences = o_2.d(v.getContext());

        switch(preferences.firstSetting){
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
        switch(preferences.secondSetting){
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
        switch(preferences.thirdSetting){
            case 0:  {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton8));}
                break;
            case 1: {
                selectAndClick((RadioButton) root.findViewById(R.id.radioButton7));
                 }
                break;
        }
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                o_2.l(l(),preferences.firstSetting + ";" + preferences.secondSetting + ";" + preferences.thirdSetting, true);
                }

        });
        return root;

    }

    public final void selectAndClick(RadioButton b){

        b.setSelected(true);
        b.performClick();
    }

    public void onClicked600ms(View view) {

        o_2.l(l(),preferences.firstSetting + ";" + preferences.secondSetting + ";" + preferences.thirdSetting,true);
    }


}
