/*
 * A plain holder with public fields and no checks; toString prints every field and formats the
 * level array with Arrays.toString.
 */
package models;

import java.util.Arrays;

/**
 * The player, kept as JSON under SP_PLAYER by all three screens.
 */
public class PlayerData {
    public boolean signedIn;
    public String playerId;
    public String playerName;
    /** The best score, kept as text. */
    public String highScore = "0";
    /** The saved level of each of the four stages. */
    public int[] packIndices = new int[4];

    @Override
    public String toString() {
        return "PlayerData{signedIn=" + signedIn + ", playerId=" + playerId + ", playerName=" + playerName
                + ", highScore=" + highScore + ", packIndices=" + Arrays.toString(packIndices) + "}";
    }
}
