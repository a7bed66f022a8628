package app.asset;

import com.badlogic.gdx.utils.Array;

/**
 * Mutable progress record. Slots, unlocked flags and labels are indexed first by category, then by
 * item position within the category.
 */
public final class GameState {

    public int score;
    public int level;
    public int coins;

    public final Array<Array<TaskItem>> slots;
    public final Array<Array<Boolean>> unlocked;
    public final Array<Array<Boolean>> labels;

    public int speed;
    public int combo;
    public int distance;

    public float multiplier;
    public String name;


    public final int[] maxCounts;
    public final int[] counts;
    public final int[] levels;
    public final Array<Boolean> ready;
    public final Array<Integer> values;
    public int size;
    public final Array<Boolean> flags;
    public final Array<Boolean> pending;

    public GameState() {
        this.score = 0;
        this.level = 0;
        this.coins = 0;

        this.slots = new Array();
        this.unlocked = new Array();
        this.labels = new Array();

        this.speed = 0;
        this.combo = 0;
        this.distance = 0;

        this.multiplier = 0.0f;

        this.name = "";

        // maxCounts is the catalog's own sizes array, not a copy. Setting its last entry to 1 also
        // changes the catalog for every other reader of that array.
        this.maxCounts = AssetPaths.itemTable.catalog.itemCounts;
        this.maxCounts[this.maxCounts.length - 1] = 1;
        this.counts = new int[this.maxCounts.length];
        this.levels = new int[this.maxCounts.length];

        for (int i = 0; i < this.maxCounts.length; i++) {
            this.slots.add(new Array());
            this.unlocked.add(new Array());
            this.labels.add(new Array());
            // Starting inventory by category: 0 to 3 own their first item at level 1, 4 owns six
            // items and 5 owns three (both at level 0), 6 owns every item, and 7 holds one item.
            // Categories beyond 7 start empty. Categories 4 and 5 need at least six and three
            // catalog entries.
            if (i < 4) {
                this.counts[i] = 1;
                this.levels[i] = 1;
                this.slots.get(i).add(new TaskItem(1, AssetPaths.itemTable.catalog.getItem(i, this.slots.get(i).size).name, 1, false));
            } else if (i == 4) {
                this.counts[i] = 6;
                this.levels[i] = 0;
                for (int j = 0; j < this.counts[i]; j++) {
                    this.slots.get(i).add(new TaskItem(j + 1, AssetPaths.itemTable.catalog.getItem(i, j).name, 0, false));
                }
            } else if (i == 5) {
                this.counts[i] = 3;
                this.levels[i] = 0;
                for (int j = 0; j < this.counts[i]; j++) {
                    this.slots.get(i).add(new TaskItem(j + 1, AssetPaths.itemTable.catalog.getItem(i, j).name, 0, false));
                }
            } else if (i == 6) {
                this.counts[i] = this.maxCounts[i];
                this.levels[i] = 1;
                for (int j = 0; j < this.counts[i]; j++) {
                    if (j == 0) {
                        this.slots.get(i).add(new TaskItem(1, AssetPaths.itemTable.catalog.getItem(i, j).name, 1, false));
                    } else {
                        this.slots.get(i).add(new TaskItem(j + 1, AssetPaths.itemTable.catalog.getItem(i, j).name, 1, false));
                    }
                }
            } else if (i == 7) {
                this.counts[i] = 1;
                this.levels[i] = 0;
                this.slots.get(i).add(new TaskItem(1, "", 3, false));
            }
            // Only the first item of categories 0 to 3 starts unlocked; every item in the other
            // categories starts unlocked.
            for (int j = 0; j < this.maxCounts[i]; j++) {
                if (i < 4) {
                    if (j == 0) {
                        this.unlocked.get(i).add(true);
                    } else {
                        this.unlocked.get(i).add(false);
                    }
                    this.labels.get(i).add(AssetPaths.itemTable.catalog.getItem(i, j).unlocked);
                } else if (i == 6) {
                    if (j == 0) {
                        this.unlocked.get(i).add(true);
                    } else if (j == this.maxCounts[i] - 1) {
                        this.unlocked.get(i).add(true);
                    } else {
                        this.unlocked.get(i).add(true);
                    }
                    this.labels.get(i).add(AssetPaths.itemTable.catalog.getItem(i, j).unlocked);
                } else {
                    this.unlocked.get(i).add(true);
                    this.labels.get(i).add(AssetPaths.itemTable.catalog.getItem(i, j).unlocked);
                }
            }
        }

        this.values = new Array();
        this.flags = new Array();
        this.pending = new Array();
        this.ready = new Array();

        // 21 entries, the same count AchievementList builds. Indices 15 to 18 match the four "Own
        // 5" entries there and start at 1.
        this.size = 21;
        for (int i = 0; i < this.size; i++) {
            if (i > 14 && i < 19) {
                this.values.add(1);
            } else {
                this.values.add(0);
            }
            this.flags.add(false);
            this.pending.add(false);
            this.ready.add(false);
        }
    }

