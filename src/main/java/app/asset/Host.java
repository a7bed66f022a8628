package app.asset;

/**
 * The platform that runs the game and is handed to GameApp. Callers cast it to the launcher
 * activity for sign-in, leaderboards and starting intents.
 */
public interface Host {
}
