/*
 * Keeps a player's mutable progress: per-category item lists with seen and availability flags, and
 * per-achievement progress and notice flags. The constructor sizes the category side from the item
 * catalog's per-category maximum counts and fills the starting inventory. It then creates 21
 * entries for the achievement side, the same count as AchievementList. The has...Notice and
 * hasNew... methods scan these lists for badge state, and markAllSeen and clearNew reset it. Scans
 * over owned items trust counts[category] rather than the slot list size.
 */
package app.asset;

import com.badlogic.gdx.utils.Array;

public final class GameState {

    public int score;
    public int level;
    public int coins;

    /**
     * slots holds the owned TaskItems of each category, counts[category] long. unlocked and labels
     * each hold one Boolean per catalog item, maxCounts[category] long; isSeen reads unlocked and
     * isAvailable reads labels.
     */
    public final Array<Array<TaskItem>> slots;
    public final Array<Array<Boolean>> unlocked;
    public final Array<Array<Boolean>> labels;

    public int speed;
    public int combo;
    public int distance;

    public float multiplier;
    public String name;


    /**
     * This is the catalog's own itemCounts array, not a copy, so the constructor's write to its
     * last element also changes the catalog's array.
     */
    public final int[] maxCounts;
    public final int[] counts;
    /**
     * Equipped item id per category, as read by getEquipped. A value of 0 matches no item, because
     * item ids start at 1.
     */
    public final int[] levels;
    /**
     * ready, values, flags and pending each get size entries, indexed by zero-based achievement
     * position.
     */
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

        this.maxCounts = AssetPaths.itemTable.catalog.itemCounts;
        // With this, the last category gets exactly one unlocked entry and one labels entry.
        this.maxCounts[this.maxCounts.length - 1] = 1;
        this.counts = new int[this.maxCounts.length];
        this.levels = new int[this.maxCounts.length];

