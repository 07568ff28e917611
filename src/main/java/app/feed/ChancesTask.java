/*
 * Puts the chances answer into a Tripler SpinState and makes its reels ready.
 */
package app.feed;

public class ChancesTask {

    public final SpinState spinState;

    public ChancesTask(SpinState state) {
        spinState = state;
    }

    public void apply(int chances, int balance, int bet) {
        spinState.chances = chances;
        spinState.rounds = chances;
        spinState.maxBetAmount = chances;
        spinState.balance = balance;
        spinState.bet = bet;
        spinState.ready = true;
    }
}
