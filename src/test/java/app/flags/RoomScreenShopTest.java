/*
 * Plays the room's shop end to end: opening it with a set coin balance, switching tabs, dragging
 * an item list, previewing, buying items, power-ups and upgrades, locked items, new-item badges
 * and what Close writes to the save file. Each tap goes through tap(), which waits with settle()
 * until the panel is done loading and confirming, so the assertions read settled static state of
 * RoomScreen and the profile. Saves are read back by decoding the Base64 file and parsing it as
 * JSON.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;

import app.Driver;
import app.asset.AssetPaths;
import app.asset.GameState;
import app.ui.BoardCellActor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The room's shop, played from the menu's Profile tile: badge 2 opens it on the face tab (Close is
 * button 0, the tabs 1 to 4, then Buy at 5). The lists scroll from their last item, so the cells
 * tapped here are the ones in view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class RoomScreenShopTest {
    /**
     * Format of the locked-item message, with the achievement's name as %s.
     */
    private static final String LOCKED = "Item Locked. Complete Achievement \"%s\" to Unlock";

    private static Driver shop(int coins) {
        Driver d = Driver.start().idle(30);
        d.tap(((MenuScreen) d.screen()).tiles[1]).waitFor(RoomScreen.class).idle(30);
        // The coin balance is set after the room opens and before the shop does, so the shop shows
        // it.
        AssetPaths.saveManager.profile.coins = coins;
        return settle(d.tap(((RoomScreen) d.screen()).buttons[1])).idle(20);
    }

    /** Runs frames until the panel has loaded its cells and handled the last choice. */
    private static Driver settle(Driver d) {
        // Up to 300 frames while the panel loads its cells or handles a choice, then 2 frames
        // more.
        for (int i = 0; i < 300 && (RoomScreen.isLoadingData || RoomScreen.confirming); i++) {
            d.idle(1);
        }
        return d.idle(2);
    }

    private static Driver tap(Driver d, int button) {
        return settle(d.tap(RoomScreen.shopItemButtons[button]));
    }

    private static GameState profile() {
        return AssetPaths.saveManager.profile;
    }

    private static JsonObject saved() throws Exception {
        // The save file is Base64 of UTF-8 JSON, parsed here into an object.
        byte[] file = Files.readAllBytes(SplashScreenTest.saveFile().toPath());
        return JsonParser.parseString(new String(Base64.getDecoder().decode(file), "UTF-8")).getAsJsonObject();
    }

    @Test
    public void badgeSlidesShopInWithCoinsAndCloseMarksSeenAndSaves() throws Exception {
        Driver d = shop(1234);
        RoomScreen room = (RoomScreen) d.screen();
        assertTrue(RoomScreen.inShop);
        // Thousands are grouped with a dot: 1234 shows as 1.234.
        assertEquals("1.234", room.shopUi.coinsText);

        tap(d, 0).idle(30);
        assertFalse(RoomScreen.inShop);
        JsonObject save = saved();
        // Close saves the unlocked flags, with entry 14 of list 1 set and entry 5 of list 2 clear,
        // and the coin balance.
        assertTrue(save.getAsJsonArray("unlocked").get(1).getAsJsonArray().get(14).getAsBoolean());
        assertFalse(save.getAsJsonArray("unlocked").get(2).getAsJsonArray().get(5).getAsBoolean());
        assertEquals(1234, save.get("coins").getAsInt());
    }

    @Test
    public void roomOpensAgainAfterTheAppWasLeftWithTheShopOpen() {
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        Activity left = shop(0).launcher;
        // The first launcher is paused and destroyed with the shop open; a second start must still
        // reach the shop with 31 cells, 2 + 14 + 15.
        host.callActivityOnPause(left);
        host.callActivityOnDestroy(left);
        shop(0);
        assertTrue(RoomScreen.inShop);
        assertEquals(2 + 14 + 15, RoomScreen.dynamicButtonCount);
    }

    @Test
    public void tabsFillThePanelAndADragScrollsWithoutSelecting() {
        Driver d = shop(0);
        assertEquals(2 + 14 + 15, RoomScreen.dynamicButtonCount);
        BoardCellActor hair = RoomScreen.shopItemButtons[18];
        // Sums x and y up the parent chain to turn the cell's centre into stage coordinates for
        // the touch.
        float x = hair.getWidth() / 2;
        float y = hair.getHeight() / 2;
        for (Actor a = hair; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        d.down(x, y).idle(1);
        // Forty moves of 5 pixels drag the list 200 pixels left; its x ends at -200 within 1, the
        // cell is not selected, and chosenNumbers[0] stays 3.
        for (int i = 1; i <= 40; i++) {
            d.move(x - 5 * i, y).idle(1);
        }
        settle(d.up(x - 200, y));
        assertEquals(-200, hair.getParent().getX(), 1);
        assertFalse(hair.selected);
        assertEquals(3, RoomScreen.chosenNumbers[0]);

        // Expected cell counts indexed by tab number; entries 0 and 1 are unused, as the loop
        // covers tabs 2 to 4.
        int[] cells = {0, 0, 2 + 18 + 12, 3 + 6, 1 + 3};
        for (int tab = 2; tab <= 4; tab++) {
            tap(d, tab);
            assertEquals(tab, RoomScreen.category);
            assertEquals(cells[tab], RoomScreen.dynamicButtonCount);
            // The active tab button shows its alt sprite.
            assertTrue(RoomScreen.shopItemButtons[tab].currentSprite == RoomScreen.shopItemButtons[tab].altSprite);
        }
    }

    @Test
    public void selectingPreviewsOnTheBoyAndResetReturnsToEquipped() {
        Driver d = shop(0);
        RoomScreen room = (RoomScreen) d.screen();
        tap(d, 20);
        // Cell 20 previews hair 14 on the boy and prices it at 150; button 6 then returns to the
        // equipped hair 1 and a total of 0.
        assertTrue(AssetPaths.boyPartImages[0][5].endsWith("/hair/14.png"));
        assertEquals("150", room.shopUi.totalPriceText);

        tap(d, 6);
        assertEquals(1, AssetPaths.boyPartCounts[5]);
        assertTrue(AssetPaths.boyPartImages[0][5].endsWith("/hair/1.png"));
        assertEquals(3, RoomScreen.chosenNumbers[0]);
        assertEquals("0", room.shopUi.totalPriceText);
    }

    @Test
    public void buyAddsChosenItemsTakesCoinsAndCloseSaves() throws Exception {
        Driver d = shop(1000);
        tap(d, 20);
        tap(d, 35);
        // Cells 20 and 35 cost 250 together, so Buy takes 1000 down to 750 and puts each item at
        // index 1 of its list.
        tap(d, 5);
        assertEquals(750, profile().coins);
        assertEquals(1, profile().indexOf(0, 14));
        assertEquals(1, profile().indexOf(1, 15));

        tap(d, 0).idle(30);
        assertEquals(750, saved().get("coins").getAsInt());
        assertEquals("[2,2,1,1,6,3,6,1]", saved().get("counts").toString());
    }

    @Test
    public void tooFewCoinsShowsTheMessageAndChangesNothing() {
        Driver d = shop(100);
        tap(d, 20);
        // A price of 150 against 100 coins: Buy shows the message and neither takes coins nor adds
        // the item.
        tap(d, 5).idle(2);
        assertEquals("Not Enough Coins", ((RoomScreen) d.screen()).shopUi.message);
        assertEquals(100, profile().coins);
        assertEquals(-1, profile().indexOf(0, 14));
    }

    @Test
    public void powerUpQuantityStaysWithinStockAndTotalFollows() {
        Driver d = shop(1000);
        BoardCellActor[] b = RoomScreen.shopItemButtons;
        tap(d, 3);
        // Cell 9 costs 250 a unit at quantity 1, and button 6, the decrease, shows its alt sprite
        // at that minimum.
        tap(d, 9);
        assertEquals(250, RoomScreen.totalPrice);
        assertTrue(b[6].currentSprite == b[6].altSprite);
        for (int i = 0; i < 6; i++) {
            // Six taps on the increase stop at 5: 5 times 250 is 1250, and the increase button
            // turns to its alt sprite.
            tap(d, 7);
        }
        assertEquals(5, RoomScreen.purchaseQuantity);
        assertEquals(1250, RoomScreen.totalPrice);
        assertTrue(b[7].currentSprite == b[7].altSprite);
        // One decrease gives 4 units, 1000 coins, and restores the decrease button's base sprite.
        tap(d, 6);
        assertEquals(1000, RoomScreen.totalPrice);
        assertTrue(b[6].currentSprite == b[6].baseSprite);

        // Buying spends all 1000 coins, sets slot 1's count to 4 and leaves 1 in stock.
        tap(d, 5);
        assertEquals(0, profile().coins);
        assertEquals(4, profile().getItem(4, 1).count);
        assertEquals(1, b[9].getStock());
    }

    @Test
    public void upgradePriceGrowsByLevelUntilFull() {
        Driver d = shop(3500);
        tap(d, 4);
        tap(d, 6);
        // Each level costs 250 more: 500, 750, 1000 and 1250 add up to the 3500 given, and each
        // Buy brings the next price.
        for (int price = 500; price <= 1250; price += 250) {
            assertEquals(price, RoomScreen.totalPrice);
            tap(d, 5);
        }
        assertEquals(4, profile().getItem(5, 0).count);
        assertEquals(0, profile().coins);
        assertEquals(0, RoomScreen.totalPrice);
        // At full level the total is 0 and Buy moves to x -1000, out of view.
        assertEquals(-1000, RoomScreen.shopItemButtons[5].getX(), 0);
    }

    @Test
    public void lockedRewardItemNamesItsAchievementAndStaysUnchosen() {
        Driver d = shop(1000);
        RoomScreen room = (RoomScreen) d.screen();
        tap(d, 2);
        tap(d, 24);
        // A locked cell names the achievement that unlocks it, and is neither chosen nor added to
        // the total.
        assertEquals(String.format(LOCKED, "Welcome to Holland"), room.shopUi.message);
        assertEquals(3, RoomScreen.chosenNumbers[0]);
        tap(d, 33);
        assertEquals(String.format(LOCKED, "Welcome to Japan"), room.shopUi.message);
        assertEquals(0, RoomScreen.totalPrice);
    }

    @Test
    public void newBadgesShowOnUnseenItemsAndClearOnceSeen() {
        Driver d = shop(0);
        RoomScreen room = (RoomScreen) d.screen();
        assertTrue(RoomScreen.shopNotice);
        // A fresh profile shows the shop notice, notices 0 and 2, and item cell 20 marked new.
        assertTrue(RoomScreen.shopTabNotices[0] && RoomScreen.shopTabNotices[2]);
        assertTrue(RoomScreen.shopItemButtons[20].marked);

        tap(d, 2);
        // Opening tab 2 clears notice 0 and shows marked cells in the new list.
        assertFalse(RoomScreen.shopTabNotices[0]);
        assertTrue(RoomScreen.shopItemButtons[8].marked);
        tap(d, 0).idle(30);
        assertFalse(RoomScreen.shopNotice);
        // Reopened after Close, cell 20 is no longer marked and notice 2 is gone.
        settle(d.tap(room.buttons[1])).idle(20);
        assertFalse(RoomScreen.shopItemButtons[20].marked);
        assertFalse(RoomScreen.shopTabNotices[2]);
    }
}
