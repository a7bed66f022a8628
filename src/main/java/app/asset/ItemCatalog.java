/*
 * Builds the whole shop catalog once, in the constructor: eight categories sized by itemCounts, 80
 * ShopItems in all. Each item is made from one set of local values that a per-category switch
 * rewrites. Categories 0 to 3 and 7 hold entries with an empty name and description that differ
 * only in price and lock state, while categories 4 to 6 carry names written inline. Afterwards
 * getItem reads the prebuilt lists by category and position, and getCount reads itemCounts, so
 * changing a price or name means editing the switch.
 */
package app.asset;

import com.badlogic.gdx.utils.Array;

/**
 * Builds every shop entry up front, one inner list per category in the order of itemCounts, so
 * category index and item index later map straight to a built ShopItem.
 */
public final class ItemCatalog {
    /**
     * Raw outer Array whose element at each category index is an inner Array of ShopItem. The
     * constructor creates one inner list per itemCounts entry before filling any, and every read
     * needs a cast because no type argument is given.
     */
    public final Array categories = new Array();
    /**
     * Sizes of categories 0 to 7, summing to 80. The switch below hard-codes position thresholds
     * for each category, so changing a count can send items into branches written for other
     * positions. An added ninth entry would match no case and copy the last item's values.
     */
    public final int[] itemCounts = new int[]{14, 15, 18, 12, 6, 3, 6, 6};

