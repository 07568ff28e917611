/*
 * Counts down to a game reset on a Tripler screen, writing "Reset in:" and the time left into its
 * timerText on each tick, and at zero finishes that activity and relaunches it from its own
 * intent.
 */
package app.countdown;

import android.os.CountDownTimer;

import java.util.Locale;

import ltd.mintservice.mintreward.games.Tripler;

public class ResetCountdown extends CountDownTimer {
    public final Tripler tripler;

    public ResetCountdown(Tripler g, long founded, long interval){
        super(founded,interval);
        tripler = g;
    }

    @Override
    public void onFinish(){
        tripler.finish();
        tripler.startActivity(tripler.getIntent());
    }

    @Override
    public void onTick(long l){
        // Despite the names, mm holds seconds, hh minutes and dd hours, and whole days are
        // dropped. For example, 3725000 ms gives sec 3725, mm 5, hh 2 and dd 1, shown as 1:02:05.
        long sec = l / 1000;
        long mm = sec %60;
        long hh = (sec /60) %60;
        long dd = (sec / 3600) %24;
        String timeLeft = "Reset in: " + String.format(Locale.getDefault(),"%d:%02d:%02d",dd, hh, mm);
        tripler.timerText.setText(timeLeft);
    }

}
