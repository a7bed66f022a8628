package app.model;

/**
 * The state of a several-players match on one device: the players, rounds and energy as set up,
 * the current player, the rounds played, the winning total, whether turns have started and whether
 * the match is over, and per player the name, the last round's floors and the total.
 */
public final class MultiplayerMatch {
    private static final int MAX_PLAYERS = 5;

    public static int playerCount;
    public static int roundCount;
    public static int turnEnergy;
    public static int currentPlayer;
    public static int roundsPlayed;
    public static int bestTotal;
    public static boolean started;
    public static boolean finished;
    public static final String[] names = new String[MAX_PLAYERS];
    public static final int[] roundScores = new int[MAX_PLAYERS];
    public static final int[] totals = new int[MAX_PLAYERS];

    static {
        reset();
    }

    private MultiplayerMatch() {
    }

    /** Passes the turn to the next player; after the last player a round is done. */
    public static void nextTurn() {
        currentPlayer++;
        if (currentPlayer >= playerCount) {
            currentPlayer = 0;
            roundsPlayed++;
        }
    }

    /** Sets bestTotal to the highest total: the players holding it win. */
    public static void findBestTotal() {
        bestTotal = totals[0];
        for (int i = 1; i < playerCount; i++) {
            bestTotal = Math.max(bestTotal, totals[i]);
        }
    }

    /** Starts a new match with the smallest setup. */
    public static void reset() {
        playerCount = 2;
        roundCount = 1;
        turnEnergy = 300;
        currentPlayer = 0;
        roundsPlayed = 0;
        bestTotal = 0;
        started = false;
        finished = false;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            names[i] = "Player " + (i + 1);
            roundScores[i] = 0;
            totals[i] = 0;
        }
    }
}
