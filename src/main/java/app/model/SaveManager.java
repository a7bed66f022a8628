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
 * The class also holds the item catalog (ItemCatalog) and the achievements (AchievementList).
 * </p>
 * <p>
 *     <li>{@code fileName} - Name of the data file.</li>
 *     <li>{@code profile} - Holds the game progress.</li>
 *     <li>{@code catalog} - Holds the shop's item catalog.</li>
 *     <li>{@code achievements} - Holds game achievements</li>
 * </p>
 */
public final class SaveManager {

	/** Tracks the name of the file. */
	public String fileName;

	/** Holds the changeable game loop state or progress. */
	public GameState profile;

	/** Stores the shop's item catalog. */
	public ItemCatalog catalog;

	/** Stores achievements. */
	public AchievementList achievements;

	/** The entries of achievements, typed. */
	public Array<AchievementData> entries;

	/**
	 * Initializes a SaveManager instance and decides which part it holds.
	 *
	 * @param part 1 for the data file name, 2 for the catalog, 3 for the achievements.
	 */
	public SaveManager(int part) {

		// Each constructor call fills only one part. Any other value leaves every field null.
		if (part == 1) {
			fileName = "data.json";
		}
		else if (part == 2) {
			catalog = new ItemCatalog();
		}
		else if (part == 3) {
			achievements = new AchievementList();
			entries = achievements.items;
		}

	}


	/**
	 * Returns the achievements.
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
	 * Returns the item catalog.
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