    /**
     * Fills every category in a single pass, and the locals declared next are shared across all
     * categories rather than reset for each one.
     */
    public ItemCatalog(){
        // Values a case does not set carry over from the previous item
        String name = "";
        String description = "";
        String currency = "";
        int level = 0;
        int price = 0;
        boolean unlocked = true;

        // All inner lists exist before the fill loop starts, so categories.get(index) at the end
        // of each pass finds a list for every index.
        for (int i = 0; i < itemCounts.length; ++i) {
            categories.add(new Array<>());
        }

        // Categories run strictly in order 0 to 7, and the items within each run in order, which
        // is what makes the carry-over of unset values predictable.
        for(int index = 0; index < itemCounts.length; ++index) {
            for (int i = 0; i < itemCounts[index]; ++i) {

                switch(index){
                    case 0:
                        // Category 0 price tiers by position: items 0 to 3 cost 100, items 4 and 5
                        // cost 120, and items 6 to 13 cost 150. Every one is level 1 and unlocked.
                        if (i<4){
                            name = "";
                            description = "";
                            level=1;
                            price=100;
                            unlocked=true;
                            currency = "IDR";
                        }else if (i<6){
                            name = "";
                            description = "";
                            level=1;
                            price=120;
                            unlocked=true;
                            currency = "IDR";
                        }else if (i<13){
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            price=150;
                            unlocked=true;
                        }else{
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            price=150;
                            unlocked=true;
                        }
                        break;
                    case 1:
                    // Categories 1 and 7 share this branch, so all their items are identical:
                    // level 1, price 100, unlocked.
                    case 7:
                        name = "";
                        description = "";
                        level=1;
                        price=100;
                        unlocked=true;
                        currency = "IDR";
                        break;
                    case 2:
                        // Price tiers for category 2: item 2 gets 100, item 5 gets 120 and item 10
                        // gets 150. Items 14 to 17 match no tier here and get price 0 below.
                        if (i<4){
                            price=100;
                        }else if (i<8){
                            price=120;
                        }else if (i<14){
                            price=150;
                        }
                        // Items 14 to 17 are the locked ones at price 0. Every other item keeps
                        // the tier price chosen above, because the else branch leaves price alone.
                        if (i==14 || i==15 || i==16 || i==17) {
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            price=0;
                            unlocked=false;
                        }else{
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            unlocked=true;
                        }
                        break;
                    case 3:
                        // Category 3: items 0 to 7 cost 100 and start unlocked, and items 8 to 11
                        // start locked at price 0. An item 12 or later would take the else branch
                        // with the carried-over price 0.
                        if (i<8){
                            price=100;
                        }
                        if(i==8 || i==9 || i==10 || i==11){
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            price=0;
                            unlocked=false;
                        }
                        else{
                            name = "";
                            description = "";
                            level=1;
                            currency = "IDR";
                            unlocked=true;
                        }
                        break;
                    case 4:
                        // Six named boosts at level 5; with itemCounts[4] at 6 the default branch is
                        // not reached, and if the count grows, the extra items repeat item 5's
                        // name, description and price.
                        switch(i){
                            case 0:
                                name = "Double Love";
                                description = "Doubles Time Added to Love Meter When Approaching Girls";
                                level=5;
                                currency = "IDR";
                                price=250;
                                unlocked=true;
                                break;
                            case 1:
                                name = "Double Coin";
                                description = "Doubles Coin Values";
                                level=5;
                                currency = "IDR";
                                price=250;
                                unlocked=true;
                                break;
                            case 2:
                                name = "Frozen Heart";
                                description = "Stops Love Meter for A Moment When Taken In Game";
                                level=5;
                                currency = "IDR";
                                price=350;
                                unlocked=true;
                                break;
                            case 3:
                                name = "Grandson Visit";
                                description = "Makes Grandma Disappear During the Game";
                                level=5;
                                currency = "IDR";
                                price=450;
                                unlocked=true;
                                break;
                            case 4:
                                name = "Heart Starter";
                                description = "Full Instant Revival When Time\'s Up";
                                level=5;
                                currency = "IDR";
                                price=500;
                                unlocked=true;
                                break;
                            case 5:
                                name = "Jetpack";
                                description = "Allows You to Continue Playing After Falling";
                                level=5;
                                currency = "IDR";
                                price=550;
                                unlocked=true;
                                break;
                            default:
                                level=5;
                                currency = "IDR";
                                unlocked=true;
                                break;
                        }
                        break;
                    case 5:
                        // Three upgrades sharing level 4 and price 500; names exist only for items
                        // 0 to 2, matching itemCounts[5].
                        switch(i){
                            case 0:
                                name = "Love Meter Upgrade";
                                description = "Increases Play Time";
                                break;
                            case 1:
                                name = "Gold Coin Upgrade";
                                description = "Increases Chance of Gold Coins to Appear";
                                break;
                            case 2:
                                name = "Girl Upgrade";
                                description = "Increases Chance of Girls to Appear";
                                break;
                        }
                        level=4;
                        currency = "IDR";
                        price=500;
                        unlocked=true;
                        break;
                    case 6:
                        // Only item 0 starts unlocked; description is never set here, so every entry
                        // keeps the last category-5 description, "Increases Chance of Girls to
                        // Appear".
                        switch(i){
                            case 0:
                                name = "Default";
                                unlocked=true;
                                break;
                            case 1:
                                name = "Japan";
                                unlocked=false;
                                break;
                            case 2:
                                name = "India";
                                unlocked=false;
                                break;
                            case 3:
                                name = "Texas";
                                unlocked=false;
                                break;
                            case 4:
                                name = "Holland";
                                unlocked=false;
                                break;
                            case 5:
                                name = "???";
                                unlocked=false;
                                break;
                        }
                        level=1;
                        currency = "IDR";
                        price=100;
                        break;
                }


                // Each item is appended right after its values are set, so its position in the
                // inner list equals i and getItem(index, i) returns it.
                Array items = (Array)categories.get(index);
                items.add(new ShopItem(name, description, level, price, currency, unlocked));
            }
        }
    }

    /**
     * Both indices must be in range: categoryIndex below itemCounts.length and itemIndex below
     * getCount(categoryIndex).
     */
    public ShopItem getItem(int categoryIndex, int itemIndex) {
        return (ShopItem) ((Array)this.categories.get(categoryIndex)).get(itemIndex);
    }

    /**
     * This matches the real list size only because the constructor builds exactly itemCounts[category]
     * items.
     */
    public int getCount(int category) {
        return this.itemCounts[category];
    }
}
