package app.model;

import app.asset.AchievementData;
import app.asset.AchievementList;
import app.asset.GameState;
import app.asset.ItemCatalog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

/**
 * Handles game persistence by saving game data to a local file.
 * <p>
 * The saved data is the game progress (GameState), serialized to JSON and Base64-encoded.
 * The class also holds settings (ItemCatalog) and statistics (AchievementList).
 * </p>
 * <p>
 *     <li>{@code fileName} - Name of the data file.</li>
 *     <li>{@code profile} - Holds the game progress.</li>
 *     <li>{@code settings} - Holds changeable game configuration options.</li>
 *     <li>{@code statistics} - Holds game achievements</li>
 * </p>
 */
public final class SaveManager {

	/** Tracks the name of the file. */
	public String fileName;

	/** Holds the changeable game loop state or progress. */
	public GameState profile;

	/** Stores settings configurations. */
	public ItemCatalog catalog;

	/** Stores achievements. */
	public AchievementList achievements;

	/** Other names of profile, set beside it where the profile is loaded (SplashScreen). */
	public GameState state;
	public GameState data;
	public GameState player;
	public GameState upgrades;
	public GameState inventory;

	/** The achievements of statistics, typed. */
	public Array<AchievementData> entries;

	/**
	 * Initializes a SaveManager instance and decides which part it holds.
	 *
	 * @param spawnCount 1 for the data file name, 2 for settings, 3 for statistics.
	 */
	public SaveManager(int spawnCount) {

		// Each constructor call fills only one part. Any other value leaves every field null.
		if (spawnCount == 1) {
			fileName = "data.json";
		}
		else if (spawnCount == 2) {
			catalog = new ItemCatalog();
		}
		else if (spawnCount == 3) {
			achievements = new AchievementList();
			entries = achievements.items;
		}

	}


	/**
	 * Returns current achievement statistics.
	 *
	 * @return AchievementList object.
	 */
	public AchievementList getAchievements() {
		return achievements;
	}

	/**
	 * Returns current profile.
	 *
	 * @return GameState object.
	 */
	public GameState getProfile() {
		return profile;
	}

	/**
	 * Returns current settings.
	 *
	 * @return ItemCatalog object.
	 */
	public ItemCatalog getCatalog() {
		return catalog;
	}

	/**
	 * Saves the current game data to the application's local storage as Base64-encoded JSON.
	 */
	public void save() {

		// save() depends on fileName, which is set only when the constructor gets 1.
		FileHandle saveFile = Gdx.files.local(fileName);
		Json json = new Json();
		// Passing the known class stops Json from writing a class tag for the root object. A null
		// profile is written as null.
		Class<?> type = (profile == null ? null : GameState.class);
		String jsonOutput = json.toJson(profile, type, (Class) null);
		// The file holds Base64 text, so reading it back requires decoding before the JSON can be
		// parsed.
		String encodedOutput = Base64Coder.encodeString(jsonOutput);
		// Passing false overwrites the file instead of appending to it.
		saveFile.writeString(encodedOutput, false);

	}
}