    /**
     * i2 is a one-based item id, so the catalog name is read at i2 - 1. The item is marked new and
     * counts grows by one, keeping counts equal to the slot list size.
     */
    public final void addItem(int i, int i2) {
        this.slots.get(i).add(new TaskItem(i2, AssetPaths.itemTable.catalog.getItem(i, i2 - 1).name, 1, true));
        this.counts[i]++;
    }

    public final boolean hasAchievementNotice() {

        boolean z = false;
        for (int i = 0; i < this.pending.size; i++) {
            if (Boolean.valueOf(this.pending.get(i).toString()).booleanValue()) {
                z = true;
            }
            if (z) {
                break;
            }
        }
        return z;
    }

    /**
     * Only categories 0 to 5 are checked; 6 and later are ignored.
     */
    public final boolean hasShopNotice() {
        boolean z = false;
        for (int i = 0; i < this.maxCounts.length; i++) {
            if (i > 5) {
                break;
            }
            for (int i2 = 0; i2 < this.maxCounts[i]; i2++) {
                if (!Boolean.valueOf(this.unlocked.get(i).get(i2).toString()).booleanValue()) {
                    z = true;
                }
                if (z) {
                    break;
                }
            }
            if (z) {
                break;
            }
        }
        return z;
    }

    public final boolean hasNewShopItem(int i) {
        boolean z = false;
        for (int i2 = 0; i2 < this.maxCounts[i]; i2++) {
            if (!Boolean.valueOf(this.unlocked.get(i).get(i2).toString()).booleanValue()) {
                z = true;
            }
            if (z) {
                break;
            }
        }
        return z;
    }

    /**
     * Scans the first counts[i] slots of each category, so counts must never exceed the slot list
     * size or get throws.
     */
    public final boolean hasStorageNotice() {
        boolean z = false;
        for (int i = 0; i < this.counts.length; i++) {
            for (int i2 = 0; i2 < this.counts[i]; i2++) {
                if (this.slots.get(i).get(i2).isNew) {
                    z = true;
                }
                if (z) {
                    break;
                }
            }
            if (z) {
                break;
            }
        }
        return z;
    }

    public final boolean hasNewStorageItem(int i) {
        boolean z = false;
        for (int i2 = 0; i2 < this.counts[i]; i2++) {
            if (this.slots.get(i).get(i2).isNew) {
                z = true;
            }
            if (z) {
                break;
            }
        }
        return z;
    }

    /**
     * Returns the position of the item with id i2 in category i, or -1 if no item has that id.
     */
    public final int indexOf(int i, int i2) {
        int i3 = -1;
        for (int i4 = 0; i4 < this.counts[i]; i4++) {
            if (this.slots.get(i).get(i4).id == i2) {
                i3 = i4;
                break;
            }

        }
        return i3;
    }

    public final int getValue(int i) {
        return Integer.valueOf(this.values.get(i).toString()).intValue();
    }

    public final boolean getFlag(int i) {
        return Boolean.valueOf(this.flags.get(i).toString()).booleanValue();
    }

    public final int getCoins() {
        return this.coins;
    }

    public final int getEquipped(int i) {
        return this.levels[i];
    }

    public final int[] getLevels() {
        return this.levels;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount(int i) {
        return this.counts[i];
    }

    public final boolean isReady(int i) {
        return Boolean.valueOf(this.ready.get(i).toString()).booleanValue();
    }

    public final boolean isSeen(int i, int i2) {
        return Boolean.valueOf(this.unlocked.get(i).get(i2).toString()).booleanValue();
    }

    public final TaskItem getItem(int i, int i2) {
        return this.slots.get(i).get(i2);
    }

    public final boolean isAvailable(int i, int i2) {
        return Boolean.valueOf(this.labels.get(i).get(i2).toString()).booleanValue();
    }

    public final void setValue(int i, int i2) {
        this.values.set(i, Integer.valueOf(i2));
    }

    public final void setCoins(int i) {
        this.coins = i;
    }

    public final void setEquipped(int i, int i2) {
        this.levels[i] = i2;
    }

    public final void setScore(int i) {
        this.score = i;
    }

    public final void setAchievementNotice(int i, boolean z) {
        this.pending.set(i, Boolean.valueOf(z));
    }

    public final void markAllSeen(int i) {
        for (int i2 = 0; i2 < this.maxCounts[i]; i2++) {
            this.unlocked.get(i).set(i2, true);
        }
    }

    public final void clearNew(int i) {
        for (int i2 = 0; i2 < this.counts[i]; i2++) {
            this.slots.get(i).get(i2).isNew = false;
        }
    }

    // Other names of the methods above, as their callers call them.

    /** The shop's NEW badge: the item has not been seen. */
    public final boolean isItemNew(int i, int i2) {
        return !isSeen(i, i2);
    }

    /** The shop's lock: the item is not available yet (its label is not set). */
    public final boolean isLocked(int i, int i2) {
        return !isAvailable(i, i2);
    }
}
