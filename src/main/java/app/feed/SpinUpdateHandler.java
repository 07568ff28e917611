/*
 * Puts a Tripler spin's answer into the SpinState, made when the spin is placed: the result lets
 * the reels stop (after reelOffset turns) on it; a refused spin resolves as no result and shows why.
 */
package app.feed;

public class SpinUpdateHandler {

    public final SpinState spinState;
    /** The bet this spin was placed with. */
    public final boolean singleBet;

    public SpinUpdateHandler(SpinState state) {
        spinState = state;
        singleBet = state.singleBet;
    }

    public void update(String result, int chances) {
        spinState.chances = chances;
        spinState.maxBetAmount = chances;
        spinState.singleRound = singleBet;
        spinState.minSpins = spinState.reelOffset;
        spinState.result = result;
    }

    public void refuse(String message) {
        // settled as a single round, so the reels show the no-result value as it is
        spinState.singleRound = true;
        spinState.result = ReelAnimationListener.placeholders[2];
        spinState.showMessage(null, message);
    }
}
