/*
 * Builds and draws one slot of a tabbed shop screen as a scene2d Actor. The constructor picks
 * textures from category and level, sizes them by scale, and makes a set of overlay sprites for
 * every slot. placeAt stores the cell origin and moves the actor inside that cell. draw renders
 * the slot each frame from position, the actor's own x and y, static RoomScreen state (inShop,
 * loadStep, totalPrice, chosenNumbers, shopItemButtons) and ownership lists in the save profile.
 * priceBoxSprite, coinSprite and font are not built here, so their setters must run before draw
 * reaches the branches that read them.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

// Shop screen slot; its sprites and placement depend on category and level.
public class ItemSlot extends Actor
{
    /**
     * category selects the tab group, and draw and placeAt handle 0 to 5. level selects the slot's
     * role inside that group. In category 0, level 1 uses closeImage and levels 2 and up use tab
     * icons. In categories 1 to 5, level 1 uses buyImage. Item textures start above 2 in
     * categories 1 and 2, above 3 in category 3, and above 1 in categories 4 and 5. Both fields
     * are final, so a slot keeps its role for life.
     */
    public final int category, level;
    /**
     * Multiplier applied to every texture's pixel size in the constructor. The clipped category 5
     * drawing divides screen widths by it again to build integer region sizes, so it must not be
     * 0.
     */
    public final float scale;
    /**
     * Cell origin that the fractions of cellWidth and cellHeight are added to. Category 0 and most
     * fixed button levels compute their drawing spot from it every frame. The other levels of
     * categories 1 to 5 draw at getX() and getY() instead. Category 5's level 1 takes its x from
     * the chosen entry.
     */
    public Vector2 position;
    /**
     * currentSprite is the only one of the three that draw uses for the slot image. baseSprite and
     * altSprite are the two choices that placeAt and selectAlternate swap between. For most item
     * levels the constructor points all three at one Sprite object, so a swap there changes
     * nothing.
     */
    public Sprite baseSprite, altSprite, currentSprite;
    /**
     * Size of the cell this slot belongs to. Positions are fractions of it, such as 0.301 ×
     * cellWidth across and 0.158 × cellHeight up for the level 1 button of categories 1 to 4.
     */
    public final float cellWidth, cellHeight;
    /**
     * Overlay sprites built by the constructor for every slot. Each constructor call creates its
     * own Sprite objects, so resizing one slot's overlay leaves other slots' overlays as they
     * were.
     */
    public final Sprite soldOutSprite, newBadgeSprite, cursorSprite, priceLabelSprite, borderSprite, selectedBorderSprite, lockedSprite;
    /**
     * Snapshot of baseSprite's size taken at the end of the constructor. Later setSize calls on
     * the sprite, including those made by selectAlternate, do not change it.
     */
    public final float baseWidth, baseHeight;
    /**
     * Not created by the constructor. A category 5 item below RoomScreen.dynamicButtonCount reads
     * priceBoxSprite on every frame, and reads coinSprite when the coin branch runs. Category 5
     * level 1 reads the chosen entry's price box. These must therefore be set before those frames.
     */
    public Sprite priceBoxSprite, coinSprite;
    /**
     * Used for the price text of selected, unowned items in categories 1 and 2, and for the title
     * or price of category 5 items. It must be set through setFont before any of those frames.
     */
    public BitmapFont font;
    
    /**
     * groupIndex stays -1 for button levels. Item levels set it to 0 or 1 according to the group they
     * fall in.
     */
    public int groupIndex = -1;
    /**
     * Set only for category 0 levels 2 and up. selectAlternate does nothing on every other slot,
     * including the level 1 buttons whose altSprite differs from baseSprite; placeAt swaps those.
     */
    public boolean hasAlternate = false;
    /**
     * selected picks the cursor and price label in categories 1 and 2, the cursor in category 3,
     * and the selected border and coin path in category 5. When selected is true, the new badge is
     * never drawn.
     */
    public boolean listTouched = false, dragging = false, selected = false;
    /**
     * title is the text category 5 items show when the coin and price branch is not taken. caption
     * and description are only stored and returned by this class.
     */
    public String title = "", caption = "", description = "";
    /**
     * purchasable set to false makes categories 2 and 5 draw lockedSprite, and it keeps category 5
     * off the coin branch. marked shows newBadgeSprite, but only on slots that are not selected.
     */
    public boolean purchasable = false, marked = false;
    /**
     * -1 marks a value not yet set. Category 3's level 2 and 3 buttons test getStock() > 0 on the
     * chosen RoomScreen.shopItemButtons entry, so a -1 stock there keeps them hidden.
     */
    public int stock = -1, price = -1;
    /**
     * Text drawn with the price label or coin. draw never formats price into it, so callers supply
     * it through setPriceLabel.
     */
    public String priceLabel = "";
    /**
     * One GlyphLayout is reused by every text pass in draw. Each pass calls setText again after
     * the font colour changes, because the layout records the colour of the font at setText time.
     */
    public final GlyphLayout layout = new GlyphLayout();

    /**
     * price is only stored and returned here. draw shows priceLabel, never this number.
     */
    public final int getPrice()
    {
        return price;
    }

    public final Sprite getCurrentSprite()
    {
        return currentSprite;
    }

    public final String getDescription()
    {
        return description;
    }

    public final Sprite getBaseSprite()
    {
        return baseSprite;
    }

    public final int getLevel()
    {
        return level;
    }

    public final String getCaption()
    {
        return caption;
    }

    public final Sprite getPriceBoxSprite()
    {
        return priceBoxSprite;
    }

    public final int getGroupIndex()
    {
        return groupIndex;
    }

    public final Sprite getAltSprite()
    {
        return altSprite;
    }

    public final int getStock()
    {
        return stock;
    }

    public final boolean isPurchasable()
    {
        return purchasable;
    }

    /** The coin icon that a selected stage card draws beside its price. */
    public final void setCoinSprite(Sprite sprite)
    {
        coinSprite = sprite;
    }

    public final void setPrice(int value)
    {
        price = value;
    }

    /**
     * pos is stored by reference, not copied. Later changes to that vector move what draw() draws,
     * because draw() reads position on every frame.
     */
    public final void placeAt(Vector2 pos)
    {
        // Stored before any branch runs, so draw always sees the new origin. Category 5 and any
        // unhandled category get no setPosition here; only their level 1 reaches the block at the
        // end.
        position = pos;
        if (category == 0)
        {
            if (level == 1)
            {
                float right = pos.x + cellWidth;
                // Category 0 level 1 is aligned from the cell's right end, pos.x + cellWidth, using a
                // factor of 0.7.
                setPosition(app.util.LayoutMath.alignX(currentSprite, 0.7F, right), pos.y + cellHeight - currentSprite.getHeight() * 0.7F);
            }
            else if (level > 1 && level < 8)
            {
                // The x goes through LayoutMath.spread with the same values that draw adds inline:
                // cellWidth, 0.095 and level + 1. The y centres the sprite on 0.855 × cellHeight
                // above pos.y. Levels 8 and up match no branch, so their actor position stays
                // where it was.
                float left = cellWidth * 0.335F + pos.x;
                setPosition(app.util.LayoutMath.spread(cellWidth, 0.095F, level + 1, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, left)), cellHeight * 0.855F + pos.y - currentSprite.getHeight() / 2.0F);
            }
        }
        else if (category == 1)
        {
            if (level == 1)
            {
                // The same spot, 0.301 × cellWidth and 0.158 × cellHeight, is used by the level 1
                // button of categories 2, 3 and 4. toFront moves the actor to the end of its
                // parent's children, so siblings added later do not cover it.
                float centerX = cellWidth * 0.301F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (level == 2)
            {
                // Level 2 is centred at 0.095 × cellWidth and 0.73 × cellHeight. draw recomputes
                // the same centre from position itself rather than reading getX().
                float centerX = cellWidth * 0.095F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.73F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else
            {
                // x here is the Actor's own x, so an item keeps its horizontal place and only y is
                // set to 0. draw uses getX() and getY() for these levels, so any later setPosition
                // moves the item together with its overlays.
                setPosition(x, 0.0F);
            }
        }
        else if (category == 2)
        {
            // Category 2 repeats category 1's three cases with identical factors.
            if (level == 1)
            {
                float centerX = cellWidth * 0.301F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (level == 2)
            {
                float centerX = cellWidth * 0.095F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.73F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else
            {
                setPosition(x, 0.0F);
            }
        }
        else if (category == 3)
        {
            if (level == 1)
            {
                float centerX = cellWidth * 0.301F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (level == 2)
            {
                // Levels 2 and 3 of category 3 share the height factor 0.265, at x factors 0.13 and
                // 0.279.
                float centerX = cellWidth * 0.13F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.265F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else if (level == 3)
            {
                // Example: cellWidth 800 and pos.x 0 put the level 2 centre at 104 and the level 3
                // centre at 223.2, both at the same 0.265 height.
                float centerX = cellWidth * 0.279F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.265F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else if (level > 3)
            {
                // two columns, rows stacked downwards
                float columnX = cellWidth * 0.48F + pos.x;
                // The column is the parity of (level - categoryCount - 1): 0 is the first column,
                // and 1 is 2 × getWidth() further right. Java's % gives -1 when the left side is
                // negative.
                float centerX = columnX + currentSprite.getWidth() * ((level - RoomScreen.controlButtonCount - 1) % 2) * 2.0F;
                // The row is (level - 4) / 2 with integer division, so levels 4 and 5 share row 0
                // and levels 6 and 7 share row 1. Each row sits 1.35 × getHeight() lower.
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.64F + pos.y - currentSprite.getHeight() * ((level - 4) / 2) * 1.35F - currentSprite.getHeight() / 2.0F);
            }
        }
        else if (category == 4)
        {
            if (level == 1)
            {
                float centerX = cellWidth * 0.301F + pos.x;
                setPosition(app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), cellHeight * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (level > 1)
            {
                // Example: cellWidth 800 and pos.x 100 give a column centre of 0.49 × 800 + 100 =
                // 492 for every item level.
                float centerX = cellWidth * 0.49F + pos.x;
                // Example for the y below: cellHeight 500, pos.y 0, sprite height 40, and level -
                // controlButtonCount - 1 equal to 2 give 320 - 40 × 2 × 1.35 - 20 = 192.
                float left = app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX);
                // Category 4 uses a single column. Each step in (level - categoryCount - 1) moves
                // the item down 1.35 × getHeight().
                setPosition(left, cellHeight * 0.64F + pos.y - currentSprite.getHeight() * (level - RoomScreen.controlButtonCount - 1) * 1.35F - currentSprite.getHeight() / 2.0F);
            }
        }
        // Runs after the placement above, so the move to -1000, -1000 overrides that placement for
        // level 1 buttons of categories 1 to 5. The sprite swap comes after the position was
        // computed, so the position reflects the sprite that was current on entry.
        if (category > 0 && level == 1)
        {
            if (category == 2)
            {
                // For category 2, a zero or negative RoomScreen.totalPrice is not enough to hide
                // the button. Both chosen entries must also fail to be unowned items.
                if (RoomScreen.totalPrice <= 0)
                {
                    // chosenNumbers[0] is looked up in profile group 2 after controlButtonCount is
                    // subtracted. Either -1 (nothing chosen) or an entry already found in the
                    // profile makes it count as not unowned.
                    int first = RoomScreen.chosenNumbers[0];
                    boolean firstUnowned = true;
                    if (first == -1 || AssetPaths.saveManager.profile.indexOf(2, first - RoomScreen.controlButtonCount) != -1)
                        firstUnowned = false;
                    // chosenNumbers[1] is looked up in profile group 3, with itemCounts[2]
                    // subtracted as well. Example: chosenNumbers[1] = 12, controlButtonCount 2 and
                    // itemCounts[2] = 6 look up 4. The constructor indexes shoeImages with the
                    // same subtraction and one more.
                    int second = RoomScreen.chosenNumbers[1];
                    boolean secondUnowned = true;
                    if (second == -1 || AssetPaths.saveManager.profile.indexOf(3, second - RoomScreen.controlButtonCount - AssetPaths.itemTable.catalog.itemCounts[2]) != -1)
                        secondUnowned = false;
                    // Example: totalPrice 0 with chosenNumbers -1 and -1 hides the button and
                    // shows altSprite. totalPrice 0 with one chosen entry missing from the profile
                    // keeps baseSprite at the placed spot.
                    if (!firstUnowned && !secondUnowned)
                    {
                        setPosition(-1000.0F, -1000.0F);
                        currentSprite = altSprite;
                    }
                    else
                    {
                        currentSprite = baseSprite;
                    }
                }
                else
                {
                    currentSprite = baseSprite;
                }
            }
            else if (RoomScreen.totalPrice <= 0)
            {
                // For level 1 of categories 1, 3, 4 and 5, totalPrice alone decides. At 0 or
                // below, the actor leaves the screen and shows altSprite. Above 0, it shows
                // baseSprite where it was placed.
                setPosition(-1000.0F, -1000.0F);
                currentSprite = altSprite;
            }
            else
            {
                currentSprite = baseSprite;
            }
        }
    }

    /**
     * Replaces the drawn sprite without resizing it or the actor, and leaves baseSprite and
     * altSprite untouched. A later placeAt on a level 1 slot, or selectAlternate on a tab,
     * overwrites it.
     */
    public final void setCurrentSprite(Sprite sprite)
    {
        currentSprite = sprite;
    }

    public final void setDescription(String text)
    {
        description = text;
    }

    public final void setCaption(String text)
    {
        caption = text;
    }

    public final void setSelected(boolean value)
    {
        selected = value;
    }

    public final void setMarked(boolean value)
    {
        marked = value;
    }

    /** The price box that a stage card draws under its name. */
    public final void setPriceBoxSprite(Sprite sprite)
    {
        priceBoxSprite = sprite;
    }

    public final void setFont(BitmapFont value)
    {
        font = value;
    }

    /**
     * Only category 0 tabs respond. Each call resizes the chosen sprite to the 0.9 × scale size
     * the constructor gave it, so repeated calls do not grow it. The actor's own size and position
     * are not updated.
     */
    public final void selectAlternate(boolean useAlternate)
    {
        if (hasAlternate)
        {
            if (useAlternate)
                currentSprite = altSprite;
            else
                currentSprite = baseSprite;
            // Sized from the texture, not from the sprite's current width, so the result does not
            // depend on earlier setSize calls.
            currentSprite.setSize(currentSprite.texture.getWidth() * 0.9F * scale, currentSprite.texture.getHeight() * 0.9F * scale);
        }
    }

    public final void setStock(int value)
    {
        stock = value;
    }

    public final void setPriceLabel(String text)
    {
        priceLabel = text;
    }

    public final void setTitle(String text)
    {
        title = text;
    }

    public final void setPurchasable(boolean value)
    {
        purchasable = value;
    }

    /**
     * The empty body replaces Actor.act, so scene2d actions added to this actor never advance.
     * Every change seen on screen comes from draw reading shared state.
     */
    @Override
    public final void act(float delta)
    {
    }

    /**
     * Draws from static RoomScreen state on every frame. Nothing is drawn while inShop is false.
     * Category 0 draws whenever the shop is shown, and categories 1 to 5 draw only while loadStep
     * is 3. Fixed button levels are placed from position. Item levels draw at getX() and getY(),
     * with overlays anchored on currentSprite through LayoutMath factors. Category 5 items are cut
     * to a strip between 7.5% and 92.5% of cellWidth.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        Color color = getColor();
        // The batch colour, with the actor alpha scaled by parentAlpha, is set before the inShop
        // check. It therefore changes even on frames that draw nothing. Every batch.draw below is
        // tinted with it, while text uses the font's own colour.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (!RoomScreen.inShop)
            return;
        // Category 0 ignores RoomScreen.loadStep, unlike the other categories.
        if (category == 0)
        {
            if (level == 1)
            {
                // Level 1 recomputes its spot from position on every frame instead of reading
                // getX(). It uses the same 0.7 factor and cell right end that placeAt uses.
                Sprite sprite = currentSprite;
                float left = app.util.LayoutMath.alignX(sprite, 0.7F, position.x + cellWidth);
                float top = position.y + cellHeight;
                batch.draw(sprite, left, app.util.LayoutMath.alignY(currentSprite, 0.7F, top), currentSprite.getWidth(), currentSprite.getHeight());
            }
            else if (level > 1 && level < 8)
            {
                Sprite sprite = currentSprite;
                float baseX = position.x;
                float offsetX = cellWidth * 0.335F;
                // left is the unshifted spot at 0.335 × cellWidth. The per-level shift is added
                // only inside the draw call.
                float left = app.util.LayoutMath.alignXDiv(sprite, 2.0F, offsetX + baseX);
                // Levels 2 to 7 are spread by 0.095 of the cell width per level: level 2 shifts
                // 0.285 × cellWidth and level 7 shifts 0.76 × cellWidth, so a width of 1000 gives 285 and
                // 760.
                float shift = cellWidth * 0.095F * (level + 1);
                // The y uses the same 0.855 factor that placeAt uses for these levels.
                float centerY = 0.855F * cellHeight + position.y;
                batch.draw(sprite, left + shift, app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, centerY), currentSprite.getWidth(), currentSprite.getHeight());
                // The newBadgeSprite reads shopOwned[0] or [1] for level 2, [2] or [3] for level 3, and
                // shopOwned[level] for levels 4 to 7. shopOwned therefore needs at least 8 entries.
                if (level == 2)
                {
                    // Either flag of the pair in RoomScreen.shopTabNotices shows the badge on
                    // level 2. The same holds for level 3 with indices 2 and 3.
                    if (RoomScreen.shopTabNotices[0] || RoomScreen.shopTabNotices[1])
                    {
                        // spriteX rebuilds the shifted sprite's left edge as offsetX + position.x
                        // - width / 2 + shift. Example: position.x 0, cellWidth 1000, width 60 and
                        // level 2 give 335 - 30 + 285 = 590.
                        float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                        float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, spriteX));
                        float top = position.y + cellHeight;
                        batch.draw(newBadgeSprite, badgeX, app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.alignY(currentSprite, 0.75F, top)), newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                    }
                }
                else if (level == 3)
                {
                    if (RoomScreen.shopTabNotices[2] || RoomScreen.shopTabNotices[3])
                    {
                        float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                        float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, spriteX));
                        float top = position.y + cellHeight;
                        batch.draw(newBadgeSprite, badgeX, app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.alignY(currentSprite, 0.75F, top)), newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                    }
                }
                else if (RoomScreen.shopTabNotices[level])
                {
                    float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                    float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, spriteX));
                    float top = position.y + cellHeight;
                    batch.draw(newBadgeSprite, badgeX, app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.alignY(currentSprite, 0.75F, top)), newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                }
            }
        }
        else
        {
            // Categories 1 and 2 share this layout and overlay logic. They differ in the profile
            // groups that decide ownership, and in category 2's lockedSprite.
            if (category == 1 && RoomScreen.loadStep == 3)
            {
                if (level == 1)
                {
                    // Levels 1 and 2 are placed from position, not from getX(). After placeAt
                    // sends the actor to -1000, -1000, the level 1 button therefore still appears
                    // here, showing altSprite.
                    float centerX = cellWidth * 0.301F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (level == 2)
                {
                    float centerX = cellWidth * 0.095F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.73F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    // Item levels draw at the actor's own position, so moving the actor moves the
                    // item and every overlay anchored on it.
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    boolean owned;
                    // Ownership follows the same split the constructor uses, here taken from
                    // getCount(0) + 2. Levels above the split look up group 1 with
                    // controlButtonCount and getCount(0) subtracted. Levels 3 up to the split look
                    // up group 0 with only controlButtonCount subtracted. Levels 2 and below are
                    // never owned. Each looked-up value is one more than the image index the
                    // constructor used for the same level.
                    if (level > AssetPaths.itemTable.getCatalog().getCount(0) + 2 ? AssetPaths.saveManager.getProfile().indexOf(1, level - RoomScreen.controlButtonCount - AssetPaths.itemTable.getCatalog().getCount(0)) < 0 : level <= 2 || AssetPaths.saveManager.getProfile().indexOf(0, level - RoomScreen.controlButtonCount) < 0)
                        owned = false;
                    else
                        owned = true;
                    // Owned slots get soldOutSprite drawn on top of the item.
                    if (owned)
                    {
                        float soldOutX = app.util.LayoutMath.alignX(soldOutSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float soldOutY = app.util.LayoutMath.alignY(soldOutSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.5F, getY()));
                        batch.draw(soldOutSprite, soldOutX, soldOutY, soldOutSprite.getWidth(), soldOutSprite.getHeight());
                    }
                    // The cursor takes priority over the badge. A selected slot never shows
                    // newBadgeSprite, even when marked.
                    if (selected)
                    {
                        // Anchors, all relative to currentSprite at getX() and getY(): cursor at
                        // factors 0.87 and 0.12, price label at 0.5 and 1.2, and text at 0.5 and
                        // 1.3.
                        float cursorX = app.util.LayoutMath.alignX(cursorSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.87F, getX()));
                        float cursorY = app.util.LayoutMath.alignY(cursorSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.12F, getY()));
                        batch.draw(cursorSprite, cursorX, cursorY, cursorSprite.getWidth(), cursorSprite.getHeight());
                        // The price label and the priceLabel appear only for selected slots that are
                        // not owned.
                        if (!owned)
                        {
                            float priceLabelX = app.util.LayoutMath.alignX(priceLabelSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                            float priceLabelY = app.util.LayoutMath.alignY(priceLabelSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 1.2F, getY()));
                            batch.draw(priceLabelSprite, priceLabelX, priceLabelY, priceLabelSprite.getWidth(), priceLabelSprite.getHeight());
                            // The two passes draw the same text, and the black one goes second so
                            // it covers the white one where they overlap. Example:
                            // GameApp.designHeight 1536 gives an offset of 2 on each axis.
                            font.setColor(Color.WHITE);
                            layout.setText(font, priceLabel);
                            // Subtracting half of layout.width and half of layout.height centres
                            // the text on its anchor.
                            float textX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width / 2.0F;
                            font.draw(batch, layout, textX, app.util.LayoutMath.extendY(currentSprite, 1.3F, getY()) - layout.height / 2.0F);
                            // The second pass of the priceLabel is offset by screenHeight / 768 (x
                            // lower, y higher). Both passes recompute the shared layout first.
                            font.setColor(Color.BLACK);
                            layout.setText(font, priceLabel);
                            float offsetX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width / 2.0F - GameApp.designHeight / 768.0F;
                            float offsetY = app.util.LayoutMath.extendY(currentSprite, 1.3F, getY()) - layout.height / 2.0F;
                            font.draw(batch, layout, offsetX, GameApp.designHeight / 768.0F + offsetY);
                        }
                    }
                    else if (marked)
                    {
                        float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float badgeY = app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 1.2F, getY()));
                        batch.draw(newBadgeSprite, badgeX, badgeY, newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                    }
                }
            }
            else if (category == 2 && RoomScreen.loadStep == 3)
            {
                if (level == 1)
                {
                    float centerX = cellWidth * 0.301F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (level == 2)
                {
                    float centerX = cellWidth * 0.095F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.73F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    boolean owned;
                    // The same group rule as category 1, but with profile groups 2 and 3 and
                    // getCount(2) as the split. Written as the positive test, so owned is true
                    // only when a lookup finds the entry.
                    if (level > AssetPaths.itemTable.getCatalog().getCount(2) + 2 ? AssetPaths.saveManager.getProfile().indexOf(3, level - RoomScreen.controlButtonCount - AssetPaths.itemTable.getCatalog().getCount(2)) >= 0 : level > 2 && AssetPaths.saveManager.getProfile().indexOf(2, level - RoomScreen.controlButtonCount) >= 0)
                        owned = true;
                    else
                        owned = false;
                    // soldOutSprite and lockedSprite never appear together: lockedSprite is drawn only when the slot is
                    // neither owned nor purchasable.
                    if (owned)
                    {
                        float soldOutX = app.util.LayoutMath.alignX(soldOutSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float soldOutY = app.util.LayoutMath.alignY(soldOutSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.5F, getY()));
                        batch.draw(soldOutSprite, soldOutX, soldOutY, soldOutSprite.getWidth(), soldOutSprite.getHeight());
                    }
                    else if (!purchasable)
                    {
                        float lockedX = app.util.LayoutMath.alignX(lockedSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float lockedY = app.util.LayoutMath.alignY(lockedSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.5F, getY()));
                        batch.draw(lockedSprite, lockedX, lockedY, lockedSprite.getWidth(), lockedSprite.getHeight());
                    }
                    // Cursor, price label, text and new badge follow the same rules and factors as
                    // in category 1.
                    if (selected)
                    {
                        float cursorX = app.util.LayoutMath.alignX(cursorSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.87F, getX()));
                        float cursorY = app.util.LayoutMath.alignY(cursorSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.12F, getY()));
                        batch.draw(cursorSprite, cursorX, cursorY, cursorSprite.getWidth(), cursorSprite.getHeight());
                        if (!owned)
                        {
                            float priceLabelX = app.util.LayoutMath.alignX(priceLabelSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                            float priceLabelY = app.util.LayoutMath.alignY(priceLabelSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 1.2F, getY()));
                            batch.draw(priceLabelSprite, priceLabelX, priceLabelY, priceLabelSprite.getWidth(), priceLabelSprite.getHeight());
                            font.setColor(Color.WHITE);
                            layout.setText(font, priceLabel);
                            float textX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width / 2.0F;
                            font.draw(batch, layout, textX, app.util.LayoutMath.extendY(currentSprite, 1.3F, getY()) - layout.height / 2.0F);
                            font.setColor(Color.BLACK);
                            layout.setText(font, priceLabel);
                            float offsetX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width / 2.0F - GameApp.designHeight / 768.0F;
                            float offsetY = app.util.LayoutMath.extendY(currentSprite, 1.3F, getY()) - layout.height / 2.0F;
                            font.draw(batch, layout, offsetX, GameApp.designHeight / 768.0F + offsetY);
                        }
                    }
                    else if (marked)
                    {
                        float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float badgeY = app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 1.2F, getY()));
                        batch.draw(newBadgeSprite, badgeX, badgeY, newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                    }
                }
            }
            else if (category == 3 && RoomScreen.loadStep == 3)
            {
                // The level 1 button is drawn unconditionally at the shared 0.301, 0.158 spot.
                // Levels 2 and 3 depend on the chosen entry.
                if (level == 1)
                {
                    float centerX = cellWidth * 0.301F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (level == 2)
                {
                    // Example: chosenNumbers[0] = 3 and placeholderCount 4 check
                    // shopItemButtons[6]. When chosenNumbers[0] is -1, && stops before the array
                    // is indexed.
                    int slot = RoomScreen.chosenNumbers[0];
                    // Levels 2 and 3 of category 3 are drawn only when slots[0] is set and the
                    // button at slots[0] + buttonCount - 1 has a stock above 0. That index must
                    // lie inside shopButtons.
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].getStock() > 0)
                    {
                        float centerX = cellWidth * 0.13F + position.x;
                        batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.265F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                    }
                }
                else if (level == 3)
                {
                    int slot = RoomScreen.chosenNumbers[0];
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].getStock() > 0)
                    {
                        float centerX = cellWidth * 0.279F + position.x;
                        batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.265F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                    }
                }
                else
                {
                    // Category 3 items draw only the sprite and, when selected, the cursor. The
                    // cursor's y factor of 0.2 is applied to cursorSprite rather than
                    // currentSprite, and its x is getX() itself.
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    if (selected)
                        batch.draw(cursorSprite, getX(), app.util.LayoutMath.extendY(cursorSprite, 0.2F, getY()), cursorSprite.getWidth(), cursorSprite.getHeight());
                }
            }
            else if (category == 4 && RoomScreen.loadStep == 3)
            {
                if (level == 1)
                {
                    float centerX = cellWidth * 0.301F + position.x;
                    batch.draw(currentSprite, app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX), app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, cellHeight * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    // Category 4 items draw the sprite alone, with no ownership, price or
                    // selection overlay.
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                }
            }
            else if (category == 5 && RoomScreen.loadStep == 3)
            {
                // Reset to 0 on each call, before the level split. Only the lockedSprite step at
                // the end can change it.
                float lockedHidden = 0.0F;
                if (level == 1)
                {
                    // Every lookup below goes through the entry at chosenNumbers[0] +
                    // placeholderCount - 1. The -1 test comes first, so an empty choice never
                    // indexes the array.
                    int slot = RoomScreen.chosenNumbers[0];
                    // The level 1 button of category 5 needs the selected button to be purchasable. It
                    // is then further limited by the strip test below.
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].isPurchasable())
                    {
                        float priceBoxWidth = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getPriceBoxSprite().getWidth();
                        float slotX = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getX();
                        // The chosen entry's price box is centred on its current sprite: entry x +
                        // half the sprite width - half the box width. Example: entry x 500, sprite
                        // width 200 and box width 120 give a box from 540 to 660.
                        float priceBoxLeft = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getCurrentSprite().getWidth() * 0.5F + slotX - priceBoxWidth * 0.5F;
                        float priceBoxRight = priceBoxLeft + priceBoxWidth;
                        float baseX = position.x;
                        // rightEdge and leftEdge bound the same strip (7.5% to 92.5% of the cell
                        // width) that is used for clipping further down. The test below comes down
                        // to priceBoxRight <= rightEdge and priceBoxLeft >= leftEdge, with exact
                        // float comparison, so the button shows exactly when the priceBox would be
                        // drawn unclipped.
                        float rightEdge = 0.925F * cellWidth + baseX;
                        float leftEdge = 0.075F * cellWidth + baseX;
                        // drawn only while the selected slot's priceBox lies fully inside the visible strip
                        if ((priceBoxRight > rightEdge ? rightEdge - priceBoxLeft : priceBoxWidth) == priceBoxWidth && (priceBoxLeft < leftEdge ? priceBoxWidth - (priceBoxRight - leftEdge) : 0.0F) == 0.0F)
                        {
                            // Example: cellWidth 1000 and position.x 0 give edges at 75 and 925.
                            // The box from 540 to 660 passes both tests, so the button is drawn.
                            // An entry at x 800 gives a box from 840 to 960, which is cut at 925,
                            // so the button is skipped.
                            Sprite sprite = currentSprite;
                            // The x value is the selected button's getX() plus 0.245 of the cell
                            // width, not this slot's position, so this button follows the selected
                            // item as it moves.
                            float centerX = cellWidth * 0.245F + RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getX();
                            float left = app.util.LayoutMath.alignXDiv(currentSprite, 2.0F, centerX);
                            // The y is tied to this cell at 0.215 × cellHeight, while the x
                            // follows the chosen entry.
                            float centerY = cellHeight * 0.215F + position.y;
                            batch.draw(sprite, left, app.util.LayoutMath.alignYDiv(currentSprite, 2.0F, centerY), currentSprite.getWidth(), currentSprite.getHeight());
                        }
                    }
                }
                else
                {
                    // everything below is clipped to the strip between 7.5% and 92.5% of the cell width
                    float spriteX = getX();
                    float spriteRight = currentSprite.getWidth() + spriteX;
                    float baseX = position.x;
                    // rightInset and leftInset are kept apart from position.x because the price
                    // box, coin, badge, sold-out and locked clipping below each add them to
                    // position.x again.
                    float rightInset = cellWidth * 0.925F;
                    float rightEdge = baseX + rightInset;
                    // visibleWidth is the full getWidth() unless the right end passes rightEdge; then it
                    // is cut to the part up to rightEdge. Example: cellWidth 1000 and position.x 0
                    // give a strip from 75 to 925, so getX() = 850 with getWidth() = 200 leaves 75.
                    float visibleWidth = spriteRight > rightEdge ? rightEdge - getX() : currentSprite.getWidth();
                    float currentX = getX();
                    float leftInset = cellWidth * 0.075F;
                    float hidden;
                    float drawX;
                    // hidden is how far the sprite starts left of the strip, and drawing starts at
                    // the strip edge instead. Example: getX() = 50, getWidth() = 200, strip from 75 gives
                    // hidden = 200 - (250 - 75) = 25 and drawX = 75. Inside the strip, hidden is
                    // 0.
                    if (currentX < leftInset + position.x)
                    {
                        float spriteWidth = currentSprite.getWidth();
                        float nowX = getX();
                        hidden = spriteWidth - (currentSprite.getWidth() + nowX - (leftInset + position.x));
                        drawX = getX() + hidden;
                    }
                    else
                    {
                        drawX = getX();
                        hidden = 0.0F;
                    }
                    // The item is drawn from its texture rather than as a Sprite so that part of
                    // it can be cut. For this sprite, sized texture × scale, dividing hidden,
                    // visibleWidth and height by scale turns screen amounts back into texture
                    // pixels, truncated by the int casts. Example: scale 2 and hidden 25 give a
                    // left cut of 12.
                    Texture texture = currentSprite.getTexture();
                    float drawY = getY();
                    float regionWidth = visibleWidth / scale;
                    float spriteHeight = currentSprite.getHeight();
                    batch.draw(texture, drawX, drawY, regionWidth, spriteHeight / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(currentSprite.getHeight() / scale));
                    // Selected slots use selectedBorderSprite as the border and others use borderSprite.
                    // Both reuse the sprite's hidden, drawX and visibleWidth, so the border is cut
                    // at the same place as the sprite.
                    if (selected)
                    {
                        // The border uses its own height but the item's horizontal cut. A border
                        // of a different width is therefore still cut to the item's visible width.
                        Sprite border = selectedBorderSprite;
                        batch.draw(border.getTexture(), drawX, getY(), regionWidth, border.getHeight() / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(border.getHeight() / scale));
                    }
                    else
                    {
                        Sprite border = borderSprite;
                        batch.draw(border.getTexture(), drawX, getY(), regionWidth, border.getHeight() / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(border.getHeight() / scale));
                    }
                    // Only levels below RoomScreen.itemCount get the priceBox, labels, soldOutSprite and
                    // lockedSprite. Higher levels draw only the sprite and its border.
                    if (level < RoomScreen.dynamicButtonCount)
                    {
                        // The box is anchored at factor 0.5 across and 0.14 up on the item sprite,
                        // before any clipping.
                        float priceBoxX = app.util.LayoutMath.alignX(priceBoxSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                        float priceBoxY = app.util.LayoutMath.alignY(priceBoxSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.14F, getY()));
                        // The priceBox gets the same left and right clipping against the strip as
                        // the sprite above, computed from its own position.
                        float clipRight = position.x + rightInset;
                        // Example: strip right at 925, priceBoxX 850 and box width 120 give
                        // priceBoxVisible 75. At priceBoxX 800 the full 120 is kept.
                        float priceBoxVisible = priceBoxSprite.getWidth() + priceBoxX > clipRight ? clipRight - priceBoxX : priceBoxSprite.getWidth();
                        float priceBoxHidden;
                        if (priceBoxX < leftInset + position.x)
                        {
                            priceBoxHidden = priceBoxSprite.getWidth() - (priceBoxSprite.getWidth() + priceBoxX - (leftInset + position.x));
                            // Moving priceBoxX right by the hidden amount keeps the visible part
                            // in its place on screen, while the region skips the same number of
                            // texture columns.
                            priceBoxX += priceBoxHidden;
                        }
                        else
                        {
                            priceBoxHidden = 0.0F;
                        }
                        batch.draw(priceBoxSprite.getTexture(), priceBoxX, priceBoxY, priceBoxVisible / scale, priceBoxSprite.getHeight() / scale, scale, scale, (int)(priceBoxHidden / scale), (int)(priceBoxVisible / scale), (int)(priceBoxSprite.getHeight() / scale));
                        // Text, coin and newBadgeSprite are drawn only while the priceBox is wholly
                        // inside the strip (nothing cut on the right, nothing hidden on the left),
                        // so they never appear partly clipped.
                        if (priceBoxVisible == priceBoxSprite.getWidth() && priceBoxHidden == 0.0F)
                        {
                            // The coin with the priceLabel is used only when the slot is
                            // selected and purchasable and the slots[0] entry is absent from inventory
                            // group 6. In every other case the title is drawn.
                            if (selected && purchasable && AssetPaths.saveManager.getProfile().indexOf(6, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount) < 0)
                            {
                                // The profile test uses chosenNumbers[0], not this level. Every
                                // selected, purchasable slot therefore shows coin and price while
                                // the chosen entry is missing from group 6.
                                float coinX = app.util.LayoutMath.alignX(coinSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.22F, getX()));
                                float coinY = app.util.LayoutMath.alignY(coinSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.14F, getY()));
                                float coinVisible;
                                if (coinSprite.getWidth() + coinX > position.x + rightInset)
                                    coinVisible = position.x + rightInset - coinX;
                                else
                                    coinVisible = coinSprite.getWidth();
                                float coinHidden;
                                // Example: strip starting at 75, coinX 60 and coin width 40 give
                                // coinHidden = 40 - (100 - 75) = 15, and coinX moves to 75.
                                if (coinX < leftInset + position.x)
                                {
                                    coinHidden = coinSprite.getWidth() - (coinSprite.getWidth() + coinX - (leftInset + position.x));
                                    coinX += coinHidden;
                                }
                                else
                                {
                                    coinHidden = 0.0F;
                                }
                                batch.draw(coinSprite.getTexture(), coinX, coinY, coinVisible / scale, coinSprite.getHeight() / scale, scale, scale, (int)(coinHidden / scale), (int)(coinVisible / scale), (int)(coinSprite.getHeight() / scale));
                                font.setColor(Color.WHITE);
                                layout.setText(font, priceLabel);
                                // The price text is left-aligned at factor 0.3 across, unlike the
                                // centred title. Its y is the 0.19 anchor minus half the text
                                // height.
                                float textX = app.util.LayoutMath.extendX(currentSprite, 0.3F, getX());
                                font.draw(batch, layout, textX, app.util.LayoutMath.extendY(currentSprite, 0.19F, getY()) - layout.height * 0.5F);
                                font.setColor(Color.BLACK);
                                layout.setText(font, priceLabel);
                                float offsetX = app.util.LayoutMath.extendX(currentSprite, 0.3F, getX()) - GameApp.designHeight / 768.0F;
                                float offsetY = app.util.LayoutMath.extendY(currentSprite, 0.19F, getY()) - layout.height * 0.5F;
                                font.draw(batch, layout, offsetX, GameApp.designHeight / 768.0F + offsetY);
                            }
                            else
                            {
                                font.setColor(Color.WHITE);
                                layout.setText(font, title);
                                // The title is centred on its 0.5 anchor. The white pass takes its
                                // y as height × 0.16 + getY() directly, while the black pass gets
                                // its y through extendY with 0.16.
                                float textX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width * 0.5F;
                                font.draw(batch, layout, textX, currentSprite.getHeight() * 0.16F + getY());
                                font.setColor(Color.BLACK);
                                layout.setText(font, title);
                                float offsetX = app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()) - layout.width * 0.5F - GameApp.designHeight / 768.0F;
                                float offsetY = app.util.LayoutMath.extendY(currentSprite, 0.16F, getY());
                                font.draw(batch, layout, offsetX, GameApp.designHeight / 768.0F + offsetY);
                            }
                            // The badge needs the slot to be unselected. It is clipped like the
                            // other overlays, but its right-edge test is measured through extendX
                            // on priceBoxSprite.
                            if (!selected && marked)
                            {
                                float badgeX = app.util.LayoutMath.alignX(newBadgeSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                                float badgeY = app.util.LayoutMath.alignY(newBadgeSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.24F, getY()));
                                float badgeVisible;
                                if (app.util.LayoutMath.extendX(priceBoxSprite, 0.137F, badgeX) > position.x + rightInset)
                                    badgeVisible = position.x + rightInset - badgeX;
                                else
                                    badgeVisible = newBadgeSprite.getWidth();
                                float badgeHidden;
                                if (badgeX < leftInset + position.x)
                                {
                                    badgeHidden = newBadgeSprite.getWidth() - (newBadgeSprite.getWidth() + badgeX - (leftInset + position.x));
                                    badgeX += badgeHidden;
                                }
                                else
                                {
                                    badgeHidden = 0.0F;
                                }
                                batch.draw(newBadgeSprite.getTexture(), badgeX, badgeY, badgeVisible / scale, newBadgeSprite.getHeight() / scale, scale, scale, (int)(badgeHidden / scale), (int)(badgeVisible / scale), (int)(newBadgeSprite.getHeight() / scale));
                            }
                        }
                        // The soldOutSprite depends only on this level being in inventory group 6, so it is
                        // drawn even when the priceBox is clipped.
                        if (AssetPaths.saveManager.getProfile().indexOf(6, level - RoomScreen.controlButtonCount) >= 0)
                        {
                            // The sold-out mark is placed at factor 0.6 of the item height, above
                            // the 0.14 used by the price box and lock.
                            float soldOutX = app.util.LayoutMath.alignX(soldOutSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.5F, getX()));
                            float soldOutY = app.util.LayoutMath.alignY(soldOutSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.6F, getY()));
                            float soldOutVisible;
                            if (soldOutSprite.getWidth() + soldOutX > position.x + rightInset)
                                soldOutVisible = position.x + rightInset - soldOutX;
                            else
                                soldOutVisible = soldOutSprite.getWidth();
                            float soldOutHidden;
                            if (soldOutX < leftInset + position.x)
                            {
                                soldOutHidden = soldOutSprite.getWidth() - (soldOutSprite.getWidth() + soldOutX - (leftInset + position.x));
                                soldOutX += soldOutHidden;
                            }
                            else
                            {
                                soldOutHidden = 0.0F;
                            }
                            batch.draw(soldOutSprite.getTexture(), soldOutX, soldOutY, soldOutVisible / scale, soldOutSprite.getHeight() / scale, scale, scale, (int)(soldOutHidden / scale), (int)(soldOutVisible / scale), (int)(soldOutSprite.getHeight() / scale));
                        }
                        // lockedHidden keeps the 0 set at the top of this branch unless lockedSprite crosses
                        // the left edge of the strip.
                        if (!purchasable)
                        {
                            // The lock is anchored at factors 0.15 across and 0.14 up on the item,
                            // and it is clipped against the same strip.
                            float lockedX = app.util.LayoutMath.alignX(lockedSprite, 0.5F, app.util.LayoutMath.extendX(currentSprite, 0.15F, getX()));
                            float lockedY = app.util.LayoutMath.alignY(lockedSprite, 0.5F, app.util.LayoutMath.extendY(currentSprite, 0.14F, getY()));
                            float lockedVisible;
                            if (lockedSprite.getWidth() + lockedX > rightInset + position.x)
                                lockedVisible = rightInset + position.x - lockedX;
                            else
                                lockedVisible = lockedSprite.getWidth();
                            if (lockedX < leftInset + position.x)
                            {
                                lockedHidden = lockedSprite.getWidth() - (lockedSprite.getWidth() + lockedX - (leftInset + position.x));
                                lockedX += lockedHidden;
                            }
                            batch.draw(lockedSprite.getTexture(), lockedX, lockedY, lockedVisible / scale, lockedSprite.getHeight() / scale, scale, scale, (int)(lockedHidden / scale), (int)(lockedVisible / scale), (int)(lockedSprite.getHeight() / scale));
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the sprites for the slot's category and level, sizes and bounds the actor from them,
     * creates the overlay sprites, and attaches the touch listener last. Every texture is fetched
     * from GameApp.assets by its AssetPaths entry. A category outside 0 to 5, or a level that
     * matches no branch, leaves baseSprite null. The baseWidth read at the end needs it set, so
     * each slot must hit a branch that creates a base sprite.
     */
    public ItemSlot(int categoryIndex, int level, float scale, Vector2 position, float cellWidth, float cellHeight)
    {
        this.category = categoryIndex;
        this.level = level;
        this.scale = scale;
        // Kept by reference, like in placeAt, and the same vector is handed to the touch listener
        // below.
        this.position = position;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        if (categoryIndex == 0)
        {
            if (level == 1)
            {
                // The close sprite serves as base, alt and current at once, so no swap can change
                // what this slot shows.
                Sprite close = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.closeImage));
                baseSprite = close;
                // Buttons and tabs use a factor of 0.9 × scale, the item images of categories 3
                // and 4 use 0.55, stage images use 1.0 and lockedSprite uses 1.1.
                float w = close.texture.getWidth() * 0.9F * scale;
                float h = close.texture.getHeight() * 0.9F * scale;
                close.setSize(w, h);
                altSprite = close;
                currentSprite = close;
            }
            else if (level > 1)
            {
                // idx maps level 2 to index 0 of both icon arrays. tabIcons and tabOpenIcons
                // therefore need level - 1 entries for the highest tab level.
                int idx = level - 2;
             
                Sprite tab = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.tabIcons[idx]));
                baseSprite = tab;
                float w = tab.texture.getWidth() * 0.9F * scale;
                float h = tab.texture.getHeight() * 0.9F * scale;
                tab.setSize(w, h);
                
                Sprite openTab = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.tabOpenIcons[idx]));
                altSprite = openTab;
                float altW = openTab.texture.getWidth() * 0.9F * scale;
                float altH = openTab.texture.getHeight() * 0.9F * scale;
                openTab.setSize(altW, altH);
                
                // The tab starts on its tabIcons sprite. selectAlternate(true) switches it to the
                // tabOpenIcons sprite.
                currentSprite = tab;
                hasAlternate = true;
            }

            float w = baseSprite.width;
            float h = baseSprite.height;
            // The actor takes the base sprite's size, and setBounds also puts it at 0, 0. It stays
            // there until placeAt moves it.
            setSize(w, h);
            setBounds(0.0F, 0.0F, width, height);
        }
        else if (categoryIndex == 1)
        {
        
            if (level == 1)
            {
                // Level 1 keeps two different sprites, buyImage as base and buyInactiveImage as
                // alt. placeAt chooses between them from RoomScreen.totalPrice and, in category 2,
                // from the chosen entries.
                Sprite buy = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
            }
            else if (level == 2)
            {
                Sprite reset = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.resetImage));
                baseSprite = reset;
                float w = reset.texture.getWidth() * 0.9F * scale;
                float h = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(w, h);
                altSprite = reset;
                currentSprite = reset;
            }
            else
            {
                // levels after the hair items belong to the second group
                int hairCount = AssetPaths.itemTable.catalog.itemCounts[0];
                // Levels 3 to hairCount + 2 take hairImages, and the later levels take eyeImages
                // with hairCount subtracted. Example: with hairCount 4, levels 3 to 6 are hair,
                // and both level 3's hair index and level 7's eye index are 2 -
                // controlButtonCount.
                if (level > hairCount + 2)
                {
                    Sprite eye = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.eyeImages[level - RoomScreen.controlButtonCount - 1 - hairCount]));
                    baseSprite = eye;
                    float w = eye.texture.getWidth() * 0.9F * scale;
                    float h = eye.texture.getHeight() * 0.9F * scale;
                    eye.setSize(w, h);
                    altSprite = eye;
                    currentSprite = eye;
                    groupIndex = 1;
                    // groupIndex 1 marks the second item group. The setPosition here is followed
                    // by setBounds at the end of the category, which puts the actor back at 0, 0.
                    setPosition(x, 0.0F);
                }
                else if (level > 2)
                {
                    Sprite hair = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.hairImages[level - RoomScreen.controlButtonCount - 1]));
                    baseSprite = hair;
                    float w = hair.texture.getWidth() * 0.9F * scale;
                    float h = hair.texture.getHeight() * 0.9F * scale;
                    hair.setSize(w, h);
                    altSprite = hair;
                    currentSprite = hair;
                    groupIndex = 0;
                    setPosition(x, 0.0F);
                }
            }
            float w = baseSprite.width;
            float h = baseSprite.height;
            setSize(w, h);
            setBounds(0.0F, 0.0F, width, height);
        }
        else if (categoryIndex == 2)
        {
            if (level == 1)
            {
                Sprite buy = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
            }
            else if (level == 2)
            {
                
                Sprite reset = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.resetImage));
                baseSprite = reset;
                float w = reset.texture.getWidth() * 0.9F * scale;
                float h = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(w, h);
                altSprite = reset;
                currentSprite = reset;
            }
            else
            {
                // levels after the cloth items belong to the shoe group
                int clothCount = AssetPaths.itemTable.catalog.itemCounts[2];
                // The same split as category 1, with clothImages up to clothCount + 2 and
                // shoeImages above it. Example: with clothCount 6, level 9 is the first shoe.
                if (level > clothCount + 2)
                {
                    Sprite shoes = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.shoeImages[level - RoomScreen.controlButtonCount - 1 - clothCount]));
                    baseSprite = shoes;
                    float w = shoes.texture.getWidth() * 0.9F * scale;
                    float h = shoes.texture.getHeight() * 0.9F * scale;
                    shoes.setSize(w, h);
                    altSprite = shoes;
                    currentSprite = shoes;
                    groupIndex = 1;
                    setPosition(x, 0.0F);
                }
                else if (level > 2)
                {
                    Sprite clothes = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.clothImages[level - RoomScreen.controlButtonCount - 1]));
                    baseSprite = clothes;
                    float w = clothes.texture.getWidth() * 0.9F * scale;
                    float h = clothes.texture.getHeight() * 0.9F * scale;
                    clothes.setSize(w, h);
                    altSprite = clothes;
                    currentSprite = clothes;
                    groupIndex = 0;
                    setPosition(x, 0.0F);
                }
            }
            float w = baseSprite.width;
            float h = baseSprite.height;
            setSize(w, h);
            setBounds(0.0F, 0.0F, width, height);
        }
        
        else if (categoryIndex == 3)
        {
        
            if (level == 1)
            {
                Sprite buy = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
                float slotWidth = buy.width;
                float slotHeight = buy.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level == 2)
            {
                // The minus and plus buttons start on their stop textures, altSprite, while the
                // actor is sized from the base texture. Only setCurrentSprite can switch them:
                // hasAlternate stays false, and placeAt swaps only level 1.
                Sprite minus = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.minusItemImage));
                baseSprite = minus;
                float w = minus.texture.getWidth() * 0.9F * scale;
                float h = minus.texture.getHeight() * 0.9F * scale;
                minus.setSize(w, h);
                Sprite minusStop = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.minusItemStopImage));
                altSprite = minusStop;
                float aw = minusStop.texture.getWidth() * 0.9F * scale;
                float ah = minusStop.texture.getHeight() * 0.9F * scale;
                minusStop.setSize(aw, ah);
                currentSprite = minusStop;
                float slotWidth = minus.width;
                float slotHeight = minus.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level == 3)
            {
                Sprite plus = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.addItemImage));
                baseSprite = plus;
                float w = plus.texture.getWidth() * 0.9F * scale;
                float h = plus.texture.getHeight() * 0.9F * scale;
                plus.setSize(w, h);
                Sprite plusStop = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.addItemStopImage));  
                altSprite = plusStop;
                float aw = plusStop.texture.getWidth() * 0.9F * scale;
                float ah = plusStop.texture.getHeight() * 0.9F * scale;
                plusStop.setSize(aw, ah);
                currentSprite = plusStop;
                float slotWidth = plus.width;
                float slotHeight = plus.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 3)
            {
                // The index subtracts controlButtonCount and 1, as in categories 1 and 2.
                // setBounds makes the actor two sprite widths wide, while draw draws the sprite at
                // its own width.
                Sprite item = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = item;
                float w = item.texture.getWidth() * 0.55F * scale;
                float h = item.texture.getHeight() * 0.55F * scale;
                item.setSize(w, h);
                altSprite = item;
                currentSprite = item;
                float slotWidth = currentSprite.width;
                float slotHeight = currentSprite.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width * 2.0F, height);
                groupIndex = 0;
            }
        }
        else if (categoryIndex == 4)
        {
        
            if (level == 1)
            {
                Sprite buy = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                Sprite buyInactive = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
                float slotWidth = currentSprite.width;
                float slotHeight = currentSprite.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 1)
            {
                Sprite item = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.upgradeImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = item;
                float w = item.texture.getWidth() * 0.55F * scale;
                float h = item.texture.getHeight() * 0.55F * scale;
                item.setSize(w, h);
                altSprite = item;
                currentSprite = item;
                float slotWidth = currentSprite.width * 2.0F;
                float slotHeight = currentSprite.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width * 2.0F, height);
                groupIndex = 0;
            }
        }
        else if (categoryIndex == 5)
        {
            if (level == 1)
            {
                Sprite buy = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                Sprite buyInactive = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
                float slotWidth = currentSprite.width;
                float slotHeight = currentSprite.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 1)
            {
                // Stage sprites are exactly texture × scale. The category 5 region arithmetic in
                // draw divides by scale to get back to texture pixels.
                Sprite item = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.stageImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = item;
                float w = item.texture.getWidth() * scale;
                float h = item.texture.getHeight() * scale;
                item.setSize(w, h);
                altSprite = item;
                currentSprite = item;
                float slotWidth = currentSprite.width;
                float slotHeight = currentSprite.height;
                setSize(slotWidth, slotHeight);
                setBounds(0.0F, 0.0F, width, height);
                groupIndex = 0;
            }
        }
        // Overlay sprites are created for every slot, including slots whose draw branch never uses
        // them.
        cursorSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.selectedItemImage));
        cursorSprite.setSize(cursorSprite.texture.getWidth() * scale, cursorSprite.texture.getHeight() * scale);
        Sprite newBadge = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.newLogoImage));
        newBadgeSprite = newBadge;
        newBadge.setSize(newBadge.texture.getWidth() * scale, newBadge.texture.getHeight() * scale);
        Sprite soldOut = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.soldOutImage));
        soldOutSprite = soldOut;
        soldOut.setSize(soldOut.texture.getWidth() * scale, soldOut.texture.getHeight() * scale);
        Sprite priceLabel = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.priceLabelImage));
        priceLabelSprite = priceLabel;
        priceLabel.setSize(priceLabel.texture.getWidth() * scale, priceLabel.texture.getHeight() * scale);
        Sprite border = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.borderImage));
        borderSprite = border;
        border.setSize(border.texture.getWidth() * scale, border.texture.getHeight() * scale);
        Sprite selectedBorder = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.borderSelectedImage));
        selectedBorderSprite = selectedBorder;
        selectedBorder.setSize(selectedBorder.texture.getWidth() * scale, selectedBorder.texture.getHeight() * scale);
        Sprite locked = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.lockedImage));
        lockedSprite = locked;
        float w = locked.texture.getWidth() * 1.1F * scale;
        float h = locked.texture.getHeight() * 1.1F * scale;

        locked.setSize(w, h);
        // Taken after all branches have run, so it reflects the base sprite's final size, and
        // baseSprite must be non-null by this point.
        baseWidth = baseSprite.width;
        baseHeight = baseSprite.height;
        // Registered last, after all sprites exist. The listener receives this slot, its category,
        // scale, the shared position vector, its level, and a constant 1.
        addListener(new ItemTouchListener(this, categoryIndex, scale, position, level, 1));
    }
}
