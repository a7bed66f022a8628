/*
 * Holds one shop entry's name, description, level, price and unlocked flag in final fields, set
 * once by the constructor and read through getters.
 */
package app.asset;

public final class ShopItem {
    public final String name;
    public final String description;
    public final int level;
    public final int price;
    public final boolean unlocked;

    public ShopItem(String name, String description, int level, int price, String currency, boolean unlocked) {
        this.name = name;
        this.description = description;
        this.level = level;
        this.price = price;
        this.unlocked = unlocked;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * The maximum count equals the level, for example 5 for a category-4 boost built by
     * ItemCatalog.
     */
    public final int getMaxCount() {
        return getLevel();
    }
}
