package app.asset;

import com.badlogic.gdx.utils.Array;

/**
 * Builds every shop entry up front, one inner list per category in the order of itemCounts, so
 * category index and item index later map straight to a built ShopItem.
 */
public final class ItemCatalog {
    public final Array categories = new Array();
    /**
     * Items per category, 80 in all; the constructor makes exactly this many entries in each
     * category, and getCount reads these numbers rather than the list sizes.
     */
    public final int[] itemCounts = new int[]{14, 15, 18, 12, 6, 3, 6, 6};

    public ItemCatalog(){
        // Values a case does not set carry over from the previous item
        String item_name = "";
        String item_desc = "";
        String item_currency = "";
        int item_level = 0;
        int item_price = 0;
        boolean unlocked = true;

        // Every category needs its inner list before the fill loop, because categories.get(index)
        // below picks lists by position.
        for (int i = 0; i < itemCounts.length; ++i) {
            categories.add(new Array<>());
        }

        for(int index = 0; index < itemCounts.length; ++index) {
            for (int i = 0; i < itemCounts[index]; ++i) {

                switch(index){
                    case 0:
                        // Category 0 prices by item index: 0 to 3 cost 100, 4 and 5 cost 120, 6 to
                        // 13 cost 150; the last two branches set the same values.
                        if (i<4){
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_price=100;
                            unlocked=true;
                            item_currency = "IDR";
                        }else if (i<6){
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_price=120;
                            unlocked=true;
                            item_currency = "IDR";
                        }else if (i<13){
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            item_price=150;
                            unlocked=true;
                        }else{
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            item_price=150;
                            unlocked=true;
                        }
                        break;
                    // Categories 1 and 7 share one fixed entry: level 1, price 100, unlocked.
                    case 1:
                    case 7:
                        item_name = "";
                        item_desc = "";
                        item_level=1;
                        item_price=100;
                        unlocked=true;
                        item_currency = "IDR";
                        break;
                    case 2:
                        // The price is set before the lock check, and the unlocked branch leaves
                        // it as set here: 0 to 3 cost 100, 4 to 7 cost 120, 8 to 13 cost 150, and
                        // 14 to 17 are locked at price 0.
                        if (i<4){
                            item_price=100;
                        }else if (i<8){
                            item_price=120;
                        }else if (i<14){
                            item_price=150;
                        }
                        if (i==14 || i==15 || i==16 || i==17) {
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            item_price=0;
                            unlocked=false;
                        }else{
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            unlocked=true;
                        }
                        break;
                    case 3:
                        // Items 0 to 7 cost 100; items 8 to 11 are locked at price 0, which the
                        // lock branch sets itself.
                        if (i<8){
                            item_price=100;
                        }
                        if(i==8 || i==9 || i==10 || i==11){
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            item_price=0;
                            unlocked=false;
                        }
                        else{
                            item_name = "";
                            item_desc = "";
                            item_level=1;
                            item_currency = "IDR";
                            unlocked=true;
                        }
                        break;
                    case 4:
                        // Six named boosts at level 5; with itemCounts[4] at 6 the default branch is
                        // not reached, and if the count grows, the extra items repeat item 5's
                        // name, description and price.
                        switch(i){
                            case 0:
                                item_name = "Double Love";
                                item_desc = "Doubles Time Added to Love Meter When Approaching Girls";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=250;
                                unlocked=true;
                                break;
                            case 1:
                                item_name = "Double Coin";
                                item_desc = "Doubles Coin Values";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=250;
                                unlocked=true;
                                break;
                            case 2:
                                item_name = "Frozen Heart";
                                item_desc = "Stops Love Meter for A Moment When Taken In Game";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=350;
                                unlocked=true;
                                break;
                            case 3:
                                item_name = "Grandson Visit";
                                item_desc = "Makes Grandma Disappear During the Game";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=450;
                                unlocked=true;
                                break;
                            case 4:
                                item_name = "Heart Starter";
                                item_desc = "Full Instant Revival When Time\'s Up";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=500;
                                unlocked=true;
                                break;
                            case 5:
                                item_name = "Jetpack";
                                item_desc = "Allows You to Continue Playing After Falling";
                                item_level=5;
                                item_currency = "IDR";
                                item_price=550;
                                unlocked=true;
                                break;
                            default:
                                item_level=5;
                                item_currency = "IDR";
                                unlocked=true;
                                break;
                        }
                        break;
                    case 5:
                        // Three upgrades sharing level 4 and price 500; names exist only for items
                        // 0 to 2, matching itemCounts[5].
                        switch(i){
                            case 0:
                                item_name = "Love Meter Upgrade";
                                item_desc = "Increases Play Time";
                                break;
                            case 1:
                                item_name = "Gold Coin Upgrade";
                                item_desc = "Increases Chance of Gold Coins to Appear";
                                break;
                            case 2:
                                item_name = "Girl Upgrade";
                                item_desc = "Increases Chance of Girls to Appear";
                                break;
                        }
                        item_level=4;
                        item_currency = "IDR";
                        item_price=500;
                        unlocked=true;
                        break;
                    case 6:
                        // Only item 0 starts unlocked; item_desc is never set here, so every entry
                        // keeps the last category-5 description, "Increases Chance of Girls to
                        // Appear".
                        switch(i){
                            case 0:
                                item_name = "Default";
                                unlocked=true;
                                break;
                            case 1:
                                item_name = "Japan";
                                unlocked=false;
                                break;
                            case 2:
                                item_name = "India";
                                unlocked=false;
                                break;
                            case 3:
                                item_name = "Texas";
                                unlocked=false;
                                break;
                            case 4:
                                item_name = "Holland";
                                unlocked=false;
                                break;
                            case 5:
                                item_name = "???";
                                unlocked=false;
                                break;
                        }
                        item_level=1;
                        item_currency = "IDR";
                        item_price=100;
                        break;
                }


                // Item i of this category is added while i counts up, which is the position
                // getItem later reads.
                Array items = (Array)categories.get(index);
                items.add(new ShopItem(item_name, item_desc, item_level, item_price, item_currency, unlocked));
            }
        }
    }

    /**
     * Category must be 0 to 7 and item below getCount(category); the indices are not checked here.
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
