/*
 * Maps ExoPlayer's four playback state codes to named states. fromStateCode looks a code up among
 * the values and falls back to IDLE, so any code the enum lacks still yields a valid state.
 */
package player;

import com.google.android.exoplayer2.Player;

/**
 * State of a BongoPlayer, with the player library's numeric state code.
 */
public enum PlayerState {
    IDLE(Player.STATE_IDLE),
    BUFFERING(Player.STATE_BUFFERING),
    READY(Player.STATE_READY),
    ENDED(Player.STATE_ENDED);

    private final int stateCode;

    PlayerState(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    /** Returns the state with the given code; an unknown code is IDLE. */
    public static PlayerState fromStateCode(int stateCode) {
        for (PlayerState state : values()) {
            if (state.stateCode == stateCode) {
                return state;
            }
        }
        // Unknown codes become IDLE, which matches the default branch of BongoPlayer's state
        // events.
        return IDLE;
    }
}
