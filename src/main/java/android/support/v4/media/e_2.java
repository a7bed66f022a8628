package android.support.v4.media;

/**
 * The state of a several-players match on one device: players m, rounds n and energy o as set up,
 * the current player p, the rounds done q, the winning total r, whether turns have started
 * (s_3) and whether the match is over (t), and per player the name, the last round's floors and
 * the total.
 */
public final class e_2 {
    private static final int MAX_PLAYERS = 5;

    public static int m;
    public static int n;
    public static int o;
    public static int p;
    public static int q;
    public static int r;
    public static boolean s_3;
    public static boolean t;
    public static final String[] u_3 = new String[MAX_PLAYERS];
    public static final int[] v_3 = new int[MAX_PLAYERS];
    public static final int[] w_3 = new int[MAX_PLAYERS];

    static {
        z();
    }

    private e_2() {
    }

    /** Passes the turn to the next player; after the last player a round is done. */
    public static void y() {
        p++;
        if (p >= m) {
            p = 0;
            q++;
        }
    }

    /** Sets r to the highest total: the players holding it win. */
    public static void b() {
        r = w_3[0];
        for (int i = 1; i < m; i++) {
            r = Math.max(r, w_3[i]);
        }
    }

    /** Starts a new match with the smallest setup. */
    public static void z() {
        m = 2;
        n = 1;
        o = 300;
        p = 0;
        q = 0;
        r = 0;
        s_3 = false;
        t = false;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            u_3[i] = "Player " + (i + 1);
            v_3[i] = 0;
            w_3[i] = 0;
        }
    }
}
