/*
 * Builds and scrolls a vertical level laid out on a 6-row by 7-column grid, where each row's
 * platforms step one column left or right from those of the previous row. The constructor creates
 * fixed pools of platforms, checkpoints, coins, gems, girls, grandmas and, when enabled, frozen
 * enemies, then fills rows 1 to 5 with generateRow. advanceRows later drops the oldest row and
 * builds a new top row. Every placed object takes the next pool slot through static round-robin
 * indexes and sits at scrollY, which grows by scrollStep per row.
 */
package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

public final class LevelGenerator {
    public final int[][] grid;             // The grid to store level elements like platforms and items.
    public final int[] rowCounts;          // Stores the number of platforms or elements in each row.
    public float scrollY;                  // The vertical position at which the next row is placed.
    public final float cellWidth;          // The width of each grid cell for object placement.
    public final float scrollStep;         // The step size for scrolling the level.

    public final Platform[] platforms;     // Array of platforms in the level.
    public final Checkpoint[] checkpoints;     // Array of enemies in the level, specific to checkpoints.
    public final Platform startPlatform;   // The starting platform for the player.

    public final Coin[] gems;              // Array of gem coins in the level.
    public final Coin[] coins;             // Array of regular coins in the level.
    public final Grandma[] grandmas;       // Array of grandmas in the level.
    public final Girl[] girls;             // Array of girls in the level.
    public FrozenEnemy[] frozenEnemies;    // Array of frozen enemies in the level.

    public final float originX;            // The horizontal origin position for elements in the level, positioned relative to a unit scale.

    public LevelGenerator(World world, float initialScrollY, float cellWidth, float scrollStep, String flag) {
        this.cellWidth = cellWidth;
        this.scrollStep = scrollStep;
        this.scrollY = initialScrollY;
        // originX is subtracted from every cell's x, so column c lands at c * cellWidth - originX.
        this.originX = GameApp.designHeight / 83.03f;                             // x axis tile start

        // In this grid, 1 marks a platform cell and 0 an empty one; row 0 is the oldest row and
        // row 5 the newest.
        grid = new int[6][7];                                                     // (row x col)
        rowCounts = new int[7];

        // The pool indexes are static and shared by every generator, so they are zeroed here so
        // that a new level fills each pool from slot 0.
        Platform.nextPlatformIndex = 0;
        Checkpoint.nextCheckpointIndex = 0;
        Coin.nextCoinIndex = 0;
        Coin.nextGemIndex = 0;
        Grandma.nextGrandmaIndex = 0;
        Girl.nextGirlIndex = 0;
        FrozenEnemy.nextFrozenEnemyIndex = 0;

        // Each static count must be positive before construction, since the arrays take their
        // sizes from it and each index later wraps modulo it.
        platforms = new Platform[Platform.platformCount];
        checkpoints = new Checkpoint[Checkpoint.checkpointCount];
        coins = new Coin[Coin.coinCount];
        gems = new Coin[Coin.coinCount];
        grandmas = new Grandma[Grandma.grandmaCount];
        girls = new Girl[Girl.girlCount];
        // The frozenEnemies array exists only when the third character of digits is '1'; otherwise it
        // stays null. Every spawn path checks the same character first.
        if (GameScreen.powerUpDigits.charAt(2) == '1') { frozenEnemies = new FrozenEnemy[FrozenEnemy.frozenEnemyCount]; }

        // Reset and initialize grid and row counts, and create platforms and enemies.
        for (int row = 0; row < 6; row++)
            for (int col = 0; col < 7; col++)
                grid[row][col] = 0;

        for (int row = 0; row < 6; row++) {
            rowCounts[row] = 0;
        }

        // Every pooled body is created once here and parked at a far-off point; placement later
        // only moves an existing body with setTransform and sets its active flag, so scrolling
        // creates no new bodies.
        for (int i = 0; i < Platform.platformCount; i++) {
            platforms[i] = new Platform(world, new Vector2(1000000f, 1000000f));
        }
        for (int i = 0; i < Checkpoint.checkpointCount; i++) {
            checkpoints[i] = new Checkpoint(world, new Vector2(1000000f, 1000000f));
        }
        for (int i = 0; i < Coin.coinCount; i++) {
            coins[i] = new Coin(world, 1, new Vector2(1000000f, 1000000f));
            gems[i] = new Coin(world, 2, new Vector2(1000000f, 1000000f));
        }
        for (int i = 0; i < Grandma.grandmaCount; i++) {
            grandmas[i] = new Grandma(world, new Vector2(1000000f, 1000000f));
        }
        for (int i = 0; i < Girl.girlCount; i++) {
            girls[i] = new Girl(world, new Vector2(1000000f, 1000000f));
        }
        // The frozen-enemy pool is filled only in mode 1; the spawn paths also require mode 1, so
        // they read only slots that were filled.
        if (GameScreen.powerUpDigits.charAt(2) == '1') {
            if (GameApp.mode == 1) {
                for (int i = 0; i < FrozenEnemy.frozenEnemyCount; i++) {
                    frozenEnemies[i] = new FrozenEnemy(world, new Vector2(1000f, 1000f));
                }
            }
        }
        // platform at (1,4)
        grid[0][3] = 1;
        // Row 0 is seeded with one platform in column 3 but takes no pooled platform;
        // startPlatform stands in for it, at x = 0 instead of the grid formula.
        rowCounts[0] = 1;

        // Create the starting platform at the beginning of the level.
        startPlatform = new Platform(world, new Vector2(0f, initialScrollY));
        // The start platform has its own image and is not in the platforms pool, so pool wrapping
        // never moves it.
        startPlatform.setSprite(new Sprite(GameApp.assets.get(AssetPaths.platformStartImage, Texture.class))); // Set start platform sprite.

        // Stepping up before the rows are built keeps row 1 from being placed at the start
        // platform's height.
        scrollY += scrollStep; // Update the scroll position to progress through the level.

        // Generate the rows (platform layout) for the level.
        generateRow(1);
        generateRow(2);
        generateRow(3);
        generateRow(4);
        generateRow(5);
    }

