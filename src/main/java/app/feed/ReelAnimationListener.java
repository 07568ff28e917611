/*
 * Drives a reel spin loop through animation callbacks that share one SpinState. Each animation
 * start picks three digits and shows them as incoming: random ones while spinning, the result once
 * stopping. Each end either shows the digits as current and restarts the front and back
 * animations, or, after the final run, settles the balance and reports to the listener. Spinning
 * stops after maxSpins, or once a result exists and minSpins have passed, which starts one last
 * 500 ms run. The resolving flag links the start of that last run to its end.
 */
package app.feed;

import android.view.View;
import android.view.animation.Animation;

import java.util.Random;

public class ReelAnimationListener implements Animation.AnimationListener{

    /**
     * Reference to {@link SpinState}.
     */
    public final SpinState spinState;

    /**
     * If the animation is resolving or not.
     */
    public boolean resolving;

    public ReelAnimationListener(SpinState state) {
        spinState = state;
        resolving = false;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        if (spinState.stopping) {
            /*
             * The reels are stopping: show the result.
             */
            if (spinState.singleRound){
                /*
                 * A single round shows the result as it is.
                 */
                spinState.digits = spinState.result;
            } else {
                /*
                 * Several rounds show the result per round.
                 */
                int winnings = Integer.parseInt(spinState.result);
                // The total winnings are split evenly per round: result "300" with 3 rounds shows
                // formatDigits(100). With zero rounds, placeholders[1] is used instead of
                // dividing.
                spinState.digits = spinState.rounds == 0
                        ? placeholders[1]
                        : SpinState.formatDigits(spinState, winnings / spinState.rounds);
            }
            // Makes the matching onAnimationEnd settle the round instead of spinning again.
            resolving = true;
        } else {
            /*
             * Still spinning: show random digits.
             */
            spinState.digits = String.valueOf(new Random().nextInt(900) + 100);
        }
        // Needs digits of at least three characters; the random value 100 to 999 always has
        // exactly three.
        spinState.listener.showIncoming(
                String.valueOf(spinState.digits.charAt(0)),
                String.valueOf(spinState.digits.charAt(1)),
                String.valueOf(spinState.digits.charAt(2))
        );
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // When set, the early returns below are skipped and control runs on into the following
        // steps.
        boolean fallThrough = Flags.fallThrough;

        if (resolving) {

            resolving = false;

            spinState.minSpins = 0;

            // A result equal to placeholders[2] skips settlement and goes straight to the false
            // report with zeros.
            if (!spinState.result.equals(placeholders[2])) {

                int payoutMod = spinState.singleRound ? 1 : spinState.rounds;

                /*
                 * Settle the balance.
                 */
                int amount = Integer.parseInt(spinState.result);
                // The stake is bet times payoutMod. For example, with balance 100, bet 10, 3
                // rounds (not single) and result "45": 100 - 30 + 45 = 115.
                spinState.balance -= payoutMod * spinState.bet;
                spinState.balance += amount;

                if (spinState.singleRound) {
                    // One round less.
                    spinState.rounds--;

                    if (fallThrough) spinState.rounds = 0;
                } else {
                    // All rounds are used up.
                    spinState.rounds = 0;
                }

                /*
                 * Report the result to the listener.
                 */
                spinState.listener.onRoundFinished(true, spinState.balance, amount, spinState.rounds);

                if (!fallThrough) return;
            }

            // Reached for the placeholders[2] result, or after a successful report when
            // fallThrough is set.
            spinState.listener.onRoundFinished(false, 0, 0, 0);
            return;
        }

        spinState.spins++;

        // On timeout the current digits are cleared, the front view is hidden, and the state
        // finishes with null and placeholders[0].
        if (spinState.spins > spinState.maxSpins) {
            /*
             * If the reels have spun too often, stop them.
             */
            spinState.stopping = true;
            spinState.listener.showCurrent("", "", "");
            spinState.frontView.setVisibility(View.GONE);
            spinState.finish(null, placeholders[0]);

            if (!fallThrough) return;
        }

        /*
         * Once the result is known and enough spins passed, run the last round at 500 ms.
         */
        if (spinState.result != null && spinState.spins > spinState.minSpins) {
            // stopping is set before the restart, so the next onAnimationStart shows the result
            // and sets resolving.
            spinState.stopping = true;
            spinState.frontAnimation.setDuration(500L);
            spinState.backAnimation.setDuration(500L);
            spinState.frontView.startAnimation(spinState.frontAnimation);
            spinState.backView.startAnimation(spinState.backAnimation);

            if (!fallThrough) return;
        }

        spinState.listener.showCurrent(
                String.valueOf(spinState.digits.charAt(0)),
                String.valueOf(spinState.digits.charAt(1)),
                String.valueOf(spinState.digits.charAt(2))
        );

        // Each end restarts both animations, and its next start sets new digits, keeping the loop
        // going until a stop branch returns.
        spinState.frontView.startAnimation(spinState.frontAnimation);
        spinState.backView.startAnimation(spinState.backAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    /**
     * Three entries filled by the static block below: index 0 goes to finish on timeout, index 1
     * is shown for zero rounds, and index 2 marks a result that skips settlement.
     */
    public static final String[] placeholders;

    static {
        // Reads chunks in turn, each preceded by its length character. Each character is XORed
        // with a key chosen by its position in the chunk mod 7, and reading stops once the
        // position reaches 53.
        String[] decoded = new String[3];
        char chunkLength = '-';
        int position = -1;
        int index = 0;
        outer: while (true) {
            int start = position + 1;
            char[] chars = ""
                    .substring(start, start + chunkLength).toCharArray();
            int length = chars.length;
            int offset = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int cursor = offset;
                    while (true) {
                        char ch = chars[offset];
                        int keyIndex = cursor % 7;
                        chars[offset] = (char) (ch ^ (keyIndex != 0
                                ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 99 : 46 : 119 : 106 : 8 : 114 : 95));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        offset = length;
                    }
                    offset = cursor;
                    pending = 0;
                    continue;
                }
                if (length <= offset) {
                    String value = new String(chars);
                    int nextIndex = index + 1;
                    decoded[index] = value;
                    position = start + chunkLength;
                    if (position < 53) {
                        chunkLength = ""
                                .charAt(position);
                        index = nextIndex;
                        break;
                    }
                    placeholders = decoded;
                    break outer;
                }
                pending = 1;
            }
        }
    }
}
