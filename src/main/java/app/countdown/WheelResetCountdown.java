/*
 * Writes the time left into a Wheel screen's timerText on each tick, with no prefix, and at zero
 * finishes that activity and starts it again with its own intent.
 */
package app.countdown;

import android.os.CountDownTimer;

import java.util.Locale;

import ltd.mintservice.mintreward.games.Wheel;

public class WheelResetCountdown extends CountDownTimer {
    public final Wheel wheel;

    public WheelResetCountdown(Wheel g, long founded, long interval){
        super(founded,interval);
        wheel = g;
    }

    @Override
    public void onFinish(){
        wheel.finish();
        wheel.startActivity(wheel.getIntent());
    }

    @Override
    public void onTick(long l){
        long sec = l / 1000;
        long mm = sec %60;
        long hh = (sec /60) %60;
        // dd holds hours, hh minutes and mm seconds, so 90000 ms gives sec 90, mm 30, hh 1 and dd
        // 0, printed as 0:01:30.
        long dd = (sec / 3600) %24;
        String timeLeft = String.format(Locale.getDefault(),"%d:%02d:%02d",dd, hh, mm);
        wheel.timerText.setText(timeLeft);
    }

}