        for (int i = 0; i < this.maxCounts.length; i++) {
            this.slots.add(new Array());
            this.unlocked.add(new Array());
            this.labels.add(new Array());
            // Categories 0 to 3 start with one owned, equipped item of id 1. The catalog lookup
            // uses the slot list's current size, which is 0 because the list was just created, so
            // it names catalog item 0.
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
            // unlocked starts false for every item after the first in categories 0 to 3 and true
            // everywhere else. labels copies each catalog item's unlocked value.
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

        // 21 must match AchievementList's entry count. A position beyond it makes getValue or
        // setValue throw.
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
     * id is one-based, so the catalog name is read at id - 1. The item is marked new and
     * counts grows by one, keeping counts equal to the slot list size.
     */
    public final void addItem(int category, int id) {
        // There is no duplicate check, so adding an id already owned appends a second slot.
        // unlocked and labels are left untouched.
        this.slots.get(category).add(new TaskItem(id, AssetPaths.itemTable.catalog.getItem(category, id - 1).name, 1, true));
        this.counts[category]++;
    }

    /**
     * Returns true at the first true pending entry. Each element passes through toString, so a
     * null entry throws NullPointerException.
     */
    public final boolean hasAchievementNotice() {

        boolean found = false;
        for (int i = 0; i < this.pending.size; i++) {
            if (Boolean.valueOf(this.pending.get(i).toString()).booleanValue()) {
                found = true;
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Shop badge: true if any catalog item in categories 0 to 5 has a false unlocked entry;
     * categories from 6 up are never scanned. At start it returns true whenever any of categories
     * 0 to 3 has two or more catalog items, until markAllSeen runs for those categories.
     */
    public final boolean hasShopNotice() {
        boolean found = false;
        for (int category = 0; category < this.maxCounts.length; category++) {
            if (category > 5) {
                break;
            }
            for (int index = 0; index < this.maxCounts[category]; index++) {
                if (!Boolean.valueOf(this.unlocked.get(category).get(index).toString()).booleanValue()) {
                    found = true;
                }
                if (found) {
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Same test for one category, without the 0 to 5 limit. After markAllSeen(category) it returns
     * false.
     */
    public final boolean hasNewShopItem(int category) {
        boolean found = false;
        for (int index = 0; index < this.maxCounts[category]; index++) {
            if (!Boolean.valueOf(this.unlocked.get(category).get(index).toString()).booleanValue()) {
                found = true;
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Scans the first counts[category] slots of each category, so counts must never exceed the slot list
     * size or get throws.
     */
    public final boolean hasStorageNotice() {
        boolean found = false;
        for (int category = 0; category < this.counts.length; category++) {
            for (int index = 0; index < this.counts[category]; index++) {
                if (this.slots.get(category).get(index).isNew) {
                    found = true;
                }
                if (found) {
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * True if any owned item in the category still has isNew set, as items from addItem do, until
     * clearNew(category) runs.
     */
    public final boolean hasNewStorageItem(int category) {
        boolean found = false;
        for (int index = 0; index < this.counts[category]; index++) {
            if (this.slots.get(category).get(index).isNew) {
                found = true;
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Returns the position of the item with id in category, or -1 if no item has that id.
     */
    public final int indexOf(int category, int id) {
        int position = -1;
        // Only the owned slots are searched, and with duplicate ids the lower position wins. At
        // start, indexOf(4, getEquipped(4)) returns -1 because the equipped value there is 0.
        for (int index = 0; index < this.counts[category]; index++) {
            if (this.slots.get(category).get(index).id == id) {
                position = index;
                break;
            }

        }
        return position;
    }

    public final int getValue(int achievement) {
        return Integer.valueOf(this.values.get(achievement).toString()).intValue();
    }

    public final boolean getFlag(int achievement) {
        return Boolean.valueOf(this.flags.get(achievement).toString()).booleanValue();
    }

    public final int getCoins() {
        return this.coins;
    }

    public final int getEquipped(int category) {
        return this.levels[category];
    }

    /**
     * Returns the live array, so a caller's writes change equipped ids directly.
     */
    public final int[] getLevels() {
        return this.levels;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount(int category) {
        return this.counts[category];
    }

    public final boolean isReady(int achievement) {
        return Boolean.valueOf(this.ready.get(achievement).toString()).booleanValue();
    }

    public final boolean isSeen(int category, int index) {
        return Boolean.valueOf(this.unlocked.get(category).get(index).toString()).booleanValue();
    }

    public final TaskItem getItem(int category, int index) {
        return this.slots.get(category).get(index);
    }

    public final boolean isAvailable(int category, int index) {
        return Boolean.valueOf(this.labels.get(category).get(index).toString()).booleanValue();
    }

    /**
     * achievement is a zero-based position from 0 to 20; libgdx Array.set throws
     * IndexOutOfBoundsException beyond that.
     */
    public final void setValue(int achievement, int value) {
        this.values.set(achievement, Integer.valueOf(value));
    }

    public final void setCoins(int coins) {
        this.coins = coins;
    }

    public final void setEquipped(int category, int id) {
        this.levels[category] = id;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setAchievementNotice(int achievement, boolean notice) {
        this.pending.set(achievement, Boolean.valueOf(notice));
    }

    /**
     * Sets every unlocked entry of the category to true, clearing its shop badge. labels are left
     * as they are.
     */
    public final void markAllSeen(int category) {
        for (int index = 0; index < this.maxCounts[category]; index++) {
            this.unlocked.get(category).set(index, true);
        }
    }

    /**
     * Only the first counts[category] slots are cleared.
     */
    public final void clearNew(int category) {
        for (int index = 0; index < this.counts[category]; index++) {
            this.slots.get(category).get(index).isNew = false;
        }
    }

    /** The shop's NEW badge: the item has not been seen. */
    public final boolean isItemNew(int category, int index) {
        return !isSeen(category, index);
    }

    /** The shop's lock: the item is not available yet (its label is not set). */
    public final boolean isLocked(int category, int index) {
        return !isAvailable(category, index);
    }
}
