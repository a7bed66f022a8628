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
    public final int category, level;
    public final float scale;
    public Vector2 position;
    public Sprite baseSprite, altSprite, currentSprite;
    public final float cellWidth, cellHeight;
    public final Sprite soldOutSprite, newBadgeSprite, cursorSprite, priceLabelSprite, borderSprite, selectedBorderSprite, lockedSprite;
    public final float baseWidth, baseHeight;
    public Sprite priceBoxSprite, coinSprite;
    public BitmapFont font;
    
    /**
     * variant stays -1 for button levels. Item levels set it to 0 or 1 according to the group they
     * fall in.
     */
    public int groupIndex = -1;
    public boolean hasAlternate = false;
    public boolean listTouched = false, dragging = false, selected = false;
    public String title = "", caption = "", description = "";
    public boolean purchasable = false, marked = false;
    public int stock = -1, price = -1;
    public String priceLabel = "";
    /**
     * A single GlyphLayout is shared by all text draws, so it is recomputed before every font
     * draw.
     */
    public final GlyphLayout layout = new GlyphLayout();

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
     * pos is stored by reference, not copied. Later changes to that vector move what m() draws,
     * because m() reads position on every frame.
     */
    public final void placeAt(Vector2 pos)
    {
        position = pos;
        int lvl = level;
        float height = cellHeight;
        float width = cellWidth;
        int cat = category;
        // Levels outside the handled ranges (for example category 0 at level 8 or above) get no
        // placement call here.
        if (cat == 0)
        {
            if (lvl == 1)
            {
                float right = pos.x + width;
                // Category 0 level 1 is aligned from the cell's right end, pos.x + width, using a
                // factor of 0.7.
                setPosition(android.support.v4.media.d_2.w(currentSprite, 0.7F, right), pos.y + height - currentSprite.getHeight() * 0.7F);
            }
            else if (lvl > 1 && lvl < 8)
            {
                float left = width * 0.335F + pos.x;
                setPosition(android.support.v4.media.d_2.a(width, 0.095F, lvl + 1, android.support.v4.media.d_2.b(currentSprite, 2.0F, left)), height * 0.855F + pos.y - currentSprite.getHeight() / 2.0F);
            }
        }
        else if (cat == 1)
        {
            if (lvl == 1)
            {
                // Categories 1 to 4 all place level 1 at 0.301 of the width and 0.158 of the
                // height. Example: width 800 and pos.x 100 give centerX = 340.8.
                float centerX = width * 0.301F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (lvl == 2)
            {
                float centerX = width * 0.095F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.73F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else
            {
                setPosition(x, 0.0F);
            }
        }
        else if (cat == 2)
        {
            if (lvl == 1)
            {
                float centerX = width * 0.301F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (lvl == 2)
            {
                float centerX = width * 0.095F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.73F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else
            {
                setPosition(x, 0.0F);
            }
        }
        else if (cat == 3)
        {
            if (lvl == 1)
            {
                float centerX = width * 0.301F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (lvl == 2)
            {
                // Levels 2 and 3 of category 3 share the height factor 0.265, at x factors 0.13 and
                // 0.279.
                float centerX = width * 0.13F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.265F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else if (lvl == 3)
            {
                float centerX = width * 0.279F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.265F + pos.y - currentSprite.getHeight() / 2.0F);
            }
            else if (lvl > 3)
            {
                // two columns, rows stacked downwards
                float columnX = width * 0.48F + pos.x;
                // The column is the parity of (lvl - categoryCount - 1): 0 is the first column,
                // and 1 is 2 × n() further right. Java's % gives -1 when the left side is
                // negative.
                float centerX = columnX + currentSprite.getWidth() * ((lvl - RoomScreen.controlButtonCount - 1) % 2) * 2.0F;
                // The row is (lvl - 4) / 2 with integer division, so levels 4 and 5 share row 0
                // and levels 6 and 7 share row 1. Each row sits 1.35 × i() lower.
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.64F + pos.y - currentSprite.getHeight() * ((lvl - 4) / 2) * 1.35F - currentSprite.getHeight() / 2.0F);
            }
        }
        else if (cat == 4)
        {
            if (lvl == 1)
            {
                float centerX = width * 0.301F + pos.x;
                setPosition(android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), height * 0.158F + pos.y - currentSprite.getHeight() / 2.0F);
                toFront();
            }
            else if (lvl > 1)
            {
                float centerX = width * 0.49F + pos.x;
                float left = android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX);
                // Category 4 uses a single column. Each step in (lvl - categoryCount - 1) moves
                // the item down 1.35 × i().
                setPosition(left, height * 0.64F + pos.y - currentSprite.getHeight() * (lvl - RoomScreen.controlButtonCount - 1) * 1.35F - currentSprite.getHeight() / 2.0F);
            }
        }
        // Level 1 of categories 1 and up then picks its sprite from RoomScreen.totalCost. The
        // placement above used the sprite held before this swap, so the new sprite only counts
        // from the next placeAt call.
        if (cat > 0 && lvl == 1)
        {
            Sprite normal = baseSprite;
            Sprite inactive = altSprite;
            if (cat == 2)
            {
                // With totalCost at 0 or below, category 2 keeps the normal sprite as long as
                // either chosen item is still unowned.
                if (RoomScreen.totalPrice <= 0)
                {
                    // -1 means nothing is chosen in that slot, and such a slot counts as not
                    // unowned. The second slot is looked up in group 3, with counts[2] also
                    // subtracted from the index.
                    int first = RoomScreen.chosenNumbers[0];
                    boolean firstUnowned = true;
                    if (first == -1 || AssetPaths.gameState.inventory.indexOf(2, first - RoomScreen.controlButtonCount) != -1)
                        firstUnowned = false;
                    int second = RoomScreen.chosenNumbers[1];
                    boolean secondUnowned = true;
                    if (second == -1 || AssetPaths.gameState.inventory.indexOf(3, second - RoomScreen.controlButtonCount - AssetPaths.itemTable.categories.counts[2]) != -1)
                        secondUnowned = false;
                    if (!firstUnowned && !secondUnowned)
                    {
                        // When both choices are empty or already owned, the slot gets D(-1000,
                        // -1000) and the inactive sprite.
                        setPosition(-1000.0F, -1000.0F);
                        currentSprite = inactive;
                    }
                    else
                    {
                        currentSprite = normal;
                    }
                }
                else
                {
                    currentSprite = normal;
                }
            }
            else if (RoomScreen.totalPrice <= 0)
            {
                // The other categories become inactive whenever totalCost is 0 or below.
                setPosition(-1000.0F, -1000.0F);
                currentSprite = inactive;
            }
            else
            {
                currentSprite = normal;
            }
        }
    }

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
     * Does nothing unless hasAlternate is set, which the constructor does only for category 0
     * above level 1. Each call applies the construction factor 0.9 × scale again to the chosen
     * sprite.
     */
    public final void selectAlternate(boolean useAlternate)
    {
        if (hasAlternate)
        {
            if (useAlternate)
                currentSprite = altSprite;
            else
                currentSprite = baseSprite;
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

    @Override
    public final void act(float delta)
    {
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        // The batch colour is set from the actor colour times parentAlpha before the inShop check,
        // so it is updated even on frames that draw nothing.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (!RoomScreen.inShop)
            return;
        Sprite glow = newBadgeSprite;
        float height = cellHeight;
        int lvl = level;
        float width = cellWidth;
        int cat = category;
        // Category 0 is drawn at any step. The other categories draw only while RoomScreen.step is
        // 3.
        if (cat == 0)
        {
            if (lvl == 1)
            {
                Sprite sprite = currentSprite;
                float left = android.support.v4.media.d_2.w(sprite, 0.7F, position.x + width);
                float top = position.y + height;
                batch.draw(sprite, left, android.support.v4.media.d_2.u(currentSprite, 0.7F, top), currentSprite.getWidth(), currentSprite.getHeight());
            }
            else if (lvl > 1 && lvl < 8)
            {
                Sprite sprite = currentSprite;
                float baseX = position.x;
                float offsetX = width * 0.335F;
                float left = android.support.v4.media.d_2.b(sprite, 2.0F, offsetX + baseX);
                // Levels 2 to 7 are spread by 0.095 of the cell width per level: level 2 shifts
                // 0.285 × width and level 7 shifts 0.76 × width, so a width of 1000 gives 285 and
                // 760.
                float shift = width * 0.095F * (lvl + 1);
                float centerY = 0.855F * height + position.y;
                batch.draw(sprite, left + shift, android.support.v4.media.d_2.q(currentSprite, 2.0F, centerY), currentSprite.getWidth(), currentSprite.getHeight());
                // The glow reads shopOwned[0] or [1] for level 2, [2] or [3] for level 3, and
                // shopOwned[lvl] for levels 4 to 7. shopOwned therefore needs at least 8 entries.
                if (lvl == 2)
                {
                    if (RoomScreen.shopTabNotices[0] || RoomScreen.shopTabNotices[1])
                    {
                        float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                        float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, spriteX));
                        float top = position.y + height;
                        batch.draw(glow, glowX, android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.u(currentSprite, 0.75F, top)), glow.getWidth(), glow.getHeight());
                    }
                }
                else if (lvl == 3)
                {
                    if (RoomScreen.shopTabNotices[2] || RoomScreen.shopTabNotices[3])
                    {
                        float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                        float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, spriteX));
                        float top = position.y + height;
                        batch.draw(glow, glowX, android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.u(currentSprite, 0.75F, top)), glow.getWidth(), glow.getHeight());
                    }
                }
                else if (RoomScreen.shopTabNotices[lvl])
                {
                    float spriteX = offsetX + position.x - currentSprite.getWidth() / 2.0F + shift;
                    float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, spriteX));
                    float top = position.y + height;
                    batch.draw(glow, glowX, android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.u(currentSprite, 0.75F, top)), glow.getWidth(), glow.getHeight());
                }
            }
        }
        else
        {
            Sprite dim = priceLabelSprite;
            Sprite frame = cursorSprite;
            Sprite lock = soldOutSprite;
            Sprite warn = lockedSprite;
            GlyphLayout glyphs = layout;
            if (cat == 1 && RoomScreen.loadStep == 3)
            {
                if (lvl == 1)
                {
                    float centerX = width * 0.301F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (lvl == 2)
                {
                    float centerX = width * 0.095F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.73F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    boolean owned;
                    // Levels above getCount(0) + 2 are looked up in inventory group 1, with
                    // getCount(0) also subtracted from the index. The other levels are looked up
                    // in group 0. With getCount(0) = 5, level 8 is the first to use group 1. owned
                    // is true exactly when indexOf finds the entry.
                    if (lvl > AssetPaths.itemTable.getCategories().getCount(0) + 2 ? AssetPaths.gameState.getInventory().indexOf(1, lvl - RoomScreen.controlButtonCount - AssetPaths.itemTable.getCategories().getCount(0)) < 0 : lvl <= 2 || AssetPaths.gameState.getInventory().indexOf(0, lvl - RoomScreen.controlButtonCount) < 0)
                        owned = false;
                    else
                        owned = true;
                    // Owned slots get lockSprite drawn on top of the item.
                    if (owned)
                    {
                        float lockX = android.support.v4.media.d_2.w(lock, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float lockY = android.support.v4.media.d_2.u(lock, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.5F, getY()));
                        batch.draw(lock, lockX, lockY, lock.getWidth(), lock.getHeight());
                    }
                    if (selected)
                    {
                        float frameX = android.support.v4.media.d_2.w(frame, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.87F, getX()));
                        float frameY = android.support.v4.media.d_2.u(frame, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.12F, getY()));
                        batch.draw(frame, frameX, frameY, frame.getWidth(), frame.getHeight());
                        // The price label and the subtitle appear only for selected slots that are
                        // not owned.
                        if (!owned)
                        {
                            float dimX = android.support.v4.media.d_2.w(dim, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                            float dimY = android.support.v4.media.d_2.u(dim, 0.5F, android.support.v4.media.d_2.t(currentSprite, 1.2F, getY()));
                            batch.draw(dim, dimX, dimY, dim.getWidth(), dim.getHeight());
                            font.setColor(Color.WHITE);
                            glyphs.setText(font, priceLabel);
                            float textX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width / 2.0F;
                            font.draw(batch, glyphs, textX, android.support.v4.media.d_2.t(currentSprite, 1.3F, getY()) - glyphs.height / 2.0F);
                            // The second pass of the subtitle is offset by screenHeight / 768 (x
                            // lower, y higher). Both passes recompute the shared layout first.
                            font.setColor(Color.BLACK);
                            glyphs.setText(font, priceLabel);
                            float offsetX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width / 2.0F - GameApp.screenHeight / 768.0F;
                            float offsetY = android.support.v4.media.d_2.t(currentSprite, 1.3F, getY()) - glyphs.height / 2.0F;
                            font.draw(batch, glyphs, offsetX, GameApp.screenHeight / 768.0F + offsetY);
                        }
                    }
                    else if (marked)
                    {
                        float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float glowY = android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.t(currentSprite, 1.2F, getY()));
                        batch.draw(glow, glowX, glowY, glow.getWidth(), glow.getHeight());
                    }
                }
            }
            else if (cat == 2 && RoomScreen.loadStep == 3)
            {
                if (lvl == 1)
                {
                    float centerX = width * 0.301F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (lvl == 2)
                {
                    float centerX = width * 0.095F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.73F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    boolean owned;
                    // Same split as category 1, using getCount(2), inventory group 3 for the later
                    // levels and group 2 for the rest. Levels 2 and below never count as owned.
                    if (lvl > AssetPaths.itemTable.getCategories().getCount(2) + 2 ? AssetPaths.gameState.getInventory().indexOf(3, lvl - RoomScreen.controlButtonCount - AssetPaths.itemTable.getCategories().getCount(2)) >= 0 : lvl > 2 && AssetPaths.gameState.getInventory().indexOf(2, lvl - RoomScreen.controlButtonCount) >= 0)
                        owned = true;
                    else
                        owned = false;
                    // Lock and warn never appear together: warn is drawn only when the slot is
                    // neither owned nor ready.
                    if (owned)
                    {
                        float lockX = android.support.v4.media.d_2.w(lock, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float lockY = android.support.v4.media.d_2.u(lock, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.5F, getY()));
                        batch.draw(lock, lockX, lockY, lock.getWidth(), lock.getHeight());
                    }
                    else if (!purchasable)
                    {
                        float warnX = android.support.v4.media.d_2.w(warn, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float warnY = android.support.v4.media.d_2.u(warn, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.5F, getY()));
                        batch.draw(warn, warnX, warnY, warn.getWidth(), warn.getHeight());
                    }
                    if (selected)
                    {
                        float frameX = android.support.v4.media.d_2.w(frame, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.87F, getX()));
                        float frameY = android.support.v4.media.d_2.u(frame, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.12F, getY()));
                        batch.draw(frame, frameX, frameY, frame.getWidth(), frame.getHeight());
                        if (!owned)
                        {
                            float dimX = android.support.v4.media.d_2.w(dim, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                            float dimY = android.support.v4.media.d_2.u(dim, 0.5F, android.support.v4.media.d_2.t(currentSprite, 1.2F, getY()));
                            batch.draw(dim, dimX, dimY, dim.getWidth(), dim.getHeight());
                            font.setColor(Color.WHITE);
                            glyphs.setText(font, priceLabel);
                            float textX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width / 2.0F;
                            font.draw(batch, glyphs, textX, android.support.v4.media.d_2.t(currentSprite, 1.3F, getY()) - glyphs.height / 2.0F);
                            font.setColor(Color.BLACK);
                            glyphs.setText(font, priceLabel);
                            float offsetX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width / 2.0F - GameApp.screenHeight / 768.0F;
                            float offsetY = android.support.v4.media.d_2.t(currentSprite, 1.3F, getY()) - glyphs.height / 2.0F;
                            font.draw(batch, glyphs, offsetX, GameApp.screenHeight / 768.0F + offsetY);
                        }
                    }
                    else if (marked)
                    {
                        float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float glowY = android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.t(currentSprite, 1.2F, getY()));
                        batch.draw(glow, glowX, glowY, glow.getWidth(), glow.getHeight());
                    }
                }
            }
            else if (cat == 3 && RoomScreen.loadStep == 3)
            {
                if (lvl == 1)
                {
                    float centerX = width * 0.301F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else if (lvl == 2)
                {
                    int slot = RoomScreen.chosenNumbers[0];
                    // Levels 2 and 3 of category 3 are drawn only when slots[0] is set and the
                    // button at slots[0] + buttonCount - 1 has an order above 0. That index must
                    // lie inside shopButtons.
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].getStock() > 0)
                    {
                        float centerX = width * 0.13F + position.x;
                        batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.265F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                    }
                }
                else if (lvl == 3)
                {
                    int slot = RoomScreen.chosenNumbers[0];
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].getStock() > 0)
                    {
                        float centerX = width * 0.279F + position.x;
                        batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.265F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                    }
                }
                else
                {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    if (selected)
                        batch.draw(frame, getX(), android.support.v4.media.d_2.t(frame, 0.2F, getY()), frame.getWidth(), frame.getHeight());
                }
            }
            else if (cat == 4 && RoomScreen.loadStep == 3)
            {
                if (lvl == 1)
                {
                    float centerX = width * 0.301F + position.x;
                    batch.draw(currentSprite, android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX), android.support.v4.media.d_2.q(currentSprite, 2.0F, height * 0.158F + position.y), currentSprite.getWidth(), currentSprite.getHeight());
                }
                else
                {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                }
            }
            else if (cat == 5 && RoomScreen.loadStep == 3)
            {
                float warnHidden = 0.0F;
                if (lvl == 1)
                {
                    int slot = RoomScreen.chosenNumbers[0];
                    // The level 1 button of category 5 needs the selected button to be ready. It
                    // is then further limited by the strip test below.
                    if (slot != -1 && RoomScreen.shopItemButtons[slot + RoomScreen.placeholderCount - 1].isPurchasable())
                    {
                        float overlayWidth = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getPriceBoxSprite().getWidth();
                        float slotX = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getX();
                        float overlayLeft = RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getCurrentSprite().getWidth() * 0.5F + slotX - overlayWidth * 0.5F;
                        float overlayRight = overlayLeft + overlayWidth;
                        float baseX = position.x;
                        // rightEdge and leftEdge bound the same strip (7.5% to 92.5% of the cell
                        // width) that is used for clipping further down. The test below comes down
                        // to overlayRight <= rightEdge and overlayLeft >= leftEdge, with exact
                        // float comparison, so the button shows exactly when the overlay would be
                        // drawn unclipped.
                        float rightEdge = 0.925F * width + baseX;
                        float leftEdge = 0.075F * width + baseX;
                        // drawn only while the selected slot's overlay lies fully inside the visible strip
                        if ((overlayRight > rightEdge ? rightEdge - overlayLeft : overlayWidth) == overlayWidth && (overlayLeft < leftEdge ? overlayWidth - (overlayRight - leftEdge) : 0.0F) == 0.0F)
                        {
                            Sprite sprite = currentSprite;
                            // The x value is the selected button's u() plus 0.245 of the cell
                            // width, not this slot's position, so this button follows the selected
                            // item as it moves.
                            float centerX = width * 0.245F + RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getX();
                            float left = android.support.v4.media.d_2.b(currentSprite, 2.0F, centerX);
                            float centerY = height * 0.215F + position.y;
                            batch.draw(sprite, left, android.support.v4.media.d_2.q(currentSprite, 2.0F, centerY), currentSprite.getWidth(), currentSprite.getHeight());
                        }
                    }
                }
                else
                {
                    // everything below is clipped to the strip between 7.5% and 92.5% of the cell width
                    float spriteX = getX();
                    float spriteRight = currentSprite.getWidth() + spriteX;
                    float baseX = position.x;
                    float rightInset = width * 0.925F;
                    float rightEdge = baseX + rightInset;
                    // visibleWidth is the full n() unless the right end passes rightEdge; then it
                    // is cut to the part up to rightEdge. Example: width 1000 and position.x 0
                    // give a strip from 75 to 925, so u() = 850 with n() = 200 leaves 75.
                    float visibleWidth = spriteRight > rightEdge ? rightEdge - getX() : currentSprite.getWidth();
                    float currentX = getX();
                    float leftInset = width * 0.075F;
                    float hidden;
                    float drawX;
                    // hidden is how far the sprite starts left of the strip, and drawing starts at
                    // the strip edge instead. Example: u() = 50, n() = 200, strip from 75 gives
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
                    Texture texture = currentSprite.getTexture();
                    float drawY = getY();
                    float regionWidth = visibleWidth / scale;
                    float spriteHeight = currentSprite.getHeight();
                    // Lengths are divided by scale for the last three arguments and then cast to
                    // int, which truncates. Example: hidden 25 at scale 1.5 gives 16, not 16.67.
                    batch.draw(texture, drawX, drawY, regionWidth, spriteHeight / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(currentSprite.getHeight() / scale));
                    // Selected slots use alertSprite as the border and others use hoverSprite.
                    // Both reuse the sprite's hidden, drawX and visibleWidth, so the border is cut
                    // at the same place as the sprite.
                    if (selected)
                    {
                        Sprite border = selectedBorderSprite;
                        batch.draw(border.getTexture(), drawX, getY(), regionWidth, border.getHeight() / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(border.getHeight() / scale));
                    }
                    else
                    {
                        Sprite border = borderSprite;
                        batch.draw(border.getTexture(), drawX, getY(), regionWidth, border.getHeight() / scale, scale, scale, (int)(hidden / scale), (int)(visibleWidth / scale), (int)(border.getHeight() / scale));
                    }
                    // Only levels below RoomScreen.itemCount get the overlay, labels, lock and
                    // warn. Higher levels draw only the sprite and its border.
                    if (lvl < RoomScreen.dynamicButtonCount)
                    {
                        float overlayX = android.support.v4.media.d_2.w(priceBoxSprite, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                        float overlayY = android.support.v4.media.d_2.u(priceBoxSprite, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.14F, getY()));
                        // The overlay gets the same left and right clipping against the strip as
                        // the sprite above, computed from its own position.
                        float clipRight = position.x + rightInset;
                        float overlayVisible = priceBoxSprite.getWidth() + overlayX > clipRight ? clipRight - overlayX : priceBoxSprite.getWidth();
                        float overlayHidden;
                        if (overlayX < leftInset + position.x)
                        {
                            overlayHidden = priceBoxSprite.getWidth() - (priceBoxSprite.getWidth() + overlayX - (leftInset + position.x));
                            overlayX += overlayHidden;
                        }
                        else
                        {
                            overlayHidden = 0.0F;
                        }
                        batch.draw(priceBoxSprite.getTexture(), overlayX, overlayY, overlayVisible / scale, priceBoxSprite.getHeight() / scale, scale, scale, (int)(overlayHidden / scale), (int)(overlayVisible / scale), (int)(priceBoxSprite.getHeight() / scale));
                        // Text, highlight and glow are drawn only while the overlay is wholly
                        // inside the strip (nothing cut on the right, nothing hidden on the left),
                        // so they never appear partly clipped.
                        if (overlayVisible == priceBoxSprite.getWidth() && overlayHidden == 0.0F)
                        {
                            // The highlight with the subtitle is used only when the slot is
                            // selected and ready and the slots[0] entry is absent from inventory
                            // group 6. In every other case the title is drawn.
                            if (selected && purchasable && AssetPaths.gameState.getInventory().indexOf(6, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount) < 0)
                            {
                                float highlightX = android.support.v4.media.d_2.w(coinSprite, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.22F, getX()));
                                float highlightY = android.support.v4.media.d_2.u(coinSprite, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.14F, getY()));
                                float highlightVisible;
                                if (coinSprite.getWidth() + highlightX > position.x + rightInset)
                                    highlightVisible = position.x + rightInset - highlightX;
                                else
                                    highlightVisible = coinSprite.getWidth();
                                float highlightHidden;
                                if (highlightX < leftInset + position.x)
                                {
                                    highlightHidden = coinSprite.getWidth() - (coinSprite.getWidth() + highlightX - (leftInset + position.x));
                                    highlightX += highlightHidden;
                                }
                                else
                                {
                                    highlightHidden = 0.0F;
                                }
                                batch.draw(coinSprite.getTexture(), highlightX, highlightY, highlightVisible / scale, coinSprite.getHeight() / scale, scale, scale, (int)(highlightHidden / scale), (int)(highlightVisible / scale), (int)(coinSprite.getHeight() / scale));
                                font.setColor(Color.WHITE);
                                glyphs.setText(font, priceLabel);
                                float textX = android.support.v4.media.d_2.v(currentSprite, 0.3F, getX());
                                font.draw(batch, glyphs, textX, android.support.v4.media.d_2.t(currentSprite, 0.19F, getY()) - glyphs.height * 0.5F);
                                // The text is drawn a second time with x lowered and y raised by
                                // screenHeight / 768. That is 1 unit at a height of 768 and 2 at
                                // 1536, so the offset scales with the screen.
                                font.setColor(Color.BLACK);
                                glyphs.setText(font, priceLabel);
                                float offsetX = android.support.v4.media.d_2.v(currentSprite, 0.3F, getX()) - GameApp.screenHeight / 768.0F;
                                float offsetY = android.support.v4.media.d_2.t(currentSprite, 0.19F, getY()) - glyphs.height * 0.5F;
                                font.draw(batch, glyphs, offsetX, GameApp.screenHeight / 768.0F + offsetY);
                            }
                            else
                            {
                                font.setColor(Color.WHITE);
                                glyphs.setText(font, title);
                                float textX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width * 0.5F;
                                font.draw(batch, glyphs, textX, currentSprite.getHeight() * 0.16F + getY());
                                font.setColor(Color.BLACK);
                                glyphs.setText(font, title);
                                float offsetX = android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()) - glyphs.width * 0.5F - GameApp.screenHeight / 768.0F;
                                float offsetY = android.support.v4.media.d_2.t(currentSprite, 0.16F, getY());
                                font.draw(batch, glyphs, offsetX, GameApp.screenHeight / 768.0F + offsetY);
                            }
                            // Glow is drawn only for marked slots that are not selected.
                            if (!selected && marked)
                            {
                                float glowX = android.support.v4.media.d_2.w(glow, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                                float glowY = android.support.v4.media.d_2.u(glow, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.24F, getY()));
                                float glowVisible;
                                if (android.support.v4.media.d_2.v(priceBoxSprite, 0.137F, glowX) > position.x + rightInset)
                                    glowVisible = position.x + rightInset - glowX;
                                else
                                    glowVisible = glow.getWidth();
                                float glowHidden;
                                if (glowX < leftInset + position.x)
                                {
                                    glowHidden = glow.getWidth() - (glow.getWidth() + glowX - (leftInset + position.x));
                                    glowX += glowHidden;
                                }
                                else
                                {
                                    glowHidden = 0.0F;
                                }
                                batch.draw(glow.getTexture(), glowX, glowY, glowVisible / scale, glow.getHeight() / scale, scale, scale, (int)(glowHidden / scale), (int)(glowVisible / scale), (int)(glow.getHeight() / scale));
                            }
                        }
                        // The lock depends only on this level being in inventory group 6, so it is
                        // drawn even when the overlay is clipped.
                        if (AssetPaths.gameState.getInventory().indexOf(6, lvl - RoomScreen.controlButtonCount) >= 0)
                        {
                            float lockX = android.support.v4.media.d_2.w(lock, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.5F, getX()));
                            float lockY = android.support.v4.media.d_2.u(lock, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.6F, getY()));
                            float lockVisible;
                            if (lock.getWidth() + lockX > position.x + rightInset)
                                lockVisible = position.x + rightInset - lockX;
                            else
                                lockVisible = lock.getWidth();
                            float lockHidden;
                            if (lockX < leftInset + position.x)
                            {
                                lockHidden = lock.getWidth() - (lock.getWidth() + lockX - (leftInset + position.x));
                                lockX += lockHidden;
                            }
                            else
                            {
                                lockHidden = 0.0F;
                            }
                            batch.draw(lock.getTexture(), lockX, lockY, lockVisible / scale, lock.getHeight() / scale, scale, scale, (int)(lockHidden / scale), (int)(lockVisible / scale), (int)(lock.getHeight() / scale));
                        }
                        // warnHidden keeps the 0 set at the top of this branch unless warn crosses
                        // the left edge of the strip.
                        if (!purchasable)
                        {
                            float warnX = android.support.v4.media.d_2.w(warn, 0.5F, android.support.v4.media.d_2.v(currentSprite, 0.15F, getX()));
                            float warnY = android.support.v4.media.d_2.u(warn, 0.5F, android.support.v4.media.d_2.t(currentSprite, 0.14F, getY()));
                            float warnVisible;
                            if (warn.getWidth() + warnX > rightInset + position.x)
                                warnVisible = rightInset + position.x - warnX;
                            else
                                warnVisible = warn.getWidth();
                            if (warnX < leftInset + position.x)
                            {
                                warnHidden = warn.getWidth() - (warn.getWidth() + warnX - (leftInset + position.x));
                                warnX += warnHidden;
                            }
                            batch.draw(warn.getTexture(), warnX, warnY, warnVisible / scale, warn.getHeight() / scale, scale, scale, (int)(warnHidden / scale), (int)(warnVisible / scale), (int)(warn.getHeight() / scale));
                        }
                    }
                }
            }
        }
    }

    /**
     * category must be between 0 and 5 and level at least 1. Otherwise baseSprite stays null, and
     * the reads of baseSprite at the end throw a NullPointerException.
     */
    public ItemSlot(int categoryIndex, int level, float scale, Vector2 position, float cellWidth, float cellHeight)
    {
        this.category = categoryIndex;
        this.level = level;
        this.scale = scale;
        this.position = position;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        if (categoryIndex == 0)
        {
            if (level == 1)
            {
                Sprite img = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.closeImage));
                baseSprite = img;
                // Buttons and tabs use a factor of 0.9 × scale, the item images of categories 3
                // and 4 use 0.55, stage images use 1.0 and warnSprite uses 1.1.
                float w = img.texture.getWidth() * 0.9F * scale;
                float h = img.texture.getHeight() * 0.9F * scale;
                img.setSize(w, h);
                // The close button has a single image, so base, alternate and current are the same
                // Sprite object.
                altSprite = img;
                currentSprite = img;
            }
            else if (level > 1)
            {
                // tabIcons and tabOpenIcons are indexed from 0 at level 2. placeAt handles levels
                // 2 to 7, which are indices 0 to 5.
                int idx = level - 2;
             
                Sprite move = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.tabIcons[idx]));
                baseSprite = move;
                float w = move.texture.getWidth() * 0.9F * scale;
                float h = move.texture.getHeight() * 0.9F * scale;
                move.setSize(w, h);
                
                Sprite moveHighlight = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.tabOpenIcons[idx]));
                altSprite = moveHighlight;
                float altW = moveHighlight.texture.getWidth() * 0.9F * scale;
                float altH = moveHighlight.texture.getHeight() * 0.9F * scale;
                moveHighlight.setSize(altW, altH);
                
                currentSprite = move;
                hasAlternate = true;
            }

            float w = baseSprite.width;
            float h = baseSprite.height;
            setSize(w, h);
            setBounds(0.0F, 0.0F, width, height);
        }
        else if (categoryIndex == 1)
        {
        
            if (level == 1)
            {
                Sprite buy = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
            }
            else if (level == 2)
            {
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.resetImage));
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
                int hairCount = AssetPaths.itemTable.categories.counts[0];
                // With counts[0] = 5, levels 3 to 7 go to hairImages and levels 8 and up go to
                // eyeImages, with the index shifted back by counts[0].
                if (level > hairCount + 2)
                {
                    Sprite eye = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.eyeImages[level - RoomScreen.controlButtonCount - 1 - hairCount]));
                    baseSprite = eye;
                    float w = eye.texture.getWidth() * 0.9F * scale;
                    float h = eye.texture.getHeight() * 0.9F * scale;
                    eye.setSize(w, h);
                    altSprite = eye;
                    currentSprite = eye;
                    groupIndex = 1;
                    setPosition(x, 0.0F);
                }
                else if (level > 2)
                {
                    Sprite hair = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.hairImages[level - RoomScreen.controlButtonCount - 1]));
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
                Sprite buy = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
            }
            else if (level == 2)
            {
                
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.resetImage));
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
                int clothCount = AssetPaths.itemTable.categories.counts[2];
                // Same split as category 1, using counts[2] between clothImages and shoeImages.
                if (level > clothCount + 2)
                {
                    Sprite shoes = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.shoeImages[level - RoomScreen.controlButtonCount - 1 - clothCount]));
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
                    Sprite clothes = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.clothImages[level - RoomScreen.controlButtonCount - 1]));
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
                Sprite buy = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = buy;
                float w = buy.texture.getWidth() * 0.9F * scale;
                float h = buy.texture.getHeight() * 0.9F * scale;
                buy.setSize(w, h);
                
                Sprite buyInactive = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = buyInactive;
                float aw = buyInactive.texture.getWidth() * 0.9F * scale;
                float ah = buyInactive.texture.getHeight() * 0.9F * scale;
                buyInactive.setSize(aw, ah);
                currentSprite = buy;
                float w1 = buy.width;
                float h1 = buy.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level == 2)
            {
                Sprite state = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.annulusImage));
                baseSprite = state;
                float w = state.texture.getWidth() * 0.9F * scale;
                float h = state.texture.getHeight() * 0.9F * scale;
                state.setSize(w, h);
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.annulusStopImage));
                altSprite = reset;
                float aw = reset.texture.getWidth() * 0.9F * scale;
                float ah = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(aw, ah);
                // currentSprite starts on altSprite here, while the size passed to E comes from
                // baseSprite.
                currentSprite = reset;
                float w1 = state.width;
                float h1 = state.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level == 3)
            {
                Sprite state = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.addItemImage));
                baseSprite = state;
                float w = state.texture.getWidth() * 0.9F * scale;
                float h = state.texture.getHeight() * 0.9F * scale;
                state.setSize(w, h);
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.addItemStopImage));  
                altSprite = reset;
                float aw = reset.texture.getWidth() * 0.9F * scale;
                float ah = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(aw, ah);
                currentSprite = reset;
                float w1 = state.width;
                float h1 = state.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 3)
            {
                Sprite itemf = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = itemf;
                float w = itemf.texture.getWidth() * 0.55F * scale;
                float h = itemf.texture.getHeight() * 0.55F * scale;
                itemf.setSize(w, h);
                altSprite = itemf;
                currentSprite = itemf;
                float w1 = currentSprite.width;
                float h1 = currentSprite.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width * 2.0F, height);
                groupIndex = 0;
            }
        }
        else if (categoryIndex == 4)
        {
        
            if (level == 1)
            {
                Sprite state = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = state;
                float w = state.texture.getWidth() * 0.9F * scale;
                float h = state.texture.getHeight() * 0.9F * scale;
                state.setSize(w, h);
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = reset;
                float aw = reset.texture.getWidth() * 0.9F * scale;
                float ah = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(aw, ah);
                currentSprite = state;
                float w1 = currentSprite.width;
                float h1 = currentSprite.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 1)
            {
                Sprite itemf = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.upgradeImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = itemf;
                float w = itemf.texture.getWidth() * 0.55F * scale;
                float h = itemf.texture.getHeight() * 0.55F * scale;
                itemf.setSize(w, h);
                altSprite = itemf;
                currentSprite = itemf;
                // Category 4 items pass twice the sprite's l to E, unlike category 3 items.
                float w1 = currentSprite.width * 2.0F;
                float h1 = currentSprite.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width * 2.0F, height);
                groupIndex = 0;
            }
        }
        else if (categoryIndex == 5)
        {
            if (level == 1)
            {
                Sprite state = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyImage));
                baseSprite = state;
                float w = state.texture.getWidth() * 0.9F * scale;
                float h = state.texture.getHeight() * 0.9F * scale;
                state.setSize(w, h);
                Sprite reset = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.buyInactiveImage));
                altSprite = reset;
                float aw = reset.texture.getWidth() * 0.9F * scale;
                float ah = reset.texture.getHeight() * 0.9F * scale;
                reset.setSize(aw, ah);
                currentSprite = state;
                float w1 = currentSprite.width;
                float h1 = currentSprite.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
            }
            else if (level > 1)
            {
                Sprite itemf = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.stageImages[level - RoomScreen.controlButtonCount - 1]));
                baseSprite = itemf;
                float w = itemf.texture.getWidth() * scale;
                float h = itemf.texture.getHeight() * scale;
                itemf.setSize(w, h);
                altSprite = itemf;
                currentSprite = itemf;
                float w1 = currentSprite.width;
                float h1 = currentSprite.height;
                setSize(w1, h1);
                setBounds(0.0F, 0.0F, width, height);
                groupIndex = 0;
            }
        }
        cursorSprite = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.frameImage));
        cursorSprite.setSize(cursorSprite.texture.getWidth() * scale, cursorSprite.texture.getHeight() * scale);
        Sprite glow = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.newLogoImage));
        newBadgeSprite = glow;
        glow.setSize(glow.texture.getWidth() * scale, glow.texture.getHeight() * scale);
        Sprite lock = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.soldOutImage));
        soldOutSprite = lock;
        lock.setSize(lock.texture.getWidth() * scale, lock.texture.getHeight() * scale);
        Sprite dim = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.priceLabelImage));
        priceLabelSprite = dim;
        dim.setSize(dim.texture.getWidth() * scale, dim.texture.getHeight() * scale);
        Sprite hover = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.borderImage));
        borderSprite = hover;
        hover.setSize(hover.texture.getWidth() * scale, hover.texture.getHeight() * scale);
        Sprite alert = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.borderSelectedImage));
        selectedBorderSprite = alert;
        alert.setSize(alert.texture.getWidth() * scale, alert.texture.getHeight() * scale);
        Sprite warn = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.lockedImage));
        lockedSprite = warn;
        float w = warn.texture.getWidth() * 1.1F * scale;
        float h = warn.texture.getHeight() * 1.1F * scale;

        warn.setSize(w, h);
        // baseWidth and baseHeight are read after the scaling above, so they hold the scaled
        // values of baseSprite.
        baseWidth = baseSprite.width;
        baseHeight = baseSprite.height;
        // The listener is attached last, once every sprite exists. It receives the same position
        // vector that placeAt may replace later.
        addListener(new ItemTouchListener(this, categoryIndex, scale, position, level, 1));
    }
}