    /**
     * Shifts the grid rows down by one and generates a new top row,
     * ensuring a continuous level layout as the player scrolls.
     */


    public void advanceRows() {
        int[] newRow = new int[7];
        // rightToLeft records the column parity of the new row's platforms and decides which empty
        // cells receive a checkpoint.
        int rightToLeft = 1;

        for (int col = 0; col < 7; col++) {
            newRow[col] = 0;
        }

        // Copying rows 1-5 into rows 0-4 in ascending order reads each source row before it is
        // overwritten; the new row 5 is then derived from the old row 5, which now sits in row 4.
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 7; col++) {
                grid[row][col] = grid[row + 1][col];
                rowCounts[row] = rowCounts[row + 1];
            }
        }

        // rowCounts[5] still holds its old value after the shift, so it is cleared here and then
        // incremented once for each platform placed.
        rowCounts[5] = 0;

        // Two platforms in the previous row merge into one, in the cell just right of the
        // leftmost; for example, platforms in columns 2 and 4 give one platform in column 3.
        if (rowCounts[4] == 2) {
            for (int col = 0; col < 7; col++) {
                if (grid[4][col] == 1) {
                    newRow[col + 1] = 1;
                    rowCounts[5]++;
                    break;
                }
            }
        } else {
            // A single platform moves by a random draw from 0 to 9: 0-4 goes left, 5-8 goes right,
            // and 9 places both. Column 0 forces the draw to 8 and column 6 forces it to 4, so an
            // edge platform steps back inward. For example, a platform in column 3 with a draw of
            // 9 yields platforms in columns 2 and 4.
            for (int col = 0; col < 7; col++) {
                if (grid[4][col] == 1) {
                    int i = new Random().nextInt(10);
                    if (col == 0) {
                        i = 8;
                    } else if (col == 6) {
                        i = 4;
                    }
                    if (i <= 4) {
                        if (col - 1 >= 0) {
                            newRow[col - 1] = 1;
                            rowCounts[5]++;
                        }
                    } else if (i <= 8) {
                        if (col + 1 >= 0) {
                            newRow[col + 1] = 1;
                            rowCounts[5]++;
                        }
                    } else {
                        if (col + 1 >= 0) {
                            newRow[col + 1] = 1;
                            rowCounts[5]++;
                        }
                        if (col - 1 >= 0) {
                            newRow[col - 1] = 1;
                            rowCounts[5]++;
                        }
                    }
                }
            }
        }

        // An even platform column sets rightToLeft to 1 and an odd one sets it to 0; the last
        // platform found in the scan decides.
        for (int col = 0; col < 7; col++) {
            grid[5][col] = newRow[col];
            if (newRow[col] == 1) {
                if (col % 2 == 0) {
                    rightToLeft = 1;
                } else {
                    rightToLeft = 0;
                }
            }
        }

        // Each platform cell takes the next platform slot, using platformImages[0] for columns 0-3
        // and platformImages[1] for columns 4-6, and may carry one pickup.
        for (int col = 0; col < 7; col++) {
            float x = (col * cellWidth) - originX;
            if (grid[5][col] == 1) {
                if (col <= 3) {
                    platforms[Platform.nextPlatformIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.platformImages[0], Texture.class)));
                } else {
                    platforms[Platform.nextPlatformIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.platformImages[1], Texture.class)));
                }
                platforms[Platform.nextPlatformIndex].getBody().setTransform(new Vector2(x, scrollY));
                platforms[Platform.nextPlatformIndex].active = true;

                Random random = new Random();
                // One draw from 0 to 99 chooses the pickup: 0-20 (21 values) gives a coin or gem
                // in mode 1, 21-40 a girl or grandma, 96-99 a frozen enemy when enabled, and 41-95
                // nothing.
                int spawn = random.nextInt(100);
                if (spawn <= 20) {
                    if (GameApp.mode == 1) {
                        // The gem chance grows with the count of profile item (5, 1). With count
                        // 0, a second draw of 0-5 out of 0-99 wins, 6 in 100; with count 2 the
                        // chance is 16 in 100. Otherwise a regular coin is placed.
                        if (random.nextInt(100) <= (5 * (AssetPaths.saveManager.profile.getItem(5, 1)).count + 5)) {
                            // The pickup is raised above the platform by its sprite width divided
                            // by 1.5.
                            gems[Coin.nextGemIndex].getBody().setTransform(new Vector2(x, scrollY + (gems[Coin.nextGemIndex].getSprite().width / 1.5f)));
                            gems[Coin.nextGemIndex].active = true;
                            // Gems and coins use separate indexes into equally sized pools. When
                            // more spawn than the pool holds, the oldest is reused.
                            Coin.nextGemIndex = ++Coin.nextGemIndex % Coin.coinCount;
                        } else {
                            coins[Coin.nextCoinIndex].getBody().setTransform(new Vector2(x, scrollY + (coins[Coin.nextCoinIndex].getSprite().width / 1.5f)));
                            coins[Coin.nextCoinIndex].active = true;
                            Coin.nextCoinIndex = ++Coin.nextCoinIndex % Coin.coinCount;
                        }
                    }
                } else if (spawn <= 40) {
                    // With count 0 of profile item (5, 2), a draw of 0-50 places a girl, 51 in
                    // 100, and each unit of count adds 5 more. Any other draw places a grandma
                    // only when the fourth digit is '0', and otherwise nothing.
                    if (random.nextInt(100) <= (50 + 5 * (AssetPaths.saveManager.profile.getItem(5, 2)).count)) {
                        girls[Girl.nextGirlIndex].getBody().setTransform(new Vector2(x, scrollY + (girls[Girl.nextGirlIndex].getSprite().width / 1.6f)));
                        girls[Girl.nextGirlIndex].active = true;
                        // platformIndex records the pool slot of the platform this item sits on.
                        girls[Girl.nextGirlIndex].platformIndex = Platform.nextPlatformIndex;
                        Girl.nextGirlIndex = ++Girl.nextGirlIndex % Girl.girlCount;
                    } else {
                        if (GameScreen.powerUpDigits.charAt(3) == '0') {
                            grandmas[Grandma.nextGrandmaIndex].getBody().setTransform(new Vector2(x, scrollY + (grandmas[Grandma.nextGrandmaIndex].getSprite().width / 1.6f)));
                            grandmas[Grandma.nextGrandmaIndex].active = true;
                            grandmas[Grandma.nextGrandmaIndex].platformIndex = Platform.nextPlatformIndex;
                            Grandma.nextGrandmaIndex = ++Grandma.nextGrandmaIndex % Grandma.grandmaCount;
                        }
                    }
                } else {
                    // A frozen enemy needs mode 1 and a third digit of '1', the same condition
                    // under which the pool was filled.
                    if (spawn >= 96) {
                        if (GameApp.mode == 1) {
                            if (GameScreen.powerUpDigits.charAt(2) == '1') {
                                frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].getBody().setTransform(new Vector2(x, scrollY + (frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].getSprite().width / 1.5f)));
                                frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].active = true;
                                FrozenEnemy.nextFrozenEnemyIndex = ++FrozenEnemy.nextFrozenEnemyIndex % FrozenEnemy.frozenEnemyCount;
                            }
                        }
                    }
                }
                // The platform index advances only after any pickup has copied it into platformIndex.
                Platform.nextPlatformIndex = ++Platform.nextPlatformIndex % Platform.platformCount;
            } else {
                // Empty cells with the same parity as the new row's platforms get a checkpoint;
                // for example, with platforms in odd columns, empty columns 1, 3 and 5 are
                // candidates.
                if ((rightToLeft != 0 && col % 2 == 0) || (rightToLeft == 0 && col % 2 != 0)) {
                    // Draws 0-4 use fakePlatformImages[0] or [1], chosen by the same column split
                    // as platforms, and draws 5-9 use fakePlatformImages[2].
                    int choice = new Random().nextInt(10);
                    if (choice < 5) {
                        if (col <= 3) {
                            checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[0], Texture.class)));
                        } else {
                            checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[1], Texture.class)));
                        }
                    } else {
                        checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[2], Texture.class)));
                    }

                    // Checkpoints sit at the row's own height, unlike pickups, which are raised
                    // above it.
                    checkpoints[Checkpoint.nextCheckpointIndex].getBody().setTransform(new Vector2(x, scrollY));
                    checkpoints[Checkpoint.nextCheckpointIndex].active = true;
                    Checkpoint.nextCheckpointIndex = ++Checkpoint.nextCheckpointIndex % Checkpoint.checkpointCount;
                }
            }
        }
        // The row was placed at the current scrollY, so the next call lands one step higher.
        scrollY += scrollStep;
    }

    /**
     * Builds grid row number row from row row - 1 with the same rules as advanceRows, so row must
     * be 1-5 and the previous row must already be filled. It places pooled objects at scrollY and
     * then advances scrollY.
     */
    public void generateRow(int row) {
        int[] newRow = new int[7];

        for (int col = 0; col < 7; col++) {
            newRow[col] = 0;
        }

        if (rowCounts[row - 1] == 2) {
            for (int col = 0; col < 7; col++) {
                if (grid[row - 1][col] == 1) {
                    newRow[col + 1] = 1;
                    rowCounts[row]++;
                    break;
                }
            }
        } else {
            for (int col = 0; col < 7; col++) {
                if (grid[row - 1][col] == 1) {
                    int i = new Random().nextInt(10);
                    if (col == 0) {
                        i = 8;
                    } else if (col == 6) {
                        i = 4;
                    }
                    if (i <= 4) {
                        if (col - 1 >= 0) {
                            newRow[col - 1] = 1;
                            rowCounts[row]++;
                        }
                    } else if (i <= 8) {
                        if (col + 1 >= 0) {
                            newRow[col + 1] = 1;
                            rowCounts[row]++;
                        }
                    } else {
                        if (col + 1 >= 0) {
                            newRow[col + 1] = 1;
                            rowCounts[row]++;
                        }
                        if (col - 1 >= 0) {
                            newRow[col - 1] = 1;
                            rowCounts[row]++;
                        }
                    }
                }
            }
        }
        for (int col = 0; col < 7; col++) {
            grid[row][col] = newRow[col];
        }

        for (int col = 0; col < 7; col++) {
            float x = (col * cellWidth) - originX;
            if (grid[row][col] == 1) {
                if (col <= 3) {
                    platforms[Platform.nextPlatformIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.platformImages[0], Texture.class)));
                } else {
                    platforms[Platform.nextPlatformIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.platformImages[1], Texture.class)));
                }
                // setSprite runs first and, in Platform, scales the sprite to its texture size
                // divided by 32; setTransform then moves the pooled body into the cell.
                platforms[Platform.nextPlatformIndex].getBody().setTransform(new Vector2(x, scrollY));
                platforms[Platform.nextPlatformIndex].active = true;

                Random random = new Random();
                int spawn = random.nextInt(100);
                if (spawn <= 20) {
                    if (GameApp.mode == 1) {
                        if (random.nextInt(100) <= (5 * (AssetPaths.saveManager.profile.getItem(5, 1)).count + 5)) {
                            gems[Coin.nextGemIndex].getBody().setTransform(new Vector2(x, scrollY + (gems[Coin.nextGemIndex].getSprite().width / 1.5f)));
                            gems[Coin.nextGemIndex].active = true;
                            Coin.nextGemIndex = ++Coin.nextGemIndex % Coin.coinCount;
                        } else {
                            coins[Coin.nextCoinIndex].getBody().setTransform(new Vector2(x, scrollY + (coins[Coin.nextCoinIndex].getSprite().width / 1.5f)));
                            coins[Coin.nextCoinIndex].active = true;
                            Coin.nextCoinIndex = ++Coin.nextCoinIndex % Coin.coinCount;
                        }
                    }
                } else if (spawn <= 40) {
                    if (random.nextInt(100) <= (50 + 5 * (AssetPaths.saveManager.profile.getItem(5, 2)).count)) {
                        girls[Girl.nextGirlIndex].getBody().setTransform(new Vector2(x, scrollY + (girls[Girl.nextGirlIndex].getSprite().width / 1.6f)));
                        girls[Girl.nextGirlIndex].active = true;
                        girls[Girl.nextGirlIndex].platformIndex = Platform.nextPlatformIndex;
                        Girl.nextGirlIndex = ++Girl.nextGirlIndex % Girl.girlCount;
                    } else {
                        if (GameScreen.powerUpDigits.charAt(3) == '0') {
                            grandmas[Grandma.nextGrandmaIndex].getBody().setTransform(new Vector2(x, scrollY + (grandmas[Grandma.nextGrandmaIndex].getSprite().width / 1.6f)));
                            grandmas[Grandma.nextGrandmaIndex].active = true;
                            grandmas[Grandma.nextGrandmaIndex].platformIndex = Platform.nextPlatformIndex;
                            Grandma.nextGrandmaIndex = ++Grandma.nextGrandmaIndex % Grandma.grandmaCount;
                        }
                    }
                } else {
                    if (spawn >= 96) {
                        if (GameApp.mode == 1) {
                            if (GameScreen.powerUpDigits.charAt(2) == '1') {
                                frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].getBody().setTransform(new Vector2(x, scrollY + (frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].getSprite().width / 1.5f)));
                                frozenEnemies[FrozenEnemy.nextFrozenEnemyIndex].active = true;
                                FrozenEnemy.nextFrozenEnemyIndex = ++FrozenEnemy.nextFrozenEnemyIndex % FrozenEnemy.frozenEnemyCount;
                            }
                        }
                    }
                }
                // Once the index reaches platformCount it wraps and reuses the oldest platform
                // slot, moving that body to the new row.
                Platform.nextPlatformIndex = ++Platform.nextPlatformIndex % Platform.platformCount;

            } else {
                // Here checkpoint parity comes from the row index instead of the platforms: odd
                // rows use empty even columns and even rows use empty odd columns. With row 0
                // seeded at column 3, odd rows hold even-column platforms, so the checkpoints
                // match the platforms' parity.
                if ((row % 2 != 0 && col % 2 == 0) || (row % 2 == 0 && col % 2 != 0)) {
                    int choice = new Random().nextInt(10);
                    if (choice < 5) {
                        if (col <= 3) {
                            checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[0], Texture.class)));
                        } else {
                            checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[1], Texture.class)));
                        }
                    } else {
                        checkpoints[Checkpoint.nextCheckpointIndex].setSprite(new Sprite(GameApp.assets.get(AssetPaths.fakePlatformImages[2], Texture.class)));
                    }

                    checkpoints[Checkpoint.nextCheckpointIndex].getBody().setTransform(new Vector2(x, scrollY));
                    checkpoints[Checkpoint.nextCheckpointIndex].active = true;
                    Checkpoint.nextCheckpointIndex = ++Checkpoint.nextCheckpointIndex % Checkpoint.checkpointCount;
                }
            }
        }
        scrollY += scrollStep;
    }

    /**
     * These getters index the pools directly, so id must be within the matching pool's size.
     */
    public Checkpoint getCheckpoint(int id) { return checkpoints[id]; }
    public Platform getStartPlatform() { return startPlatform; }
    public Coin getGem(int id) { return gems[id]; }
    public Platform getPlatform(int id) { return platforms[id]; }
    public Coin getCoin(int id) { return coins[id]; }
}
