package app.asset;

/**
 * An owned item in the save: its one-based id within the category, its name, its count (stock,
 * upgrade level, 1 for wearables and stages, or the power-up slot capacity) and whether it is new.
 * The no-argument constructor lets the save's JSON be read back.
 */
public final class TaskItem {
    public int id;
    public String name;
    public int count;
    public boolean isNew;

    public TaskItem() {
    }

    public TaskItem(int id, String name, int count, boolean isNew) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.isNew = isNew;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /** The count under the name the upgrade readers use: the upgrade level. */
    public final int getLevel() {
        return this.count;
    }

    /**
     * The catalog's description of the item, found by its name (the names are copied from the
     * catalog; wearables have empty names and empty descriptions).
     */
    public final String getDescription() {
        ItemCatalog catalog = AssetPaths.itemTable.catalog;
        for (int i = 0; i < catalog.itemCounts.length; i++) {
            for (int j = 0; j < catalog.getCount(i); j++) {
                if (catalog.getItem(i, j).name.equals(this.name)) {
                    return catalog.getItem(i, j).description;
                }
            }
        }
        return "";
    }

    /** Marks the item new again, as a purchase that adds to it does. */
    public final void update() {
        this.isNew = true;
    }
}
