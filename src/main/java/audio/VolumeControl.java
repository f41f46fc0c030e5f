/*
 * attach can be called again and again: each call resets the bar's range and position from the
 * stream and replaces the old change listener with a new one.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Binds a seek bar to the music stream volume: its range and position come from the stream, and
 * moving it sets the stream volume.
 */
public final class VolumeControl {
    public static void attach(SeekBar seekBar, final AudioManager audioManager, Context context) {
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Range and position are set before this listener is installed, so the initial setProgress
        // does not write the volume back.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
